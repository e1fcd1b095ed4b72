/*
 * Checks that InitializerViewModelFactory creates a ViewModel only from an initializer registered
 * for that class, and that MutableCreationExtras copies its starting values without later writes
 * reaching the source.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class InitializerViewModelFactoryTest {
    private class Other : ViewModel()

    @Test
    fun aProviderCreatesFromAMatchingInitializerAndNamesTheClassWithoutOne() {
        /**
         * The matching initializer is second in the list, so the search is not limited to the
         * first entry.
         */
        val factory = InitializerViewModelFactory(ViewModelInitializer(Other::class.java), ViewModelInitializer(EmptyViewModel::class.java))

        assertTrue(ViewModelProvider(ViewModelStore(), factory)[EmptyViewModel::class.java] is EmptyViewModel)
        /**
         * Asking a factory that has no initializer for Other should throw IllegalArgumentException
         * whose message names the class.
         */
        val error = assertThrows(IllegalArgumentException::class.java) {
            ViewModelProvider(ViewModelStore(), InitializerViewModelFactory(ViewModelInitializer(EmptyViewModel::class.java)))[Other::class.java]
        }
        assertEquals("No initializer set for given class ${Other::class.java.name}", error.message)
    }

    @Test
    fun extrasCopyTheInitialOnesAndKeepLaterSetsApart() {
        // Each key is its own anonymous object, so the test can set name and size separately.
        val name = object : Key<String> {}
        val size = object : Key<Int> {}
        val first = MutableCreationExtras().apply { this[name] = "a" }

        // The copy starts from first's "a", then writes "b" and 2; first must keep "a" and have no
        // size.
        val copy = MutableCreationExtras(first).apply {
            this[name] = "b"
            this[size] = 2
        }

        assertEquals("a", first[name])
        assertNull(first[size])
        assertEquals("b", copy[name])
        assertEquals(2, copy[size])
    }
}
