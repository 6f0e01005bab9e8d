package com.elvivia.speedtest.tag.ui

/**
 * Log tag for this screen.
 */
private const val TAG = "ManageTag"
