/*
 * Runs the video streaming test screen: a view model performs the test and publishes its results
 * as LiveData, and this fragment copies each value into one VideoTestModel while showing progress.
 * A bundled clip plays on a loop during the test. When the view model reports completion, the
 * filled model is passed to the details screen. Back presses and test errors are both gated by an
 * in-progress flag, so leaving mid-test needs confirmation. The keep-screen-on window flag follows
 * the pause and resume cycle.
 */
package com.elvivia.speedtest.dash.ui

import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.MediaController
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.findNavController
import com.elvivia.speedtest.R
import com.elvivia.speedtest.dash.viewmodel.VideoTestViewModel
import com.elvivia.speedtest.databinding.FragmentVideoTestBinding
import com.elvivia.speedtest.history.models.video_test.VideoTestModel
import com.elvivia.speedtest.util.AnalyticsEvent
import com.elvivia.speedtest.util.AnalyticsParam
import com.elvivia.speedtest.util.AppAnalytics
import com.elvivia.speedtest.util.SharedPrefHelper
import com.elvivia.speedtest.util.getSharedPref
import com.elvivia.speedtest.util.logDebug
import com.elvivia.speedtest.util.managers.InAppReviewManager
import com.elvivia.speedtest.util.navigateSafe
import com.elvivia.speedtest.util.showAlertDialog
import kotlinx.coroutines.launch
import java.util.Calendar

@Suppress("SameParameterValue")
class VideoTestFragment : Fragment() {

    /**
     * Mirrors the inverse of isTestCompleted; it stays false until that LiveData first emits, and
     * it decides whether back asks for confirmation and whether an error is acted on.
     */
    private var isVideoTestInProgress = false
    /**
     * Stops a repeated completion emission from navigating twice; it is reset only by the next
     * destination change.
     */
    private var isNavigationInProgress: Boolean = false
    private val videoTestViewModel: VideoTestViewModel by viewModels {
        VideoTestViewModel.factory
    }

    /**
     * One instance gathers values from all the observers and is handed whole to the details
     * screen, so each field keeps the last non-empty value it received.
     */
    private var currentVideoTestData : VideoTestModel = VideoTestModel()

