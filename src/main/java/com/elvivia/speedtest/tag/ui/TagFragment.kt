/*
 * Lets the user create a new tag or rename an existing one: a tag passed in the navigation
 * arguments means rename, none means create, and the away flag picks the screen texts and the type
 * code sent on create. onCreateView inflates the binding, then sets up the toolbar, the input
 * rules and the view-model observers. Pressing Done shows a loader and calls the view model. The
 * loader stays up until a non-empty tag list arrives (the screen then pops back), an error arrives
 * (a toast is shown), or the view is paused or destroyed.
 */
package com.elvivia.speedtest.tag.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.elvivia.speedtest.R
import com.elvivia.speedtest.databinding.FragmentTagBinding
import com.elvivia.speedtest.tag.models.Tags
import com.elvivia.speedtest.tag.viewmodel.TagsViewModel
import com.elvivia.speedtest.util.AnalyticsEvent
import com.elvivia.speedtest.util.AnalyticsParam
import com.elvivia.speedtest.util.AppAnalytics
import com.elvivia.speedtest.util.CustomLoader
import com.elvivia.speedtest.util.afterTextChanged
import com.elvivia.speedtest.util.disable
import com.elvivia.speedtest.util.enable
import com.elvivia.speedtest.util.show
import com.elvivia.speedtest.util.showKeyboard
import com.elvivia.speedtest.util.showToast

class TagFragment : Fragment() {

    private var _binding: FragmentTagBinding? = null
    /**
     * This throws outside the window from onCreateView to onDestroyView, so asynchronous callbacks
     * use _binding?. instead.
     */
    private val binding get() = _binding!!

    private val tagsViewModel: TagsViewModel by viewModels { TagsViewModel.factory }
    /**
     * Read from the arguments once, on first access; requireArguments throws if the fragment has
     * no arguments.
     */
    private val isTagTypeAway by lazy { TagFragmentArgs.fromBundle(requireArguments()).isTagTypeAway }
    private val tag: Tags? by lazy { TagFragmentArgs.fromBundle(requireArguments()).tagData }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTagBinding.inflate(inflater, container, false)
        bindToolbar()
        bindViews()
        observeData()

        AppAnalytics.logEvent(
            AnalyticsEvent.SCREEN_VIEW, mapOf(
                AnalyticsParam.SCREEN_NAME to "ManageTag"
            )
        )

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dismissing here and in onPause keeps the loader from staying on screen after the view is
        // gone.
        CustomLoader.dismiss(requireContext())
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        CustomLoader.dismiss(requireContext())
    }

    private fun bindToolbar() {
        binding.layoutToolbar.toolbar.setNavigationIcon(R.drawable.back)
        binding.layoutToolbar.toolbar.setNavigationOnClickListener {
            findNavController().popBackStack()
        }
    }

    private fun bindViews() {
        if (isTagTypeAway) {
            binding.tvTagTitle.text = getString(R.string.tag_away_title)
            binding.tvTagsDescription.text = getString(R.string.away_tag_description)
        } else {
            binding.tvTagTitle.text = getString(R.string.tag_home_title)
            binding.tvTagsDescription.text = getString(R.string.home_tag_description)
        }
        if (tag != null) {
            binding.etTagName.setText(tag?.name)
            binding.tvEditHelpText.show()
        }
        // Only the text watcher enables Done, so a prefilled name is not submitted until the user
        // changes it.
        binding.clDone.disable()
        binding.etTagName.showKeyboard()
        binding.etTagName.afterTextChanged {
            val length = it?.length ?: 0
            val tagName = it?.trim()?.toString()
            // Done is only enabled for a non-blank name of up to 30 characters that differs from the current one
            if (length !in 1..30 || tagName?.isEmpty() == true || tag?.name == tagName) {
                _binding?.clDone?.disable()
            } else {
                _binding?.clDone?.enable()
            }
        }
        binding.etTagName.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // The keyboard Done key follows the same enabled rule as the button, and the
                // action is consumed whether or not it submits.
                if (_binding?.clDone?.isEnabled == true) {
                    handleDoneButtonClick()
                }
                return@setOnEditorActionListener true
            }
            false
        }
        binding.clDone.setOnClickListener {
            handleDoneButtonClick()
        }
    }

    private fun observeData() {
        tagsViewModel.tagList.observe(viewLifecycleOwner) {
            // Checking context first avoids requireContext throwing when the fragment is no longer
            // attached.
            if (context != null) CustomLoader.dismiss(requireContext())
            // A null or empty list only dismisses the loader and keeps the user on this screen.
            if (!it.isNullOrEmpty()) {
                findNavController().popBackStack()
            }
        }
        tagsViewModel.error.observe(viewLifecycleOwner) {
            if (context != null) CustomLoader.dismiss(requireContext())
            if (!it.isNullOrEmpty()) {
                context?.showToast(it)
            }
        }
    }

    private fun handleDoneButtonClick() {
        AppAnalytics.logEvent(
            AnalyticsEvent.CLICK, mapOf(
                AnalyticsParam.BUTTON_NAME to (if (tag != null) "EditTag" else "CreateTag")
            )
        )
        // Both branches below trim the field, so the stored name never has surrounding whitespace.
        CustomLoader.show(requireContext())
        if (tag != null) {
            tag?.let {
                tagsViewModel.updateTag(context, it.tagId, _binding?.etTagName?.text.toString().trim())
            }
        } else {
            // Tag type: 1 for home, 0 for away
            tagsViewModel.createTag(
                context,
                _binding?.etTagName?.text.toString().trim(),
                if (isTagTypeAway) 0 else 1
            )
        }
    }
}

private const val TAG = "ManageTag"
