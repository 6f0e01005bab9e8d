/*
 * Keeps user-facing message text as compile-time constants, currently one generic error.
 */
package com.elvivia.speedtest.util

object Messages {
    const val ERROR_MESSAGE_GENERIC = "Oops something went wrong, please try again later"

}
