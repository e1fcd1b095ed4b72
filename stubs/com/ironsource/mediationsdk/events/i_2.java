// Stand-in for the IronSource SDK's rewarded-video and offerwall event sink: one shared instance.
package com.ironsource.mediationsdk.events;

public final class i_2 extends b_2 {
    private static final i_2 INSTANCE = new i_2();

    public static i_2 d() {
        return INSTANCE;
    }
}
