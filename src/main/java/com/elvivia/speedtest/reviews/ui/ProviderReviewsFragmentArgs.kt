/*
 * Holds the single required provider string for ProviderReviewsFragment and converts it to and
 * from a Bundle or a SavedStateHandle under the key "provider". The fragment reads it through
 * fromBundle, so every reader and writer must use the same key. Each reader throws
 * IllegalArgumentException when the key is absent or holds null, so a constructed instance always
 * has a non-null provider.
 */
package com.elvivia.speedtest.reviews.ui

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ProviderReviewsFragmentArgs(
    val provider: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("provider", this.provider)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("provider", this.provider)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProviderReviewsFragmentArgs {
            // Sets the class loader before reading so that values are unparcelled with the loader
            // of this class.
            bundle.classLoader = ProviderReviewsFragmentArgs::class.java.classLoader
            val __provider : String?
            if (bundle.containsKey("provider")) {
                __provider = bundle.getString("provider")
                if (__provider == null) {
                    throw IllegalArgumentException("Argument \"provider\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"provider\" is missing and does not have an android:defaultValue")
            }
            return ProviderReviewsFragmentArgs(__provider)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ProviderReviewsFragmentArgs {
            val __provider : String?
            if (savedStateHandle.contains("provider")) {
                __provider = savedStateHandle["provider"]
                if (__provider == null) {
                    throw IllegalArgumentException("Argument \"provider\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"provider\" is missing and does not have an android:defaultValue")
            }
            return ProviderReviewsFragmentArgs(__provider)
        }
    }
}
