/*
 * Survey impression kinds, each with an integer code in value.
 */
package com.elvivia.speedtest.survey

enum class SurveyImpressionEvents(val value: Int) {
    CLICK(0),
    VIEW(1),
    DISMISS(2)
}
