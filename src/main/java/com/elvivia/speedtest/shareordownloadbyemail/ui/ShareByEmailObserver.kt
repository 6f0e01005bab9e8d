/*
 * Wraps a plain function as a LiveData Observer whose equality and hash code follow the wrapped
 * function, so two observers built from the same function compare equal.
 */
package com.elvivia.speedtest.shareordownloadbyemail.ui

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

/**
 * Custom Observer for my [ShareByEmailFragment]
 */
private class ShareByEmailObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
  override fun onChanged(value: T) {
    function(value)
  }

  /**
   * Any Observer that is also a FunctionAdapter compares equal when its delegate matches, not only
   * another ShareByEmailObserver.
   */
  override fun equals(other: Any?): Boolean {
    if (other is Observer<*> && other is FunctionAdapter) {
      return getFunctionDelegate() == other.getFunctionDelegate()
    }
    return false
  }

  override fun getFunctionDelegate(): Function<*> {
    return function
  }

  override fun hashCode(): Int {
    return getFunctionDelegate().hashCode()
  }
}
