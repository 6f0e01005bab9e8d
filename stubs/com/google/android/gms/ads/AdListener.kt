// Stand-in for Google Mobile Ads' AdListener: not the real library; keeps only the members this app overrides.
package com.google.android.gms.ads

abstract class AdListener {
    open fun onAdFailedToLoad(adError: LoadAdError) {}

    open fun onAdImpression() {}

    open fun onAdClicked() {}
}
