/*
 * Maps the three ad kinds to the integer codes used by loadAd.
 */
package com.elvivia.speedtest.ads

enum class AdTypes(val value: Int) {
    TEXT(1),
    ADMOB(2),
    BANNER(3)
}
