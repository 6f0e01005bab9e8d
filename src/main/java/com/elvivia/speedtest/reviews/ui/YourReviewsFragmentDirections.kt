/*
 * Builds navigation actions from the reviews list screen to the review screen, putting the
 * provider, the selection flag and the provider type into a Bundle under fixed string keys.
 */
package com.elvivia.speedtest.reviews.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.elvivia.speedtest.R

/**
 * The private constructor leaves the companion factory as the only way to get an action.
 */
class YourReviewsFragmentDirections private constructor() {
  private data class ActionYourReviewsFragmentToReviewFragment(
    val provider: String = "",
    val isShowSelectProvider: Boolean = false,
    val providerType: String = "",
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_yourReviewsFragment_to_reviewFragment

    /**
     * Builds a new Bundle on each read from the current property values.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("provider", this.provider)
        result.putBoolean("isShowSelectProvider", this.isShowSelectProvider)
        result.putString("providerType", this.providerType)
        return result
      }
  }

  public companion object {
    /**
     * The return type is NavDirections, so callers never see the private data class.
     */
    public fun actionYourReviewsFragmentToReviewFragment(
      provider: String = "",
      isShowSelectProvider: Boolean = false,
      providerType: String = "",
    ): NavDirections = ActionYourReviewsFragmentToReviewFragment(provider, isShowSelectProvider,
        providerType)
  }
}
