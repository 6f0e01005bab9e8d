/*
 * Shows the reviews for the provider named in the navigation argument. The screen has an
 * average-rating card with sub-ratings and an optional summary, buttons for the provider's service
 * types, a sortable paged review list and a way to write a review. onCreateView inflates the
 * binding, wires the views and registers LiveData observers, and only then starts the config and
 * provider-details fetches. When both results have arrived, showProviderTypeUI selects the first
 * matching service type, which resets paging and loads ratings and reviews. Type taps, sort
 * choices and scrolling to the bottom trigger further loads through the ProviderReviewsViewModel.
 */
package com.elvivia.speedtest.reviews.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.elvivia.speedtest.R
import com.elvivia.speedtest.databinding.FragmentProviderReviewsBinding
import com.elvivia.speedtest.reviews.listener.SortClickListener
import com.elvivia.speedtest.reviews.viewmodel.ProviderReviewsViewModel
import com.elvivia.speedtest.util.AnalyticsEvent
import com.elvivia.speedtest.util.AnalyticsParam
import com.elvivia.speedtest.util.AppAnalytics
import com.elvivia.speedtest.util.Constants
import com.elvivia.speedtest.util.hide
import com.elvivia.speedtest.util.navigateSafe
import com.elvivia.speedtest.util.show

class ProviderReviewsFragment : Fragment(), SortClickListener {
    /**
     * Set in onCreateView and cleared in onDestroyView, so most callbacks go through _binding?.
     * and do nothing once the view is gone.
     */
    private var _binding: FragmentProviderReviewsBinding? = null
    /**
     * Throws if read while _binding is null, so it is valid only between onCreateView and
     * onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Read from the arguments on first use; fromBundle throws IllegalArgumentException if the
     * provider argument is missing or null.
     */
    private val provider: String by lazy {
        ProviderReviewsFragmentArgs.fromBundle(requireArguments()).provider
    }

    /**
     * Scoped to this fragment and created by the view model's own factory, so the same instance is
     * kept across configuration changes.
     */
    internal val providerReviewsViewModel: ProviderReviewsViewModel by viewModels {
        ProviderReviewsViewModel.factory
    }

