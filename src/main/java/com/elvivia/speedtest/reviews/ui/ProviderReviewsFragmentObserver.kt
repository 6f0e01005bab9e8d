/*
 * Adapts a plain lambda to a LiveData Observer by passing each changed value straight to it.
 */
package com.elvivia.speedtest.reviews.ui

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class ProviderReviewsFragmentObserver(
  private val function: (Any?) -> Unit,
) : Observer<Any?>,
    FunctionAdapter {
  public override fun getFunctionDelegate(): Function<*> = function

  public override fun onChanged(o: Any?): Unit {
    function.invoke(o)
  }

  /**
   * Equality and hashCode follow the wrapped function, so two wrappers around the same lambda
   * match, for example when an observer is removed.
   */
  public override fun equals(other: Any?): Boolean {
    if (other is Observer<*> && other is FunctionAdapter) return getFunctionDelegate() ==
            other.getFunctionDelegate()
    return false
  }

  public override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
