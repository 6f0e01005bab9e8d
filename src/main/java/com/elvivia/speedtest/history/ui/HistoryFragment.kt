/*
 * Shows saved speed-test and video-test results on two tabs, each with its own list, plus an
 * empty-state message and a download button. Both view model LiveData lists feed updateUI, which
 * reads the current value for the selected tab and hands it to that tab's adapter. Swipes, item
 * clicks, the download button and the bottom sheet's delete-all action all send work to the view
 * model or to navigation. The selected tab lives in isVideoTestSelected, is written into the
 * fragment arguments on pause, and is read back when the view is next built. The binding must be
 * inflated before bindViews runs, and adapters must exist before updateUI submits lists.
 */
package com.elvivia.speedtest.history.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elvivia.speedtest.R
import com.elvivia.speedtest.databinding.FragmentHistoryBinding
import com.elvivia.speedtest.history.models.speed_test.SpeedTestModel
import com.elvivia.speedtest.history.models.video_test.VideoTestModel
import com.elvivia.speedtest.history.ui.speed_test.SpeedTestAdapter
import com.elvivia.speedtest.history.ui.video_test.VideoTestAdapter
import com.elvivia.speedtest.history.viewmodel.HistoryViewModel
import com.elvivia.speedtest.util.AnalyticsEvent
import com.elvivia.speedtest.util.AnalyticsParam
import com.elvivia.speedtest.util.AppAnalytics
import com.elvivia.speedtest.util.Constants
import com.elvivia.speedtest.util.SwipeToDeleteCallback
import com.elvivia.speedtest.util.bottomsheet.BottomSheetClickListener
import com.elvivia.speedtest.util.bottomsheet.CustomBottomSheetDialogFragment
import com.elvivia.speedtest.util.hide
import com.elvivia.speedtest.util.navigateSafe
import com.elvivia.speedtest.util.show
import com.elvivia.speedtest.util.showAlertDialog

class HistoryFragment : Fragment(), BottomSheetClickListener {
    /**
     * Copied from the binding in bindViews, so they point at the views of the current binding.
     */
    private var tvEmptyTest: TextView? = null
    private var rvSpeedTest: RecyclerView? = null
    private var rvVideoTest: RecyclerView? = null

    private var _binding: FragmentHistoryBinding? = null
    /**
     * Throws if read after onDestroyView, so most code here goes through _binding?. and does
     * nothing once the view is gone.
     */
    private val binding get() = _binding!!

    /**
     * False means the speed-test tab. It picks the list shown, the download argument and which
     * history delete-all removes.
     */
    private var isVideoTestSelected = false

    /**
     * Null until setUpRecyclerView creates them, so calls made before that through ?. are skipped.
     */
    var speedTestAdapter: SpeedTestAdapter? = null
    var videoTestAdapter: VideoTestAdapter? = null

