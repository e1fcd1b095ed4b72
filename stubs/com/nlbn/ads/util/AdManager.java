package com.nlbn.ads.util;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;

import ads.AdCallback;

/**
 * Stand-in for the ad SDK's splash-ad entry. No ad server is reachable, so no splash ad is ever
 * pending: a load ends in "no fill", reported on the main thread, and runs the callback's continuation.
 */
public final class AdManager {
    private static final SplashAdLoader splashAdLoader = new SplashAdLoader();

    private AdManager() {}

    public static SplashAdLoader getSplashAdLoader() {
        return splashAdLoader;
    }

    public static final class SplashAdLoader {
        /** The dialog shown while a splash ad loads; none without an ad. */
        public Dialog loadingDialog;

        public void load(Activity activity, AdCallback callback) {
            new Handler(Looper.getMainLooper()).post(callback::executeNow);
        }

        public boolean isAdPending() {
            return false;
        }

        public void showPendingAd(Activity activity, AdCallback callback) {
            if (callback != null) {
                callback.execute();
            }
        }
    }
}
