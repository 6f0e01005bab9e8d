/*
 * Adapts a plain function into a LiveData Observer. Its equality and hash code follow the wrapped
 * function, so two wrappers around the same function compare as the same observer.
 */
package com.elvivia.speedtest.reviews.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class ReviewFragmentObserver(
    private val function: (Any?) -> Unit,
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) = function(value)

    override fun equals(other: Any?): Boolean {
        // Any object that is both an Observer and a FunctionAdapter can compare equal, not only
        // instances of this class.
        return if (other is Observer<*> && other is FunctionAdapter) {
            functionDelegate == other.functionDelegate
        } else {
            false
        }
    }

    override fun hashCode() = functionDelegate.hashCode()

    override fun getFunctionDelegate() = function
}
