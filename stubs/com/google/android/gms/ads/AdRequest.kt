// Stand-in for Google Mobile Ads' AdRequest: not the real library; keeps only the members this app calls.
package com.google.android.gms.ads

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}
