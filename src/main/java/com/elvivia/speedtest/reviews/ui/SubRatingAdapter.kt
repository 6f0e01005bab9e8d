/*
 * Shows a read-only list of named sub-ratings, each as a label and a star bar. Ratings on a 0–100
 * scale are divided by 20 to get stars. DiffUtil treats rows with the same ratingName as one item
 * and redraws a row whenever any field differs.
 */
package com.elvivia.speedtest.reviews.ui

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.elvivia.speedtest.databinding.ItemSubratingBinding
import com.elvivia.speedtest.reviews.models.SubRating

class SubRatingAdapter :
    ListAdapter<SubRating, SubRatingAdapter.SubratingViewHolder>(SubratingDiffCallback()) {

    inner class SubratingViewHolder(private val binding: ItemSubratingBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(subRating: SubRating?) {
            binding.apply {
                tvSubrating.text = subRating?.ratingName
                // Dividing by a float keeps fractions, so 70 gives 3.5 stars, and a missing
                // sub-rating shows 0.
                rbSubrating.rating = (subRating?.rating ?: 0) / 20f
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubratingViewHolder {
        val binding =
            ItemSubratingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SubratingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SubratingViewHolder, position: Int) {
        val subRating = getItem(position)
        holder.bind(subRating)

    }
    class SubratingDiffCallback : DiffUtil.ItemCallback<SubRating>() {
        /**
         * Identity depends only on ratingName, so two entries with the same name are matched as
         * one row during diffing.
         */
        override fun areItemsTheSame(oldItem: SubRating, newItem: SubRating): Boolean = oldItem.ratingName == newItem.ratingName
        /**
         * This relies on SubRating's equals, so any changed field triggers a rebind of the row.
         */
        override fun areContentsTheSame(oldItem: SubRating, newItem: SubRating): Boolean = oldItem == newItem
    }
}
