/*
 * Holds the five inputs of the tag list screen, the ids id, testId and tagId plus the
 * isTagTypeAway and isVideoTest flags. It moves them between this object and a Bundle or
 * SavedStateHandle under keys equal to the property names. Each value has a default, 0L or false,
 * used whenever its key is absent, so an empty bundle yields all defaults.
 */
package com.elvivia.speedtest.tag.ui

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class TagListFragmentArgs(
  val id: Long = 0L,
  val testId: Long = 0L,
  val tagId: Long = 0L,
  val isTagTypeAway: Boolean = false,
  val isVideoTest: Boolean = false
) : NavArgs {
  /**
   * Every property is written, even when it still holds its default, so fromBundle on the result
   * rebuilds an equal object.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putLong("id", this.id)
    result.putLong("testId", this.testId)
    result.putLong("tagId", this.tagId)
    result.putBoolean("isTagTypeAway", this.isTagTypeAway)
    result.putBoolean("isVideoTest", this.isVideoTest)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    // Uses the same keys as toBundle, so fromSavedStateHandle reads the values back from the
    // handle.
    result.set("id", this.id)
    result.set("testId", this.testId)
    result.set("tagId", this.tagId)
    result.set("isTagTypeAway", this.isTagTypeAway)
    result.set("isVideoTest", this.isVideoTest)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TagListFragmentArgs {
      bundle.classLoader = TagListFragmentArgs::class.java.classLoader
      val __id : Long
      // Each key is checked on its own. A bundle holding only tagId = 42 gives
      // TagListFragmentArgs(0, 0, 42, false, false).
      if (bundle.containsKey("id")) {
        __id = bundle.getLong("id")
      } else {
        __id = 0L
      }
      val __testId : Long
      if (bundle.containsKey("testId")) {
        __testId = bundle.getLong("testId")
      } else {
        __testId = 0L
      }
      val __tagId : Long
      if (bundle.containsKey("tagId")) {
        __tagId = bundle.getLong("tagId")
      } else {
        __tagId = 0L
      }
      val __isTagTypeAway : Boolean
      if (bundle.containsKey("isTagTypeAway")) {
        __isTagTypeAway = bundle.getBoolean("isTagTypeAway")
      } else {
        __isTagTypeAway = false
      }
      val __isVideoTest : Boolean
      if (bundle.containsKey("isVideoTest")) {
        __isVideoTest = bundle.getBoolean("isVideoTest")
      } else {
        __isVideoTest = false
      }
      // Values go to the constructor in declaration order: id, testId, tagId, isTagTypeAway,
      // isVideoTest.
      return TagListFragmentArgs(__id, __testId, __tagId, __isTagTypeAway, __isVideoTest)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TagListFragmentArgs {
      val __id : Long?
      if (savedStateHandle.contains("id")) {
        __id = savedStateHandle["id"]
        // A present key with a null value throws rather than falling back to 0L, because the
        // property is a non-null Long; the same rule holds for each of the next four keys.
        if (__id == null) {
          throw IllegalArgumentException("Argument \"id\" of type long does not support null values")
        }
      } else {
        __id = 0L
      }
      val __testId : Long?
      if (savedStateHandle.contains("testId")) {
        __testId = savedStateHandle["testId"]
        if (__testId == null) {
          throw IllegalArgumentException("Argument \"testId\" of type long does not support null values")
        }
      } else {
        __testId = 0L
      }
      val __tagId : Long?
      if (savedStateHandle.contains("tagId")) {
        __tagId = savedStateHandle["tagId"]
        if (__tagId == null) {
          throw IllegalArgumentException("Argument \"tagId\" of type long does not support null values")
        }
      } else {
        __tagId = 0L
      }
      val __isTagTypeAway : Boolean?
      if (savedStateHandle.contains("isTagTypeAway")) {
        __isTagTypeAway = savedStateHandle["isTagTypeAway"]
        if (__isTagTypeAway == null) {
          throw IllegalArgumentException("Argument \"isTagTypeAway\" of type boolean does not support null values")
        }
      } else {
        __isTagTypeAway = false
      }
      val __isVideoTest : Boolean?
      if (savedStateHandle.contains("isVideoTest")) {
        __isVideoTest = savedStateHandle["isVideoTest"]
        if (__isVideoTest == null) {
          throw IllegalArgumentException("Argument \"isVideoTest\" of type boolean does not support null values")
        }
      } else {
        __isVideoTest = false
      }
      return TagListFragmentArgs(__id, __testId, __tagId, __isTagTypeAway, __isVideoTest)
    }
  }
}
