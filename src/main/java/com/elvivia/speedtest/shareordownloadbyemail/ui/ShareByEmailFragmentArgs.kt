/*
 * Holds the five navigation arguments for the share-by-email screen and converts them to and from
 * a Bundle or a SavedStateHandle under the same string keys. Each reader falls back to the
 * constructor default (0, false or null) when a key is absent, so a round trip through a writer
 * and its matching reader rebuilds the same field values. The speed-test models travel as a
 * Parcelable array and are cast back to SpeedTestIdOnlyModel element by element when read.
 */
package com.elvivia.speedtest.shareordownloadbyemail.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.elvivia.speedtest.history.models.speed_test.SpeedTestIdOnlyModel

data class ShareByEmailFragmentArgs(
  val testId: Long = 0,
  val isVideoTest: Boolean = false,
  val isDownload: Boolean = false,
  val speedTestListData: Array<SpeedTestIdOnlyModel>? = null,
  val videoTestListData: LongArray? = null,
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putLong("testId", this.testId)
    result.putBoolean("isVideoTest", this.isVideoTest)
    result.putBoolean("isDownload", this.isDownload)
    // The cast works only if SpeedTestIdOnlyModel is a Parcelable type at runtime; a null array is
    // stored as a null entry under the key, which fromBundle turns back into null.
    result.putParcelableArray("speedTestListData", this.speedTestListData as Array<out
        Parcelable>?)
    result.putLongArray("videoTestListData", this.videoTestListData)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("testId", this.testId)
    result.set("isVideoTest", this.isVideoTest)
    result.set("isDownload", this.isDownload)
    // The typed array is stored as it is; fromSavedStateHandle reads it back as Array<Parcelable>
    // and casts each element.
    result.set("speedTestListData", this.speedTestListData)
    result.set("videoTestListData", this.videoTestListData)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ShareByEmailFragmentArgs {
      // The class loader is set before any read so that the parcelled models can be rebuilt with
      // this app's classes.
      bundle.classLoader = ShareByEmailFragmentArgs::class.java.classLoader
      val __testId : Long
      // A missing key gives the default 0; a present key is read directly, because a primitive
      // long entry cannot hold null.
      if (bundle.containsKey("testId")) {
        __testId = bundle.getLong("testId")
      } else {
        __testId = 0
      }
      val __isVideoTest : Boolean
      if (bundle.containsKey("isVideoTest")) {
        __isVideoTest = bundle.getBoolean("isVideoTest")
      } else {
        __isVideoTest = false
      }
      val __isDownload : Boolean
      if (bundle.containsKey("isDownload")) {
        __isDownload = bundle.getBoolean("isDownload")
      } else {
        __isDownload = false
      }
      val __speedTestListData : Array<SpeedTestIdOnlyModel>?
      if (bundle.containsKey("speedTestListData")) {
        // A present key with a null array yields null; otherwise any element that is not a
        // SpeedTestIdOnlyModel throws ClassCastException during the map.
        val speedTestListDataParcelableArray = bundle.getParcelableArray("speedTestListData")
        __speedTestListData = if (speedTestListDataParcelableArray != null) {
          speedTestListDataParcelableArray.map { it as SpeedTestIdOnlyModel }.toTypedArray()
        } else {
          null
        }
      } else {
        __speedTestListData = null
      }
      val __videoTestListData : LongArray?
      if (bundle.containsKey("videoTestListData")) {
        __videoTestListData = bundle.getLongArray("videoTestListData")
      } else {
        __videoTestListData = null
      }
      return ShareByEmailFragmentArgs(__testId, __isVideoTest, __isDownload, __speedTestListData,
          __videoTestListData)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ShareByEmailFragmentArgs {
      // Unlike fromBundle, a key that exists with a null value is rejected, while a missing key
      // takes the default. For example, a handle holding testId = null throws
      // IllegalArgumentException, and a handle without testId yields 0.
      val __testId : Long?
      if (savedStateHandle.contains("testId")) {
        __testId = savedStateHandle["testId"]
        if (__testId == null) {
          throw IllegalArgumentException("Argument \"testId\" of type long does not support null values")
        }
      } else {
        __testId = 0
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
      val __isDownload : Boolean?
      if (savedStateHandle.contains("isDownload")) {
        __isDownload = savedStateHandle["isDownload"]
        if (__isDownload == null) {
          throw IllegalArgumentException("Argument \"isDownload\" of type boolean does not support null values")
        }
      } else {
        __isDownload = false
      }
      val __speedTestListData : Array<SpeedTestIdOnlyModel>?
      if (savedStateHandle.contains("speedTestListData")) {
        // The array is read as Array<Parcelable> and cast per element, in the same way as
        // fromBundle.
        val speedTestListDataParcelableArray = savedStateHandle.get<Array<Parcelable>?>("speedTestListData")
        __speedTestListData = if (speedTestListDataParcelableArray != null) {
          speedTestListDataParcelableArray.map { it as SpeedTestIdOnlyModel }.toTypedArray()
        } else {
          null
        }
      } else {
        __speedTestListData = null
      }
      val __videoTestListData : LongArray?
      if (savedStateHandle.contains("videoTestListData")) {
        // This can be null even when the key exists, because this field is nullable and is not
        // checked.
        __videoTestListData = savedStateHandle["videoTestListData"]
      } else {
        __videoTestListData = null
      }
      return ShareByEmailFragmentArgs(__testId, __isVideoTest, __isDownload, __speedTestListData,
          __videoTestListData)
    }
  }
}
