package com.elvivia.speedtest.survey.ui

/**
 * Log tag for this file.
 */
private const val TAG = "Survey"
