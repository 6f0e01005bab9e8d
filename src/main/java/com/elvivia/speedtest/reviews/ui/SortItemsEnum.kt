/*
 * Maps three sort orders to the integer codes 0, 2 and 3, and turns a code into its display label;
 * an unknown code, such as 1, reads as "Most recent".
 */
package com.elvivia.speedtest.reviews.ui

enum class SortItemsEnum (val value: Int) {
    MOST_RECENT(0),
    LOW_TO_HIGH(2),
    HIGH_TO_LOW(3);
    companion object {
        fun getDescription(value: Int): String {
            return when (value) {
                MOST_RECENT.value -> "Most recent"
                HIGH_TO_LOW.value -> "High to low"
                LOW_TO_HIGH.value -> "Low to high"
                else -> "Most recent"
            }
        }
    }
}
