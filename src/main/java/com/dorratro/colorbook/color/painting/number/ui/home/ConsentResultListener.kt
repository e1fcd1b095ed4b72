package com.dorratro.colorbook.color.painting.number.ui.home

import com.nlbn.ads.util.t_2

/** Outcome of the consent form for the home screen ([kind] 18): with consent the banner shows. */
class ConsentResultListener(private val activity: HomeActivity, @Suppress("unused") private val kind: Int) {
    fun a(error: String?) {
        if (error == null && t_2.e(activity).b.canRequestAds()) {
            activity.showBanner()
        }
    }
}
