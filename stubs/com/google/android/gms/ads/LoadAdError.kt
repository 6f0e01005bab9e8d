// Stand-in for Google Mobile Ads' LoadAdError: not the real library; the app only receives it.
package com.google.android.gms.ads

class LoadAdError(val code: Int, val message: String)
