package com.elvivia.speedtest.tag.managers

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.elvivia.speedtest.tag.models.Tags
import com.elvivia.speedtest.util.SharedPrefHelper
import com.elvivia.speedtest.util.getSharedPref

object TagManager {

    /**
     * Saves the tag list in shared preferences when it is not empty
     * */
    fun saveTagList(context: Context, tags: List<Tags>?) {
        // A null or empty list leaves the previously stored tags in place, so saving never clears
        // them.
        if (!tags.isNullOrEmpty()) {
            SharedPrefHelper.setTagList(context.getSharedPref, tagListToString(tags))
        }
    }

    /**
     * Returns null when nothing has been stored yet, which the lookup methods below pass on to
     * their callers.
     */
    private fun retrieveTagList(context: Context): List<Tags>? {
        SharedPrefHelper.getTagList(context.getSharedPref)?.let {
            return tagListFromString(it)
        }
        return null
    }

    /**
     * Returns the stored tags of type 1, custom tags first, followed by a placeholder
     * entry (tagId -1) that tells whether more custom tags may still be added
     * */
    fun getHomeTagList(context: Context): List<Tags>? {
        SharedPrefHelper.getTagList(context.getSharedPref)?.let {
            val tagList = tagListFromString(it)
            // Sorting on isCustom puts true before false and null, so custom tags lead and keep
            // their stored order.
            return tagList?.filter { tag ->
                tag.type == 1
            }?.sortedByDescending { item -> item.isCustom }
                ?.toMutableList()?.apply {
                    val customItemsNumber = this.count { tag -> tag.isCustom == true }
                    // The placeholder is appended after sorting, so it is always last; isCustom is
                    // true while fewer than 15 custom tags exist, e.g. 14 gives true and 15 gives
                    // false.
                    this.add(Tags(tagId = -1, type = 1, isCustom = customItemsNumber < 15))
                }
        }
        return null
    }

    /**
     * Returns the stored tags of type 0, custom tags first, followed by a placeholder
     * entry (tagId -1) that tells whether more custom tags may still be added
     * */
    fun getAwayTagList(context: Context): List<Tags>? {
        SharedPrefHelper.getTagList(context.getSharedPref)?.let {
            val tagList = tagListFromString(it)
            return tagList?.filter { tag ->
                tag.type == 0
            }?.sortedByDescending { item -> item.isCustom }?.toMutableList()?.apply {
                val customItemsNumber = this.count { tag -> tag.isCustom == true }
                // Same cap as the home list, counted only among tags of type 0.
                this.add(Tags(tagId = -1, type = 0, isCustom = customItemsNumber < 15))
            }
        }
        return null
    }

    fun getTagName(context: Context, tagId: Long?): String? {
        val tagList = retrieveTagList(context) ?: return null

        // A null tagId matches nothing, so the result is null even when stored tags exist.
        val tag = tagList.find { tagId != null && it.tagId == tagId }
        return tag?.name
    }

    fun getTagType(context: Context, tagId: Long?): Int? {
        val tagList = retrieveTagList(context) ?: return null

        val tag = tagList.find { tagId != null && it.tagId == tagId }
        return tag?.type
    }

    fun getTag(context: Context, tagId: Long?): Tags? {
        val tagList = retrieveTagList(context) ?: return null

        return tagList.find { tagId != null && it.tagId == tagId }
    }

    /**
     * Converts the tag list to JSON to be stored in shared preferences
     * */
    private fun tagListToString(tags: List<Tags>): String {
        return Gson().toJson(tags)

    }

    /**
     * Converts the stored JSON back to a tag list
     * */
    private fun tagListFromString(json: String): List<Tags> {
        // The type token keeps the element type Tags at runtime; without it Gson would not know to
        // build Tags objects.
        return Gson().fromJson(json, object : TypeToken<List<Tags?>?>() {}.type)
    }

}
