/*
 * Lets a one-argument Kotlin function act as a LiveData Observer by passing each emitted value
 * straight to it.
 */
package com.elvivia.speedtest.history.ui.video_test

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

// Adapts a Kotlin function to a LiveData Observer; equality follows the wrapped function.
internal class FunctionObserver(private val function: Function1<Any?, Any?>) : Observer<Any?>,
    FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(o: Any?) {
        function.invoke(o)
    }

    override fun equals(other: Any?): Boolean =
        if (other !is Observer<*> || other !is FunctionAdapter) {
            false
        } else {
            functionDelegate == other.functionDelegate
        }

    /**
     * The hash is taken from the same delegate as equals, so two wrappers that compare equal also
     * hash alike.
     */
    override fun hashCode(): Int = functionDelegate.hashCode()
}
