package flow

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import model.PictureData

object EventFlows {
    /**
     * A flow of loaded pictures. Bits 1, 2 and 4 of [defaults] leave [replay], [extraBufferCapacity]
     * and the overflow policy at their defaults (0, 0, suspend).
     */
    @JvmStatic
    fun create(replay: Int, extraBufferCapacity: Int, defaults: Int): MutableSharedFlow<PictureData> =
        MutableSharedFlow(
            if (defaults and 1 != 0) 0 else replay,
            if (defaults and 2 != 0) 0 else extraBufferCapacity,
            BufferOverflow.SUSPEND,
        )
}
