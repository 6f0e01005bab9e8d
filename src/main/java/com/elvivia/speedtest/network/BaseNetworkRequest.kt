package com.elvivia.speedtest.network

/**
 * Every field has a default, so subclasses only pass the values they override.
 */
open class BaseNetworkRequest(
    val clientId: String = "Hsi-123456",
    val isWeb: Boolean = false,
    val platform: String = "Android",
)
