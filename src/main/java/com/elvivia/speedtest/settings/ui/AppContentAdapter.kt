/*
 * Shows app content entries as rows, each with a title and an icon chosen from the entry's content
 * key, and passes taps to the callback the caller supplies. New lists go through ListAdapter,
 * which diffs them with the nested callback so only changed rows are rebound.
 */
package com.elvivia.speedtest.settings.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.elvivia.speedtest.databinding.ItemAppContentBinding
import com.elvivia.speedtest.settings.models.Data
import com.elvivia.speedtest.util.getAppContentIcon

internal class AppContentAdapter (
    private val onItemClick: (appContentKey: String, appContentDescription: String) -> Unit
) : ListAdapter<Data, AppContentAdapter.AppContentViewHolder>(AppContentDiffCallback()) {

    inner class AppContentViewHolder(private val binding: ItemAppContentBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            itemView.setOnClickListener {
                // Taps are ignored while the row has no adapter position or while the entry's
                // value is null, so the callback only receives a non-null description.
                if (adapterPosition != RecyclerView.NO_POSITION && getItem(adapterPosition).value != null)
                    onItemClick(getItem(adapterPosition).contentKey!!, getItem(adapterPosition).value!!)
            }
        }

        fun bind(data: Data) {
            binding.tvAppContentTitle.text = data.label
            binding.ivLeadingIcon.setImageResource(getAppContentIcon(data.contentKey))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppContentViewHolder {
        return AppContentViewHolder(
            ItemAppContentBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ))
    }

    override fun onBindViewHolder(holder: AppContentViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class AppContentDiffCallback : DiffUtil.ItemCallback<Data>() {
        /**
         * Rows are matched by appContentId, and full equality then decides whether a matched row
         * must be rebound.
         */
        override fun areItemsTheSame(oldItem: Data, newItem: Data) = oldItem.appContentId == newItem.appContentId
        override fun areContentsTheSame(oldItem: Data, newItem: Data) = oldItem == newItem
    }

}
