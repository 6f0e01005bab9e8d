package com.elvivia.speedtest.test.ui

/**
 * Log tag for the home screen, visible only within this file.
 */
private const val TAG = "Home"
