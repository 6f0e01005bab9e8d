// Stand-in for Google Mobile Ads' MobileAds: not the real library; keeps only the member this app calls.
package com.google.android.gms.ads

import android.content.Context

object MobileAds {
    var isInitialized = false
        private set

    @JvmStatic
    fun initialize(context: Context) {
        isInitialized = true
    }
}
