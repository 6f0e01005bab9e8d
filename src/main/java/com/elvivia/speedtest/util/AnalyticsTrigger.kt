/*
 * Maps four result and history screen triggers to fixed string tags.
 */
package com.elvivia.speedtest.util

enum class AnalyticsTrigger(val value: String) {
    TEST_RESULT_TRIGGER("TestResultTrigger"),
    HISTORY_DETAIL_TRIGGER("HistoryDetailTrigger"),
    TEST_VIDEO_RESULT_TRIGGER("TestVideoResultTrigger"),
    HISTORY_VIDEO_DETAIL_TRIGGER("HistoryVideoDetailTrigger")
}
