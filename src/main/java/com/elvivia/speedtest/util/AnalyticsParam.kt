/*
 * Lists the parameter keys for analytics events; AppAnalytics.logEvent writes each key's value
 * string into the event bundle.
 */
package com.elvivia.speedtest.util

/**
 * Each value is the exact key string sent, so renaming one changes what analytics records.
 */
enum class AnalyticsParam(val value: String) {
    SCREEN_NAME("screen_name"),
    ITEM_NAME("item_name"),
    TIP_URL("tip_url"),
    TOOLTIP_NAME("tooltip_name"),
    BUTTON_NAME("button_name"),
    SPEED_TEST_ID("speed_test_id"),
    PHONE_STATE_PERMISSION("phone_state_permission"),
    CAMPAIGN_ID("campaign_id"),
    CAMPAIGN_NAME("campaign"),
    EVENT_TYPE("event_type"),
    BUTTON_ACTION("button_action"),
    ERROR("error"),
    TAG_TYPE("tag_type"),
    TAG_NAME("tag_name"),
    VIDEO_TEST_ID("video_test_id"),
    TEST_TYPE("test_type"),
    CAMPAIGN_AD_ID("campaign_ad_id"),
    AD_TYPE("ad_type"),
    PROVIDER_NAME("provider_name"),
    CREATE_REVIEW("create_review"),
    CHANNEL_NAME("channel_name")

}
