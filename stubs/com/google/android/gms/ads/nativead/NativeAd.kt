package com.google.android.gms.ads.nativead

/** Stand-in for the AdMob native ad: the ad stand-in never fills, so no instance is loaded. */
abstract class NativeAd
