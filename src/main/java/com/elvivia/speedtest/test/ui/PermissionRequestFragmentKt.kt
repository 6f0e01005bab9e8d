package com.elvivia.speedtest.test.ui

/**
 * Log tag for the permission prompt, private to this file.
 */
private const val TAG = "PermissionRequest"
