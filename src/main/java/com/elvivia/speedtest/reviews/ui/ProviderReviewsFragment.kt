package com.elvivia.speedtest.reviews.ui

/**
 * Log tag shared by this package's reviews screens.
 */
private const val TAG = "ProviderReviews"
