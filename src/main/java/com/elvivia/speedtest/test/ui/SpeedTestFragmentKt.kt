package com.elvivia.speedtest.test.ui

/**
 * Log tag and chart dataset labels for the speed test screen, private to this file.
 */
private const val TAG = "SpeedTest"

private const val DOWNLOAD_DATASET_LABEL = "Download Speeds"

private const val UPLOAD_DATASET_LABEL = "Upload Speeds"
