/*
 * Holds app-wide fixed values: speedometer ticks, page size, platform flags, share-target package
 * names, date patterns and preference keys.
 */
package com.elvivia.speedtest.util

object Constants {
    /**
     * Nine rising, unevenly spaced ticks; this is a val because arrays can't be const, so its
     * contents can still be changed.
     */
    val SPEEDOMETER_TICK_ARRAY = intArrayOf(0, 1, 5, 10, 25, 50, 100, 250, 500)

    const val REVIEW_PAGE_SIZE = 10
    const val CLIENT_ID = "Hsi-123456"

    const val IS_WEB = false
    const val PLATFORM = "Android"

    const val PACKAGE_NAME_X = "com.twitter.android"
    const val PACKAGE_NAME_WHATSAPP = "com.whatsapp"
    const val PACKAGE_NAME_FACEBOOK = "com.facebook.katana"
    const val PACKAGE_NAME_LINKEDIN = "com.linkedin.android"

    const val DEFAULT_DATE_FORMAT = "dd MMM yyyy"
    /**
     * The newline puts date and time on two lines, unlike DETAIL_PAGE_TIME_FORMAT.
     */
    const val DEFAULT_TIME_FORMAT = "dd MMM yyyy,\nhh:mm a"
    const val DETAIL_PAGE_TIME_FORMAT = "dd MMM yyyy, hh:mm a"

    const val SELECTED_SORT_ITEM = "selected_sort_item"
    const val SHARED_PREF_NAME = "HSISharedPrefs"
    const val UPDATED_TAG_ID = "updatedTagId"

    // buttons
    const val PRIMARY_BUTTON_NAME = "primary_button_name"

}