    private var _binding: FragmentVideoTestBinding? = null
    /**
     * Throws between onDestroyView and the next onCreateView, which is why callbacks that can fire
     * late use the nullable _binding instead.
     */
    private val binding get() = requireNotNull(_binding)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback's owner is the fragment, but handleBackPress only runs once the view
        // lifecycle is resumed, so a back press never acts on a paused or half-built view.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.lifecycle.withResumed {
                    handleBackPress()
                }
            }
        }
        // The screen stays on for the whole test; the flag is cleared again in onPause and
        // onDestroyView, and onResume sets it again.
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated first because bindToolbar and observeData both read the binding and the view
        // lifecycle owner.
        _binding = FragmentVideoTestBinding.inflate(inflater, container, false)
        bindToolbar()
        observeData()
        AppAnalytics.logEvent(AnalyticsEvent.SCREEN_VIEW, mapOf(AnalyticsParam.SCREEN_NAME to "VideoTest"))

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onPause() {
        super.onPause()
        _binding?.videoView?.pause()
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onResume() {
        super.onResume()
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // The player is set up again on every resume, so the clip is reloaded after each pause.
        setupAndStartVideoPlayer()
    }

    private fun bindToolbar() {
        _binding?.layoutToolbar?.toolbar?.apply {
            setNavigationIcon(R.drawable.back)
            // The toolbar arrow takes the same confirmation path as the system back button.
            setNavigationOnClickListener { handleBackPress() }
        }
    }

    private fun observeData() {

        // Each observer copies a value only when it is non-null and non-empty, so a later null or
        // empty emission keeps the earlier value.
        videoTestViewModel.ipAddress.observe(viewLifecycleOwner) { ipAddress ->
            if (!ipAddress.isNullOrEmpty()) {
                currentVideoTestData.ipAddress = ipAddress
            }
        }

        videoTestViewModel.provider.observe(viewLifecycleOwner) { provider ->
            if (!provider.isNullOrEmpty()) {
                currentVideoTestData.provider = provider
            }
        }

        videoTestViewModel.pincode.observe(viewLifecycleOwner) { pincode ->
            if (!pincode.isNullOrEmpty()) {
                // The pincode is saved to shared preferences and is not part of the test model.
                SharedPrefHelper.setPincode(requireContext().getSharedPref, pincode)
            }
        }

        videoTestViewModel.serverDetails.observe(viewLifecycleOwner) { serverDetail ->
            if (serverDetail != null) {
                currentVideoTestData.server = serverDetail.machine
                currentVideoTestData.serverCity = serverDetail.location.city
                currentVideoTestData.serverCountry = serverDetail.location.country
            }
        }

        videoTestViewModel.progress.observe(viewLifecycleOwner) { progress ->
            if (progress != null) {
                // For example, progress 40 shows "Testing adaptive streaming 40%" and moves the
                // bar to 40.
                _binding?.tvProgress?.text = "Testing adaptive streaming $progress%"
                _binding?.progressBar?.progress = progress
            }
        }

        videoTestViewModel.totalRuntime.observe(viewLifecycleOwner) { totalRuntime ->
            if (totalRuntime != null) {
                currentVideoTestData.runTime = totalRuntime
            }
        }

        videoTestViewModel.medianBitrate.observe(viewLifecycleOwner) { medianBitrate ->
            if (medianBitrate != null) {

                currentVideoTestData.medianBitRate = medianBitrate
            }
        }

        videoTestViewModel.minimumResolution.observe(viewLifecycleOwner) { resolution ->
            if (!resolution.isNullOrEmpty()) {

                currentVideoTestData.videoQuality = resolution
            }
        }

        videoTestViewModel.playoutDelay.observe(viewLifecycleOwner) { playoutDelay ->
            if (playoutDelay != null) {

                currentVideoTestData.playoutDelay = playoutDelay
            }
        }

        videoTestViewModel.isTestCompleted.observe(viewLifecycleOwner) { isTestCompleted ->
            isVideoTestInProgress = !isTestCompleted
            if (isTestCompleted) {
                gotoVideoTestDetailScreen()
            }
        }

        videoTestViewModel.isDashTestError.observe(viewLifecycleOwner) { isDashTestError ->
            if (isVideoTestInProgress) {
                if (!isDashTestError.isNullOrEmpty()) {
                    isVideoTestInProgress = false
                    _binding?.videoView?.pause()
                    // Sends the id copied from the videoTestId observer; if that has not arrived
                    // yet, the model's default id is sent.
                    videoTestViewModel.sendVideoTestErrorData(currentVideoTestData.videoTestId, isDashTestError)

                    context?.showAlertDialog(
                        positiveButtonLabel = getString(R.string.okay),
                        title = getString(R.string.error_title),
                        message = getString(R.string.error_message_test),
                        isSingleButton = true,
                        actionOnPositiveButton = {
                            handleBackPress()
                        })
                }
            }
        }

        videoTestViewModel.videoTestId.observe(viewLifecycleOwner) { videoTestId ->
            if (videoTestId != null) {
                currentVideoTestData.videoTestId = videoTestId
            }
        }

        videoTestViewModel.networkType.observe(viewLifecycleOwner) {
            if (it != null) {
                // Stores the network type's value, not the object itself.
                currentVideoTestData.connectionType = it.value
            }
        }
    }

    private fun gotoVideoTestDetailScreen() {
        if (!isNavigationInProgress) {
            isNavigationInProgress = true
            // The review prompt is requested before leaving the screen.
            InAppReviewManager(requireActivity()).promptForReview()
            // The result is stamped with the time of completion, not the start.
            currentVideoTestData.time = Calendar.getInstance().timeInMillis

            val action = VideoTestFragmentDirections.actionVideoTestFragmentToVideoTestDetailsFragment(currentVideoTestData, true)
            val currentDestination = findNavController().currentDestination
            // Navigation happens only while this screen is still the current destination;
            // otherwise the guard stays set until some later destination change.
            if (currentDestination != null && currentDestination.id == R.id.navigation_video_test) {
                findNavController().navigateSafe(action)
            }

            // The first destination change after this resets the guard and removes the listener.
            findNavController().addOnDestinationChangedListener(object : NavController.OnDestinationChangedListener {
                override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
                    isNavigationInProgress = false
                    controller.removeOnDestinationChangedListener(this)
                }
            })
        }
    }

    private fun handleBackPress() {
        // With no test running, back pops at once; during a test, a confirmation dialog is shown
        // first.
        if (!isVideoTestInProgress) {
            try {
                viewLifecycleOwner.lifecycleScope.launch {
                    findNavController().popBackStack()
                }
            } catch (e: Exception) {
                logDebug("NavigationError", "Error while navigating back: ${e.message}")
            }
        } else {
            context?.showAlertDialog(
                title = getString(R.string.cancel_test_title),
                actionOnPositiveButton = {
                    if (isVideoTestInProgress) {
                        // Logged only when a running test is actually cancelled.
                        AppAnalytics.logEvent(AnalyticsEvent.CLICK, mapOf(AnalyticsParam.BUTTON_NAME to "TestVideoCancelled"))
                        isVideoTestInProgress = false
                        try {
                            viewLifecycleOwner.lifecycleScope.launch {
                                findNavController().popBackStack()
                            }
                        } catch (e: Exception) {
                            logDebug("NavigationError", "Error while navigating back: ${e.message}")
                        }
                    }
                })
        }
    }


    private fun setupAndStartVideoPlayer() {

        val mediaController = MediaController(requireContext())
        mediaController.setAnchorView(_binding?.videoView)

        // Builds an android.resource URI from the package name and the raw resource id of the
        // bundled clip.
        val videoUri = Uri.parse("android.resource://" + requireActivity().packageName + "/" + R.raw.dil_chahta_hai)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On API 26 and above, AUDIOFOCUS_NONE makes playback leave audio focus untouched.
            _binding?.videoView?.setAudioFocusRequest(AudioManager.AUDIOFOCUS_NONE)
        }
        _binding?.videoView?.setVideoURI(videoUri)
        _binding?.videoView?.setOnPreparedListener { mp ->
            mp.isLooping = true
            _binding?.videoView?.start()
        }
    }
}

private const val TAG = "VideoTest"
