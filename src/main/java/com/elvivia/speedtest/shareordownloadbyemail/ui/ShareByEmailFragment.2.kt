package com.elvivia.speedtest.shareordownloadbyemail.ui

/**
 * Log tag shared by the share-result-by-email screen.
 */
private const val TAG = "ShareResultViaEmail"
