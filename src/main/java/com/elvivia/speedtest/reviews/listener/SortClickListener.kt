/*
 * Callback for a sort choice; the chosen option arrives as an integer.
 */
package com.elvivia.speedtest.reviews.listener

interface SortClickListener {
    fun onSortItemClicked(sortItemValue: Int)
}
