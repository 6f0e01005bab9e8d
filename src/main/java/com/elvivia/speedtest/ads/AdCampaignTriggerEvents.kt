/*
 * Numbers the four places where an ad campaign can trigger, and maps a raw integer code back to a
 * screen label.
 */
package com.elvivia.speedtest.ads

enum class AdCampaignTriggerEvents(val value: Int) {
    SPEED_TEST_RESULT_PAGE(1),
    SPEED_TEST_HISTORY_PAGE(2),
    VIDEO_TEST_RESULT_PAGE(3),
    VIDEO_TEST_HISTORY_PAGE(4);

    companion object {
        /**
         * Compares the raw number rather than an enum, so 3 gives "VideoResult", and 0 or 5 falls
         * through to "UnknownScreen".
         */
        fun getScreenName(value: Int): String{
            return when{
                value == SPEED_TEST_RESULT_PAGE.value -> "TestResult"
                value == SPEED_TEST_HISTORY_PAGE.value -> "HistoryDetail"
                value == VIDEO_TEST_RESULT_PAGE.value -> "VideoResult"
                value == VIDEO_TEST_HISTORY_PAGE.value -> "HistoryVideoDetail"
                else -> {
                    "UnknownScreen"
                }
            }
        }
    }
}
