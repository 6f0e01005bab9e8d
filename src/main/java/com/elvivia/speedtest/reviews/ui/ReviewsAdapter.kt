/*
 * Shows reviews in a RecyclerView through a ListAdapter that diffs on reviewId. A row becomes a
 * loading placeholder only when pagination is enabled and the item's isLoading flag is true. Every
 * other row is bound as a review card with a name, date, scaled rating, a comment truncated at 100
 * characters with a show-more toggle, and sub-ratings in a nested grid. The provider name appears
 * only when the adapter is built with isProviderEnabled.
 */
package com.elvivia.speedtest.reviews.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.elvivia.speedtest.databinding.ItemLoadingBinding
import com.elvivia.speedtest.databinding.ItemReviewBinding
import com.elvivia.speedtest.reviews.models.Review
import com.elvivia.speedtest.util.formatToDisplayDate
import com.elvivia.speedtest.util.hide
import com.elvivia.speedtest.util.show

const val VIEW_TYPE_LOADING = 2
const val VIEW_TYPE_REVIEW = 1

class ReviewsAdapter(
    private val isPaginationEnabled: Boolean = true,
    private val isProviderEnabled: Boolean = false
) : ListAdapter<Review, RecyclerView.ViewHolder>(ReviewDiffCallback()) {

    override fun getItemViewType(position: Int): Int {
        // With pagination off, an item flagged isLoading still renders as a review card.
        return if (isPaginationEnabled && getItem(position)?.isLoading == true) {
            VIEW_TYPE_LOADING
        } else {
            VIEW_TYPE_REVIEW
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_LOADING) {
            LoadingViewHolder(ItemLoadingBinding.inflate(LayoutInflater.from(parent.context),parent, false))
        } else {
            ReviewViewHolder(ItemReviewBinding.inflate(LayoutInflater.from(parent.context),parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Loading rows have no data to bind.
        if (holder is ReviewViewHolder) {
            holder.bind(getItem(position))
        }
    }

    inner class ReviewViewHolder(private val binding: ItemReviewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(review: Review?) {
            // Bind data to the views
            if (isProviderEnabled) {
                binding.tvProvider.show()
                binding.tvProvider.text = review?.providerName
            } else binding.tvProvider.hide()

            // Shows the first name plus the last-name initial, e.g. "Ana" and "Lopez" give "Ana
            // L". A null last name leaves a trailing space.
            binding.tvName.text = "${review?.firstName ?: ""} ${review?.lastName?.firstOrNull() ?: ""}"
            binding.tvDate.text = "Reviewed on ${review?.createdDate?.formatToDisplayDate()}"
            // overallRating is divided by 20 for the bar, e.g. 90 gives 4.5, and null gives 0.
            binding.rbOverallRating.rating = (review?.overallRating?.div(20f) ?: 0f)

            // Show truncated message if longer than 100 characters
            val message = review?.comment ?: ""
            // A 150-character comment shows its first 100 characters plus "...", while one of
            // exactly 100 characters is shown whole. Because the text is reset on every bind, a
            // recycled row that was expanded starts truncated again.
            binding.tvReview.text = if (message.length > 100) "${message.substring(0, 100)}..." else message
            binding.tvShowMore.apply {
                if (message.length > 100) show() else hide()

                // The listener is replaced on each bind, so it always expands the message of the
                // review currently bound to this holder.
                setOnClickListener {
                    binding.tvReview.text = message
                    hide()
                }
            }

            // Each bind creates a fresh adapter and a three-span vertical layout for the
            // sub-ratings list.
            val subRatingAdapter = SubRatingAdapter()
            binding.rvSubratings.layoutManager = StaggeredGridLayoutManager(
                3, StaggeredGridLayoutManager.VERTICAL
            )
            binding.rvSubratings.adapter = subRatingAdapter
            subRatingAdapter.submitList(review?.subRatings)
        }
    }

    inner class LoadingViewHolder(binding: ItemLoadingBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Rows match on reviewId, and a matched row is redrawn only when equals reports a change.
     */
    class ReviewDiffCallback : DiffUtil.ItemCallback<Review>() {
        override fun areItemsTheSame(oldItem: Review, newItem: Review): Boolean {
            return oldItem.reviewId == newItem.reviewId
        }

        override fun areContentsTheSame(oldItem: Review, newItem: Review): Boolean {
            return oldItem == newItem
        }
    }
}
