/*
 * Shows home or away tags in a list, lets the user pick one for a test, and hands the choice back
 * to the previous screen. onCreateView restores the tab and selection, builds the list and starts
 * observing the view model. Tab clicks refetch through updateUI, and the view model's tagList
 * feeds the adapter. A Done click stores the chosen id on the previous back stack entry and asks
 * the view model to update the test, and its isTestTagUpdated result closes the screen.
 */
package com.elvivia.speedtest.tag.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elvivia.speedtest.R
import com.elvivia.speedtest.databinding.FragmentTagListBinding
import com.elvivia.speedtest.tag.managers.TagManager
import com.elvivia.speedtest.tag.models.Tags
import com.elvivia.speedtest.tag.viewmodel.TagsViewModel
import com.elvivia.speedtest.util.AnalyticsEvent
import com.elvivia.speedtest.util.AnalyticsParam
import com.elvivia.speedtest.util.AppAnalytics
import com.elvivia.speedtest.util.BalloonUtils
import com.elvivia.speedtest.util.Constants
import com.elvivia.speedtest.util.CustomLoader
import com.elvivia.speedtest.util.disable
import com.elvivia.speedtest.util.enable
import com.elvivia.speedtest.util.hide
import com.elvivia.speedtest.util.logTooltipEvent
import com.elvivia.speedtest.util.navigateSafe
import com.elvivia.speedtest.util.show

class TagListFragment : Fragment() {
    private var _binding: FragmentTagListBinding? = null
    /**
     * Throws if read outside the span between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    private var tagsAdapter: TagsAdapter? = null
    private var rvTags: RecyclerView? = null
    private var tvEmptyTags: TextView? = null

    private val tagsViewModel: TagsViewModel by viewModels { TagsViewModel.factory }

    /**
     * Each of these reads the navigation arguments once, on first use. currentTagId therefore
     * stays the tag the test had when the screen opened, even after the user picks another.
     */
    private val currentTagId by lazy { TagListFragmentArgs.fromBundle(requireArguments()).tagId }
    private val id by lazy { TagListFragmentArgs.fromBundle(requireArguments()).id }
    private val testId by lazy { TagListFragmentArgs.fromBundle(requireArguments()).testId }
    private val isVideoTest by lazy { TagListFragmentArgs.fromBundle(requireArguments()).isVideoTest }

