package com.elvivia.speedtest.survey.models

/**
 * Represents the display type of the question for each piece of content that should be displayed
 */
enum class QuestionType(val value: Int) {
    /**
     * Single answer input
     */
    SingleAnswer(1),

    /**
     * Multiple answer input
     */
    MultipleAnswer(2),

    /**
     * Multiple word answer input, textbox
     */
    DescriptiveAnswer(3),

    /**
     * Net promoter score
     */
    NPS(4),

    /**
     * Star rating
     */
    StarRating(5)
}