    private var rvUserReviews: RecyclerView? = null
    /**
     * Created in setUpRecyclerView; the reviews observer submits lists to it, so it must exist
     * before observeData runs.
     */
    private var reviewsAdapter: ReviewsAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentProviderReviewsBinding.inflate(inflater, container, false)
        bindToolbar()
        // bindViews must run before observeData because it creates reviewsAdapter, which the
        // reviews observer needs if LiveData delivers a value it already holds.
        bindViews()
        observeData()
        // The fetches start only after the observers are registered; their two results meet in
        // showProviderTypeUI.
        providerReviewsViewModel.fetchReviewConfig()
        providerReviewsViewModel.fetchProviderDetails(provider)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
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
        _binding?.tvUserReviews?.text = "${getString(R.string.provider_reviews)} $provider"
        // Uses sort value 0 when none has been chosen; onSortItemClicked rebuilds the same text
        // whenever the sort changes.
        _binding?.tvSortBy?.text = "${getString(R.string.sort_by)}${SortItemsEnum.getDescription(providerReviewsViewModel.selectedSortItem.value ?: 0)}"
        _binding?.tvSortBy?.setOnClickListener {
            showSortBottomSheet()
        }
        rvUserReviews = _binding?.rvUserReviews
        setUpRecyclerView()
        // Logs the click, then opens the review screen with this provider and isShowSelectProvider
        // set to true; providerType keeps its empty default.
        _binding?.clWriteReview?.setOnClickListener {
            AppAnalytics.logEvent(
                AnalyticsEvent.CLICK, mapOf(
                    AnalyticsParam.BUTTON_NAME to "WriteReview",
                    AnalyticsParam.SCREEN_NAME to "ProviderReviews",
                    AnalyticsParam.PROVIDER_NAME to provider
                )
            )
            val action = ProviderReviewsFragmentDirections.actionProviderReviewsFragmentToReviewFragment(
                provider, true
            )
            findNavController().navigateSafe(action)
        }
    }

    private fun observeData() {
        // A null value hides the whole average-ratings card; any other value shows the card and
        // rebuilds the sub-rating grid.
        providerReviewsViewModel.averageRatingData.observe(viewLifecycleOwner) {
            if (it != null) {
                _binding?.clAverageRatings?.show()
                // Divides by 20 and falls back to 0, so an averageRating of 80 sets 4.0 on the
                // rating bar.
                _binding?.rbAverageRating?.rating = (it.averageRating ?: 0f) / 20
                // Every emission attaches a new adapter and a new three-column vertical staggered
                // grid, replacing the previous ones.
                val subRatingAverageAdapter = SubRatingAverageAdapter()
                val staggeredGridLayoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
                _binding?.rvAverageSubratings?.layoutManager = staggeredGridLayoutManager
                _binding?.rvAverageSubratings?.adapter = subRatingAverageAdapter
                subRatingAverageAdapter.submitList(it.subRatings)
                // With no summary text, the summary, its helper label and its description are
                // hidden together.
                if (!it.reviewSummary.isNullOrEmpty()) {
                    _binding?.tvAiSummary?.text = it.reviewSummary
                } else {
                    _binding?.tvAiSummaryHelper?.hide()
                    _binding?.tvAiSummary?.hide()
                    _binding?.tvAiSummaryDescription?.hide()
                }
            } else {
                _binding?.clAverageRatings?.hide()
            }
        }
        // A null or empty list shows the empty-state text and hides the list; otherwise the list
        // is submitted and shown.
        providerReviewsViewModel.reviews.observe(viewLifecycleOwner) { reviewList ->
            if (!reviewList.isNullOrEmpty()) {
                _binding?.tvEmptyReviews?.hide()
                reviewsAdapter?.submitList(reviewList)
                rvUserReviews?.show()
            } else {
                _binding?.tvEmptyReviews?.show()
                rvUserReviews?.hide()
            }
        }
        // This observer and the provider-details observer both call showProviderTypeUI. That
        // method returns until both values are present, so whichever result arrives second builds
        // the type buttons.
        providerReviewsViewModel.reviewConfig.observe(viewLifecycleOwner) {
            if (it != null) {
                showProviderTypeUI()
            }
        }
        providerReviewsViewModel.providerDetails.observe(viewLifecycleOwner) {
            if (it != null) {
                // The slug is stored before showProviderTypeUI runs, so it is already in the view
                // model when that method starts the fetches.
                providerReviewsViewModel.updateProviderSlug(it.providerSlug)
                showProviderTypeUI()
            }
        }

    }

    private fun setUpRecyclerView() {
        // The adapter starts empty; lists reach it only through the reviews observer.
        reviewsAdapter = ReviewsAdapter()
        rvUserReviews?.let { recyclerView ->
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            recyclerView.adapter = reviewsAdapter

            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // The dy > 0 check ignores upward scrolls and the zero-delta callback that
                // RecyclerView sends after layout.
                override fun onScrolled(scrolledView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(scrolledView, dx, dy)
                    // Load the next page once the list can no longer scroll down
                    if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                        providerReviewsViewModel.fetchProviderReviews()
                    }
                }
            })
        }
    }

    /**
     * Returns early while the provider types from the config or from the details are missing, and
     * also when no config type matches. Config types are kept in config order when their name
     * equals any type in the details, ignoring case. For example, config [Internet, Mobile, TV]
     * with details ["tv", "internet"] gives [Internet, TV]. The internet and tv buttons are then
     * shown, mobile is hidden, and Internet becomes the selection.
     */
    private fun showProviderTypeUI() {
        val providerTypesFromConfig = providerReviewsViewModel.reviewConfig.value?.providerTypes ?: return
        val providerTypesFromProviderDetails = providerReviewsViewModel.providerDetails.value?.providerTypes ?: return
        val filteredProviderTypes = providerTypesFromConfig.filter { configType ->
            providerTypesFromProviderDetails.any { it.equals(configType.providerTypeName, ignoreCase = true) }
        }
        if (filteredProviderTypes.isEmpty())
            return
        _binding?.cvProviderTypes?.root?.show()
        _binding?.cvProviderTypes?.tvServicesTypeTitle?.hide()
        val transformedList = filteredProviderTypes.map { it.providerTypeName?.lowercase() }
        // Only these three lowercase keys have buttons. A matching config type with another name
        // gets no button, but it can still be the first type and so become the selection.
        mapOf(
            "internet" to _binding?.cvProviderTypes?.tvTypeInternet,
            "mobile" to _binding?.cvProviderTypes?.tvTypeMobile,
            "tv" to _binding?.cvProviderTypes?.tvTypeTv
        ).forEach { (key, view) ->
            view?.let {
                if (key in transformedList) {
                    it.show()
                    // A tap stores the lowercase key as the selection, moves the highlight and
                    // reloads ratings and reviews from the first page.
                    it.setOnClickListener {
                        providerReviewsViewModel.updateSelectedProviderType(key)
                        highlightSelectedProviderType(key)
                        updateReviewList()
                    }
                } else {
                    it.hide()
                }
            }
        }
        // The first filtered type becomes the default selection; the isEmpty check above
        // guarantees the list has one.
        val selectedProviderType = filteredProviderTypes.first()
        providerReviewsViewModel.updateSelectedProviderType(selectedProviderType.providerTypeName)
        highlightSelectedProviderType(selectedProviderType.providerTypeName!!.lowercase())
        updateReviewList()
    }

    /**
     * All three buttons are reset first, so at most one looks selected; a key other than these
     * three leaves every button in the unselected style.
     */
    private fun highlightSelectedProviderType(providerType: String) {
        resetProviderTypeButtons()
        when (providerType) {
            "internet" -> {
                _binding?.cvProviderTypes?.tvTypeInternet?.setBackgroundResource(R.drawable.shape_rounded_border_provider_type_selected)
                _binding?.cvProviderTypes?.tvTypeInternet?.setTextColor(requireContext().getColor(R.color.color_tristesse))
            }

            "tv" -> {
                _binding?.cvProviderTypes?.tvTypeTv?.setBackgroundResource(R.drawable.shape_rounded_border_provider_type_selected)
                _binding?.cvProviderTypes?.tvTypeTv?.setTextColor(requireContext().getColor(R.color.color_tristesse))
            }

            "mobile" -> {
                _binding?.cvProviderTypes?.tvTypeMobile?.setBackgroundResource(R.drawable.shape_rounded_border_provider_type_selected)
                _binding?.cvProviderTypes?.tvTypeMobile?.setTextColor(requireContext().getColor(R.color.color_tristesse))
            }
        }
    }

    private fun resetProviderTypeButtons() {
        _binding?.cvProviderTypes?.tvTypeInternet?.setBackgroundResource(R.drawable.shape_rounded_border_provider_type)
        _binding?.cvProviderTypes?.tvTypeInternet?.setTextColor(requireContext().getColor(R.color.color_alice_blue))
        _binding?.cvProviderTypes?.tvTypeMobile?.setBackgroundResource(R.drawable.shape_rounded_border_provider_type)
        _binding?.cvProviderTypes?.tvTypeMobile?.setTextColor(requireContext().getColor(R.color.color_alice_blue))
        _binding?.cvProviderTypes?.tvTypeTv?.setBackgroundResource(R.drawable.shape_rounded_border_provider_type)
        _binding?.cvProviderTypes?.tvTypeTv?.setTextColor(requireContext().getColor(R.color.color_alice_blue))
    }

    /**
     * resetPage runs before the fetches so the review list restarts at the first page. The
     * screen-view event is logged on every type selection, including the initial one.
     */
    private fun updateReviewList() {
        providerReviewsViewModel.resetPage()
        providerReviewsViewModel.fetchAverageRating()
        providerReviewsViewModel.fetchProviderReviews()
        AppAnalytics.logEvent(
            AnalyticsEvent.SCREEN_VIEW,
            mapOf(
                AnalyticsParam.SCREEN_NAME to "ProviderReviews"
            )
        )
    }

    /**
     * Show the Sort By bottom sheet.
     */
    fun showSortBottomSheet() {
        // The current sort, or 0 if none is set, is passed to the sheet under
        // Constants.SELECTED_SORT_ITEM. This fragment is passed as the sheet's listener, so the
        // choice comes back through onSortItemClicked.
        val bundle = Bundle()
        val selectedSortItem = providerReviewsViewModel.selectedSortItem.value ?: 0
        bundle.putInt(Constants.SELECTED_SORT_ITEM, selectedSortItem)
        val sortByBottomSheetDialogFragment = SortByBottomSheetDialogFragment(this)
        sortByBottomSheetDialogFragment.arguments = bundle
        sortByBottomSheetDialogFragment.show(childFragmentManager, sortByBottomSheetDialogFragment.tag)
    }

    /**
     * Unlike a type change, a new sort only resets paging and refetches reviews; the average
     * rating is not reloaded.
     */
    override fun onSortItemClicked(sortItemValue: Int) {
        _binding?.tvSortBy?.text = "${getString(R.string.sort_by)}${SortItemsEnum.getDescription(sortItemValue)}"
        providerReviewsViewModel.updateSelectedSortItem(sortItemValue)
        providerReviewsViewModel.resetPage()
        providerReviewsViewModel.fetchProviderReviews()
    }
}

private const val TAG = "ProviderReviews"
