/*
 * Carries the single helpContent string between navigation destinations and converts it to and
 * from a Bundle or a SavedStateHandle under the same key. A missing key falls back to an empty
 * string, while a key that is present with a null value is rejected with IllegalArgumentException.
 */
package com.elvivia.speedtest.settings.ui

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class AppContentFragmentArgs(
  val helpContent: String = ""
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("helpContent", this.helpContent)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("helpContent", this.helpContent)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AppContentFragmentArgs {
      // Uses this class's loader to resolve any values the bundle unparcels.
      bundle.setClassLoader(AppContentFragmentArgs::class.java.classLoader)
      val __helpContent : String?
      if (bundle.containsKey("helpContent")) {
        __helpContent = bundle.getString("helpContent")
        if (__helpContent == null) {
          throw IllegalArgumentException("Argument \"helpContent\" is marked as non-null but was passed a null value.")
        }
      } else {
        // Example: an empty Bundle yields AppContentFragmentArgs(""), but a Bundle holding
        // putString("helpContent", null) throws.
        __helpContent = ""
      }
      return AppContentFragmentArgs(__helpContent)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AppContentFragmentArgs {
      val __helpContent : String?
      if (savedStateHandle.contains("helpContent")) {
        __helpContent = savedStateHandle["helpContent"]
        if (__helpContent == null) {
          throw IllegalArgumentException("Argument \"helpContent\" is marked as non-null but was passed a null value")
        }
      } else {
        __helpContent = ""
      }
      return AppContentFragmentArgs(__helpContent)
    }
  }
}
