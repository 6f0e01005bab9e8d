package com.elvivia.speedtest.reviews.ui

/**
 * Log tag used for messages from the review screen.
 */
private const val TAG = "Review"
