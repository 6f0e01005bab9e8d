package com.elvivia.speedtest.history.ui.video_test

/**
 * Log tag for this screen; the name must stay within the platform's log tag length limit.
 */
private const val TAG = "HistoryVideoDetail"
