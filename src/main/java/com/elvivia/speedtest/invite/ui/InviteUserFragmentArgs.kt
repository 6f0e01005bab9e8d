/*
 * Packs the one required navigation argument, the invite response Data, into a Bundle or
 * SavedStateHandle under the key "inviteUserResponse", and rebuilds it from either. The writers
 * choose Parcelable or Serializable storage by checking Data's class at runtime. The readers
 * require the key to exist and hold a non-null value, and throw IllegalArgumentException
 * otherwise. Output of toBundle is meant for fromBundle, and output of toSavedStateHandle for
 * fromSavedStateHandle.
 */
package com.elvivia.speedtest.invite.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.elvivia.speedtest.invite.models.Data
import java.io.Serializable

data class InviteUserFragmentArgs(
  public val inviteUserResponse: Data,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a Data that implements both interfaces is stored as
    // Parcelable. If Data implements neither, the call throws instead of returning a bundle that
    // lacks the argument.
    if (Parcelable::class.java.isAssignableFrom(Data::class.java)) {
      result.putParcelable("inviteUserResponse", this.inviteUserResponse as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Data::class.java)) {
      result.putSerializable("inviteUserResponse", this.inviteUserResponse as Serializable)
    } else {
      throw UnsupportedOperationException(Data::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(Data::class.java)) {
      // The key matches the one toBundle writes, so fromSavedStateHandle reads it back the same
      // way.
      result.set("inviteUserResponse", this.inviteUserResponse as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Data::class.java)) {
      result.set("inviteUserResponse", this.inviteUserResponse as Serializable)
    } else {
      throw UnsupportedOperationException(Data::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): InviteUserFragmentArgs {
      // Set before any read so the Bundle unparcels Data with this app's class loader.
      bundle.classLoader = InviteUserFragmentArgs::class.java.classLoader
      val __inviteUserResponse : Data?
      if (bundle.containsKey("inviteUserResponse")) {
        if (Parcelable::class.java.isAssignableFrom(Data::class.java) ||
            Serializable::class.java.isAssignableFrom(Data::class.java)) {
          // get returns the stored object whichever way it was written. A value of another type
          // makes this cast throw ClassCastException.
          __inviteUserResponse = bundle.get("inviteUserResponse") as Data?
        } else {
          throw UnsupportedOperationException(Data::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null fails the same way as a missing key.
        if (__inviteUserResponse == null) {
          throw IllegalArgumentException("Argument \"inviteUserResponse\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"inviteUserResponse\" is missing and does not have an android:defaultValue")
      }
      return InviteUserFragmentArgs(__inviteUserResponse)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): InviteUserFragmentArgs {
      val __inviteUserResponse : Data?
      if (savedStateHandle.contains("inviteUserResponse")) {
        if (Parcelable::class.java.isAssignableFrom(Data::class.java) ||
            Serializable::class.java.isAssignableFrom(Data::class.java)) {
          __inviteUserResponse = savedStateHandle["inviteUserResponse"]
        } else {
          throw UnsupportedOperationException(Data::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__inviteUserResponse == null) {
          throw IllegalArgumentException("Argument \"inviteUserResponse\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"inviteUserResponse\" is missing and does not have an android:defaultValue")
      }
      return InviteUserFragmentArgs(__inviteUserResponse)
    }
  }
}
