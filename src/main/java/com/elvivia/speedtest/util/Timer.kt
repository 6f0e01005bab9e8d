/*
 * Measures elapsed wall-clock time, in seconds, from the last start call to stop.
 */
package com.elvivia.speedtest.util

class Timer {
    private var startTimeMillis: Long = 0

    fun start() {
        startTimeMillis = System.currentTimeMillis()
    }

    fun stop(): Float {
        return (System.currentTimeMillis() - startTimeMillis) / 1000f
    }
}
