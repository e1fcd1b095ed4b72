package com.google.android.ump

/** Stand-in for Google's consent (UMP) information. */
interface ConsentInformation {
    fun canRequestAds(): Boolean

    fun reset()
}
