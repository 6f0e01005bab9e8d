package com.elvivia.speedtest.test.viewmodel

/**
 * Log tag for the test screen's ViewModel.
 */
private const val TAG = "SpeedTestViewModel"
