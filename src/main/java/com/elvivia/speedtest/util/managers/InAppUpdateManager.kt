/*
 * Checks Play for an app update and, when one is available and the immediate type is allowed,
 * starts the immediate update flow. The flow runs through a result launcher registered on the
 * given activity. Call checkForUpdate after construction; the rest happens in task callbacks.
 */
package com.elvivia.speedtest.util.managers

import android.app.Activity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.tasks.Task
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.elvivia.speedtest.util.logDebug

class InAppUpdateManager(activity: AppCompatActivity) {

    private val appUpdateManager: AppUpdateManager = AppUpdateManagerFactory.create(activity)
    /**
     * AndroidX requires registerForActivityResult before the activity is started, so this manager
     * must be built during the activity's setup.
     */
    private val inAppUpdateLauncher: ActivityResultLauncher<IntentSenderRequest> =
        activity.registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
            if (result.resultCode != Activity.RESULT_OK) {
                logDebug("InApp Update", "Update flow failed! Result code: ${result.resultCode}")
            }
        }

    /** Triggers the in-app update check. */
    fun checkForUpdate() {
        val appUpdateInfoTask: Task<AppUpdateInfo> = appUpdateManager.appUpdateInfo

        // Only a success listener is attached, so a failed info request does nothing.
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
            ) {
                startUpdateFlow(appUpdateInfo)
            }
        }
    }

    /** Starts the update flow. */
    private fun startUpdateFlow(appUpdateInfo: AppUpdateInfo) {
        // An exception thrown while starting the flow is printed and swallowed, so the app keeps
        // running without updating.
        try {
            appUpdateManager.startUpdateFlowForResult(
                appUpdateInfo,
                inAppUpdateLauncher,
                AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build()
            )
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }
}
