package support

import androidx.emoji2.text.o_2
import inject.InstanceProvider

/** Provides the bound [config] itself. */
class InstanceFactory(private val config: o_2) : InstanceProvider {
    override fun zza(): Any = config
}
