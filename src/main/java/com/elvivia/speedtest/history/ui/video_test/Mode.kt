/*
 * Declares two constants, NORMAL and SELECTION, with no fields or behavior.
 */
package com.elvivia.speedtest.history.ui.video_test

enum class Mode {
    NORMAL,
    SELECTION
}
