/*
 * Distinguishes plain display of the speed-test list from multi-select display.
 */
package com.elvivia.speedtest.history.ui.speed_test

enum class Mode {
    NORMAL, SELECTION
}
