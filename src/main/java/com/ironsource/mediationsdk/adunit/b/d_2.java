/*
 * Maps each ad-unit action to numeric event ids and sends matching events to an event sink. The
 * constructor fixes the ad unit, the origin and the sink, and fills four lookup tables, one per ad
 * unit, each pairing an action with an f_2 holding two codes. a() picks the table for the ad unit,
 * asks the matching f_2 for the id that fits the origin, merges extra data into a JSON object and
 * hands it to the sink. Actions absent from the table, and ids of -1, are dropped without
 * reporting.
 */
package com.ironsource.mediationsdk.adunit.b;

import static com.ironsource.mediationsdk.adunit.b.b_2.*;

import com.ironsource.mediationsdk.IronSource;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Each instance serves one ad unit and one origin; both are final, so a reporter for another unit
 * or origin needs a new instance.
 */
public final class d_2 {
    /**
     * Sink chosen once in the constructor: rewarded video and offerwall use the i_2 events class,
     * every other ad unit uses e_2. Every event built by a() goes here.
     */
    public final com.ironsource.mediationsdk.events.b_2 j;

    /**
     * This nested enum shadows the simple name b_2 inside d_2, which is why the action enum and
     * the events class are written with full package names elsewhere in the file.
     */
    public enum b_2 {
        MEDIATION, PROVIDER
    }

    public final IronSource.AD_UNIT h;
    /**
     * Origin passed to f_2.a in a() to choose one of the two codes in each table entry.
     */
    public final b_2 i;
    /**
     * Helpers b through g are built last in the constructor with a reference to this instance.
     */
    public g_2 b;
    public h_2 c;
    public i_2 d;
    public e_2 e;
    public a_2 f;
    public j_2 g;

    /**
     * Interstitial table, read by a() only when h is INTERSTITIAL. Keys are the actions imported
     * statically from the top-level b_2.
     */
    public final HashMap<com.ironsource.mediationsdk.adunit.b.b_2, f_2> k;
    /**
     * Rewarded video table, read only when h is REWARDED_VIDEO; it has entries such as
     * AD_REWARDED, AD_STARTED and availability changes that the other tables lack.
     */
    public final HashMap<com.ironsource.mediationsdk.adunit.b.b_2, f_2> l;
    /**
     * Banner table, read only when h is BANNER; it alone has reload entries, SKIP_RELOAD_AD and
     * the screen and left-application entries.
     */
    public final HashMap<com.ironsource.mediationsdk.adunit.b.b_2, f_2> m;
    /**
     * Native ad table, read only when h is NATIVE_AD. No table exists for OFFERWALL, so for that
     * unit a() returns before reporting anything.
     */
    public final HashMap<com.ironsource.mediationsdk.adunit.b.b_2, f_2> n;

    /**
     * Extra parameters merged into every event's data; may be null, in which case a() adds nothing
     * from it. Not final, so it can be replaced after construction.
     */
    public c_2 a;

