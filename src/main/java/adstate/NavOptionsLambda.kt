package adstate

import org.greenrobot.eventbus.EventBus

object NavOptionsLambda {
    val eventBus: EventBus = EventBus.getDefault()
}
