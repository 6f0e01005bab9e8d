/*
 * Builds the navigation action from the provider reviews screen to the review screen; the private
 * constructor leaves the companion factory as the only way to create it. The action carries
 * provider, isShowSelectProvider and providerType, which default to empty strings and false. Each
 * read of arguments writes all three into a new Bundle.
 */
package com.elvivia.speedtest.reviews.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.elvivia.speedtest.R

class ProviderReviewsFragmentDirections private constructor() {
    /**
     * A data class, so two actions holding the same three values are equal.
     */
    private data class ActionProviderReviewsFragmentToReviewFragment(
        val provider: String = "",
        val isShowSelectProvider: Boolean = false,
        val providerType: String = ""
    ) : NavDirections {
        override val actionId: Int = R.id.action_providerReviewsFragment_to_reviewFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("provider", this.provider)
                result.putBoolean("isShowSelectProvider", this.isShowSelectProvider)
                result.putString("providerType", this.providerType)
                return result
            }
    }

    companion object {
        fun actionProviderReviewsFragmentToReviewFragment(
            provider: String = "",
            isShowSelectProvider: Boolean = false,
            providerType: String = ""
        ): NavDirections = ActionProviderReviewsFragmentToReviewFragment(provider,
                isShowSelectProvider, providerType)
    }
}