    public d_2(IronSource.AD_UNIT adUnit, b_2 origin, c_2 extraParams) {
        this.h = adUnit;
        this.i = origin;
        this.a = extraParams;
        // The sink is fixed here from the constructor's ad unit; changing h later is impossible
        // because it is final.
        this.j =
            adUnit.equals(IronSource.AD_UNIT.REWARDED_VIDEO) || adUnit.equals(IronSource.AD_UNIT.OFFERWALL)
                ? com.ironsource.mediationsdk.events.i_2.d()
                : com.ironsource.mediationsdk.events.e_2.d();

        // Interstitial
        k = new HashMap<>();
        // Each f_2 holds two codes; -1 in a slot means that origin produces no event for the
        // action. INIT_STARTED here reports 82312 through one slot and nothing through the other.
        k.put(INIT_STARTED, new f_2(82312, -1));
        k.put(INIT_ENDED, new f_2(82313, -1));
        // One code is -1 and one is real, so the action is reported for only one origin. For
        // example, for an interstitial session cap, a() gets either 2401 or -1, and on -1 returns
        // without sending.
        k.put(SESSION_CAPPED, new f_2(-1, 2401));
        k.put(PLACEMENT_CAPPED, new f_2(2400, -1));
        k.put(AUCTION_REQUEST, new f_2(2000, -1));
        k.put(AUCTION_SUCCESS, new f_2(2301, -1));
        k.put(AUCTION_FAILED, new f_2(2300, -1));
        k.put(AUCTION_REQUEST_WATERFALL, new f_2(2310, -1));
        k.put(AUCTION_RESULT_WATERFALL, new f_2(2311, -1));
        // Both slots hold -1, the value a() treats as no event, so init success and failure are
        // never sent from this table; the same holds in the other three tables.
        k.put(INIT_SUCCESS, new f_2(-1, -1));
        k.put(INIT_FAILED, new f_2(-1, -1));
        k.put(SHOW_AD_SUCCESS, new f_2(-1, 2202));
        k.put(AD_OPENED, new f_2(-1, 2005));
        k.put(AD_CLOSED, new f_2(-1, 2204));
        k.put(AD_CLICKED, new f_2(-1, 2006));
        // Both slots are set, so loading is reported under either origin, with a different id for
        // each.
        k.put(LOAD_AD, new f_2(2001, 2002));
        k.put(LOAD_AD_SUCCESS, new f_2(2004, 2003));
        k.put(LOAD_AD_FAILED_WITH_REASON, new f_2(2110, 2200));
        k.put(LOAD_AD_NO_FILL, new f_2(-1, 2213));
        k.put(SHOW_AD, new f_2(2100, 2201));
        k.put(SHOW_AD_FAILED, new f_2(2111, 2203));
        k.put(AD_UNIT_CAPPED, new f_2(2303, -1));
        k.put(COLLECT_TOKEN, new f_2(2320, -1));
        k.put(COLLECT_TOKENS_COMPLETED, new f_2(2321, -1));
        k.put(COLLECT_TOKENS_FAILED, new f_2(2322, -1));
        k.put(INSTANCE_COLLECT_TOKEN, new f_2(2020, -1));
        k.put(INSTANCE_COLLECT_TOKEN_SUCCESS, new f_2(2021, -1));
        k.put(INSTANCE_COLLECT_TOKEN_FAILED, new f_2(2022, -1));
        k.put(
            INSTANCE_COLLECT_TOKEN_TIMED_OUT, new f_2(2023, -1));
        // Troubleshooting entries put the same id in both slots, so they are reported the same way
        // whatever the origin. Interstitial ones use the 82xxx range, rewarded 81xxx, banner 83xxx
        // and native 84xxx.
        k.put(
            TROUBLESHOOT_PROVIDER_SETTINGS_MISSING,
            new f_2(82040, 82040));
        k.put(
            TROUBLESHOOT_BIDDING_DATA_MISSING, new f_2(82041, 82041));
        k.put(
            TROUBLESHOOT_UNEXPECTED_INIT_SUCCESS,
            new f_2(82050, 82050));
        k.put(
            TROUBLESHOOT_UNEXPECTED_INIT_FAILED,
            new f_2(82051, 82051));
        k.put(
            TROUBLESHOOT_UNEXPECTED_AUCTION_SUCCESS,
            new f_2(82060, 82060));
        k.put(
            TROUBLESHOOT_UNEXPECTED_AUCTION_FAILED,
            new f_2(82061, 82061));
        k.put(
            TROUBLESHOOT_UNEXPECTED_LOAD_SUCCESS,
            new f_2(82070, 82070));
        k.put(
            TROUBLESHOOT_UNEXPECTED_LOAD_FAILED,
            new f_2(82071, 82071));
        k.put(
            TROUBLESHOOT_UNEXPECTED_SHOW_FAILED,
            new f_2(82074, 82074));
        k.put(
            TROUBLESHOOT_UNEXPECTED_CLOSED, new f_2(82075, 82075));
        k.put(
            TROUBLESHOOT_UNEXPECTED_TIMEOUT, new f_2(82073, 82073));
        k.put(
            TROUBLESHOOT_INTERNAL_ERROR, new f_2(82072, 82072));
        // 88001 and 88002 are the same in every table that has them, so these events carry no
        // ad-unit-specific id.
        k.put(
            TROUBLESHOOT_ADAPTER_REPOSITORY_INTERNAL_ERROR,
            new f_2(88001, 88001));
        k.put(
            TROUBLESHOOT_AUCTION_SUCCESSFUL_RECOVERY_ERROR,
            new f_2(88002, 88002));
        // Only the first slot is set, unlike the other troubleshooting entries here.
        k.put(
            TROUBLESHOOT_NOTIFICATION_ERROR, new f_2(82317, -1));

        // Rewarded Video
        l = new HashMap<>();
        l.put(INIT_STARTED, new f_2(81312, -1));
        l.put(INIT_ENDED, new f_2(81313, -1));
        l.put(SESSION_CAPPED, new f_2(-1, 1401));
        l.put(PLACEMENT_CAPPED, new f_2(1400, -1));
        l.put(AUCTION_REQUEST, new f_2(1300, -1));
        l.put(AUCTION_SUCCESS, new f_2(1302, -1));
        l.put(AUCTION_FAILED, new f_2(1301, -1));
        l.put(AUCTION_REQUEST_WATERFALL, new f_2(1310, -1));
        l.put(AUCTION_RESULT_WATERFALL, new f_2(1311, -1));
        l.put(INIT_SUCCESS, new f_2(-1, -1));
        l.put(INIT_FAILED, new f_2(-1, -1));
        l.put(AD_VISIBLE, new f_2(-1, 1206));
        l.put(AD_OPENED, new f_2(-1, 1005));
        l.put(AD_CLOSED, new f_2(-1, 1203));
        l.put(AD_STARTED, new f_2(-1, 1204));
        l.put(AD_ENDED, new f_2(-1, 1205));
        l.put(AD_CLICKED, new f_2(-1, 1006));
        l.put(AD_REWARDED, new f_2(-1, 1010));
        // Availability changes have ids under both origins; a true and a false change are separate
        // actions with separate ids.
        l.put(AD_AVAILABILITY_CHANGED_TRUE, new f_2(1111, 1207));
        l.put(AD_AVAILABILITY_CHANGED_FALSE, new f_2(1112, 1208));
        l.put(LOAD_AD, new f_2(1000, 1001));
        l.put(LOAD_AD_SUCCESS, new f_2(1003, 1002));
        l.put(LOAD_AD_FAILED, new f_2(-1, 1200));
        l.put(LOAD_AD_FAILED_WITH_REASON, new f_2(1220, 1212));
        l.put(LOAD_AD_NO_FILL, new f_2(-1, 1213));
        l.put(SHOW_AD, new f_2(1100, 1201));
        l.put(SHOW_AD_CHANCE, new f_2(-1, 1209));
        l.put(SHOW_AD_FAILED, new f_2(1113, 1202));
        l.put(AD_UNIT_CAPPED, new f_2(1303, -1));
        l.put(COLLECT_TOKEN, new f_2(1320, -1));
        l.put(COLLECT_TOKENS_COMPLETED, new f_2(1321, -1));
        l.put(COLLECT_TOKENS_FAILED, new f_2(1322, -1));
        l.put(INSTANCE_COLLECT_TOKEN, new f_2(1020, -1));
        // Unlike the interstitial table, token-collection results here are reported under both
        // origins with the same id.
        l.put(
            INSTANCE_COLLECT_TOKEN_SUCCESS, new f_2(1021, 1021));
        l.put(
            INSTANCE_COLLECT_TOKEN_FAILED, new f_2(1022, 1022));
        l.put(
            INSTANCE_COLLECT_TOKEN_TIMED_OUT, new f_2(1023, 1023));
        l.put(
            TROUBLESHOOT_PROVIDER_SETTINGS_MISSING,
            new f_2(81040, 81040));
        l.put(
            TROUBLESHOOT_BIDDING_DATA_MISSING, new f_2(81041, 81041));
        l.put(
            TROUBLESHOOT_UNEXPECTED_INIT_SUCCESS,
            new f_2(81050, 81050));
        l.put(
            TROUBLESHOOT_UNEXPECTED_INIT_FAILED,
            new f_2(81051, 81051));
        l.put(
            TROUBLESHOOT_UNEXPECTED_AUCTION_SUCCESS,
            new f_2(81060, 81060));
        l.put(
            TROUBLESHOOT_UNEXPECTED_AUCTION_FAILED,
            new f_2(81061, 81061));
        l.put(
            TROUBLESHOOT_UNEXPECTED_LOAD_SUCCESS,
            new f_2(81070, 81070));
        l.put(
            TROUBLESHOOT_UNEXPECTED_LOAD_FAILED,
            new f_2(81071, 81071));
        l.put(
            TROUBLESHOOT_UNEXPECTED_SHOW_FAILED,
            new f_2(81074, 81074));
        l.put(
            TROUBLESHOOT_UNEXPECTED_CLOSED, new f_2(81075, 81075));
        l.put(
            TROUBLESHOOT_UNEXPECTED_TIMEOUT, new f_2(81073, 81073));
        // The only table with TROUBLESHOOT_LOAD_FAILED; the action sent for any other ad unit is
        // dropped by a().
        l.put(
            TROUBLESHOOT_LOAD_FAILED, new f_2(81001, 81001));
        l.put(
            TROUBLESHOOT_INTERNAL_ERROR, new f_2(81072, 81072));
        l.put(
            TROUBLESHOOT_ADAPTER_REPOSITORY_INTERNAL_ERROR,
            new f_2(88001, 88001));
        l.put(
            TROUBLESHOOTING_WATERFALL_OVERHEAD,
            new f_2(81318, 81318));
        l.put(
            TROUBLESHOOT_NOTIFICATION_ERROR, new f_2(81317, -1));
        l.put(
            TROUBLESHOOT_AD_EXPIRED, new f_2(81323, 81323));

        // Banner
        m = new HashMap<>();
        m.put(INIT_STARTED, new f_2(83312, -1));
        m.put(INIT_ENDED, new f_2(83313, -1));
        m.put(PLACEMENT_CAPPED, new f_2(3400, -1));
        m.put(AUCTION_REQUEST, new f_2(3500, -1));
        m.put(AUCTION_SUCCESS, new f_2(3502, -1));
        m.put(AUCTION_FAILED, new f_2(3501, -1));
        m.put(AUCTION_REQUEST_WATERFALL, new f_2(3510, -1));
        m.put(AUCTION_RESULT_WATERFALL, new f_2(3511, -1));
        m.put(INIT_SUCCESS, new f_2(-1, -1));
        m.put(INIT_FAILED, new f_2(-1, -1));
        m.put(AD_OPENED, new f_2(3119, 3009));
        m.put(AD_CLICKED, new f_2(3112, 3008));
        m.put(LOAD_AD, new f_2(3001, 3002));
        // Reload actions are separate keys from load actions, so a reload is reported with its own
        // ids, not as a new load.
        m.put(RELOAD_AD, new f_2(3011, 3012));
        m.put(LOAD_AD_SUCCESS, new f_2(3110, 3005));
        m.put(RELOAD_AD_SUCCESS, new f_2(3116, 3015));
        m.put(LOAD_AD_FAILED_WITH_REASON, new f_2(3111, 3300));
        m.put(RELOAD_AD_FAILED_WITH_REASON, new f_2(3201, 3301));
        m.put(LOAD_AD_NO_FILL, new f_2(-1, 3306));
        m.put(RELOAD_AD_NO_FILL, new f_2(-1, 3307));
        m.put(AD_UNIT_CAPPED, new f_2(3506, -1));
        m.put(COLLECT_TOKEN, new f_2(3520, -1));
        m.put(COLLECT_TOKENS_COMPLETED, new f_2(3521, -1));
        m.put(COLLECT_TOKENS_FAILED, new f_2(3522, -1));
        m.put(INSTANCE_COLLECT_TOKEN, new f_2(3020, -1));
        m.put(INSTANCE_COLLECT_TOKEN_SUCCESS, new f_2(3021, 3021));
        m.put(INSTANCE_COLLECT_TOKEN_FAILED, new f_2(3022, 3022));
        m.put(
            INSTANCE_COLLECT_TOKEN_TIMED_OUT, new f_2(3023, 3023));
        // Destroying a banner is reported under both origins with different ids.
        m.put(DESTROY_AD, new f_2(3100, 3305));
        m.put(SKIP_RELOAD_AD, new f_2(3200, -1));
        m.put(AD_LEFT_APPLICATION, new f_2(3115, 3304));
        m.put(AD_PRESENT_SCREEN, new f_2(3113, 3302));
        m.put(AD_DISMISS_SCREEN, new f_2(3114, 3303));
        m.put(
            TROUBLESHOOT_PROVIDER_SETTINGS_MISSING,
            new f_2(83040, 83040));
        m.put(
            TROUBLESHOOT_BIDDING_DATA_MISSING, new f_2(83041, 83041));
        m.put(
            TROUBLESHOOT_UNEXPECTED_INIT_SUCCESS,
            new f_2(83050, 83050));
        m.put(
            TROUBLESHOOT_UNEXPECTED_INIT_FAILED,
            new f_2(83051, 83051));
        m.put(
            TROUBLESHOOT_UNEXPECTED_AUCTION_SUCCESS,
            new f_2(83060, 83060));
        m.put(
            TROUBLESHOOT_UNEXPECTED_AUCTION_FAILED,
            new f_2(83061, 83061));
        m.put(
            TROUBLESHOOT_UNEXPECTED_LOAD_SUCCESS,
            new f_2(83070, 83070));
        m.put(
            TROUBLESHOOT_UNEXPECTED_LOAD_FAILED,
            new f_2(83071, 83071));
        m.put(
            TROUBLESHOOT_UNEXPECTED_RELOAD_SUCCESS,
            new f_2(83074, 83074));
        m.put(
            TROUBLESHOOT_UNEXPECTED_RELOAD_FAILED,
            new f_2(83075, 83075));
        m.put(
            TROUBLESHOOT_UNEXPECTED_TIMEOUT, new f_2(83073, 83073));
        m.put(
            TROUBLESHOOT_UNEXPECTED_OPENED, new f_2(83076, 83076));
        m.put(
            TROUBLESHOOT_INTERNAL_ERROR, new f_2(83072, 83072));
        m.put(
            TROUBLESHOOT_ADAPTER_REPOSITORY_INTERNAL_ERROR,
            new f_2(88001, 88001));
        m.put(
            TROUBLESHOOT_AUCTION_SUCCESSFUL_RECOVERY_ERROR,
            new f_2(88002, 88002));
        m.put(
            TROUBLESHOOT_NOTIFICATION_ERROR, new f_2(83317, -1));

        // Native Ad
        n = new HashMap<>();
        // Native ad ids follow the banner table's layout with 4xxx and 84xxx values in place of
        // 3xxx and 83xxx.
        n.put(INIT_STARTED, new f_2(84312, -1));
        n.put(INIT_ENDED, new f_2(84313, -1));
        n.put(PLACEMENT_CAPPED, new f_2(4400, -1));
        n.put(AUCTION_REQUEST, new f_2(4500, -1));
        n.put(AUCTION_SUCCESS, new f_2(4502, -1));
        n.put(AUCTION_FAILED, new f_2(4501, -1));
        n.put(AUCTION_REQUEST_WATERFALL, new f_2(4510, -1));
        n.put(AUCTION_RESULT_WATERFALL, new f_2(4511, -1));
        n.put(INIT_SUCCESS, new f_2(-1, -1));
        n.put(INIT_FAILED, new f_2(-1, -1));
        n.put(AD_OPENED, new f_2(4119, 4009));
        n.put(AD_CLICKED, new f_2(4112, 4008));
        n.put(LOAD_AD, new f_2(4001, 4002));
        n.put(LOAD_AD_SUCCESS, new f_2(4110, 4005));
        n.put(LOAD_AD_FAILED_WITH_REASON, new f_2(4111, 4300));
        n.put(LOAD_AD_NO_FILL, new f_2(-1, 4306));
        n.put(AD_UNIT_CAPPED, new f_2(4506, -1));
        n.put(COLLECT_TOKEN, new f_2(4520, -1));
        n.put(COLLECT_TOKENS_COMPLETED, new f_2(4521, -1));
        n.put(COLLECT_TOKENS_FAILED, new f_2(4522, -1));
        n.put(INSTANCE_COLLECT_TOKEN, new f_2(4020, -1));
        n.put(INSTANCE_COLLECT_TOKEN_SUCCESS, new f_2(4021, 4021));
        n.put(INSTANCE_COLLECT_TOKEN_FAILED, new f_2(4022, 4022));
        n.put(
            INSTANCE_COLLECT_TOKEN_TIMED_OUT, new f_2(4023, 4023));
        n.put(DESTROY_AD, new f_2(4100, 4305));
        n.put(
                TROUBLESHOOT_PROVIDER_SETTINGS_MISSING,
                new f_2(84040, 84040));
        n.put(
                TROUBLESHOOT_BIDDING_DATA_MISSING, new f_2(84041, 84041));
        n.put(
                TROUBLESHOOT_UNEXPECTED_INIT_SUCCESS,
                new f_2(84050, 84050));
        n.put(
                TROUBLESHOOT_UNEXPECTED_INIT_FAILED,
                new f_2(84051, 84051));
        n.put(
                TROUBLESHOOT_UNEXPECTED_AUCTION_SUCCESS,
                new f_2(84060, 84060));
        n.put(
                TROUBLESHOOT_UNEXPECTED_AUCTION_FAILED,
                new f_2(84061, 84061));
        n.put(
                TROUBLESHOOT_UNEXPECTED_LOAD_SUCCESS,
                new f_2(84070, 84070));
        n.put(
                TROUBLESHOOT_UNEXPECTED_LOAD_FAILED,
                new f_2(84071, 84071));
        n.put(
                TROUBLESHOOT_UNEXPECTED_TIMEOUT, new f_2(84073, 84073));
        n.put(
                TROUBLESHOOT_UNEXPECTED_OPENED, new f_2(84076, 84076));
        n.put(
                TROUBLESHOOT_INTERNAL_ERROR, new f_2(84072, 84072));
        n.put(
                TROUBLESHOOT_ADAPTER_REPOSITORY_INTERNAL_ERROR,
                new f_2(88001, 88001));
        n.put(
                TROUBLESHOOT_AUCTION_SUCCESSFUL_RECOVERY_ERROR,
                new f_2(88002, 88002));
        n.put(
                TROUBLESHOOT_NOTIFICATION_ERROR, new f_2(84317, -1));

        // Runs after all four tables and j are set, so a helper that calls back into this instance
        // finds them filled.
        b = new g_2(this);
        c = new h_2(this);
        d = new i_2(this);
        e = new e_2(this);
        f = new a_2(this);
        g = new j_2(this);
    }

