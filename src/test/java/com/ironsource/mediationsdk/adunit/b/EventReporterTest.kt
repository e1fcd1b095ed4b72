/*
 * Checks which of two shared event sinks receives the report from d_2(...).a(...), with which
 * event id and timestamp, and how extra parameters merge into the event data. Because the sinks
 * returned by i_2.d() and e_2.d() are single instances for the whole process, each test starts by
 * emptying both.
 */
package com.ironsource.mediationsdk.adunit.b

import com.ironsource.mediationsdk.IronSource.AD_UNIT
import com.ironsource.mediationsdk.events.e_2
import com.ironsource.mediationsdk.events.i_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

class EventReporterTest {
    /**
     * Recomputed on every read as the concatenation of both sinks' event lists.
     */
    private val sent get() = i_2.d().events + e_2.d().events

    @Before
    fun clearSinks() {
        // Both lists belong to static instances, so events from earlier tests would otherwise
        // still be in them.
        i_2.d().events.clear()
        e_2.d().events.clear()
    }

    @Test
    fun reportsTheUnitsIdForItsOriginToTheUnitsSink() {
        // The test expects rewarded video from mediation to reach only i_2's sink as event 1000 at
        // time 7, and a banner from a provider only e_2's sink as event 3002 at time 8.
        d_2(AD_UNIT.REWARDED_VIDEO, d_2.b_2.MEDIATION, null).a(b_2.LOAD_AD, null, 7L)
        d_2(AD_UNIT.BANNER, d_2.b_2.PROVIDER, null).a(b_2.LOAD_AD, null, 8L)

        assertEquals(listOf(1000 to 7L), i_2.d().events.map { it.eventId to it.timestamp })
        assertEquals(listOf(3002 to 8L), e_2.d().events.map { it.eventId to it.timestamp })
    }

    @Test
    fun sendsNothingForANoEventSlotOrAnActionTheUnitLacks() {
        // Each of these four calls is expected to add nothing to either sink, including a call
        // with a null action.
        d_2(AD_UNIT.INTERSTITIAL, d_2.b_2.PROVIDER, null).a(b_2.AUCTION_REQUEST, null, 0)
        d_2(AD_UNIT.INTERSTITIAL, d_2.b_2.MEDIATION, null).a(b_2.AD_REWARDED, null, 0)
        d_2(AD_UNIT.OFFERWALL, d_2.b_2.MEDIATION, null).a(b_2.LOAD_AD, null, 0)
        d_2(AD_UNIT.NATIVE_AD, d_2.b_2.MEDIATION, null).a(null, null, 0)

        assertTrue(sent.isEmpty())
    }

    @Test
    fun mergesTheExtraParamsWithExt1Winning() {
        // A lambda for the Java interface c_2; it returns a "shared" entry and the action's name
        // for each action.
        val extras = c_2 { action -> mapOf("shared" to "extra", "action" to action.name) }

        d_2(AD_UNIT.NATIVE_AD, d_2.b_2.MEDIATION, extras)
            .a(b_2.LOAD_AD_SUCCESS, hashMapOf("shared" to "ext1"), 0)

        val event = e_2.d().events.single()
        assertEquals(4110, event.eventId)
        assertEquals("ext1", event.data.getString("shared"))
        assertEquals("LOAD_AD_SUCCESS", event.data.getString("action"))
    }
}
