package com.elvivia.speedtest.settings.ui

/**
 * Log tag used by this file's logging.
 */
private const val TAG= "More"
