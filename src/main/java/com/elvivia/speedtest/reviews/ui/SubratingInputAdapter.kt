/*
 * Lets the user set a star rating for each named sub-rating and reports every change as a copy of
 * the item, with the rating back on the 0–100 scale. The adapter never changes its own list. A
 * change only sticks if the caller submits a new list, because any rebind redraws the stored
 * rating. Rows are matched by ratingName for diffing.
 */
package com.elvivia.speedtest.reviews.ui

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.elvivia.speedtest.databinding.LayoutSubRatingBinding
import com.elvivia.speedtest.reviews.models.SubRating

class SubratingInputAdapter(

    private val onRatingChanged: (SubRating) -> Unit
) : ListAdapter<SubRating, SubratingInputAdapter.SubratingInputViewHolder>(SubratingDiffCallback()) {

    inner class SubratingInputViewHolder(private val binding: LayoutSubRatingBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            // The listener is attached once per holder rather than in bind, so reused holders do
            // not pile up listeners. It reads adapterPosition at the time of the change, and that
            // check skips holders that are no longer attached to an item.
            binding.rbRating.setOnRatingBarChangeListener { ratingBar, rating, fromUser ->
                if (fromUser && adapterPosition != RecyclerView.NO_POSITION) {
                    // Stars convert back to the 0–100 scale, so 3.5 stars become 70.
                    val updatedSubRating = getItem(adapterPosition).copy(rating = (rating * 20).toInt())
                    onRatingChanged(updatedSubRating)
                }
            }
        }

        fun bind(subRating: SubRating?) {
            binding.apply {
                tvRating.text = subRating?.ratingName
                // Setting the rating here also fires the change listener with fromUser false,
                // which reports nothing.
                rbRating.rating = (subRating?.rating ?: 0).toFloat()/20
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubratingInputViewHolder {
        val binding = LayoutSubRatingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SubratingInputViewHolder(binding)
    }
    /**
     * Binding only pushes the stored value into the view, and the earlier comment explains why
     * that does not echo back to onRatingChanged.
     */
    override fun onBindViewHolder(holder: SubratingInputViewHolder, position: Int) {
        val subRating: SubRating = getItem(position)
        holder.bind(subRating)
    }

    class SubratingDiffCallback : DiffUtil.ItemCallback<SubRating>() {
        /**
         * Items are matched by name, so an updated copy with a new rating counts as the same row
         * with changed contents, and DiffUtil rebinds it in place.
         */
        override fun areItemsTheSame(oldItem: SubRating, newItem: SubRating): Boolean = oldItem.ratingName == newItem.ratingName
        override fun areContentsTheSame(oldItem: SubRating, newItem: SubRating): Boolean = oldItem == newItem
    }
}
