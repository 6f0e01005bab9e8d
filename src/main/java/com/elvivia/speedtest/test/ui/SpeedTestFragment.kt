/*
 * Runs one network speed test screen: it shows a speedometer, a live line chart and detail cards,
 * and fills them from TestViewModel LiveData while building a single SpeedTestModel. onCreateView
 * binds the views before observeData registers observers, so those observers always find the
 * speedometer and chart references set. Speed samples go to the download or upload list and chart
 * set, depending on the isUpload flag from isUploadSpeedTest. When upload starts, a 15 second
 * main-thread timeout is posted. Completion cancels it and navigates to the details screen;
 * errors, the timeout and stop requests from the activity go through stopSpeedTest, a dialog or a
 * back-stack pop.
 */
package com.elvivia.speedtest.test.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.findNavController
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.github.anastr.speedviewlib.TubeSpeedometer
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.elvivia.speedtest.R
import com.elvivia.speedtest.databinding.FragmentSpeedTestBinding
import com.elvivia.speedtest.history.models.speed_test.SpeedTestModel
import com.elvivia.speedtest.main.viewmodel.MainActivityViewModel
import com.elvivia.speedtest.test.viewmodel.TestViewModel
import com.elvivia.speedtest.util.AnalyticsEvent
import com.elvivia.speedtest.util.AnalyticsParam
import com.elvivia.speedtest.util.AppAnalytics
import com.elvivia.speedtest.util.Constants
import com.elvivia.speedtest.util.CustomLoader
import com.elvivia.speedtest.util.SharedPrefHelper
import com.elvivia.speedtest.util.getDeviceModel
import com.elvivia.speedtest.util.getSharedPref
import com.elvivia.speedtest.util.getNetworkIcon
import com.elvivia.speedtest.util.getSpeedometerSpeed
import com.elvivia.speedtest.util.hide
import com.elvivia.speedtest.util.logDebug
import com.elvivia.speedtest.util.navigateSafe
import com.elvivia.speedtest.util.setFormattedText
import com.elvivia.speedtest.util.showAlertDialog
import com.elvivia.speedtest.util.managers.InAppReviewManager
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import kotlin.math.floor
import kotlinx.coroutines.launch
import java.util.NoSuchElementException

class SpeedTestFragment : Fragment() {

    /**
     * Activity-scoped, so the activity sees the in-progress status set here, and this screen sees
     * stop requests raised elsewhere through isSpeedTestNeedsToBeStopped.
     */
    private val mainActivityViewModel: MainActivityViewModel by activityViewModels(factoryProducer = MainActivityViewModel.Companion::factory)
    /**
     * Fragment-scoped source of every test value observed below; onDestroyView stops its test.
     */
    private val testViewModel: TestViewModel by viewModels(factoryProducer = TestViewModel.Companion::factory)

    private var _binding: FragmentSpeedTestBinding? = null
    /**
     * Throws if read outside onCreateView..onDestroyView, which is why most callbacks use
     * _binding?. instead.
     */
    private val binding get() = _binding!!
    private var speedView: TubeSpeedometer? = null
    private var chartView: LineChart? = null

    /**
     * Collects values from many observers and is handed whole to the details screen by
     * gotoDetailScreen.
     */
    private var currentSpeedTestData = SpeedTestModel()
    /**
     * Seeded with one zero so max and average never see an empty list, but the zero still counts:
     * samples 30 and 50 give [0, 30, 50], so the average is 26.67.
     */
    private val downloadSpeedList: MutableList<Float> = mutableListOf(0.0f)
    /**
     * Starts empty; handleSpeedTestStatus needs at least 20 entries before it treats a timeout as
     * a usable result.
     */
    private var uploadSpeedList: MutableList<Float> = mutableListOf()

    /**
     * Routes each speed sample to the upload list and chart set when true, and to the download
     * ones otherwise.
     */
    private var isUpload = false
    /**
     * Mirrors !isTestCompleted and is cleared on stop; it gates the cancel dialog and the error
     * observer.
     */
    private var isSpeedTestInProgress = false
    /**
     * Stops gotoDetailScreen from navigating twice if completion and the timeout path both reach
     * it.
     */
    private var isNavigationInProgress = false
    private var lottieAnimationView: LottieAnimationView? = null

