package com.elvivia.speedtest.history.ui.speed_test

/**
 * Log tag for the details screen, kept as one constant so all its log lines filter together.
 */
private const val TAG = "HistoryDetail"
