package com.elvivia.speedtest.invite.ui

/**
 * Log tag for this screen; keep it short enough for log tag length limits.
 */
private const val TAG = "InviteUsers"
