/*
 * Lists the invite share channels, each pairing a key string with a distinct integer value from 1
 * to 8.
 */
package com.elvivia.speedtest.invite

enum class InviteShareOptions(val key: String, val value: Int) {
    FACEBOOK(key = "Facebook", value = 1),
    X(key = "X", value = 2),
    LINKEDIN(key = "LinkedIn", value = 3),
    WHATSAPP(key = "WhatsApp", value = 4),
    EMAIL(key = "Email", value = 5),
    SMS(key = "Sms", value = 6),
    COPY(key = "Copy", value = 7),
    OTHERS(key = "Others", value = 8)
}
