/*
 * Builds the settings screen. It holds a list of app content from the settings view model, an
 * invite card shown when the invite view model reports it enabled, a reviews card shown only for
 * US users, and VID and version labels. onCreateView requests invite content, binds views and then
 * starts the observers. A loading overlay shown during binding closes when a non-empty list
 * arrives, on pause, or when the view is destroyed. Each tap logs an analytics click and then
 * navigates.
 */
package com.elvivia.speedtest.settings.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elvivia.speedtest.BuildConfig
import com.elvivia.speedtest.R
import com.elvivia.speedtest.databinding.FragmentSettingsBinding
import com.elvivia.speedtest.invite.viewmodel.InviteUserViewModel
import com.elvivia.speedtest.settings.viewmodel.SettingsViewModel
import com.elvivia.speedtest.util.AnalyticsEvent
import com.elvivia.speedtest.util.AnalyticsParam
import com.elvivia.speedtest.util.AppAnalytics
import com.elvivia.speedtest.util.CustomLoader
import com.elvivia.speedtest.util.SharedPrefHelper
import com.elvivia.speedtest.util.getSharedPref
import com.elvivia.speedtest.util.getUUID
import com.elvivia.speedtest.util.navigateSafe
import com.elvivia.speedtest.util.show

class SettingsFragment : Fragment() {

    private var _binding: FragmentSettingsBinding? = null
    private val binding get() = _binding!!

    /**
     * Created in setUpRecyclerView, which runs inside bindViews before observeData registers the
     * observer that feeds it.
     */
    private var appContentAdapter: AppContentAdapter? = null
    private var rvAppContent: RecyclerView? = null

    private val settingsViewModel: SettingsViewModel by viewModels {
        SettingsViewModel.factory
    }

    private val inviteUserViewModel: InviteUserViewModel by viewModels {
        InviteUserViewModel.factory
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSettingsBinding.inflate(inflater, container, false)
        // The request is sent each time the view is created, keyed by this device's UUID, and its
        // result reaches the invite card through the observer set up in observeData.
        inviteUserViewModel.getInviteUserContent(requireContext().getUUID())
        bindViews()
        observeData()
        AppAnalytics.logEvent(
            AnalyticsEvent.SCREEN_VIEW,
            mapOf(AnalyticsParam.SCREEN_NAME to "More")
        )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dismissed here as well as in onPause, so the overlay does not outlive the view when no
        // non-empty list ever arrived.
        CustomLoader.dismiss(requireContext())
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        CustomLoader.dismiss(requireContext())
    }

    /** Bind views: RecyclerView, VID and version text, and reviews card (US only) */
    private fun bindViews() {
        // The overlay stays up until the content observer receives a non-empty list or the
        // fragment pauses; an empty or null list leaves it showing.
        CustomLoader.show(requireContext())
        rvAppContent = _binding?.rvAppContent
        setUpRecyclerView()

        // If no context or preferences are available, vid is null and the label reads "VID: null".
        val vid = context?.getSharedPref?.let { SharedPrefHelper.getVid(it) }
        _binding?.tvVid?.text = "VID: $vid"
        _binding?.tvVersion?.text = "Version: ${BuildConfig.VERSION_NAME}"

        // The reviews card is only shown and wired when the preferences mark the user as US;
        // otherwise it stays as the layout declares it.
        if (SharedPrefHelper.isUS(requireContext().getSharedPref)) {
            _binding?.cvYourReviews?.root?.show()
            _binding?.cvYourReviews?.tvAppContentTitle?.text = getString(R.string.your_reviews)

            _binding?.cvYourReviews?.ivLeadingIcon?.setImageResource(R.drawable.rating_star_your_review)
            _binding?.cvYourReviews?.root?.setOnClickListener {
                AppAnalytics.logEvent(
                    AnalyticsEvent.CLICK,
                    mapOf(AnalyticsParam.ITEM_NAME to "ReviewsUserHistory")
                )
                val action =
                    SettingsFragmentDirections.actionSettingsFragmentToYourReviewsFragment()
                findNavController().navigateSafe(action)
            }
        }
    }

