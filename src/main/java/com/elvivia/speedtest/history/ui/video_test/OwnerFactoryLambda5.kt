/*
 * Chooses the ViewModelProvider.Factory from the lazily resolved owner. It uses the owner's own
 * default factory when the owner offers one, and otherwise the fragment's default factory.
 */
package com.elvivia.speedtest.history.ui.video_test

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class OwnerFactoryLambda5(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerDelegate.value
        // An owner that only implements ViewModelStoreOwner falls through to the fragment's
        // factory.
        return if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelProviderFactory else fragment.defaultViewModelProviderFactory
    }
}
