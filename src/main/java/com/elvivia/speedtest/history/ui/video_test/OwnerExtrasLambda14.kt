/*
 * Supplies CreationExtras for a view model. A non-null result from the optional producer is
 * returned first. Otherwise it returns the lazily resolved owner's default extras, or
 * CreationExtras.Empty when the owner offers no defaults.
 */
package com.elvivia.speedtest.history.ui.video_test

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class OwnerExtrasLambda14(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        if (extrasProducer != null) {
            val result = extrasProducer()
            if (result != null) {
                return result
            }
        }
        // Reading value may produce the owner here on first use, so a producer that returns extras
        // avoids that work.
        val owner = ownerDelegate.value
        return if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
    }
}
