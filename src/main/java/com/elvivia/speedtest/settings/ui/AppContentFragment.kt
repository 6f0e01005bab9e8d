/*
 * Shows one HTML string, read lazily from the navigation arguments, in a text view with clickable
 * links, under a toolbar whose back button pops the navigation stack. The binding exists only
 * between onCreateView and onDestroyView.
 */
package com.elvivia.speedtest.settings.ui

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.elvivia.speedtest.R
import com.elvivia.speedtest.databinding.FragmentAppContentBinding

class AppContentFragment : Fragment() {
    private var _binding: FragmentAppContentBinding? = null
    /**
     * Throws if read outside that window, so the helpers below go through the nullable field
     * instead.
     */
    private val binding get() = _binding!!
    /**
     * The arguments are parsed on first use, during onCreateView, after they have been attached to
     * the fragment.
     */
    private val appContent: String by lazy {
        AppContentFragmentArgs.fromBundle(requireArguments()).helpContent
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentAppContentBinding.inflate(inflater, container, false)
        bindToolbar()
        bindViews()
        observeData()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun bindToolbar() {
        _binding?.layoutToolbar?.toolbar?.apply {
            setNavigationIcon(R.drawable.back)
            setNavigationOnClickListener { findNavController().popBackStack() }
        }
    }

    private fun bindViews() {
        _binding?.tvHelpContent?.text = HtmlCompat.fromHtml(appContent, HtmlCompat.FROM_HTML_MODE_LEGACY, null, null)
        // Without LinkMovementMethod, the links parsed from the HTML would be drawn but would not
        // respond to taps.
        _binding?.tvHelpContent?.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun observeData() {

    }
}
