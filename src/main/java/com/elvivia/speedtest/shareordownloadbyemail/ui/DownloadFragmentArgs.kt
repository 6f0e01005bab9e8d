/*
 * Holds DownloadFragment's single isVideoTest navigation argument. It converts the value to and
 * from a Bundle or a SavedStateHandle under the key "isVideoTest".
 */
package com.elvivia.speedtest.shareordownloadbyemail.ui

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class DownloadFragmentArgs(
    val isVideoTest: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isVideoTest", this.isVideoTest)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("isVideoTest", this.isVideoTest)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DownloadFragmentArgs {
            bundle.setClassLoader(DownloadFragmentArgs::class.java.getClassLoader())
            val __isVideoTest: Boolean
            // containsKey decides the default: without the key, getBoolean is not called and the
            // mode is speed test.
            if (bundle.containsKey("isVideoTest")) {
                __isVideoTest = bundle.getBoolean("isVideoTest")
            } else {
                __isVideoTest = false
            }
            return DownloadFragmentArgs(__isVideoTest)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DownloadFragmentArgs {
            val __isVideoTest: Boolean?
            if (savedStateHandle.contains("isVideoTest")) {
                __isVideoTest = savedStateHandle["isVideoTest"]
                // A key that is present with a null value is rejected with an exception, whereas a
                // missing key becomes false.
                if (__isVideoTest == null) {
                    throw IllegalArgumentException("Argument \"isVideoTest\" of type boolean does not support null values")
                }
            } else {
                __isVideoTest = false
            }
            return DownloadFragmentArgs(__isVideoTest)
        }
    }
}
