package config

import android.content.Context
import com.nlbn.ads.util.l_2
import com.nlbn.ads.util.t_2

/** Ads are on: the ad SDK serves them and the user's consent allows requests. */
fun isAdsEnabled(context: Context): Boolean = l_2.h().o() && t_2.e(context).b.canRequestAds()
