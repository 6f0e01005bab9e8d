/*
 * Carries three navigation arguments for the review screen and converts them to and from a Bundle
 * or a SavedStateHandle under the same three keys. The to-methods write every field, and the
 * from-methods read each key only when it is present. An absent key falls back to the constructor
 * default: an empty string or false. A string key that is present but holds null throws
 * IllegalArgumentException, so a round trip through either form gives back an equal instance.
 */
package com.elvivia.speedtest.reviews.ui

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ReviewFragmentArgs(
    val provider: String = "",
    val isShowSelectProvider: Boolean = false,
    val providerType: String = "",
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("provider", provider)
        result.putBoolean("isShowSelectProvider", isShowSelectProvider)
        result.putString("providerType", providerType)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("provider", provider)
        result.set("isShowSelectProvider", isShowSelectProvider)
        result.set("providerType", providerType)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReviewFragmentArgs {
            // The class loader is set before any value is read, so the bundle's values are
            // unparcelled with this class's loader.
            bundle.setClassLoader(ReviewFragmentArgs::class.java.classLoader)
            val __provider : String
            // containsKey separates a missing key, which takes the default, from a key mapped to
            // null, which is rejected. For example, a bundle holding only "provider" = "X" gives
            // ("X", false, "").
            if (bundle.containsKey("provider")) {
                __provider = bundle.getString("provider") ?:
                        throw IllegalArgumentException("Argument \"provider\" is marked as non-null but was passed a null value.")
            } else {
                __provider = ""
            }
            val __isShowSelectProvider : Boolean
            if (bundle.containsKey("isShowSelectProvider")) {
                // getBoolean returns a primitive, so this path needs no null check.
                __isShowSelectProvider = bundle.getBoolean("isShowSelectProvider")
            } else {
                __isShowSelectProvider = false
            }
            val __providerType : String
            if (bundle.containsKey("providerType")) {
                __providerType = bundle.getString("providerType") ?:
                        throw IllegalArgumentException("Argument \"providerType\" is marked as non-null but was passed a null value.")
            } else {
                __providerType = ""
            }
            return ReviewFragmentArgs(__provider, __isShowSelectProvider, __providerType)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ReviewFragmentArgs {
            val __provider : String?
            if (savedStateHandle.contains("provider")) {
                __provider = savedStateHandle["provider"]
                if (__provider == null) {
                    throw IllegalArgumentException("Argument \"provider\" is marked as non-null but was passed a null value")
                }
            } else {
                __provider = ""
            }
            val __isShowSelectProvider : Boolean?
            if (savedStateHandle.contains("isShowSelectProvider")) {
                // Unlike the Bundle path, the boolean is read as a nullable object, so an
                // explicitly stored null is rejected instead of becoming false.
                __isShowSelectProvider = savedStateHandle["isShowSelectProvider"]
                if (__isShowSelectProvider == null) {
                    throw IllegalArgumentException("Argument \"isShowSelectProvider\" of type boolean does not support null values")
                }
            } else {
                __isShowSelectProvider = false
            }
            val __providerType : String?
            if (savedStateHandle.contains("providerType")) {
                __providerType = savedStateHandle["providerType"]
                if (__providerType == null) {
                    throw IllegalArgumentException("Argument \"providerType\" is marked as non-null but was passed a null value")
                }
            } else {
                __providerType = ""
            }
            return ReviewFragmentArgs(__provider, __isShowSelectProvider, __providerType)
        }
    }
}
