/*
 * Supplies the client id, web flag and platform values from Constants for request classes to
 * extend.
 */
package com.elvivia.speedtest.network

import com.elvivia.speedtest.util.Constants

open class BaseNetworkRequest(
    val clientId: String = Constants.CLIENT_ID,
    val isWeb: Boolean = Constants.IS_WEB,
    val platform: String = Constants.PLATFORM,
)
