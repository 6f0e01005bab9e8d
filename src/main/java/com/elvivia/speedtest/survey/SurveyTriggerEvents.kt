/*
 * Survey trigger moments, each carrying an integer code in value.
 */
package com.elvivia.speedtest.survey

enum class SurveyTriggerEvents(val value: Int) {
    APP_OPEN(1),
    SPEED_TEST_COMPLETED(2),
    VIDEO_TEST_COMPLETED(3),
    TAG_TEST(4),
    SHARE_BY_EMAIL(5),
    DOWNLOAD_RESULTS(6)
}
