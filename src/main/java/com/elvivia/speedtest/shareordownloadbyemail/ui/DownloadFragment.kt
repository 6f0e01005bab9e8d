/*
 * Lets the user pick up to 30 speed-test or video-test results from history, then opens the
 * share-by-email screen in download mode with the chosen ids. One navigation argument fixes the
 * mode, and it chooses the ViewModel factory, the adapter and which LiveData observers act. Item
 * clicks and the select-latest button only ask DownloadViewModel to change the selection. The
 * selection LiveData then flows back to update the adapter, the cached selection list, the counter
 * text and the download button, and the download click reads that cached list.
 */
package com.elvivia.speedtest.shareordownloadbyemail.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elvivia.speedtest.R
import com.elvivia.speedtest.databinding.FragmentDownloadsBinding
import com.elvivia.speedtest.history.models.speed_test.SpeedTestIdOnlyModel
import com.elvivia.speedtest.history.models.speed_test.SpeedTestModel
import com.elvivia.speedtest.history.models.video_test.VideoTestModel
import com.elvivia.speedtest.history.ui.speed_test.Mode
import com.elvivia.speedtest.history.ui.speed_test.SpeedTestAdapter
import com.elvivia.speedtest.history.ui.video_test.VideoTestAdapter
import com.elvivia.speedtest.shareordownloadbyemail.viewmodel.DownloadViewModel
import com.elvivia.speedtest.util.AnalyticsEvent
import com.elvivia.speedtest.util.AnalyticsParam
import com.elvivia.speedtest.util.AppAnalytics
import com.elvivia.speedtest.util.disable
import com.elvivia.speedtest.util.enable
import com.elvivia.speedtest.util.navigateSafe

class DownloadFragment : Fragment() {

    private var _binding: FragmentDownloadsBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    private var speedTestAdapter: SpeedTestAdapter? = null
    private var videoTestAdapter: VideoTestAdapter? = null
    private var rvTest: RecyclerView? = null

    // Determine if it's a video test or speed test
    private val isVideoTest: Boolean by lazy {
        // Read lazily from the fragment arguments, so arguments must be set before first access. A
        // missing key falls back to false, which means speed-test mode.
        DownloadFragmentArgs.fromBundle(requireArguments()).isVideoTest
    }

    /**
     * The factory is chosen by mode, so which data the ViewModel serves depends on isVideoTest.
     */
    private val downloadViewModel: DownloadViewModel by viewModels {
        if (isVideoTest) DownloadViewModel.videoTestFactory else DownloadViewModel.speedTestFactory
    }

