package boundary

import java.lang.reflect.InvocationHandler
import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil

object ReflectionBridge {
    /** A proxy of the boundary interface [type] whose calls go to [handler]. */
    @JvmStatic
    fun <T> cast(type: Class<T>, handler: InvocationHandler): Any? =
        BoundaryInterfaceReflectionUtil.castToSuppLibClass(type, handler)
}
