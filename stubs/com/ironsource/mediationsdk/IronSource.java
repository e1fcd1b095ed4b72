// Stand-in for the IronSource SDK's IronSource facade: only its ad-unit type.
package com.ironsource.mediationsdk;

public final class IronSource {
    public enum AD_UNIT {
        INTERSTITIAL, REWARDED_VIDEO, OFFERWALL, BANNER, NATIVE_AD
    }
}
