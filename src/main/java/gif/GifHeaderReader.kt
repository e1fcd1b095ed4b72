package gif

import com.bumptech.glide.gifdecoder.GifHeader
import java.nio.ByteBuffer

/** The GIF data being read and the header read from it. */
class GifHeaderReader {
    var rawData: ByteBuffer? = null
    var header: GifHeader? = null
}
