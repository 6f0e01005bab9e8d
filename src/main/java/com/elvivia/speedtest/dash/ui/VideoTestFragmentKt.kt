package com.elvivia.speedtest.dash.ui

/**
 * Log tag for this file; private const, so it never clashes with other TAG values.
 */
private const val TAG = "VideoTest"
