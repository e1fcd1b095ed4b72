// Stand-in for the Pangle SDK's PAGInterstitialAdInteractionListener (not served): what a shown
// interstitial ad reports.
package com.bytedance.sdk.openadsdk.api.interstitial

interface PAGInterstitialAdInteractionListener {
    fun onAdShowed()

    fun onAdClicked()

    fun onAdDismissed()
}
