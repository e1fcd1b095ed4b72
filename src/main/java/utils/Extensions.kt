package utils

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import com.nlbn.ads.util.l_2
import extensions.setSafeClickListener

fun View.click(action: () -> Unit) {
    setOnClickListener { action() }
}

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.inv() {
    visibility = View.INVISIBLE
}

/** A click listener that ignores repeated taps, as [setSafeClickListener] does. */
fun View.throttleClicks(action: () -> Unit) {
    setSafeClickListener(this) { action() }
}

@Suppress("DEPRECATION")
fun Context.isNetworkConnected(): Boolean {
    val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
    return manager?.activeNetworkInfo?.isConnected == true
}

/** Ads may show: the ad SDK serves them and the device is online. */
fun canShowAds(context: Context): Boolean = l_2.h().o() && context.isNetworkConnected()
