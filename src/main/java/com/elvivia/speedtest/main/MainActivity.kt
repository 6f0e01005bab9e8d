/*
 * Runs the app's main screen. It installs the splash screen, inflates the layout, and after
 * splashAnimationTime swaps the splash animation for the bottom navigation and nav host. During
 * onCreate it adds Firebase in-app messaging listeners, starts device, profile and survey requests
 * on two view models, observes their LiveData, asks for connectivity when offline, wires
 * navigation and checks for an app update. The isTestInProgress flag, fed by the view model
 * observer, is read by the tab click listeners to confirm before leaving a running test.
 * isListenerEnabled, set after the same delay, controls whether destination changes hide or show
 * the bottom bar.
 */
package com.elvivia.speedtest.main

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.setupWithNavController
import com.google.android.gms.ads.MobileAds
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.firebase.inappmessaging.ktx.inAppMessaging
import com.google.firebase.ktx.Firebase
import com.elvivia.speedtest.R
import com.elvivia.speedtest.databinding.ActivityMainBinding
import com.elvivia.speedtest.main.viewmodel.MainActivityViewModel
import com.elvivia.speedtest.survey.viewmodel.SurveyViewModel
import com.elvivia.speedtest.util.AnalyticsEvent
import com.elvivia.speedtest.util.AnalyticsParam
import com.elvivia.speedtest.util.AppAnalytics
import com.elvivia.speedtest.util.InAppClickListener
import com.elvivia.speedtest.util.InAppDismissListener
import com.elvivia.speedtest.util.InAppDisplayErrorListener
import com.elvivia.speedtest.util.InAppImpressionListener
import com.elvivia.speedtest.util.SharedPrefHelper
import com.elvivia.speedtest.util.delay
import com.elvivia.speedtest.util.getSharedPref
import com.elvivia.speedtest.util.hide
import com.elvivia.speedtest.util.isNetworkAvailable
import com.elvivia.speedtest.util.show
import com.elvivia.speedtest.util.showAlertDialog
import com.elvivia.speedtest.util.managers.InAppUpdateManager
import kotlin.properties.Delegates

class MainActivity : AppCompatActivity() {

    private lateinit var binding: ActivityMainBinding
    /**
     * Reading this before it is first assigned throws IllegalStateException. Only the
     * isSpeedTestInProgress observer assigns it, so the tab listeners rely on that LiveData having
     * delivered a value.
     */
    private var isTestInProgress by Delegates.notNull<Boolean>()
    private val mainActivityViewModel: MainActivityViewModel by viewModels { MainActivityViewModel.factory }
    private val surveyViewModel: SurveyViewModel by viewModels { SurveyViewModel.factory }
    /**
     * Stays false until splashAnimationTime has passed. Until then, destination changes leave the
     * bottom bar's visibility alone, so the initial destination does not reveal it during the
     * splash.
     */
    var isListenerEnabled = false
    private lateinit var appUpdateManager: AppUpdateManager
    /**
     * Registered as a property initializer so registration happens before the activity starts, as
     * the Activity Result API requires. The empty callback means nothing re-checks the network
     * when the connectivity panel closes.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { }
    /**
     * One delay, in milliseconds, shared by the splash layout swap and the enabling of the
     * destination listener, so both take effect after 1500 ms.
     */
    val splashAnimationTime = 1500L

    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash screen library expects this before super.onCreate so the splash theme is
        // applied.
        installSplashScreen()
        super.onCreate(savedInstanceState)
        appUpdateManager = AppUpdateManagerFactory.create(this@MainActivity)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Only schedules the swap. The remaining setup below runs while the splash animation is
        // still visible.
        handleSplashAnimation()


        //In App Messaging
        setInAppListeners()
        //Api calls
        handleInitialApiCalls()

        // other Work
        observeData()
        checkForNetwork()
        setUpNavView()
        checkForAppUpdate()

        MobileAds.initialize(this)

