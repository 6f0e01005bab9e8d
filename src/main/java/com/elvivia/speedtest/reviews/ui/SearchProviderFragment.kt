/*
 * Shows a searchable list of providers and lets the user pick one for reviews, using a view model
 * shared with the activity. onCreateView wires the toolbar, the search field and the list
 * observers, shows a loader and asks the view model to fetch providers. Each text change sends the
 * query to the view model. The full list and the filtered list both feed the same adapter and
 * empty message. Picking a provider stores it in the view model, clears the filter and returns to
 * the previous screen.
 */
package com.elvivia.speedtest.reviews.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elvivia.speedtest.R
import com.elvivia.speedtest.databinding.FragmentSearchProviderBinding
import com.elvivia.speedtest.reviews.models.Provider
import com.elvivia.speedtest.reviews.viewmodel.ReviewViewModel
import com.elvivia.speedtest.util.AnalyticsEvent
import com.elvivia.speedtest.util.AnalyticsParam
import com.elvivia.speedtest.util.AppAnalytics
import com.elvivia.speedtest.util.CustomLoader
import com.elvivia.speedtest.util.afterTextChanged
import com.elvivia.speedtest.util.hide
import com.elvivia.speedtest.util.show

private const val TAG = "ReviewsProviderSearch"

class SearchProviderFragment : Fragment() {

    private var _binding: FragmentSearchProviderBinding? = null
    /**
     * Throws if used while _binding is null, before onCreateView or after onDestroyView, which is
     * why callbacks use _binding with safe calls.
     */
    private val binding get() = _binding!!
    /**
     * Scoped to the activity, so the chosen provider is still there for the screen reached by
     * popBackStack.
     */
    private val reviewViewModel: ReviewViewModel by activityViewModels { ReviewViewModel.factory }

    private var providerAdapter: ProviderAdapter? = null
    private var rvProviders: RecyclerView? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSearchProviderBinding.inflate(inflater, container, false)
        bindToolbar()
        // bindViews creates the adapter; the observers only reach it through a safe call, so a
        // list they get while it is null is not shown.
        bindViews()
        observeData()

        // Stays up until the first full provider list arrives, or until the screen pauses or its
        // view is destroyed.
        CustomLoader.show(requireContext())

        reviewViewModel.fetchReviewProviders()

        AppAnalytics.logEvent(
            eventName = AnalyticsEvent.SCREEN_VIEW,
            params = mapOf(
                AnalyticsParam.SCREEN_NAME to TAG,
            )

        )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dismissed here and in onPause, so the loader does not outlive the screen when no list
        // ever arrives.
        CustomLoader.dismiss(requireContext())
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        CustomLoader.dismiss(requireContext())
    }

    private fun bindToolbar() {
        _binding?.layoutToolbar?.toolbar?.apply {
            setNavigationIcon(R.drawable.back)
            setNavigationOnClickListener { findNavController().popBackStack() }
        }
    }

    private fun bindViews() {
        rvProviders = _binding?.rvProvider
        setUpRecyclerView()
        // Runs on every edit, so a non-null query re-filters the list even when it becomes empty.
        _binding?.etProvider?.afterTextChanged {
            // A non-empty query shows the clear icon, an empty one hides it.
            if (it != null) {
                reviewViewModel.getFilteredProviders(it.toString())
                if (it.isNotEmpty()) {
                    _binding?.ivClear?.show()
                } else {
                    _binding?.ivClear?.hide()
                }
            }
        }

        _binding?.ivClear?.setOnClickListener {
            _binding?.etProvider?.setText("")
            // The filter is also cleared outright after emptying the field.
            reviewViewModel.clearProviderFilter()
        }
    }

    private fun observeData() {
        // Null and empty lists are treated the same: the list is hidden and the empty message
        // shown.
        reviewViewModel.providerList.observe(viewLifecycleOwner) {
            CustomLoader.dismiss(requireContext())
            if (it.isNullOrEmpty()) {
                _binding?.tvEmptyProvider?.show()
                rvProviders?.hide()
            } else {
                _binding?.tvEmptyProvider?.hide()
                providerAdapter?.submitList(it)
                rvProviders?.show()
            }
        }

        // Same display rules as the full list, but the loader is left alone because filtering does
        // not show it.
        reviewViewModel.filteredProviderList.observe(viewLifecycleOwner) {
            if (it.isNullOrEmpty()) {
                _binding?.tvEmptyProvider?.show()
                rvProviders?.hide()
            } else {
                _binding?.tvEmptyProvider?.hide()
                providerAdapter?.submitList(it)
                rvProviders?.show()
            }
        }
    }


    private fun setUpRecyclerView() {
        providerAdapter = ProviderAdapter(::handleProviderClick)

        rvProviders?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = providerAdapter
        }
    }

    /**
     * Called by the adapter with the tapped row's provider.
     */
    private fun handleProviderClick(provider: Provider) {
        AppAnalytics.logEvent(
            eventName = AnalyticsEvent.CLICK, params = mapOf(
                AnalyticsParam.ITEM_NAME to "SelectReviewsProvider",
                AnalyticsParam.PROVIDER_NAME to (provider.name ?: ""),
            )
        )

        reviewViewModel.updateSelectedProvider(provider.name)
        reviewViewModel.updateProviderDetails(provider)
        // Clears the filter so the list starts unfiltered the next time this screen opens.
        reviewViewModel.clearProviderFilter()
        findNavController().popBackStack()
    }
}
