/*
 * Shows a bottom sheet that lists three sort orders, marks the current one and reports the chosen
 * order's integer value to a listener before closing. onCreate reads the current value from the
 * arguments, and onViewCreated wires the list, the reset control and the back control to the
 * inflated binding. The binding exists only between onCreateView and onDestroyView, so every view
 * access has to happen inside that window.
 */
package com.elvivia.speedtest.reviews.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.elvivia.speedtest.databinding.FragmentBottomSheetSortByBinding
import com.elvivia.speedtest.reviews.listener.SortClickListener
import com.elvivia.speedtest.util.Constants

/**
 * The listener is taken through the constructor on instances built in code; when the system
 * recreates the sheet with the no-argument constructor, the fragment that shows it listens.
 */
class SortByBottomSheetDialogFragment(private val listener: SortClickListener? = null) :
    BottomSheetDialogFragment() {
    /**
     * This is resolved again on each access and is never cached; without a constructor listener,
     * the cast throws if the parent fragment is missing or does not implement SortClickListener.
     */
    private val sortClickListener get() = listener ?: parentFragment as SortClickListener
    private var _binding: FragmentBottomSheetSortByBinding? = null
    /**
     * This throws when it is used before onCreateView or after onDestroyView, because _binding is
     * null then.
     */
    private val binding get() = _binding!!
    private var sortAdapter: SortAdapter? = null
    private var rvSortItems: RecyclerView? = null
    /**
     * This holds a SortItemsEnum value, and it stays 0 (MOST_RECENT) when no arguments bundle is
     * supplied.
     */
    private var selectedSortItem = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A bundle without the key falls back to HIGH_TO_LOW (3).
            selectedSortItem = it.getInt(Constants.SELECTED_SORT_ITEM, SortItemsEnum.HIGH_TO_LOW.value)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBottomSheetSortByBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding drops the references to the destroyed view hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rvSortItems = binding.rvSortList
        setUpRecyclerView()

        binding.tvReset.setOnClickListener {
            // Reset reports HIGH_TO_LOW, which is the same default that onCreate uses.
            sortClickListener.onSortItemClicked(SortItemsEnum.HIGH_TO_LOW.value)
            dismiss()
        }

        binding.ivBack.setOnClickListener {
            dismiss()
        }
    }



    private fun setUpRecyclerView() {
        // The adapter gets the current value only at setup, so later changes to selectedSortItem
        // do not reach it.
        sortAdapter = SortAdapter(selectedSortItem) { sortItem ->
            handleSortItemClick(sortItem)
        }

        rvSortItems?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = sortAdapter
        }
        // The list is shown in this fixed order, which differs from the order of the enum's values
        // (0, 3, 2).
        sortAdapter?.submitList(listOf(SortItemsEnum.MOST_RECENT, SortItemsEnum.HIGH_TO_LOW, SortItemsEnum.LOW_TO_HIGH))
    }
    private fun handleSortItemClick(sortItem: SortItemsEnum) {
        selectedSortItem = sortItem.value
        // The listener gets the raw integer value and not the enum constant, and the sheet closes
        // right after.
        sortClickListener.onSortItemClicked(sortItem.value)
        dismiss()
    }
}
