/*
 * Carries the two navigation arguments of a video test details screen and converts them to and
 * from a Bundle or a SavedStateHandle under the keys "videoTestData" and "isFromVideoTestPage".
 * toBundle and toSavedStateHandle write both keys. fromBundle and fromSavedStateHandle read them
 * back: videoTestData must be present and non-null, and the flag falls back to false when its key
 * is absent. The model is stored as Parcelable if its class implements Parcelable, otherwise as
 * Serializable. Any other model class makes every conversion throw UnsupportedOperationException.
 */
package com.elvivia.speedtest.history.ui.video_test

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.elvivia.speedtest.history.models.video_test.VideoTestModel
import java.io.Serializable
import kotlin.jvm.JvmStatic

/**
 * The flag defaults to false here and in both readers, so args built with or without it round-trip
 * to the same value.
 */
data class VideoTestDetailsFragmentArgs(
  val videoTestData: VideoTestModel,
  val isFromVideoTestPage: Boolean = false
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested before Serializable, so a model implementing both is stored as
    // Parcelable. The test is on the declared class, not on the runtime value.
    if (Parcelable::class.java.isAssignableFrom(VideoTestModel::class.java)) {
      result.putParcelable("videoTestData", this.videoTestData as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(VideoTestModel::class.java)) {
      result.putSerializable("videoTestData", this.videoTestData as Serializable)
    } else {
      throw UnsupportedOperationException(VideoTestModel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putBoolean("isFromVideoTestPage", this.isFromVideoTestPage)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(VideoTestModel::class.java)) {
      result.set("videoTestData", this.videoTestData as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(VideoTestModel::class.java)) {
      result.set("videoTestData", this.videoTestData as Serializable)
    } else {
      throw UnsupportedOperationException(VideoTestModel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("isFromVideoTestPage", this.isFromVideoTestPage)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): VideoTestDetailsFragmentArgs {
      // The loader is set before any read so the stored model can be rebuilt from this app's
      // classes.
      bundle.classLoader = VideoTestDetailsFragmentArgs::class.java.classLoader
      val __videoTestData : VideoTestModel?
      if (bundle.containsKey("videoTestData")) {
        if (Parcelable::class.java.isAssignableFrom(VideoTestModel::class.java) ||
            Serializable::class.java.isAssignableFrom(VideoTestModel::class.java)) {
          // The cast to a nullable type lets a stored null pass through to the check below. A
          // value of some other type makes the cast throw ClassCastException.
          __videoTestData = bundle.get("videoTestData") as VideoTestModel?
        } else {
          throw UnsupportedOperationException(VideoTestModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__videoTestData == null) {
          throw IllegalArgumentException("Argument \"videoTestData\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"videoTestData\" is missing and does not have an android:defaultValue")
      }
      val __isFromVideoTestPage : Boolean
      // An absent key yields false, matching the constructor default.
      if (bundle.containsKey("isFromVideoTestPage")) {
        __isFromVideoTestPage = bundle.getBoolean("isFromVideoTestPage")
      } else {
        __isFromVideoTestPage = false
      }
      return VideoTestDetailsFragmentArgs(__videoTestData, __isFromVideoTestPage)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): VideoTestDetailsFragmentArgs {
      val __videoTestData : VideoTestModel?
      if (savedStateHandle.contains("videoTestData")) {
        if (Parcelable::class.java.isAssignableFrom(VideoTestModel::class.java) ||
            Serializable::class.java.isAssignableFrom(VideoTestModel::class.java)) {
          __videoTestData = savedStateHandle.get<VideoTestModel?>("videoTestData")
        } else {
          throw UnsupportedOperationException(VideoTestModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__videoTestData == null) {
          throw IllegalArgumentException("Argument \"videoTestData\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"videoTestData\" is missing and does not have an android:defaultValue")
      }
      val __isFromVideoTestPage : Boolean?
      if (savedStateHandle.contains("isFromVideoTestPage")) {
        __isFromVideoTestPage = savedStateHandle["isFromVideoTestPage"]
        // Unlike fromBundle, a key present with a null value throws here. In fromBundle,
        // getBoolean turns that case into false.
        if (__isFromVideoTestPage == null) {
          throw IllegalArgumentException("Argument \"isFromVideoTestPage\" of type boolean does not support null values")
        }
      } else {
        __isFromVideoTestPage = false
      }
      return VideoTestDetailsFragmentArgs(__videoTestData, __isFromVideoTestPage)
    }
  }
}
