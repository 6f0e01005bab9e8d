@file:JvmName("InAppReviewManagerKt")

package com.elvivia.speedtest.util.managers

/**
 * Log tag shared by the rating code in this package.
 */
internal const val TAG = "Rating"