    // Keep track of selected items
    private var selectedSpeedTest: List<SpeedTestModel> = emptyList()
    /**
     * Copies of the ViewModel's selection LiveData, kept so the download click handler can read
     * the current selection at once. Only the list matching the mode is ever updated.
     */
    private var selectedVideoTest: List<VideoTestModel> = emptyList()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must exist before the bind and observe calls, which all reach views through
        // _binding.
        _binding = FragmentDownloadsBinding.inflate(inflater, container, false)
        bindToolbar()
        bindViews()
        // Observers use viewLifecycleOwner, so they stop when the view is destroyed and are added
        // again on the next onCreateView.
        observeData()
        AppAnalytics.logEvent(
            AnalyticsEvent.SCREEN_VIEW,
            mapOf(AnalyticsParam.SCREEN_NAME to "DownloadSelection")
        )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, calls that go through _binding?. do nothing.
        _binding = null
    }

    private fun bindToolbar() {
        _binding?.layoutToolbar?.toolbar?.apply {
            setNavigationIcon(R.drawable.back)
            setNavigationOnClickListener {
                findNavController().popBackStack()
            }
        }
    }

    private fun bindViews() {
        _binding?.clDownload?.setOnClickListener {
            AppAnalytics.logEvent(
                AnalyticsEvent.CLICK,
                mapOf(
                    AnalyticsParam.BUTTON_NAME to "Download",
                    AnalyticsParam.SCREEN_NAME to "DownloadSelection"
                )
            )
            // With no selection for the current mode neither branch runs, so the click only logs
            // the event. Speed-test mode leaves isVideoTest at its default false in the action.
            when {
                isVideoTest && selectedVideoTest.isNotEmpty() -> {
                    val action = DownloadFragmentDirections.actionDownloadsFragmentToShareByEmailFragment(
                        isVideoTest = true,
                        isDownload = true,
                        videoTestListData = extractVideoTestIds(selectedVideoTest)
                    )
                    findNavController().navigateSafe(action)
                }

                !isVideoTest && selectedSpeedTest.isNotEmpty() -> {
                    val action = DownloadFragmentDirections.actionDownloadsFragmentToShareByEmailFragment(
                        isDownload = true,
                        speedTestListData = extractSpeedTestIds(selectedSpeedTest)
                    )
                    findNavController().navigateSafe(action)
                }
            }
        }

        _binding?.tvSelectLatest?.setOnClickListener {
            AppAnalytics.logEvent(AnalyticsEvent.CLICK, mapOf(AnalyticsParam.BUTTON_NAME to "SelectLatestResults"))
            updateLatestTests()
        }

        // The button starts disabled until a selection of 1 to 30 items arrives from the
        // ViewModel.
        _binding?.clDownload?.disable()
        rvTest = _binding?.rvTest
        setUpRecyclerView()
    }

    private fun observeData() {
        // Both list LiveData are observed in either mode, but only the one matching isVideoTest
        // reaches an adapter.
        downloadViewModel.allSpeedTests.observe(viewLifecycleOwner) {
            if (!isVideoTest) speedTestAdapter?.submitList(it)
        }

        downloadViewModel.allVideoTests.observe(viewLifecycleOwner) {
            if (isVideoTest) videoTestAdapter?.submitList(it)
        }

        downloadViewModel.selectedSpeedTests.observe(viewLifecycleOwner) {
            if (!isVideoTest) {
                selectedSpeedTest = it
                speedTestAdapter?.updateSelectedItems(it)
                // Each new selection refreshes the counter and the button state, including when
                // the selection shrinks to zero.
                handleDownloadButtonVisibility(it.size)
            }
        }

        downloadViewModel.selectedVideoTests.observe(viewLifecycleOwner) {
            if (isVideoTest) {
                selectedVideoTest = it
                videoTestAdapter?.updateSelectedItems(it)
                handleDownloadButtonVisibility(it.size)
            }
        }
    }

    private fun setUpRecyclerView() {
        if (isVideoTest) {
            // Only the adapter for the current mode is created. The other stays null, so the ?.
            // calls on it in observeData do nothing.
            videoTestAdapter = VideoTestAdapter(context, Mode.SELECTION, ::handleVideoTestItemClick)
            rvTest?.apply {
                layoutManager = LinearLayoutManager(context)
                addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
                itemAnimator = DefaultItemAnimator()
                adapter = videoTestAdapter
            }
        } else {
            speedTestAdapter = SpeedTestAdapter(context, Mode.SELECTION, ::handleSpeedTestItemClick)
            rvTest?.apply {
                layoutManager = LinearLayoutManager(context)
                addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
                itemAnimator = DefaultItemAnimator()
                adapter = speedTestAdapter
            }
        }
    }

    private fun handleSpeedTestItemClick(speedTestModel: SpeedTestModel) {
        // The ViewModel decides how the selection changes; the fragment sees the outcome only
        // through selectedSpeedTests.
        downloadViewModel.updateSelectedSpeedTest(speedTestModel)
    }

    private fun handleVideoTestItemClick(videoTestModel: VideoTestModel) {
        downloadViewModel.updateSelectedVideoTest(videoTestModel)
    }

    private fun updateLatestTests() {
        if (isVideoTest) {
            // The new selection comes back through the same observers as item clicks.
            downloadViewModel.updateWithLatestVideoTests()
        } else {
            downloadViewModel.updateWithLatestSpeedTests()
        }
    }

    private fun handleDownloadButtonVisibility(selectedSize: Int) {
        // For example, 31 selected shows "31/30 result(s) selected" in color_lust and disables
        // download. 0 also disables it but keeps color_alice_blue.
        _binding?.tvSelectedCount?.text = "$selectedSize/30 result(s) selected"
        if (selectedSize > 30) {
            _binding?.tvSelectedCount?.setTextColor(requireContext().getColor(R.color.color_lust));
        } else {
            _binding?.tvSelectedCount?.setTextColor(requireContext().getColor(R.color.color_alice_blue));
        }

        if (selectedSize in 1..30) _binding?.clDownload?.enable() else _binding?.clDownload?.disable()
    }

    /**
     * Items with a null speedTestId are dropped, so the array can be shorter than the count shown
     * on screen.
     */
    private fun extractSpeedTestIds(speedlist: List<SpeedTestModel>): Array<SpeedTestIdOnlyModel> =
        speedlist.mapNotNull { speedTestModel ->
            speedTestModel.speedTestId?.let { SpeedTestIdOnlyModel(it) }
        }.toTypedArray()

    /**
     * Null videoTestId values are skipped the same way, so the LongArray may hold fewer ids than
     * were selected.
     */
    private fun extractVideoTestIds(videoList: List<VideoTestModel>): LongArray =
        videoList.mapNotNull { it.videoTestId }.toLongArray()

}

private const val TAG = "DownloadSelection"
