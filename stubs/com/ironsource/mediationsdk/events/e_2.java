// Stand-in for the IronSource SDK's interstitial, banner and native-ad event sink: one shared instance.
package com.ironsource.mediationsdk.events;

public final class e_2 extends b_2 {
    private static final e_2 INSTANCE = new e_2();

    public static e_2 d() {
        return INSTANCE;
    }
}
