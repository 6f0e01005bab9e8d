/*
 * Shows and hides one app-wide loading dialog held between calls. show builds the dialog for the
 * calling Activity, or reuses the one already built for it. dismiss hides the dialog and drops the
 * reference, so the next show builds a new one.
 */
package com.elvivia.speedtest.util

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.util.Log
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import androidx.core.content.ContextCompat
import com.elvivia.speedtest.R

object CustomLoader {

    /**
     * Shared by every caller; keeps its Activity-bound dialog until dismiss clears it.
     */
    private var dialog: Dialog? = null

    fun show(context: Context?) {
        // Only a live Activity can host the dialog window; any other context is ignored.
        if (context == null || context !is Activity|| context.isFinishing || context.isDestroyed) return

        // A dialog that was not dismissed is reused only by the Activity it was made for.
        if (dialog == null || dialog?.ownerActivity != context) {
            dialog = Dialog(context)
            dialog?.apply {
                setOwnerActivity(context)
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                // Back press can cancel the dialog, which hides it without clearing the field, so
                // the next show from the same Activity reuses it.
                setCancelable(true)
                setContentView(R.layout.dialog_custom_loader)
                window?.setBackgroundDrawable(
                    ContextCompat.getDrawable(
                        context,
                        android.R.color.transparent
                    )
                )
                window?.setLayout(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                window?.setGravity(Gravity.CENTER)
            }
        }

        // Exceptions from show are caught, so a failed display doesn't crash the caller.
        if (!context.isFinishing && !context.isDestroyed && dialog?.isShowing == false) {
            try {
                dialog?.show()
            } catch (e: Exception) {
                logDebug("Custom Loader", "Show Exception")
            }
        }
    }

    fun dismiss(context: Context?) {
        // A finishing or destroyed Activity still dismisses, so its window is not leaked.
        if (context == null || context !is Activity) return

        // context is not compared with the owner, so this hides the dialog whichever Activity
        // showed it.
        if (dialog?.isShowing == true) {
            try {
                dialog?.dismiss()
                dialog = null
            } catch (e: Exception) {
                Log.e("Custom Loader", "Dismiss Exception")
            }
        }
    }
}
