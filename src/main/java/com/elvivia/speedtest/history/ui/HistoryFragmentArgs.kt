/*
 * Carries the single isVideoTestTab navigation argument to and from a Bundle or a SavedStateHandle
 * under the same key. Both read paths fall back to false when the key is missing.
 */
package com.elvivia.speedtest.history.ui

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class HistoryFragmentArgs(
    val isVideoTestTab: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isVideoTestTab", this.isVideoTestTab)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("isVideoTestTab", this.isVideoTestTab)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HistoryFragmentArgs {
            // The bundle's class loader is set to this class's loader before any value is read
            // from it.
            bundle.classLoader = HistoryFragmentArgs::class.java.classLoader
            val __isVideoTestTab : Boolean
            if (bundle.containsKey("isVideoTestTab")) {
                __isVideoTestTab = bundle.getBoolean("isVideoTestTab")
            } else {
                __isVideoTestTab = false
            }
            return HistoryFragmentArgs(__isVideoTestTab)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): HistoryFragmentArgs {
            val __isVideoTestTab : Boolean?
            if (savedStateHandle.contains("isVideoTestTab")) {
                __isVideoTestTab = savedStateHandle["isVideoTestTab"]
                // A key that is present but holds null is rejected, not defaulted. Only a missing
                // key gives false, because the property is a non-null Boolean.
                if (__isVideoTestTab == null) {
                    throw IllegalArgumentException("Argument \"isVideoTestTab\" of type boolean does not support null values")
                }
            } else {
                __isVideoTestTab = false
            }
            return HistoryFragmentArgs(__isVideoTestTab)
        }
    }
}
