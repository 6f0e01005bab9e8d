/*
 * Carries the two inputs of the tag screen, an optional Tags value and an away flag, and converts
 * them to and from a Bundle or a SavedStateHandle under the keys "tagData" and "isTagTypeAway".
 * The to-methods and from-methods use the same keys, so a value written by toBundle is read back
 * by fromBundle. Missing keys fall back to the constructor defaults, null and false.
 */
package com.elvivia.speedtest.tag.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.elvivia.speedtest.tag.models.Tags
import java.io.Serializable

data class TagFragmentArgs(
  val tagData: Tags? = null,
  val isTagTypeAway: Boolean = false
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // The branch is chosen at run time by checking which interface the Tags class implements. If
    // it implements neither, no tagData entry is written, and fromBundle later yields null for it.
    if (Parcelable::class.java.isAssignableFrom(Tags::class.java)) {
      result.putParcelable("tagData", this.tagData as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Tags::class.java)) {
      result.putSerializable("tagData", this.tagData as Serializable?)
    }
    result.putBoolean("isTagTypeAway", this.isTagTypeAway)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(Tags::class.java)) {
      result.set("tagData", this.tagData as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Tags::class.java)) {
      result.set("tagData", this.tagData as Serializable?)
    }
    result.set("isTagTypeAway", this.isTagTypeAway)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TagFragmentArgs {
      // Setting the class loader lets a Parcelable or Serializable tagData be rebuilt with this
      // app's classes when the bundle is unpacked.
      bundle.classLoader = TagFragmentArgs::class.java.classLoader
      val __tagData : Tags?
      if (bundle.containsKey("tagData")) {
        if (Parcelable::class.java.isAssignableFrom(Tags::class.java) ||
            Serializable::class.java.isAssignableFrom(Tags::class.java)) {
          __tagData = bundle.get("tagData") as Tags?
        } else {
          // Reached only when a tagData key is present but Tags implements neither interface; an
          // absent key never throws.
          throw UnsupportedOperationException(Tags::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __tagData = null
      }
      val __isTagTypeAway : Boolean
      if (bundle.containsKey("isTagTypeAway")) {
        __isTagTypeAway = bundle.getBoolean("isTagTypeAway")
      } else {
        __isTagTypeAway = false
      }
      return TagFragmentArgs(__tagData, __isTagTypeAway)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TagFragmentArgs {
      val __tagData : Tags?
      if (savedStateHandle.contains("tagData")) {
        if (Parcelable::class.java.isAssignableFrom(Tags::class.java) ||
            Serializable::class.java.isAssignableFrom(Tags::class.java)) {
          __tagData = savedStateHandle.get<Tags?>("tagData")
        } else {
          throw UnsupportedOperationException(Tags::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __tagData = null
      }
      val __isTagTypeAway : Boolean?
      if (savedStateHandle.contains("isTagTypeAway")) {
        __isTagTypeAway = savedStateHandle["isTagTypeAway"]
        // A key that exists but holds null is rejected rather than defaulted, because the flag is
        // a non-null Boolean; only a missing key gives false.
        if (__isTagTypeAway == null) {
          throw IllegalArgumentException("Argument \"isTagTypeAway\" of type boolean does not support null values")
        }
      } else {
        __isTagTypeAway = false
      }
      return TagFragmentArgs(__tagData, __isTagTypeAway)
    }
  }
}
