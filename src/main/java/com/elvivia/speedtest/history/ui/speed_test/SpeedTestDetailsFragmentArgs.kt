/*
 * Carries the arguments for the speed test details screen: a required SpeedTestModel and a flag
 * that defaults to false. It converts them to and from a Bundle or a SavedStateHandle under the
 * keys "speedTestData" and "isFromSpeedTestPage". The writers and readers must use the same key
 * strings, or lookups fail with "missing argument" errors.
 */
package com.elvivia.speedtest.history.ui.speed_test

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.elvivia.speedtest.history.models.speed_test.SpeedTestModel

/**
 * speedTestData has no default, so both readers throw IllegalArgumentException when its key is
 * absent. The false default for isFromSpeedTestPage matches what the readers use when that key is
 * missing.
 */
data class SpeedTestDetailsFragmentArgs(val speedTestData: SpeedTestModel, val isFromSpeedTestPage:Boolean = false) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check runs on the declared class, not the instance, so every call takes the same
        // branch. If the model implemented both interfaces, Parcelable would win because it is
        // tested first.
        if (Parcelable::class.java.isAssignableFrom(SpeedTestModel::class.java)) {
            result.putParcelable("speedTestData", this.speedTestData as Parcelable)
        } else if (java.io.Serializable::class.java.isAssignableFrom(SpeedTestModel::class.java)) {
            result.putSerializable("speedTestData", this.speedTestData as java.io.Serializable)
        } else {
            throw UnsupportedOperationException(SpeedTestModel::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The flag is always written, so a round trip through fromBundle returns the stored value
        // rather than the default.
        result.putBoolean("isFromSpeedTestPage", this.isFromSpeedTestPage)
        return result
    }
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(SpeedTestModel::class.java)) {
            result.set("speedTestData", this.speedTestData as Parcelable)
        } else if (java.io.Serializable::class.java.isAssignableFrom(SpeedTestModel::class.java)) {
            result.set("speedTestData", this.speedTestData as java.io.Serializable)
        } else {
            throw UnsupportedOperationException(SpeedTestModel::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.set("isFromSpeedTestPage", this.isFromSpeedTestPage)
        return result
    }
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SpeedTestDetailsFragmentArgs {
            // The class loader is set before reading so that the Bundle can resolve the model's
            // class when it unmarshals the stored object.
            bundle.classLoader = SpeedTestDetailsFragmentArgs::class.java.classLoader
            val __speedTestData : SpeedTestModel?
            if (bundle.containsKey("speedTestData")) {
                if (Parcelable::class.java.isAssignableFrom(SpeedTestModel::class.java) ||
                        java.io.Serializable::class.java.isAssignableFrom(SpeedTestModel::class.java)) {
                    // get returns whatever object is stored under the key. A value of another type
                    // fails this cast with ClassCastException, while a stored null passes the cast
                    // and is rejected just below.
                    __speedTestData = bundle.get("speedTestData") as SpeedTestModel?
                    if (__speedTestData == null) {
                        throw IllegalArgumentException("Argument \"speedTestData\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(SpeedTestModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"speedTestData\" is missing and does not have an android:defaultValue")
            }
            // A bundle holding only speedTestData yields isFromSpeedTestPage = false.
            val __isFromSpeedTestPage = if (bundle.containsKey("isFromSpeedTestPage")) bundle.getBoolean("isFromSpeedTestPage") else false
            return SpeedTestDetailsFragmentArgs(__speedTestData, __isFromSpeedTestPage)
        }
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                SpeedTestDetailsFragmentArgs {
            val __speedTestData : SpeedTestModel?
            if (savedStateHandle.contains("speedTestData")) {
                if (Parcelable::class.java.isAssignableFrom(SpeedTestModel::class.java) ||
                        java.io.Serializable::class.java.isAssignableFrom(SpeedTestModel::class.java)) {
                    // The generic get takes its type from the declared variable. Unlike
                    // fromBundle, no class loader is set here.
                    __speedTestData =  savedStateHandle["speedTestData"]
                    if (__speedTestData == null) {
                        throw IllegalArgumentException("Argument \"speedTestData\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(SpeedTestModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"speedTestData\" is missing and does not have an android:defaultValue")
            }
            val __isFromSpeedTestPage : Boolean?
            if (savedStateHandle.contains("isFromSpeedTestPage")) {
                // A key that is present but holds null throws below. In fromBundle, getBoolean
                // would instead return false for that case.
                __isFromSpeedTestPage = savedStateHandle["isFromSpeedTestPage"]
                if (__isFromSpeedTestPage == null) {
                    throw IllegalArgumentException("Argument \"isFromSpeedTestPage\" of type boolean does not support null values")
                }
            } else {
                // An absent key falls back to false, the same default as the constructor and
                // fromBundle.
                __isFromSpeedTestPage = false
            }
            return SpeedTestDetailsFragmentArgs(__speedTestData, __isFromSpeedTestPage)
        }
    }
}
