/*
 * Calls the supplied producer on every invocation and caches nothing, so each call gets a fresh
 * lookup.
 */
package com.elvivia.speedtest.history.ui.speed_test

import androidx.lifecycle.ViewModelStoreOwner

class SpeedTestDetailsOwnerProvider2(
    private val ownerProducer: () -> ViewModelStoreOwner
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
