/*
 * Shows providers as rows of names and reports taps through the onProviderClick callback passed to
 * the constructor. ListAdapter diffs each submitted list with ProviderDiffCallback. Rows whose
 * names are equal count as the same item, and such a row is redrawn only when its Provider values
 * differ. Each view holder installs its click listener once and looks up the tapped Provider in
 * the current list at click time, so a recycled row reports the item it shows now.
 */
package com.elvivia.speedtest.reviews.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.elvivia.speedtest.databinding.ItemProviderBinding
import com.elvivia.speedtest.reviews.models.Provider

class ProviderAdapter(
    private val onProviderClick: (Provider) -> Unit
) : ListAdapter<Provider, ProviderAdapter.ProviderViewHolder>(ProviderDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProviderViewHolder {
        val binding = ItemProviderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ProviderViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ProviderViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * An inner class, so the holder can reach getItem and onProviderClick of the enclosing
     * adapter.
     */
    inner class ProviderViewHolder(private val binding: ItemProviderBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            itemView.setOnClickListener {
                // NO_POSITION means the row is being removed or the list is waiting for layout, so
                // the tap is dropped rather than calling getItem with an invalid index.
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    onProviderClick(getItem(adapterPosition))
                }
            }
        }

        fun bind(provider: Provider?) {
            binding.tvProviderName.text = provider?.name
        }
    }

    class ProviderDiffCallback : DiffUtil.ItemCallback<Provider>() {
        override fun areItemsTheSame(oldItem: Provider, newItem: Provider): Boolean {
            return oldItem.name == newItem.name
        }

        override fun areContentsTheSame(oldItem: Provider, newItem: Provider): Boolean {
            return oldItem == newItem
        }
    }
}