    private var isTagTypeAway = false
    private var selectedTagId = 0L

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTagListBinding.inflate(inflater, container, false)
        bindToolbar()
        bindViews()
        observeData()
        AppAnalytics.logEvent(
            AnalyticsEvent.SCREEN_VIEW,
            mapOf(AnalyticsParam.SCREEN_NAME to "TagList")
        )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dismissing here, before the binding is dropped, keeps a loader started by Done from
        // outliving the view.
        CustomLoader.dismiss(requireContext())
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        CustomLoader.dismiss(requireContext())
        saveInstanceStateToArguments()
    }

    // Keeps the chosen tab and tag in the arguments so they are restored when the view is recreated
    private fun saveInstanceStateToArguments() {
        // These keys differ from the navigation argument names, so the original "tagId" that
        // currentTagId reads is left untouched.
        arguments?.putBoolean("tag_type", isTagTypeAway)
        arguments?.putLong("selected_tag_id", selectedTagId)
    }

    private fun bindToolbar() {
        val toolbar = _binding?.layoutToolbar?.toolbar
        toolbar?.setNavigationIcon(R.drawable.back)
        toolbar?.setNavigationOnClickListener {
            findNavController().popBackStack()
        }
    }

    private fun bindViews() {
        // A saved "tag_type" wins over the navigation flag, and a saved "selected_tag_id" wins
        // over the original tagId. On first open neither key exists, so both values come from the
        // navigation arguments.
        isTagTypeAway = requireArguments().getBoolean(
            "tag_type",
            TagListFragmentArgs.fromBundle(requireArguments()).isTagTypeAway
        )
        selectedTagId = requireArguments().getLong("selected_tag_id", currentTagId)

        _binding?.ivInfo?.setOnClickListener {
            logTooltipEvent("TagSpeedTest", "TagList")
            BalloonUtils.getBalloon(
                getString(R.string.info_tag),
                requireContext(),
                this
            ).showAlignTop(it)
        }

        _binding?.cvAway?.ivType?.setImageResource(R.drawable.away_location)
        _binding?.cvAway?.tvType?.text = getString(R.string.away)
        tvEmptyTags = _binding?.tvEmptyTags
        rvTags = _binding?.rvTagList

        // Must follow the restore above, because the adapter is built with the selectedTagId
        // restored there.
        setUpRecyclerView()
        updateUI()
        handleDoneButtonStatus()

        _binding?.cvAway?.clTagTitle?.setOnClickListener {
            // Clicking the tab that is already selected does nothing, so the list is not fetched
            // again.
            if (!isTagTypeAway) {
                isTagTypeAway = true
                updateUI()
            }
        }
        _binding?.cvHome?.clTagTitle?.setOnClickListener {
            if (isTagTypeAway) {
                isTagTypeAway = false
                updateUI()
            }
        }
        _binding?.clDone?.setOnClickListener {
            AppAnalytics.logEvent(
                AnalyticsEvent.CLICK,
                mapOf(
                    AnalyticsParam.BUTTON_NAME to "AssociateTag",
                    AnalyticsParam.TAG_TYPE to if (TagManager.getTagType(requireContext(), selectedTagId) == 1) "Home" else "Away",
                    AnalyticsParam.TAG_NAME to TagManager.getTagName(
                        requireContext(),
                        selectedTagId
                    ).toString()
                )
            )
            CustomLoader.show(requireContext())
            // The chosen id is placed on the previous screen's saved state before the update
            // starts, so it is there when the isTestTagUpdated observer pops back to that screen.
            findNavController().previousBackStackEntry?.savedStateHandle?.set(
                Constants.UPDATED_TAG_ID,
                selectedTagId
            )
            tagsViewModel.updateTestTag(context, id, testId, selectedTagId, isVideoTest)
        }
    }

    private fun updateUI() {
        if (isTagTypeAway) {
            _binding?.cvAway?.clTagTitle?.setBackgroundResource(R.drawable.shape_tab_selected_last)
            _binding?.cvHome?.clTagTitle?.background = null
            _binding?.tvTagsDescription?.text = getString(R.string.away_tag_list_description)
            tagsViewModel.getAwayTagList(context)
        } else {
            _binding?.cvHome?.clTagTitle?.setBackgroundResource(R.drawable.shape_tab_selected_first)
            _binding?.cvAway?.clTagTitle?.background = null
            _binding?.tvTagsDescription?.text = getString(R.string.home_tag_list_description)
            tagsViewModel.getHomeTagList(context)
        }
    }

    private fun observeData() {
        // This observer is registered after updateUI has already asked for a list. LiveData hands
        // its latest value to an observer when it becomes active, so that result is not missed.
        tagsViewModel.tagList.observe(viewLifecycleOwner) { tagList ->
            if (!tagList.isNullOrEmpty()) {
                tvEmptyTags?.hide()
                rvTags?.show()
                tagsAdapter?.submitList(tagList)
            } else {
                tvEmptyTags?.show()
                rvTags?.hide()
                tvEmptyTags?.text = getString(R.string.no_tags)
            }
        }
        tagsViewModel.isTestTagUpdated.observe(viewLifecycleOwner) { isUpdated ->
            if (isUpdated == true) {
                // Skips dismissing the loader when the fragment has no context, where
                // requireContext would throw.
                if (context != null) {
                    CustomLoader.dismiss(requireContext())
                }
                findNavController().popBackStack()
            }
        }
    }

    private fun setUpRecyclerView() {
        tagsAdapter = TagsAdapter(
            context,
            selectedTagId,
            ::handleTagItemClick,
            ::handleEditClick,
            ::handleCustomTagButtonClick
        )
        rvTags?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = tagsAdapter
        }
    }

    private fun handleTagItemClick(tags: Tags) {
        selectedTagId = tags.tagId
        // The adapter gets the new id so it can mark the row, and the Done button is re-evaluated
        // for that id.
        tagsAdapter?.setSelectedTagId(selectedTagId)
        handleDoneButtonStatus()
    }

    private fun handleEditClick(tags: Tags) {
        // Type 0 opens the tag screen in away mode and any other value in home mode; a tag of type
        // 1, for example, opens it with isTagTypeAway false.
        findNavController().navigateSafe(
            TagListFragmentDirections.actionTagListFragmentToTagFragment(
                tagData = tags,
                isTagTypeAway = tags.type == 0,
            )
        )
    }

    private fun handleCustomTagButtonClick(type: Int?) {
        // No tagData is passed, so the tag screen receives null for it. Type 0 opens it in away
        // mode, and any other value, including null, opens it in home mode.
        findNavController().navigateSafe(
            TagListFragmentDirections.actionTagListFragmentToTagFragment(
                isTagTypeAway = type == 0,
            )
        )
    }

    private fun handleDoneButtonStatus() {
        // Done is enabled only for a real choice that differs from the test's current tag. With
        // currentTagId 5, picking 7 enables it, while picking 5 or leaving it unset at 0 disables
        // it.
        if (selectedTagId !=0L && selectedTagId != currentTagId) {
            _binding?.clDone?.enable()
        } else {
            _binding?.clDone?.disable()
        }
    }
}

private const val TAG = "TagList"
