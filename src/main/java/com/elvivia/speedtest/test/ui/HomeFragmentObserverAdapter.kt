package com.elvivia.speedtest.test.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Adapter class for [Observer] with [FunctionAdapter] to allow the standard
 * Kotlin lambda syntax to be used for observers.
 *
 * @param function Lambda that is invoked when live data is changed
 */
internal class HomeFragmentObserverAdapter(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
    /**
     * Every change is forwarded unchanged, null included.
     */
    override fun onChanged(value: Any?) = function(value)
    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equality depends only on the wrapped lambda, so two adapters around one lambda count as the
     * same observer when removing it.
     */
    override fun equals(other: Any?) =
        other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate

    override fun hashCode() = functionDelegate.hashCode()
}
