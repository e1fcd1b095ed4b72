package app.session

import kotlinx.coroutines.sync.Mutex
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import subscription.Subscriber

class SessionDataTest {
    @Test
    fun equalityFollowsTheFields() {
        val mutex = Mutex()
        val subscriber = object : Subscriber {}
        val dependency = Dependency(mutex)

        dependency.subscriber = subscriber

        assertEquals(Dependency(mutex, subscriber), dependency)
        assertNotEquals(Dependency(Mutex(), subscriber), dependency)
        assertEquals(SessionDetails("id"), SessionDetails("id"))
        assertNotEquals(SessionDetails("id"), SessionDetails("other"))
    }
}
