/*
 * Runs the home screen, which starts a speed test or a video test and shows device, IP address,
 * provider and server location details. onCreateView checks the phone-state permission, fills the
 * network cards with placeholders, then attaches observers that swap in values from the
 * fragment-scoped HomeViewModel. The activity-scoped MainActivityViewModel carries network
 * availability, network-change and permission-granted flags. A grant from the permission callback
 * flows through that shared model and makes the observer reload the current network. On the first
 * open recorded by HomeViewModel, a delayed app-open survey check may navigate to the survey
 * screen.
 */
package com.elvivia.speedtest.test.ui

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.elvivia.speedtest.R
import com.elvivia.speedtest.databinding.FragmentHomeBinding
import com.elvivia.speedtest.main.viewmodel.MainActivityViewModel
import com.elvivia.speedtest.survey.SurveyEventHandler
import com.elvivia.speedtest.survey.SurveyTriggerEvents
import com.elvivia.speedtest.survey.viewmodel.SurveyViewModel
import com.elvivia.speedtest.test.viewmodel.HomeViewModel
import com.elvivia.speedtest.util.AnalyticsEvent
import com.elvivia.speedtest.util.AnalyticsParam
import com.elvivia.speedtest.util.AppAnalytics
import com.elvivia.speedtest.util.SharedPrefHelper
import com.elvivia.speedtest.util.delay
import com.elvivia.speedtest.util.getDeviceModel
import com.elvivia.speedtest.util.getNetworkIcon
import com.elvivia.speedtest.util.getSharedPref
import com.elvivia.speedtest.util.hasPermissions
import com.elvivia.speedtest.util.hide
import com.elvivia.speedtest.util.navigateSafe
import com.elvivia.speedtest.util.show

/**
 * Fragment class responsible for displaying Home screen.
 * Provides option to launch Speed test.
 * Displays basic network details including basic device details, IP Address, internet provider
 * name and server location.
 */
class HomeFragment : Fragment() {

    /**
     * Assigned in onCreateView and cleared in onDestroyView, so it is non-null only while the
     * fragment's view exists.
     */
    private var _binding: FragmentHomeBinding? = null
    /**
     * Throws if read while _binding is null, so it is only used inside onCreateView; listeners and
     * observers use _binding?. instead.
     */
    private val binding get() = _binding!!
    private val homeViewModel: HomeViewModel by viewModels { HomeViewModel.factory }
    private val surveyViewModel: SurveyViewModel by viewModels { SurveyViewModel.factory }
    /**
     * Scoped to the hosting activity, so its flags are shared with anything else that obtains it
     * from the same activity.
     */
    private val mainActivityViewModel : MainActivityViewModel by activityViewModels { MainActivityViewModel.factory}
    /**
     * Starts true so the buttons work before the first network update arrives. The
     * isNetworkAvailable observer overwrites it, and both test buttons ignore taps while it is
     * false.
     */
    private var isInternetAvailable = true