    /**
     * Reports one action for this instance's ad unit and origin, stamped with the caller's
     * timestamp; ext1 may be null or empty.
     */
    public final void a(com.ironsource.mediationsdk.adunit.b.b_2 action, HashMap ext1, long timestamp) {
        // Stays -1 unless lookup succeeds, so a lookup that throws also leads to the early return
        // below.
        int eventId = -1;
        try {
            // Look up the event codes of the current ad unit
            f_2 eventCode;
            // The table is chosen by ad unit first; if the action is not a key in that unit's
            // table, the chain falls through to the final else rather than trying other tables.
            if (IronSource.AD_UNIT.INTERSTITIAL.equals(h) &&
                    k.containsKey(action)) {
                eventCode = k.get(action);
            } else if (IronSource.AD_UNIT.REWARDED_VIDEO.equals(h) &&
                    l.containsKey(action)) {
                eventCode = l.get(action);
            } else if (IronSource.AD_UNIT.BANNER.equals(h) &&
                    m.containsKey(action)) {
                eventCode = m.get(action);
            } else if (IronSource.AD_UNIT.NATIVE_AD.equals(h) &&
                    n.containsKey(action)) {
                eventCode = n.get(action);
            } else {
                // Ad unit with no table, such as OFFERWALL, or action unknown for this unit:
                // nothing is sent.
                return;
            }
            // The origin selects the code from the pair. For rewarded LOAD_AD the pair is 1000 and
            // 1001, so the event id is one of these depending on the origin.
            eventId = eventCode.a(i);
        } catch(Exception e) {
            // Exceptions are printed, not thrown; eventId is then still -1, so the event is
            // skipped.
            e.printStackTrace();
        }

        // No valid eventId, do nothing
        if (-1 == eventId) {
            // Covers table entries whose chosen slot is -1, such as INIT_SUCCESS under either
            // origin.
            return;
        }

        // Build ext1 event data
        HashMap<String, Object> eventExtData = new HashMap<>();
        // Place extra params if exists
        if (null != a) {
            // Extra parameters go in first, keyed by the action, so the caller's ext1 entries
            // added next replace any with the same key.
            eventExtData.putAll(a.a(action));
        }
        // Place ext1 params if exists
        if (null != ext1 && !ext1.isEmpty()) {
            // On duplicate keys ext1 wins, because putAll overwrites existing entries.
            eventExtData.putAll(ext1);
        }
        // Report event
        com.ironsource.environment.c.a_2 eventData =
            new com.ironsource.environment.c.a_2(eventId, timestamp, new JSONObject(eventExtData));
        // The sink chosen in the constructor receives the event; a() returns nothing and does not
        // report whether sending succeeded.
        j.a(eventData);
    }
}
