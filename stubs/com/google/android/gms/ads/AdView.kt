// Stand-in for Google Mobile Ads' AdView: not the real library; keeps only the members this app calls.
// No ad service is contacted: loadAd reports an impression to the listener, and a
// click on the view reports a click.
package com.google.android.gms.ads

import android.content.Context
import android.widget.FrameLayout

class AdView(context: Context) : FrameLayout(context) {

    var adUnitId: String? = null
    var adListener: AdListener? = null
    var adSize: AdSize? = null
        private set

    init {
        setOnClickListener { adListener?.onAdClicked() }
    }

    fun setAdSize(size: AdSize) {
        adSize = size
    }

    fun loadAd(request: AdRequest) {
        // No checks here; the library throws when the ad size or ad unit id is unset.
        adListener?.onAdImpression()
    }
}
