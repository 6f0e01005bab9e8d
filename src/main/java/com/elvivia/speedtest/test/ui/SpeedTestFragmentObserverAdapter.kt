package com.elvivia.speedtest.test.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Adapter class for [Observer] with [FunctionAdapter] to allow the standard
 * Kotlin lambda syntax to be used for observers.
 *
 * @param function Lambda that is invoked when live data is changed
 */
internal class SpeedTestFragmentObserverAdapter(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
    /**
     * Forwards each value, including null, straight to the lambda.
     */
    override fun onChanged(value: Any?) = function(value)
    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Compares only the wrapped lambda, so wrapping it again still matches the registered observer
     * on removal.
     */
    override fun equals(other: Any?) =
        other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate

    override fun hashCode() = functionDelegate.hashCode()
}
