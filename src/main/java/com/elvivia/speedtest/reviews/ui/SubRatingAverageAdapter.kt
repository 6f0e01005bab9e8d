/*
 * Shows provider-wide average sub-ratings, reusing the same label-and-stars row layout as the
 * per-review list. Each float average on a 0–100 scale is divided by 20 to give stars. Rows are
 * matched by ratingName, and a row is redrawn whenever the ProviderSubRating compares unequal.
 */
package com.elvivia.speedtest.reviews.ui

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.elvivia.speedtest.databinding.ItemSubratingBinding
import com.elvivia.speedtest.reviews.models.ProviderSubRating

class SubRatingAverageAdapter :
    ListAdapter<ProviderSubRating, SubRatingAverageAdapter.SubRatingAverageViewHolder>(SubRatingDiffCallback()) {

    inner class SubRatingAverageViewHolder(private val binding: ItemSubratingBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(subRating: ProviderSubRating?) {
            binding.apply {
                tvSubrating.text = subRating?.ratingName
                // An average of 73 gives 3.65 stars, and a missing item shows zero stars.
                rbSubrating.rating = (subRating?.averageRating ?: 0f)/20
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubRatingAverageViewHolder {
        val binding = ItemSubratingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SubRatingAverageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SubRatingAverageViewHolder, position: Int) {
        val subRating = getItem(position)
        holder.bind(subRating)

    }

    class SubRatingDiffCallback : DiffUtil.ItemCallback<ProviderSubRating>() {
        /**
         * Two averages that share a ratingName are treated as the same row, so names need to be
         * unique within a submitted list.
         */
        override fun areItemsTheSame(oldItem: ProviderSubRating, newItem: ProviderSubRating): Boolean = oldItem.ratingName == newItem.ratingName
        /**
         * Equality of the whole ProviderSubRating decides whether a row is rebound after
         * submitList.
         */
        override fun areContentsTheSame(oldItem: ProviderSubRating, newItem: ProviderSubRating): Boolean = oldItem == newItem
    }
}
