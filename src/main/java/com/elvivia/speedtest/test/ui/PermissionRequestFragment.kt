/*
 * Shows a permission prompt screen and logs analytics for the screen view and the Continue click.
 * Continue stores in shared preferences that the prompt was shown, then pops back to the previous
 * destination. The system back button instead finishes the whole activity, so back cannot leave
 * this screen for an earlier one. The view binding exists only between onCreateView and
 * onDestroyView.
 */
package com.elvivia.speedtest.test.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.elvivia.speedtest.databinding.FragmentPermissionRequestBinding
import com.elvivia.speedtest.util.AnalyticsEvent
import com.elvivia.speedtest.util.AnalyticsParam
import com.elvivia.speedtest.util.AppAnalytics
import com.elvivia.speedtest.util.SharedPrefHelper
import com.elvivia.speedtest.util.getSharedPref

class PermissionRequestFragment : Fragment() {

    private var _binding: FragmentPermissionRequestBinding? = null
    /**
     * This throws if used outside the binding window, which is why bindViews reads _binding with
     * safe calls instead.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment returns the root view and the container
        // attaches it.
        _binding = FragmentPermissionRequestBinding.inflate(inflater, container, false)
        bindViews()
        // This runs on every view creation, so coming back to the fragment from the back stack
        // logs another screen view.
        AppAnalytics.logEvent(AnalyticsEvent.SCREEN_VIEW, mapOf(AnalyticsParam.SCREEN_NAME to "PermissionRequest"))
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is tied to this fragment's lifecycle, so it is removed when the fragment is
        // destroyed and does not affect other screens.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            requireActivity().finish()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding stops the fragment from holding views after they are destroyed.
        _binding = null
    }

    private fun bindViews() {
        _binding?.btContinue?.setOnClickListener {
            AppAnalytics.logEvent(
                AnalyticsEvent.CLICK,
                mapOf(AnalyticsParam.ITEM_NAME to "Continue", AnalyticsParam.SCREEN_NAME to "PermissionRequest")
            )
            // The flag is written before navigating away, so it is stored even though the fragment
            // leaves right after.
            SharedPrefHelper.setPermissionPromptShown(requireContext().getSharedPref, true)
            findNavController().popBackStack()
        }
    }

}

private const val TAG = "PermissionRequest"
