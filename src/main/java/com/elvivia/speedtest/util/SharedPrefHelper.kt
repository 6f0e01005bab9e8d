/*
 * Reads and writes app flags, counters, identifiers and cached survey data in a SharedPreferences
 * instance that each caller passes in, so the object itself keeps no state. Every setter goes
 * through setValue, which opens one editor per call and applies it. Getters fall back to a fixed
 * default (true, false, 0 or null) when a key has never been written.
 */
package com.elvivia.speedtest.util

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.elvivia.speedtest.survey.models.SurveyMini

object SharedPrefHelper {
    /**
     * Opens an editor, runs the given edits on it, then calls apply, which updates the in-memory
     * values at once and writes to disk in the background, so a getter called right after a setter
     * already sees the new value.
     */
    private fun SharedPreferences.setValue(operation: SharedPreferences.Editor.() -> Unit) {
        edit().also(operation).apply()
    }

    // region Indicators
    private const val KEY_IS_FIRST_TIME = "is_first_time"
    private const val KEY_LAST_PROMPTED_DATE = "last_prompted_date"
    private const val KEY_TOTAL_TEST_COUNT = "total_test_count"
    private const val KEY_SECOND_PROMPT_SHOWN = "second_prompt_shown"
    private const val KEY_PERMISSION_PROMPT_SHOWN = "permission_prompt_shown"

    /**
     * Defaults to true until setFirstTime stores a value, so a fresh install reads as first time.
     */
    fun isFirstTime(sharedPrefs: SharedPreferences): Boolean = sharedPrefs.getBoolean(KEY_IS_FIRST_TIME, true)
    fun setFirstTime(sharedPrefs: SharedPreferences, value: Boolean) = sharedPrefs.setValue { put(KEY_IS_FIRST_TIME to value) }

    /**
     * Returns 0L when nothing has been saved yet.
     */
    fun getLastPromptedDate(sharedPrefs: SharedPreferences): Long = sharedPrefs.getLong(KEY_LAST_PROMPTED_DATE, 0L)
    fun setLastPromptedDate(sharedPrefs: SharedPreferences, value: Long) =
        sharedPrefs.setValue { put(KEY_LAST_PROMPTED_DATE to value) }

    fun getTotalTestCount(sharedPrefs: SharedPreferences): Int = sharedPrefs.getInt(KEY_TOTAL_TEST_COUNT, 0)
    fun setTotalTestCount(sharedPrefs: SharedPreferences, value: Int) =
        sharedPrefs.setValue { put(KEY_TOTAL_TEST_COUNT to value) }

    fun getSecondPromptShown(sharedPrefs: SharedPreferences): Boolean = sharedPrefs.getBoolean(KEY_SECOND_PROMPT_SHOWN, false)
    fun setSecondPromptShown(sharedPrefs: SharedPreferences, value: Boolean) =
        sharedPrefs.setValue { put(KEY_SECOND_PROMPT_SHOWN to value) }

    fun getPermissionPromptShown(sharedPrefs: SharedPreferences): Boolean = sharedPrefs.getBoolean(KEY_PERMISSION_PROMPT_SHOWN, false)
    fun setPermissionPromptShown(sharedPrefs: SharedPreferences, value: Boolean) =
        sharedPrefs.setValue { put(KEY_PERMISSION_PROMPT_SHOWN to value) }
    // endregion

    // region App Data
    private const val KEY_UUID = "uuid"
    private const val KEY_VID = "vid"
    private const val KEY_PINCODE = "pincode"
    private const val KEY_TAG_LIST = "tag_list"
    private const val KEY_USER_EMAIL = "user_email"
    private const val KEY_LIVE_SURVEYS = "live_surveys"
    private const val KEY_IS_US = "is_us"

    fun getUuid(sharedPrefs: SharedPreferences): String? = sharedPrefs.getString(KEY_UUID, null)
    /**
     * The !! makes a null value throw NullPointerException inside the edit block before apply
     * runs, so nothing is written; the other nullable String setters here behave the same way.
     */
    fun setUuid(sharedPrefs: SharedPreferences, value: String?) = sharedPrefs.setValue { put(KEY_UUID to value!!) }

    fun getVid(sharedPrefs: SharedPreferences): String? = sharedPrefs.getString(KEY_VID, null)
    fun setVid(sharedPrefs: SharedPreferences, value: String?) = sharedPrefs.setValue { put(KEY_VID to value!!) }

    fun getPincode(sharedPrefs: SharedPreferences): String? = sharedPrefs.getString(KEY_PINCODE, null)
    fun setPincode(sharedPrefs: SharedPreferences, value: String?) = sharedPrefs.setValue { put(KEY_PINCODE to value!!) }

    fun getTagList(sharedPrefs: SharedPreferences): String? = sharedPrefs.getString(KEY_TAG_LIST, null)
    fun setTagList(sharedPrefs: SharedPreferences, value: String?) = sharedPrefs.setValue { put(KEY_TAG_LIST to value!!) }

    fun getUserEmail(sharedPrefs: SharedPreferences): String? = sharedPrefs.getString(KEY_USER_EMAIL, null)
    fun setUserEmail(sharedPrefs: SharedPreferences, value: String?) = sharedPrefs.setValue { put(KEY_USER_EMAIL to value!!) }

    /**
     * Returns null when the key is absent; otherwise Gson rebuilds the list through a TypeToken,
     * which keeps the List<SurveyMini> element type that a plain class literal would lose.
     */
    fun getLiveSurveys(sharedPrefs: SharedPreferences): List<SurveyMini>? {
        val json = sharedPrefs.getString(KEY_LIVE_SURVEYS, null) ?: return null
        val type = object : TypeToken<List<SurveyMini>>() {}.type
        return Gson().fromJson(json, type)
    }

    /**
     * A null list is stored as the JSON text null, which getLiveSurveys parses back to null
     * instead of treating the key as absent.
     */
    fun setLiveSurveys(sharedPrefs: SharedPreferences, value: List<SurveyMini>?) {
        sharedPrefs.setValue { putString(KEY_LIVE_SURVEYS, Gson().toJson(value)) }
    }

    fun isUS(sharedPrefs: SharedPreferences): Boolean = sharedPrefs.getBoolean(KEY_IS_US, true)
    fun setUS(sharedPrefs: SharedPreferences, value: Boolean) = sharedPrefs.setValue { put(KEY_IS_US to value) }
    // endregion

    // region Unverified Email
    private const val KEY_UNVERIFIED_EMAIL = "unverified_email"

    fun getUnverifiedEmail(sharedPrefs: SharedPreferences): String? = sharedPrefs.getString(KEY_UNVERIFIED_EMAIL, null)
    fun setUnverifiedEmail(sharedPrefs: SharedPreferences, value: String?) =
        sharedPrefs.setValue { put(KEY_UNVERIFIED_EMAIL to value!!) }
    // endregion
}
