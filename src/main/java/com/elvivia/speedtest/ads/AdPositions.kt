/*
 * Names the two ad placement slots, with their integer codes.
 */
package com.elvivia.speedtest.ads

enum class AdPositions(val value: Int) {
    TOP(1),
    BOTTOM(2)
}
