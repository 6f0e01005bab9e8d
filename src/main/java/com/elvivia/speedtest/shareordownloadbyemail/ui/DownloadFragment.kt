package com.elvivia.speedtest.shareordownloadbyemail.ui

/**
 * Log tag for this screen's messages.
 */
private const val TAG = "DownloadSelection"
