/*
 * Wraps a lambda as a LiveData Observer and forwards each change to it. Two wrappers compare and
 * hash equal when they hold the same function, so a fresh wrapper around an existing lambda equals
 * the first one.
 */
package com.elvivia.speedtest.settings.ui

import androidx.lifecycle.Observer

@Suppress("DEPRECATION_ERROR")
internal class ObserverAdapter(val function: (p: Any?) -> Unit) : kotlin.jvm.internal.FunctionAdapter, Observer<Any?> {
    override fun equals(other: Any?): Boolean = if (other is Observer<*> && other is kotlin.jvm.internal.FunctionAdapter) getFunctionDelegate() == other.getFunctionDelegate() else false
    override fun getFunctionDelegate(): kotlin.Function<*> = function
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
    override fun onChanged(t: Any?) = function(t)
}
