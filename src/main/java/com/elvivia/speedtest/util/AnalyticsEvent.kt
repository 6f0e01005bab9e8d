/*
 * Names the analytics events the app sends, each with its wire string.
 */
package com.elvivia.speedtest.util

enum class AnalyticsEvent(val value: String) {
    APP_OPEN("app_open"),
    SCREEN_VIEW("screen_view"),
    CLICK("select_item"),
    IN_APP_CAMPAIGN("campaign_details"),
    AD("ad_impression")
}