    /**
     * Main-looper handler, so the timeout runs on the UI thread; only the upload timeout is ever
     * posted here.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Upload phase timeout in milliseconds, also written as upElapsed 15f when a timed-out test is
     * accepted.
     */
    private val handlerDuration = 15000L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is tied to the fragment's lifecycle, and each back press waits until the
        // view lifecycle is resumed before running handleBackPress.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            viewLifecycleOwner.lifecycleScope.launch {
                viewLifecycleOwner.lifecycle.withResumed {
                    handleBackPress()
                }
            }
        }
        // Prevent screen from turning off
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root itself.
        _binding = FragmentSpeedTestBinding.inflate(inflater, container, false)
        // Must run before observeData: it assigns speedView, lottieAnimationView and chartView,
        // which the observers use.
        bindViews()
        bindToolbar()
        observeData()

        // Log screen view event for analytics
        AppAnalytics.logEvent(AnalyticsEvent.SCREEN_VIEW, mapOf(AnalyticsParam.SCREEN_NAME to "SpeedTest"))
        return binding.root
    }

    /**
     * Teardown order: the loader and binding go first, then the test is stopped and reported as
     * not running, and pending timeouts are removed so handleSpeedTestStatus cannot run against a
     * destroyed view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        CustomLoader.dismiss(requireContext())
        _binding = null
        testViewModel.stopSpeedTest()
        mainActivityViewModel.updateSpeedTestStatus(false)
        handler.removeCallbacksAndMessages(null)
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * Only the screen flag and loader are released here; the test itself keeps running while
     * paused.
     */
    override fun onPause() {
        super.onPause()
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        CustomLoader.dismiss(requireContext())
    }

    override fun onResume() {
        super.onResume()
        // The screen stays on again when the user comes back to the test.
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * Initialize the toolbar and set its navigation click listener
     */
    private fun bindToolbar() {
        // The toolbar arrow and system back share handleBackPress, so both get the same cancel
        // confirmation.
        _binding?.layoutToolbar?.toolbar?.apply {
            setNavigationIcon(R.drawable.back) // Set the navigation icon for back action
            setNavigationOnClickListener { handleBackPress() } // Handle back button click
        }
    }

    /**
     * Initialize views and set up initial UI state
     */
    private fun bindViews() {
        // Stays visible until the first non-null serverDetails arrives, or until pause or view
        // destruction.
        CustomLoader.show(requireContext())

        speedView = _binding?.speedView
        lottieAnimationView = _binding?.cvNetworkDetails?.lottieLineLoader
        lottieAnimationView?.playAnimation()
        // INFINITE keeps the loader line moving for the whole test.
        lottieAnimationView?.repeatCount = LottieDrawable.INFINITE

        chartView = _binding?.cvSpeedTestDetails?.chartView
        // Styling is applied before any data exists; drawChart creates the data sets on the first
        // sample.
        setUpLineCharts()

        // Set up speedometer tick label format
        speedView?.setOnPrintTickLabel { tickPosition, tickValue ->
            when (tickPosition.toInt()) {
                // Tick positions 1 through 8 get fixed label strings; tickValue is ignored, and
                // any other position returns null.
                1 -> String.format(Locale.getDefault(), "1")
                2 -> String.format(Locale.getDefault(), "5")
                3 -> String.format(Locale.getDefault(), "10")
                4 -> String.format(Locale.getDefault(), "25")
                5 -> String.format(Locale.getDefault(), "50")
                6 -> String.format(Locale.getDefault(), "100")
                7 -> String.format(Locale.getDefault(), "250")
                8 -> String.format(Locale.getDefault(), "    500+")
                else -> null
            }
        }

        _binding?.cvSpeedTestDetails?.apply {
            // Latency is collected into the model but not shown on this screen.
            cvLatencyDetails.root.hide()

            cvDownloadSpeedDetails.apply {
                // Placeholder text stays until the matching observer supplies a final value.
                tvValue.text = getString(R.string.empty_value)
            }
            cvUploadSpeedDetails.apply {
                ivLeadingIcon.setImageResource(R.drawable.upload)
                tvTitle.text = getString(R.string.upload_title)
                tvValue.text = getString(R.string.empty_value)
            }
        }

        _binding?.cvNetworkDetails?.apply {
            ivServerLocationIcon.setImageResource(R.drawable.server)
            tvServerLocationTitle.text = getString(R.string.server_location_title)
            tvServerLocationDetails.text = getString(R.string.empty_value)

            //Device
            cvDevice.apply {
                // The device model is known locally, so it is filled now, unlike the network
                // fields below.
                tvSectionDetails.text = getDeviceModel()
            }

            //Ip Address
            cvIpAddress.apply {
                ivSectionIcon.setImageResource(R.drawable.ip_address)
                tvSectionTitle.text = getString(R.string.ip_address_title)
                tvSectionDetails.text = getString(R.string.empty_value)
                // Smaller text size, set for the IP address value only.
                tvSectionDetails.textSize = 13F
            }

            cvProvider.apply {
                ivSectionIcon.setImageResource(R.drawable.unidentified_network)
                tvSectionTitle.text = getString(R.string.provider_title)
                tvSectionDetails.text = getString(R.string.empty_value)
            }
        }

    }

    /**
     * Observe data changes from the view model and update UI accordingly
     */
    private fun observeData() {
        // Null or empty values are ignored, so the placeholder set in bindViews stays until real
        // data arrives.
        testViewModel.ipAddress.observe(viewLifecycleOwner) { ipAddress ->
            if (!ipAddress.isNullOrEmpty()) {
                _binding?.cvNetworkDetails?.cvIpAddress?.tvSectionDetails?.text = ipAddress
                currentSpeedTestData.ipAddress = ipAddress
            }
        }

        testViewModel.provider.observe(viewLifecycleOwner) { provider ->
            if (!provider.isNullOrEmpty()) {
                _binding?.cvNetworkDetails?.cvProvider?.tvSectionDetails?.text = provider
                currentSpeedTestData.provider = provider
            }
        }

        // The pincode is only persisted to shared preferences, never displayed.
        testViewModel.pincode.observe(viewLifecycleOwner) { pinCode ->
            if (!pinCode.isNullOrEmpty()) {
                SharedPrefHelper.setPincode(
                    sharedPrefs = requireContext().getSharedPref,
                    value = pinCode,
                )
            }
        }

        // A null emission is skipped; the first server detail also dismisses the loader shown in
        // bindViews.
        testViewModel.serverDetails.observe(viewLifecycleOwner) {
            it?.let {
                _binding?.cvNetworkDetails?.tvServerLocationDetails?.text = it.location.city
                currentSpeedTestData.server = it.machine
                currentSpeedTestData.serverCity = it.location.city
                currentSpeedTestData.serverCountry = it.location.country
                // context?.let skips the dismiss when the fragment is no longer attached.
                context?.let { CustomLoader.dismiss(requireContext()) }
            }
        }

        // Per-sample live speed: it moves the needle, highlights a tick, plots the point and
        // records the value.
        testViewModel.speed.observe(viewLifecycleOwner) {
            speedView?.speedTo(it.getSpeedometerSpeed(), it)
            speedView?.tickIndex = getCurrentLabelIndex(it)
            drawChart(it)
            if (isUpload) {
                uploadSpeedList.add(it)
            } else if (it != 0f) {
                downloadSpeedList.add(it)
            }
        }

        testViewModel.ping.observe(viewLifecycleOwner) {
            currentSpeedTestData.latency = it
        }

        testViewModel.jitter.observe(viewLifecycleOwner) {
            currentSpeedTestData.jitter = it
        }

        testViewModel.packetLoss.observe(viewLifecycleOwner) {
            currentSpeedTestData.packetLoss = it
        }

        // The final download value is parsed to a float, appended to the list, shown, and stored
        // as finalDownloadSpeed.
        testViewModel.downloadSpeed.observe(viewLifecycleOwner) { downloadSpeed ->
            if (!downloadSpeed.isNullOrEmpty()) {
                downloadSpeedList.add(downloadSpeed.toFloat())
                _binding?.cvSpeedTestDetails?.cvDownloadSpeedDetails?.tvValue?.setFormattedText(
                    "$downloadSpeed mbps", "mbps", textSizeSp = 12f, context?.getColor(R.color.color_pale_cornflower_blue)
                )
                currentSpeedTestData.finalDownloadSpeed = downloadSpeed.toFloat()
                chartView?.data?.let {
                    // The live download curve is cleared and the x range reset to 15, so the chart
                    // is ready for the upload curve.
                    if (it.getDataSetByLabel(DOWNLOAD_DATASET_LABEL, true) != null) {
                        it.getDataSetByLabel(DOWNLOAD_DATASET_LABEL, true).clear()
                        chartView?.xAxis?.axisMaximum = 15f
                    }
                }
            }
        }

        // Final upload value; like download, it is appended to the list and stored as the final
        // figure.
        testViewModel.uploadSpeed.observe(viewLifecycleOwner) { uploadSpeed ->
            if (!uploadSpeed.isNullOrEmpty()) {
                uploadSpeedList.add(uploadSpeed.toFloat())
                _binding?.cvSpeedTestDetails?.cvUploadSpeedDetails?.tvValue?.setFormattedText(
                    "$uploadSpeed mbps", "mbps", textSizeSp = 12f, context?.getColor(R.color.color_pale_cornflower_blue)
                )
                currentSpeedTestData.finalUploadSpeed = uploadSpeed.toFloat()
            }
        }

        // Divides by one million, so 15,000,000 becomes 15.0, on the same scale as the 15f written
        // on timeout; null clears the field.
        testViewModel.downloadElapsedTime.observe(viewLifecycleOwner) { downloadElapsedTime ->
            currentSpeedTestData.downElapsed = downloadElapsedTime?.let { (downloadElapsedTime / 1e6).toFloat() }
        }

        testViewModel.uploadElapsedTime.observe(viewLifecycleOwner) { uploadElapsedTime ->
            currentSpeedTestData.upElapsed = uploadElapsedTime?.let { (uploadElapsedTime / 1e6).toFloat() }
        }

        // Each true emission switches the gauge, flips the loader animation 180 degrees and posts
        // another timeout; cancelHandler removes all of them.
        testViewModel.isUploadSpeedTest.observe(viewLifecycleOwner) { isUploadSpeedTest ->
            speedView?.setUpload(isUploadSpeedTest)
            isUpload = isUploadSpeedTest
            if (isUploadSpeedTest) {
                startUploadCounter()
                lottieAnimationView?.rotation = 180f
            }
        }

        // Reports !isTestCompleted to the activity; on completion the timeout is cancelled before
        // navigating, so it cannot fire afterwards.
        testViewModel.isTestCompleted.observe(viewLifecycleOwner) { isTestCompleted ->
            mainActivityViewModel.updateSpeedTestStatus(isTestCompleted.not())
            isSpeedTestInProgress = isTestCompleted.not()
            if (isTestCompleted) {
                cancelHandler()
                gotoDetailScreen()
            }
        }

        // Only acted on while a test is running, so errors arriving after completion or
        // cancellation are ignored.
        testViewModel.isTestError.observe(viewLifecycleOwner) { errorMessage ->
            if (isSpeedTestInProgress && !errorMessage.isNullOrEmpty()) {
                cancelHandler()
                handleSpeedTestStatus(errorMessage)
            }
        }

        // Kept so handleSpeedTestStatus can attach the test id to error reports.
        testViewModel.speedTestId.observe(viewLifecycleOwner) { speedTestId ->
            if (speedTestId != null) {
                currentSpeedTestData.speedTestId = speedTestId
            }
        }

        // The network type sets the provider card icon and the stored connectionType value.
        testViewModel.networkType.observe(viewLifecycleOwner) { networkType ->
            if (networkType != null) {
                _binding?.cvNetworkDetails?.cvProvider?.apply {
                    ivSectionIcon.setImageResource(getNetworkIcon(networkType))
                }
                currentSpeedTestData.connectionType = networkType.value
            }
        }

        // Stop requested through the activity view model: everything is stopped, the request flag
        // is reset to false and the screen pops without a confirmation dialog.
        mainActivityViewModel.isSpeedTestNeedsToBeStopped.observe(viewLifecycleOwner) { shouldStop ->
            if (shouldStop) {
                cancelHandler()
                isSpeedTestInProgress = false
                testViewModel.stopSpeedTest()
                mainActivityViewModel.stopSpeedTest(false)
                findNavController().popBackStack()
            }
        }
    }

    /**
     * Fires 15 seconds after upload starts; handleSpeedTestStatus then decides whether the partial
     * upload is enough to keep.
     */
    private fun startUploadCounter() {
        handler.postDelayed({
            handleSpeedTestStatus("Timeout Error")
        }, handlerDuration)
    }

    /**
     * Handles the back button press, used both in the toolbar and the system back button.
     * Ensures the speed test stops (if in progress), and navigation is smooth.
     */
    private fun handleBackPress() {
        // While a test runs, back asks for confirmation; otherwise it pops straight away.
        if (isSpeedTestInProgress) {
            context?.let {
                // Show an alert dialog for canceling the speed test
                it.showAlertDialog(
                    title = getString(R.string.cancel_test_title),
                    actionOnPositiveButton = {
                        if (isSpeedTestInProgress) {
                            // Log analytics for test cancellation
                            AppAnalytics.logEvent(AnalyticsEvent.CLICK, mapOf(AnalyticsParam.BUTTON_NAME to "TestCancelled"))

                            // Stop the speed test and navigate back
                            isSpeedTestInProgress = false
                            // The flag is checked again inside the dialog because the test may
                            // finish or fail while the dialog is open.
                            testViewModel.stopSpeedTest()
                            try {
                                // The pop runs in a coroutine on the view lifecycle scope.
                                viewLifecycleOwner.lifecycleScope.launch {
                                    findNavController().popBackStack()
                                }
                            } catch (e: Exception) {
                                logDebug("NavigationError", "Error while navigating back: ${e.message}")
                            }
                        }
                    },
                )
            }
        } else {
            // If no speed test is in progress, proceed with normal navigation back
            try {
                // Also reached from the error dialog, because stopSpeedTest has already cleared
                // isSpeedTestInProgress by then.
                viewLifecycleOwner.lifecycleScope.launch {
                    findNavController().popBackStack()
                }
            } catch (e: Exception) {
                logDebug("NavigationError", "Error while navigating back: ${e.message}")
            }
        }
    }

    /**
     * Shared by the timeout and the error observer; enough upload samples turn a failure into a
     * result, otherwise the error is reported and shown.
     */
    private fun handleSpeedTestStatus(error: String) {
        // Example: a timeout with 25 upload samples whose last value is 42.5 saves
        // finalUploadSpeed 42.5 and upElapsed 15, then shows details. A download-phase error has
        // an empty upload list and ends in the dialog.
        if (uploadSpeedList.size >= 20) {
            stopSpeedTest()

            val uploadSpeed = uploadSpeedList.last()
            _binding?.cvSpeedTestDetails?.cvUploadSpeedDetails?.tvValue?.setFormattedText(
                "$uploadSpeed mbps", "mbps", textSizeSp = 12f, context?.getColor(R.color.color_pale_cornflower_blue)
            )
            currentSpeedTestData.finalUploadSpeed = uploadSpeed
            currentSpeedTestData.upElapsed = 15f

            gotoDetailScreen()
        } else {
            // The error is sent before stopping, while currentSpeedTestData still holds the id
            // from speedTestId.
            testViewModel.sendSpeedTestErrorData(currentSpeedTestData.speedTestId, error)
            stopSpeedTest()

            context?.let {
                // Single-button dialog whose OK returns to the previous screen through
                // handleBackPress.
                it.showAlertDialog(
                    positiveButtonLabel = getString(R.string.okay),
                    title = getString(R.string.error_title),
                    message = getString(R.string.error_message_test),
                    actionOnPositiveButton = {
                        handleBackPress()
                    },
                    isSingleButton = true
                )
            }
        }
    }

    private fun cancelHandler() {
        // A null token removes every pending callback on this handler, which here means every
        // posted timeout.
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Keeps the view model, the local flag and the activity's status in step; callers use it
     * instead of stopping the view model alone.
     */
    private fun stopSpeedTest() {
        testViewModel.stopSpeedTest()
        isSpeedTestInProgress = false
        mainActivityViewModel.updateSpeedTestStatus(false)
    }

    /**
     * Navigate to detail screen after speed test completion
     */
    private fun gotoDetailScreen() {
        // The guard is set before navigating and cleared only by the destination listener below.
        if (!isNavigationInProgress) {
            isNavigationInProgress = true
            InAppReviewManager(requireActivity()).promptForReview()

            // Prepare speed test data for detail screen
            currentSpeedTestData.apply {
                this.time = Calendar.getInstance().timeInMillis
                downloadData = downloadSpeedList
                uploadData = uploadSpeedList
                // Example: downloads [0, 30, 50] give max 50 and average 26.67; an empty upload
                // list gives a null max and an average of NaN.
                maxDownloadSpeed = downloadSpeedList.maxOrNull()
                maxUploadSpeed = uploadSpeedList.maxOrNull()
                averageDownloadSpeed = downloadSpeedList.average().toFloat()
                averageUploadSpeed = uploadSpeedList.average().toFloat()
            }

            val action =
                SpeedTestFragmentDirections.actionSpeedTestFragmentToDetailsFragment(currentSpeedTestData, true)
            // Navigates only when the current destination is this screen, so a stale completion
            // after leaving does nothing.
            findNavController().currentDestination?.let {
                if (it.id == R.id.navigation_speed_test) { //only navigate if current fragment is this fragment
                    findNavController().navigateSafe(action)
                }
            }
            // The listener is added even when navigation was skipped; it clears the guard on the
            // next destination callback and unregisters itself.
            findNavController().addOnDestinationChangedListener(object : NavController.OnDestinationChangedListener {
                override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
                    isNavigationInProgress = false
                    controller.removeOnDestinationChangedListener(this)
                }
            })
        }
    }

    /**
     * Determine the index of the speedometer tick label that matches the current actual speed.
     */
    private fun getCurrentLabelIndex(actualSpeed: Float): Int {
        // Iterate over the tick array in reverse, to find the matching tick value
        for (i in Constants.SPEEDOMETER_TICK_ARRAY.indices.reversed()) {
            // Scans from the last index down and returns the first tick not above floor(speed).
            // For an array [0, 1, 5], a speed of 4.9 floors to 4 and gives index 1. indexOf
            // returns the first match, so a repeated tick resolves to its earlier index.
            val currentTick = Constants.SPEEDOMETER_TICK_ARRAY[i]
            if (currentTick <= floor(actualSpeed).toInt()) {
                // Return the index of the matching tick value
                return Constants.SPEEDOMETER_TICK_ARRAY.indexOf(currentTick)
            }
        }
        // Reached only when floor(speed) is below every tick value.
        throw NoSuchElementException("Array contains no element matching the predicate.")
    }

    /**
     * A display-only chart: no touch, legend, labels, grid or axis lines, and a fixed x range of
     * 15 until drawChart widens it.
     */
    private fun setUpLineCharts() {
        chartView?.apply {
            setTouchEnabled(false)
            legend.isEnabled = false
            setNoDataText("")
            description.isEnabled = false
            minOffset = 0f  // Reduce or remove the offset
            xAxis.apply {
                setDrawGridLines(false)
                setDrawLabels(false)
                setDrawAxisLine(false)
                axisMaximum = 15f
            }
            axisLeft.apply {
                setDrawGridLines(false)
                setDrawLabels(false)
                setDrawAxisLine(false)
            }
            axisRight.apply {
                setDrawGridLines(false)
                setDrawLabels(false)
                setDrawAxisLine(false)
            }
        }
    }

    /**
     * Builds both data sets on the first call, or if either is missing, then appends the sample at
     * the next integer x of the active set.
     */
    private fun drawChart(speed: Float) {
        var downloadDataSet: ILineDataSet
        var uploadDataSet: ILineDataSet
        val data: LineData? = chartView?.data

        // Sets are found by label with ignoreCase true, so the two label constants must stay
        // distinct.
        if (data != null && data.getDataSetByLabel(DOWNLOAD_DATASET_LABEL, true) != null && data.getDataSetByLabel(
                UPLOAD_DATASET_LABEL,
                true
            ) != null
        ) {
            downloadDataSet = data.getDataSetByLabel(DOWNLOAD_DATASET_LABEL, true)
            uploadDataSet = data.getDataSetByLabel(UPLOAD_DATASET_LABEL, true)
        } else {
            downloadDataSet = getDataSet(false)
            uploadDataSet = getDataSet(true)
            val dataSets: ArrayList<ILineDataSet> = ArrayList()
            dataSets.add(downloadDataSet)
            dataSets.add(uploadDataSet)
            chartView?.data = LineData(dataSets)
        }
        if (isUpload) {
            // Upload x restarts at 0 because it is counted in its own set, not after the download
            // points.
            uploadDataSet.addEntry(Entry(uploadDataSet.entryCount.toFloat(), speed))
        } else {
            downloadDataSet.addEntry(Entry(downloadDataSet.entryCount.toFloat(), speed))
        }


        // On the first call data is the earlier null, so this and the xMax check below are skipped
        // and the range stays 15.
        data?.notifyDataChanged()

        // The x range grows with the data: a 20th download point at x 19 sets the maximum to 19;
        // below 15 points it stays 15.
        chartView?.xAxis?.axisMaximum = if (data != null && data.xMax > 15f) {
            data.xMax
        } else {
            15f
        }

        // let the chart know it's data has changed
        chartView?.notifyDataSetChanged()
        chartView?.invalidate()
    }

    /**
     * The two styles differ only in label and colour; labels must match the constants drawChart
     * and the download observer look up.
     */
    private fun getDataSet(isUpload: Boolean): LineDataSet {
        val set: LineDataSet

        if (isUpload) {
            set = LineDataSet(ArrayList<Entry>(), UPLOAD_DATASET_LABEL)
            set.color = ContextCompat.getColor(requireContext(), R.color.color_lavender)
            set.lineWidth = 3f
            set.fillColor = ContextCompat.getColor(requireContext(), R.color.color_lavender)
            // 26 of 255 is about 10 percent opacity under the curve.
            set.fillAlpha = 26 // Set fill opacity (0-255)
        } else {
            set = LineDataSet(ArrayList<Entry>(), DOWNLOAD_DATASET_LABEL)
            set.color = ContextCompat.getColor(requireContext(), R.color.color_turquoise)
            set.lineWidth = 3f
            set.fillColor = ContextCompat.getColor(requireContext(), R.color.color_turquoise)
            set.fillAlpha = 26 // Set fill opacity (0-255)
        }
        set.setDrawFilled(true)
        set.setDrawCircles(false)
        set.setDrawValues(false)
        // Cubic Bezier mode smooths the line between samples.
        set.mode = LineDataSet.Mode.CUBIC_BEZIER

        return set
    }

}

private const val TAG = "SpeedTest"

/**
 * Lookup key for the download curve, used by drawChart and the downloadSpeed observer.
 */
private const val DOWNLOAD_DATASET_LABEL = "Download Speeds"

/**
 * Lookup key for the upload curve in drawChart.
 */
private const val UPLOAD_DATASET_LABEL = "Upload Speeds"
