package com.elvivia.speedtest.dash.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/** Wraps a lambda as a LiveData [Observer]; equality follows the wrapped function. */
private class ObserverAdapter(
    private val function: Function1<Any?,Unit>
) : Observer<Any?>, FunctionAdapter {

  override fun getFunctionDelegate(): Function<*> = function

  override fun onChanged(value: Any?) = function.invoke(value)

  /**
   * Two adapters wrapping the same lambda compare equal, so removeObserver with a fresh wrapper
   * still finds the registered one.
   */
  override fun equals(other: Any?): Boolean = other is Observer<*> && other is FunctionAdapter &&
      functionDelegate == other.functionDelegate

  /**
   * Must match equals, which compares only the delegate.
   */
  override fun hashCode(): Int = functionDelegate.hashCode()
}
