/*
 * Builds the navigation actions that leave the settings screen, each pairing an action id with an
 * arguments Bundle. The help action stores its string under "helpContent", the reviews action
 * carries no arguments, and the invite action stores its Data object as a Parcelable or
 * Serializable.
 */
package com.elvivia.speedtest.settings.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.elvivia.speedtest.R
import com.elvivia.speedtest.invite.models.Data
import java.io.Serializable

/**
 * The private constructor keeps callers on the companion factory functions, which return the
 * private action types as NavDirections.
 */
class SettingsFragmentDirections private constructor() {
  private data class ActionSettingsFragmentToHelpFragment(
    val helpContent: String = ""
  ) : NavDirections {
    override val actionId: Int = R.id.action_settingsFragment_to_helpFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("helpContent", this.helpContent)
        return result
      }
  }

  private data class ActionSettingsFragmentToInviteUserFragment(
    val inviteUserResponse: Data
  ) : NavDirections {
    override val actionId: Int = R.id.action_settingsFragment_to_inviteUserFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check runs on every read of arguments. Parcelable is tried first and Serializable
        // second, and a Data type that implements neither throws UnsupportedOperationException.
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
  }

  companion object {
    /**
     * helpContent defaults to an empty string, the same fallback AppContentFragmentArgs uses when
     * the key is absent.
     */
    fun actionSettingsFragmentToHelpFragment(helpContent: String = ""): NavDirections =
        ActionSettingsFragmentToHelpFragment(helpContent)

    fun actionSettingsFragmentToYourReviewsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingsFragment_to_yourReviewsFragment)

    fun actionSettingsFragmentToInviteUserFragment(inviteUserResponse: Data):
        NavDirections = ActionSettingsFragmentToInviteUserFragment(inviteUserResponse)
  }
}