        /* Enable the destination listener once the splash animation has finished.*/
        Handler(Looper.getMainLooper()).postDelayed({
            // Posted to the main looper, the thread the destination listener runs on.
            isListenerEnabled = true
        }, splashAnimationTime)

    }

    /**
     * After splashAnimationTime, replaces the container background with the gradient, reveals the
     * bottom bar and the nav host, and hides the Lottie view.
     */
    private fun handleSplashAnimation() {
        delay(splashAnimationTime) {
            binding.container.background = AppCompatResources.getDrawable(this, R.drawable.gradient_bg)
            binding.navView.show()
            binding.navHostFragmentActivityMain.show()
            binding.lottieView.hide()
        }
    }

    /**
     * Each call creates new listener instances and adds them to Firebase's in-app messaging.
     * Nothing in this class removes them.
     */
    private fun setInAppListeners() {
        val impressionListener = InAppImpressionListener()
        val clickListener = InAppClickListener()
        val dismissListener = InAppDismissListener()
        val displayErrorListener = InAppDisplayErrorListener()
        Firebase.inAppMessaging.addImpressionListener(impressionListener)
        Firebase.inAppMessaging.addClickListener(clickListener)
        Firebase.inAppMessaging.addDismissListener(dismissListener)
        Firebase.inAppMessaging.addDisplayErrorListener(displayErrorListener)
    }

    /**
     * Starts the requests without waiting. Results come back through view model LiveData, such as
     * vid observed below.
     */
    private fun handleInitialApiCalls() {
        mainActivityViewModel.registerDevice()
        mainActivityViewModel.fetchProfile()
        surveyViewModel.fetchLiveSurveys()
    }

    private fun observeData() {
        mainActivityViewModel.isSpeedTestInProgress.observe(this) {
            isTestInProgress = it
        }

        mainActivityViewModel.vid.observe(this) {
            // A null or empty vid is not written, so an earlier stored value is kept.
            if (!it.isNullOrEmpty())
                SharedPrefHelper.setVid(getSharedPref, it)
        }
    }


    /**
     * When offline on Android 10 (API 29) or later, opens the system Internet connectivity panel,
     * falling back to the dialog if no activity handles that action. Older versions go straight to
     * the dialog. When online it does nothing.
     */
    private fun checkForNetwork() {
        if (!isNetworkAvailable()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                try {
                    val intent = Intent("android.settings.panel.action.INTERNET_CONNECTIVITY")
                    resultLauncher.launch(intent)
                } catch (exception: ActivityNotFoundException) {
                    showNoInternetAlertDialog()
                }
            } else {
                showNoInternetAlertDialog()
            }
        }
    }

    /**
     * Retry calls checkForNetwork again, so while still offline the user gets the panel or this
     * dialog once more.
     */
    private fun showNoInternetAlertDialog() {
        showAlertDialog(
            positiveButtonLabel = getString(R.string.retry),
            negativeButtonLabel = getString(R.string.cancel),
            message = getString(R.string.enable_internet_message),
            actionOnPositiveButton = {
                checkForNetwork()
            }
        )
    }

    private fun setUpNavView() {
        binding.apply {
            // The cast assumes the container holds a NavHostFragment. A missing fragment or
            // another type throws.
            val navController =
                (supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment).navController
            navView.setupWithNavController(navController)
            // The video test destination hides the bottom bar and every other destination shows
            // it. Changes are ignored while isListenerEnabled is false.
            navController.addOnDestinationChangedListener { _, destination, _ ->
                if (isListenerEnabled){
                    when (destination.id) {
                        R.id.navigation_video_test -> {
                            navView.hide()
                        }
                        else -> {
                            navView.show()
                        }
                    }
                }
            }
            // Replaces the default selection handling from setupWithNavController. It navigates
            // only when the current destination has a parent graph, yet it returns true every
            // time, so the tapped item is marked selected even when no navigation happens.
            navView.setOnItemSelectedListener { menuItem ->
                val currentDestination = navController.currentDestination
                if (currentDestination?.parent != null) {
                    NavigationUI.onNavDestinationSelected(menuItem, navController)
                }
                true
            }
            // Re-tapping the current tab pops back to the destination whose id matches the item
            // id, keeping that destination. This relies on menu ids equalling destination ids.
            navView.setOnItemReselectedListener {
                navController.popBackStack(it.itemId, false)
            }
            // This click listener runs before the item-selected listener. Returning true consumes
            // the tap, so the tab does not change while a test runs; returning false lets normal
            // selection go ahead.
            navView.menu.findItem(R.id.navigation_home)?.setOnMenuItemClickListener {
                if (isTestInProgress) {
                    this@MainActivity.showAlertDialog(
                        title = getString(R.string.cancel_test_title),
                        actionOnPositiveButton = {
                            if (isTestInProgress) {
                                // The flag is checked again on confirmation because the test may
                                // have ended while the dialog was open. Only then is
                                // stopSpeedTest(true) called and the cancel click logged.
                                AppAnalytics.logEvent(
                                    AnalyticsEvent.CLICK,
                                    mapOf(AnalyticsParam.BUTTON_NAME to "TestCancelled")
                                )
                                mainActivityViewModel.stopSpeedTest(true)
                            }
                        }
                    )
                    return@setOnMenuItemClickListener true
                }
                return@setOnMenuItemClickListener false
            }
            // Same guard as the home tab: while a test runs, the tap is consumed and the user is
            // asked to cancel it.
            navView.menu.findItem(R.id.navigation_history)?.setOnMenuItemClickListener {
                if (isTestInProgress) {
                    this@MainActivity.showAlertDialog(
                        title = getString(R.string.cancel_test_title),
                        actionOnPositiveButton = {
                            if (isTestInProgress) {
                                AppAnalytics.logEvent(
                                    AnalyticsEvent.CLICK,
                                    mapOf(AnalyticsParam.BUTTON_NAME to "TestCancelled")
                                )
                                mainActivityViewModel.stopSpeedTest(true)
                            }
                        }
                    )

                    return@setOnMenuItemClickListener true
                }
                return@setOnMenuItemClickListener false

            }
            // Same guard as the home and history tabs, applied to settings.
            navView.menu.findItem(R.id.navigation_settings)?.setOnMenuItemClickListener {
                if (isTestInProgress) {
                    this@MainActivity.showAlertDialog(
                        title = getString(R.string.cancel_test_title),
                        actionOnPositiveButton = {
                            if (isTestInProgress) {
                                AppAnalytics.logEvent(
                                    AnalyticsEvent.CLICK,
                                    mapOf(AnalyticsParam.BUTTON_NAME to "TestCancelled")
                                )
                                mainActivityViewModel.stopSpeedTest(true)
                            }
                        }
                    )
                    return@setOnMenuItemClickListener true
                }
                return@setOnMenuItemClickListener false
            }
        }
    }

    /**
     * Hands the check to InAppUpdateManager with this activity.
     */
    private fun checkForAppUpdate() {
        InAppUpdateManager(this).checkForUpdate()
    }
}
