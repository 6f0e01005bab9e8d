/*
 * Forwards each call to the wrapped producer without caching, so every invocation runs that
 * producer again.
 */
package com.elvivia.speedtest.history.ui.video_test

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProducerLambda7(private val ownerProducer: () -> ViewModelStoreOwner) :
    Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
