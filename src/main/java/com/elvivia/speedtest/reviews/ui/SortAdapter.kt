/*
 * Shows sort options in a list, marks with a check icon the one whose value equals the selected
 * value, and reports taps through a callback. DiffUtil treats two items as the same row when their
 * values match.
 */
package com.elvivia.speedtest.reviews.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.elvivia.speedtest.databinding.ItemSortBinding
import com.elvivia.speedtest.util.hide
import com.elvivia.speedtest.util.show

class SortAdapter(
    private var selectedSortItem: Int,
    private val onSortItemClick: (SortItemsEnum) -> Unit
) : ListAdapter<SortItemsEnum, SortAdapter.SortViewHolder>(SortAdapter.SortDiffCallback()) {

    class SortDiffCallback : DiffUtil.ItemCallback<SortItemsEnum>() {
        override fun areItemsTheSame(
            oldItem: SortItemsEnum, newItem: SortItemsEnum
        ): Boolean {
            // Row identity is the sort value, so items with equal values are diffed as one row.
            return oldItem.value == newItem.value
        }

        override fun areContentsTheSame(
            oldItem: SortItemsEnum, newItem: SortItemsEnum
        ): Boolean {
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SortViewHolder {
        val binding = ItemSortBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SortViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SortViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    inner class SortViewHolder(private val binding: ItemSortBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Set once per holder; the position is read when the tap happens, so a recycled holder
         * reports its current item, and taps during removal (NO_POSITION) are ignored.
         */
        init {
            itemView.setOnClickListener {
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    val sortItem = getItem(adapterPosition)
                    onSortItemClick.invoke(sortItem)
                }
            }
        }

        fun bind(sortItem: SortItemsEnum) {
            // The label text is looked up from the item's value.
            binding.tvSortItemName.text = SortItemsEnum.getDescription(sortItem.value)
            if (sortItem.value == selectedSortItem) {
                binding.ivCheck.show()
            } else {
                binding.ivCheck.hide()
            }
        }
    }
}
