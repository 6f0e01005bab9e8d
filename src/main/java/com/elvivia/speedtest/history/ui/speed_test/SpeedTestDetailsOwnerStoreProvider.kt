/*
 * Returns the ViewModelStore of the lazily resolved owner. The first call runs the Lazy's
 * initializer, and later calls reuse that owner.
 */
package com.elvivia.speedtest.history.ui.speed_test

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class SpeedTestDetailsOwnerStoreProvider(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
