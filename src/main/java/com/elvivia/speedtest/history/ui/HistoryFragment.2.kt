package com.elvivia.speedtest.history.ui

/**
 * File-level tag used to label output from the history screen.
 */
private const val TAG = "History"