    val historyViewModel by viewModels<HistoryViewModel>{ HistoryViewModel.factory }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        _binding = FragmentHistoryBinding.inflate(inflater, container, false)
        // bindViews runs first so the tab flag and adapters are set before any observer callback
        // reaches updateUI.
        bindViews()
        observeData()
        AppAnalytics.logEvent(
            AnalyticsEvent.SCREEN_VIEW,
            mapOf(AnalyticsParam.SCREEN_NAME to  "History")
        )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding with the view; the view model and adapters outlive it.
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        // Writes the tab choice into the arguments, so coming back from the details or downloads
        // screen reopens the same tab.
        saveInstanceStateToArguments()
    }

    private fun saveInstanceStateToArguments() {
        arguments?.apply {
            putBoolean("is_video_test_selected", isVideoTestSelected)
        }
    }

    private fun bindViews() {
        // A value saved under the key wins over the navigation argument isVideoTestTab. For
        // example, the screen opens with isVideoTestTab true, the user picks the speed tab and
        // leaves, then returns: false is read. With no arguments at all the result is false.
        isVideoTestSelected = arguments?.getBoolean("is_video_test_selected", HistoryFragmentArgs.fromBundle(requireArguments()).isVideoTestTab) ?: false

        _binding?.ivDeleteAll?.setOnClickListener {
            AppAnalytics.logEvent(
                AnalyticsEvent.CLICK,
                mapOf(AnalyticsParam.BUTTON_NAME to "MoreOptions", AnalyticsParam.SCREEN_NAME to "History")
            )
            showBottomSheet()
        }

        _binding?.ivDownload?.setOnClickListener {
            AppAnalytics.logEvent(
                AnalyticsEvent.CLICK,
                mapOf(
                    AnalyticsParam.BUTTON_NAME to "Download",
                    AnalyticsParam.SCREEN_NAME to "History",
                    AnalyticsParam.TEST_TYPE to if (isVideoTestSelected) "Video" else "Speed"
                )
            )
            // Passes the current tab so the downloads screen opens for the same test type.
            findNavController().navigateSafe(HistoryFragmentDirections.actionHistoryFragmentToDownloadsFragment(isVideoTestSelected))
        }

        // Both tab cards share one layout, so each one gets its own icon and label here.
        _binding?.cvSpeedTestTab?.ivType?.setImageResource(R.drawable.speed_test_tab)
        _binding?.cvSpeedTestTab?.tvType?.text = getString(R.string.speed_test)
        _binding?.cvVideoTestTab?.ivType?.setImageResource(R.drawable.video_test_icon)
        _binding?.cvVideoTestTab?.tvType?.text = getString(R.string.video_test)

        tvEmptyTest = _binding?.tvEmptyTest
        rvSpeedTest = _binding?.rvSpeedTest
        rvVideoTest = _binding?.rvVideoTest
        // Adapters are created before updateUI so the first submitList has a target.
        setUpRecyclerView()
        updateUI()

        _binding?.cvVideoTestTab?.clTagTitle?.setOnClickListener {
            // Re-renders only on a real tab change. Tapping the tab that is already selected does
            // nothing.
            if (!isVideoTestSelected) {
                isVideoTestSelected = true
                updateUI()
            }
        }
        _binding?.cvSpeedTestTab?.clTagTitle?.setOnClickListener {
            if (isVideoTestSelected) {
                isVideoTestSelected = false
                updateUI()
            }
        }
    }

    private fun observeData() {
        // A change in either list re-renders only the selected tab. The other list is read fresh
        // when its tab is chosen.
        historyViewModel.allSpeedTests.observe(viewLifecycleOwner) {
            updateUI()
        }
        historyViewModel.allVideoTests.observe(viewLifecycleOwner) {
            updateUI()
        }
    }

    /**
     * Reads the LiveData values directly rather than an observer argument, so tab clicks can call
     * it too. A null or empty list counts as no history. For example, on the video tab with an
     * empty video list, the no-video message shows and the video list and download icon are
     * hidden.
     */
    private fun updateUI() {
        if (isVideoTestSelected) {
            _binding?.cvVideoTestTab?.clTagTitle?.setBackgroundResource(R.drawable.shape_tab_selected_last)
            _binding?.cvSpeedTestTab?.clTagTitle?.background = null
            rvSpeedTest?.hide()

            if (!historyViewModel.allVideoTests.value.isNullOrEmpty()) {
                tvEmptyTest?.hide()
                rvVideoTest?.show()
                _binding?.ivDownload?.show()
                videoTestAdapter?.submitList(historyViewModel.allVideoTests.value)
            } else {
                tvEmptyTest?.text = getString(R.string.no_video_test_history)
                tvEmptyTest?.show()
                rvVideoTest?.hide()
                _binding?.ivDownload?.hide()
            }
        } else {
            // Shown here first, then hidden again below if the speed list turns out empty.
            _binding?.ivDownload?.show()
            _binding?.cvSpeedTestTab?.clTagTitle?.setBackgroundResource(R.drawable.shape_tab_selected_first)
            _binding?.cvVideoTestTab?.clTagTitle?.background = null
            rvVideoTest?.hide()

            if (!historyViewModel.allSpeedTests.value.isNullOrEmpty()) {
                tvEmptyTest?.hide()
                rvSpeedTest?.show()
                _binding?.ivDownload?.show()
                speedTestAdapter?.submitList(historyViewModel.allSpeedTests.value)
            } else {
                tvEmptyTest?.text = getString(R.string.no_speed_test_history)
                tvEmptyTest?.show()
                rvSpeedTest?.hide()
                _binding?.ivDownload?.hide()
            }
        }
    }

    private fun setUpRecyclerView() {
        // Adapters start empty; data arrives only through submitList in updateUI.
        speedTestAdapter = SpeedTestAdapter(context, onItemClick = ::handleSpeedTestItemClick)
        rvSpeedTest?.apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
            itemAnimator = DefaultItemAnimator()
            adapter = speedTestAdapter
        }

        // The swiped row is not removed from the adapter here. What is shown changes only when the
        // view model's list emits again and updateUI submits it.
        val swipeHelper = object : SwipeToDeleteCallback(requireContext()) {

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                val position = viewHolder.adapterPosition
                val speedTestItem = speedTestAdapter?.getSpeedTestItem(position)

                AppAnalytics.logEvent(
                    AnalyticsEvent.CLICK,
                    mapOf(
                        AnalyticsParam.BUTTON_NAME to "DeleteHistory",
                        AnalyticsParam.SPEED_TEST_ID to speedTestItem?.speedTestId.toString(),
                        AnalyticsParam.SCREEN_NAME to "History"
                    )
                )
                // Expects the adapter to return an item for the swiped position. A null item
                // throws at this assertion.
                historyViewModel.deleteSpeedTest(speedTestItem!!)
            }

        }
        // Each list gets its own touch helper, so a swipe deletes only the kind of test that list
        // shows.
        val itemTouchHelper = ItemTouchHelper(swipeHelper)
        itemTouchHelper.attachToRecyclerView(rvSpeedTest)

        videoTestAdapter = VideoTestAdapter(context, onItemClick = ::handleVideoTestItemClick)
        rvVideoTest?.apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
            itemAnimator = DefaultItemAnimator()
            adapter = videoTestAdapter
        }

        val videoSwipeHelper = object : SwipeToDeleteCallback(requireContext()) {

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                val position = viewHolder.adapterPosition
                // The item is looked up by adapter position at swipe time, the same way as in the
                // speed list above.
                val videoTestItem = videoTestAdapter?.getVideoTestItem(position)

                AppAnalytics.logEvent(
                    AnalyticsEvent.CLICK,
                    mapOf(
                        AnalyticsParam.BUTTON_NAME to "DeleteHistory",
                        AnalyticsParam.VIDEO_TEST_ID to videoTestItem?.videoTestId.toString(),
                        AnalyticsParam.SCREEN_NAME to "History"
                    )
                )

                historyViewModel.deleteVideoTest(videoTestItem!!)
            }

        }
        val videoItemTouchHelper = ItemTouchHelper(videoSwipeHelper)
        videoItemTouchHelper.attachToRecyclerView(rvVideoTest)
    }

    private fun handleSpeedTestItemClick(speedTestModel: SpeedTestModel) {
        // The clicked model itself is passed as the navigation argument to the details screen.
        findNavController().navigateSafe(HistoryFragmentDirections.actionHistoryFragmentToDetailsFragment(speedTestModel))
    }

    private fun handleVideoTestItemClick(videoTestModel: VideoTestModel) {
        findNavController().navigateSafe(HistoryFragmentDirections.actionHistoryFragmentToVideoTestDetailsFragment(videoTestModel))
    }

    /**
     * Sets only the primary button label. This fragment is passed as the listener, so that
     * button's tap comes back to onPrimaryButtonClick.
     */
    private fun showBottomSheet() {
        val bundle = Bundle().apply {
            putString(Constants.PRIMARY_BUTTON_NAME, getString(R.string.delete_all_title))
        }
        val bottomSheet = CustomBottomSheetDialogFragment(this).apply {
            arguments = bundle
        }
        bottomSheet.show(childFragmentManager, bottomSheet.tag)
    }

    /**
     * Asks for confirmation before deleting every entry of the selected tab's type. The flag is
     * read when the dialog is built and again when the positive button is pressed.
     */
    override fun onPrimaryButtonClick() {
        // If the fragment is detached, context is null and no dialog is shown.
        context?.let {
            it.showAlertDialog(
                title = getString(R.string.delete_all_title),
                message = getString(
                    if (isVideoTestSelected) R.string.delete_all_video_test_message
                    else R.string.delete_all_speed_test_message
                ),
                actionOnPositiveButton = {
                    AppAnalytics.logEvent(
                        AnalyticsEvent.CLICK,
                        mapOf(AnalyticsParam.BUTTON_NAME to if (isVideoTestSelected) "DeleteAllVideoHistory" else "DeleteAllHistory")
                    )
                    if (isVideoTestSelected) {
                        historyViewModel.deleteAllVideoTests()
                    } else {
                        // Clears only speed-test history. The list refreshes through the
                        // allSpeedTests observer, not through this call.
                        historyViewModel.deleteAllSpeedTests()
                    }
                }
            )
        }
    }
}

private const val TAG = "History"
