/*
 * Shows tips in a RecyclerView, loads each image with Coil, and reports a tap by passing the tip's
 * url to onItemClick. Submitted lists are diffed with AppContentDiffCallback.
 */
package com.elvivia.speedtest.history.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.load
import coil.transform.RoundedCornersTransformation
import com.elvivia.speedtest.R
import com.elvivia.speedtest.databinding.ItemTipsBinding
import com.elvivia.speedtest.history.models.tips.Data

class TipsAdapter(private val onItemClick: (String) -> Unit) : ListAdapter<Data, TipsAdapter.TipsViewHolder>(AppContentDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TipsViewHolder {
        val binding = ItemTipsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TipsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TipsViewHolder, position: Int) {
        val app = getItem(position)
        holder.bind(app)
    }

    inner class TipsViewHolder(private val binding: ItemTipsBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            // The listener is set once per holder and looks up the item at tap time, so a recycled
            // holder reports the tip it now shows. NO_POSITION taps and tips with a null url are
            // ignored.
            itemView.setOnClickListener {
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    if (getItem(adapterPosition).url!= null) onItemClick(getItem(adapterPosition).url!!)
                }
            }
        }

        fun bind(data: Data) {
            binding.apply {
                val roundedRadius = 20
                ivTipImage.load(data.imageUrl) {
                    crossfade(true)
                    // With a radius of 20, only the top corners are rounded and the bottom edge
                    // stays square.
                    transformations(RoundedCornersTransformation(
                        topLeft = roundedRadius.toFloat(),
                        topRight = roundedRadius.toFloat(),
                        bottomLeft = 0f,
                        bottomRight = 0f
                    ))
                    // The same placeholder is shown while the image loads and also replaces it if
                    // loading fails.
                    placeholder(R.drawable.placeholder_image)
                    error(R.drawable.placeholder_image)
                }
                tvTipTitle.text = data.title
                tvTipDescription.text = data.description
            }
        }
    }

    class AppContentDiffCallback : DiffUtil.ItemCallback<Data>() {
        override fun areItemsTheSame(oldItem: Data, newItem: Data): Boolean {
            // tipId decides whether two entries are the same row, so a changed tip keeps its
            // position and is only rebound.
            return oldItem.tipId == newItem.tipId
        }

        override fun areContentsTheSame(oldItem: Data, newItem: Data): Boolean {
            // Uses Data's equals, so any difference in the compared fields makes the row rebind.
            return oldItem == newItem
        }
    }
}
