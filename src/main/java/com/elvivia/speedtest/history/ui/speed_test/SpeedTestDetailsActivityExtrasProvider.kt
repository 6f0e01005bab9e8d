/*
 * Supplies the CreationExtras for creating a view model. A producer given by the caller takes
 * precedence; otherwise the extras come from the fragment's host activity.
 */
package com.elvivia.speedtest.history.ui.speed_test

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class SpeedTestDetailsActivityExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // Execution continues past this line only when no producer was given.
        extrasProducer?.invoke()?.let { return it }
        // requireActivity throws if the fragment is not attached, so this must run after
        // attachment.
        val activity: ComponentActivity = fragment.requireActivity()
        return activity.defaultViewModelCreationExtras
    }
}
