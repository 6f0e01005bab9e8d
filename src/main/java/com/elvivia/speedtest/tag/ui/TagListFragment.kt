package com.elvivia.speedtest.tag.ui

/**
 * Log tag for the tag list screen.
 */
private const val TAG = "TagList"
