/*
 * Shows the user's own reviews in a list, or an empty-state message when none come back or no
 * review email is stored. onCreateView inflates the binding, sets up the toolbar, list and
 * write-review button, and registers the LiveData observer before starting the fetch. A loader is
 * shown just before fetching and is dismissed when data arrives, on pause, or when the view is
 * destroyed. The write-review button opens the review screen with provider selection turned on.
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
import com.elvivia.speedtest.R
import com.elvivia.speedtest.databinding.FragmentYourReviewsBinding
import com.elvivia.speedtest.reviews.viewmodel.YourReviewsViewModel
import com.elvivia.speedtest.util.AnalyticsEvent
import com.elvivia.speedtest.util.AnalyticsParam
import com.elvivia.speedtest.util.AppAnalytics
import com.elvivia.speedtest.util.CustomLoader
import com.elvivia.speedtest.util.getReviewEmail
import com.elvivia.speedtest.util.hide
import com.elvivia.speedtest.util.navigateSafe
import com.elvivia.speedtest.util.show

private const val TAG = "ReviewsUserHistory"


class YourReviewsFragment : Fragment() {

    private var _binding: FragmentYourReviewsBinding? = null
    /**
     * Non-null accessor that is valid only between onCreateView and onDestroyView; it throws once
     * _binding is cleared.
     */
    private val binding get() = _binding!!

    private var reviewsAdapter: ReviewsAdapter? = null
    private var rvYourReviews: RecyclerView? = null
    /**
     * Scoped to this fragment and built through the view model's own factory, so it outlives view
     * recreation but not the fragment.
     */
    private val yourReviewsViewModel: YourReviewsViewModel by viewModels { YourReviewsViewModel.factory }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentYourReviewsBinding.inflate(inflater, container, false)

        bindToolbar()
        bindViews()
        // The observer is registered before fetchYourReviews runs, so the reply has a listener
        // waiting.
        observeData()

        val email = requireContext().getReviewEmail().first

        // A null or empty email skips both the loader and the fetch and goes straight to the empty
        // view.
        if (!email.isNullOrEmpty()) {
            CustomLoader.show(requireContext())
            yourReviewsViewModel.fetchYourReviews(email)
        } else {
            showEmptyView()
        }
        AppAnalytics.logEvent(
            AnalyticsEvent.SCREEN_VIEW,
            mapOf(AnalyticsParam.SCREEN_NAME to TAG)
        )

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Closes the loader if the view goes away before any data arrived.
        CustomLoader.dismiss(requireContext())
        // Releases the view hierarchy so the fragment holds no stale views after its view is
        // destroyed.
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        CustomLoader.dismiss(requireContext())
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
        rvYourReviews = _binding?.rvYourReviews
        setUpRecyclerView()

        _binding?.clWriteReview?.setOnClickListener {
            AppAnalytics.logEvent(
                AnalyticsEvent.CLICK,
                mapOf(
                    AnalyticsParam.BUTTON_NAME to "WriteReview",
                    AnalyticsParam.SCREEN_NAME to TAG
                )
            )


            // Sends an empty provider with the selection flag set; providerType keeps its empty
            // default.
            val action = YourReviewsFragmentDirections.actionYourReviewsFragmentToReviewFragment(
                provider = "", isShowSelectProvider = true)
            findNavController().navigateSafe(action)
        }
    }

    private fun observeData() {
        yourReviewsViewModel.yourReviews.observe(viewLifecycleOwner) { reviews ->
            CustomLoader.dismiss(requireContext())
            // A null list and an empty list are both shown as the empty view.
            if (reviews.isNullOrEmpty()) {
                showEmptyView()
            } else {
                _binding?.tvEmptyReviews?.hide()
                reviewsAdapter?.submitList(reviews)
                rvYourReviews?.show()
            }
        }
    }

    private fun setUpRecyclerView() {
        // Must run before observeData delivers, or submitList would hit a null adapter and drop
        // the list.
        reviewsAdapter = ReviewsAdapter(false, true)
        rvYourReviews?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = reviewsAdapter
        }
    }

    private fun showEmptyView() {
        _binding?.tvEmptyReviews?.show()
        rvYourReviews?.hide()
    }
}