    /**
     * Registered as a field at construction, since the Activity Result API needs registration
     * before the fragment is started.
     */
    private val requestPermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isPermissionGranted ->
            if (isPermissionGranted) {
                AppAnalytics.logEvent(
                    AnalyticsEvent.CLICK,
                    mapOf(AnalyticsParam.PHONE_STATE_PERMISSION to "Allow")
                )
                // The isPermissionGranted observer in observeData reacts to this by calling
                // getCurrentNetwork.
                mainActivityViewModel.updatePermissionGrantedStatus()
            } else {
                AppAnalytics.logEvent(
                    AnalyticsEvent.CLICK,
                    mapOf(AnalyticsParam.PHONE_STATE_PERMISSION to "Deny")
                )
            }
        }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        // Runs before the observers are attached and may navigate straight to the permission
        // screen.
        checkForPermission()
        bindViews()
        observeData()
        AppAnalytics.logEvent(
            AnalyticsEvent.SCREEN_VIEW, mapOf
                (AnalyticsParam.SCREEN_NAME to "Home"))
        // Setting the flag right after the trigger means a later onCreateView skips the survey
        // check, as long as isAppOpened reads back the same flag.
        if(!homeViewModel.isAppOpened()) {
            triggerAppOpen()
            homeViewModel.setAppOpened()
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding once the view is gone, so later callbacks reach no views through
        // _binding?. and do nothing.
        _binding = null
    }

    /**
     * Checks if the READ_PHONE_STATE permission is granted or not. If not, the request permission
     * prompt shown, if 'Request permission' dialog was shown previously, the request is sent
     * directly, otherwise, Custom Permission fragment is shown first which informs the user
     * about a feature.
     */
    private fun checkForPermission() {
        // Nothing happens when the permission is already held.
        if (!requireContext().hasPermissions(Manifest.permission.READ_PHONE_STATE)) {
            // While the prompt-shown preference is false, the explanatory permission screen is
            // shown first; once it is set, the system dialog is launched directly.
            if (!SharedPrefHelper.getPermissionPromptShown(requireContext().getSharedPref)) {
                findNavController().navigateSafe(
                    HomeFragmentDirections.actionHomeFragmentToPermissionRequestFragment()
                )
            } else requestPermission.launch(Manifest.permission.READ_PHONE_STATE)
        }
    }

    /**
     * This method binds clicks for the fragment
     */
    private fun bindViews() {

        _binding?.tvStartTest?.setOnClickListener {
            // Offline taps are ignored without feedback beyond the no-connection view, which the
            // network observer shows.
            if(isInternetAvailable) {
                AppAnalytics.logEvent(
                    AnalyticsEvent.CLICK,
                    mapOf(AnalyticsParam.BUTTON_NAME to "StartSpeedTest")
                )
                findNavController().navigateSafe(HomeFragmentDirections.actionHomeFragmentToSpeedTestFragment())
            }
        }

        _binding?.clVideoTest?.setOnClickListener {
            if(isInternetAvailable) {
                AppAnalytics.logEvent(
                    AnalyticsEvent.CLICK,
                    mapOf(AnalyticsParam.BUTTON_NAME to "StartVideoTest")
                )
                findNavController().navigateSafe(HomeFragmentDirections.actionHomeFragmentToVideoTestFragment())
            }
        }

        _binding?.cvNetworkDetails?.lottieLineLoader?.frame = 51
        _binding?.cvNetworkDetails?.ivServerLocationIcon?.setImageResource(R.drawable.server)
        _binding?.cvNetworkDetails?.tvServerLocationTitle?.text = getString(R.string.server_location_title)
        // The empty_value placeholders stay until the observers in observeData deliver non-empty
        // values.
        _binding?.cvNetworkDetails?.tvServerLocationDetails?.text = getString(R.string.empty_value)

        _binding?.cvNetworkDetails?.cvDevice?.tvSectionDetails?.text = getDeviceModel()

        _binding?.cvNetworkDetails?.cvIpAddress?.ivSectionIcon?.setImageResource(R.drawable.ip_address)
        _binding?.cvNetworkDetails?.cvIpAddress?.tvSectionTitle?.text = getString(R.string.ip_address_title)
        _binding?.cvNetworkDetails?.cvIpAddress?.tvSectionDetails?.text = getString(R.string.empty_value)
        _binding?.cvNetworkDetails?.cvIpAddress?.tvSectionDetails?.textSize = 13f

        _binding?.cvNetworkDetails?.cvProvider?.ivSectionIcon?.setImageResource(R.drawable.unidentified_network)
        _binding?.cvNetworkDetails?.cvProvider?.tvSectionTitle?.text = getString(R.string.provider_title)
        _binding?.cvNetworkDetails?.cvProvider?.tvSectionDetails?.text = getString(R.string.empty_value)
    }

    /**
     * Observes data from [HomeViewModel] and shows the data on UI
     */
    private fun observeData() {
        // Null or empty emissions leave the previous text (placeholder or last value) rather than
        // blanking the field; the next three observers follow the same rule.
        homeViewModel.ipAddress.observe(viewLifecycleOwner, { ipAddress ->
            if (!ipAddress.isNullOrEmpty()) {
                _binding?.cvNetworkDetails?.cvIpAddress?.tvSectionDetails?.text = ipAddress
            }
        })
        homeViewModel.provider.observe(viewLifecycleOwner, { provider ->
            if (!provider.isNullOrEmpty()) {
                _binding?.cvNetworkDetails?.cvProvider?.tvSectionDetails?.text = provider
            }
        })
        homeViewModel.pincode.observe(viewLifecycleOwner, { pincode ->
            if (!pincode.isNullOrEmpty()) {
                // The pincode is not displayed, only saved to shared preferences.
                SharedPrefHelper.setPincode(requireContext().getSharedPref, pincode)
            }
        })
        homeViewModel.serverLocation.observe(viewLifecycleOwner, { location ->
            if (!location.isNullOrEmpty()) {
                    _binding?.cvNetworkDetails?.tvServerLocationDetails?.text = location
            }
        })

        homeViewModel.networkType.observe(viewLifecycleOwner, { networkType ->
            if(networkType != null) {
                // Replaces the unidentified_network icon set in bindViews with the one
                // getNetworkIcon picks for this type.
                _binding?.cvNetworkDetails?.cvProvider?.ivSectionIcon?.setImageResource(getNetworkIcon(networkType))
            }
        })

        // Null is ignored. False shows the no-connection view and disables both test buttons
        // through isInternetAvailable, and true hides the view and re-enables them.
        mainActivityViewModel.isNetworkAvailable.observe(viewLifecycleOwner, {
            if (it != null) {
                isInternetAvailable = it
                if(!it)
                    _binding?.clNoConnection?.show()
                else
                    _binding?.clNoConnection?.hide()
            }
        })
        // After re-fetching server details and the current network, the flag is reset. Without the
        // reset, LiveData would redeliver true to the observer of a recreated view and trigger the
        // fetch again.
        mainActivityViewModel.isNetworkChanged.observe(viewLifecycleOwner, {
            if (it) {
                homeViewModel.fetchServerDetails()
                homeViewModel.getCurrentNetwork()
                mainActivityViewModel.resetNetworkChangedStatus()
            }
        })
        // LiveData redelivers a stored true to each new view's observer, so getCurrentNetwork can
        // run again every time the view is recreated after the permission is granted.
        mainActivityViewModel.isPermissionGranted.observe(viewLifecycleOwner, {
            if(it)
                homeViewModel.getCurrentNetwork()
        })
    }


    /**
     * Waits 1000 ms through the delay helper, then passes the APP_OPEN event to
     * SurveyEventHandler. The callback's argument is forwarded to the survey destination.
     */
    private fun triggerAppOpen() {
        delay(1000) {
            // The fragment can be detached during the wait, so isAdded is checked here and again
            // inside the callback, which may run later still.
            if(isAdded)
                SurveyEventHandler.handleSurveyTriggerEvent(
                    surveyViewModel,
                    SurveyTriggerEvents.APP_OPEN
                ) {
                    if(isAdded) {
                        // Navigates only while the fragment is visible; otherwise no survey is
                        // shown, and the app-open flag was already set, so this path does not
                        // retry.
                        if (isVisible) {
                            findNavController().navigateSafe(
                                HomeFragmentDirections.actionHomeFragmentToSurveyFragment(it)
                            )
                        }
                    }
                }
        }
    }

}

private const val TAG = "Home"
