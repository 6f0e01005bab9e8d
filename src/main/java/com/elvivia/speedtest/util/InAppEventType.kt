/*
 * Maps each in-app message outcome to the label logged as EVENT_TYPE.
 */
package com.elvivia.speedtest.util

enum class InAppEventType(val value: String) {
    IMPRESSIONS("Impression"),
    CLICKED("Clicked"),
    DISMISSED("Dismissed"),
    ERROR("Error")
}
