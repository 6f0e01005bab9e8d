package com.elvivia.speedtest.dash.viewmodel

/**
 * Log tag scoped to this file only.
 */
private const val TAG = "DashViewModel"
