package toolbar

import inject.InstanceProvider

/** The seven provider slots that k_2.buildProviders() fills; the holder provides itself (slot one). */
class SlotHolder : InstanceProvider {
    var first: Any? = null
    var second: Any? = null
    var third: Any? = null
    var fourth: Any? = null
    var fifth: Any? = null
    var sixth: Any? = null
    var seventh: Any? = null

    override fun get(): Any = this
}
