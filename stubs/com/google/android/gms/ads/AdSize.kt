// Stand-in for Google Mobile Ads' AdSize: not the real library; keeps only the member this app uses.
package com.google.android.gms.ads

class AdSize(val width: Int, val height: Int) {
    companion object {
        @JvmField
        val BANNER = AdSize(320, 50)
    }
}
