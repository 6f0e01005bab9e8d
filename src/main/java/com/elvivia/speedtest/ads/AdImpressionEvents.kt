/*
 * Codes the two ad impression kinds as integers, with click as 0.
 */
package com.elvivia.speedtest.ads

enum class AdImpressionEvents(val value: Int) {
    CLICK(0),
    VIEW(1);
}