    private fun observeData(){
        // Both observers are tied to viewLifecycleOwner, so they stop with the view and are not
        // added twice when the view is recreated.
        settingsViewModel.appContent.observe(viewLifecycleOwner) { list ->
            if (!list.isNullOrEmpty()) {
                if(context!=null){
                    CustomLoader.dismiss(requireContext())
                }
                list?.let { appContentAdapter?.submitList(it) }
            }
        }
        // The card is shown only when isEnabled is exactly true. Null data or a null or false flag
        // leaves the card untouched, and the whole data object is passed on to the invite screen.
        inviteUserViewModel.inviteUserData.observe(viewLifecycleOwner){ data ->
            if(data!=null){
                if(data.isEnabled==true){
                    _binding?.cvInviteUser?.root?.show()
                    _binding?.cvInviteUser?.tvAppContentTitle?.text = getString(R.string.invite_user)
                    _binding?.cvInviteUser?.ivLeadingIcon?.setImageResource(R.drawable.sharing)
                    _binding?.cvInviteUser?.root?.setOnClickListener {
                        AppAnalytics.logEvent(
                            AnalyticsEvent.CLICK,
                            mapOf(AnalyticsParam.ITEM_NAME to "InviteUsers")
                        )
                        val action = SettingsFragmentDirections.actionSettingsFragmentToInviteUserFragment(data)
                        findNavController().navigateSafe(action)
                    }
                }
            }
        }
    }

    private fun setUpRecyclerView() {
        // The adapter only forwards taps whose entry has a non-null value, so key and description
        // are always non-null here.
        appContentAdapter = AppContentAdapter { key, description ->
            handleHelpItemClick(key, description)
        }

        rvAppContent?.run {
            layoutManager = LinearLayoutManager(context)
            itemAnimator = DefaultItemAnimator()
            adapter = appContentAdapter
        }
    }

    /**
     * Logging happens before navigation, and the entry's value is passed on as the helpContent
     * argument.
     */
    private fun handleHelpItemClick(appContentKey: String, appContentDescription: String) {
        logAppContentClickEvent(appContentKey)
        val action = SettingsFragmentDirections.actionSettingsFragmentToHelpFragment(appContentDescription)
        findNavController().navigateSafe(action)
    }

    /** Maps clicked help item to corresponding analytics event */
    private fun logAppContentClickEvent(appContentKey: String) {
        // Example: the key "TermsOfUse" logs two clicks, "TermsAndConditions" and then
        // "PrivacyPolicy", and "TestYourSpeedHelp" is logged as "ContactUs". Any other key logs
        // nothing, though the caller still navigates.
        when (appContentKey) {
            "TermsOfUse" -> {
                AppAnalytics.logEvent(
                    AnalyticsEvent.CLICK,
                    mapOf(AnalyticsParam.ITEM_NAME to "TermsAndConditions")
                )
                AppAnalytics.logEvent(
                    AnalyticsEvent.CLICK,
                    mapOf(AnalyticsParam.ITEM_NAME to "PrivacyPolicy")
                )
            }

            "TestYourSpeedHelp" -> AppAnalytics.logEvent(
                AnalyticsEvent.CLICK,
                mapOf(AnalyticsParam.ITEM_NAME to "ContactUs")
            )

            "AboutYourSpeedTest" -> AppAnalytics.logEvent(
                AnalyticsEvent.CLICK,
                mapOf(AnalyticsParam.ITEM_NAME to "AboutYourSpeedTest")
            )

            "Faq" -> AppAnalytics.logEvent(
                AnalyticsEvent.CLICK,
                mapOf(AnalyticsParam.ITEM_NAME to "Faq")
            )
        }
    }
}

private const val TAG= "More"
