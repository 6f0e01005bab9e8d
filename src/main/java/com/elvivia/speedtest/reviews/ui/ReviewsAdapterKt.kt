package com.elvivia.speedtest.reviews.ui

/**
 * Must differ from VIEW_TYPE_REVIEW, because the adapter picks the holder type from this value.
 */
const val VIEW_TYPE_LOADING = 2
const val VIEW_TYPE_REVIEW = 1
