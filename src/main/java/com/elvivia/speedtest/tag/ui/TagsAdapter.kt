/*
 * Shows a list of tags in a RecyclerView, where an item whose tagId is -1 is drawn as a custom-tag
 * button and every other item as a selectable tag row. getItemViewType picks the layout,
 * onCreateViewHolder inflates the matching binding, and onBindViewHolder passes the item to that
 * holder's bind. The adapter holds the selected id, and every tag row reads it when bound. Clicks
 * go to the constructor callbacks with the item at the holder's current position.
 */
package com.elvivia.speedtest.tag.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.elvivia.speedtest.R
import com.elvivia.speedtest.databinding.ItemCustomTagButtonBinding
import com.elvivia.speedtest.databinding.ItemTagBinding
import com.elvivia.speedtest.tag.models.Tags
import com.elvivia.speedtest.util.disable
import com.elvivia.speedtest.util.enable
import com.elvivia.speedtest.util.hide
import com.elvivia.speedtest.util.invisible
import com.elvivia.speedtest.util.setTint
import com.elvivia.speedtest.util.show

/**
 * getItemViewType returns these values and onCreateViewHolder switches on them, throwing for any
 * other value.
 */
const val VIEW_TYPE_TAG = 1
const val VIEW_TYPE_BUTTON = 2

class TagsAdapter(
    private val context: Context?,
    private var selectedTagId: Long,
    private val onTagClick: (Tags) -> Unit,
    private val onEditClicked: (Tags) -> Unit,
    private val onCustomButtonClicked: (Int?) -> Unit,
) : ListAdapter<Tags, RecyclerView.ViewHolder>(TagsDiffCallback()) {

    override fun getItemViewType(position: Int): Int {
        val currentItem = getItem(position)
        // A tagId of -1 marks the button entry, so tagId 7 gives VIEW_TYPE_TAG and -1 gives
        // VIEW_TYPE_BUTTON.
        return if (currentItem.tagId == -1L) VIEW_TYPE_BUTTON else VIEW_TYPE_TAG
    }

    /**
     * The selection is not stored in Tags, so DiffUtil sees no change when it moves; every row is
     * rebound so the old row drops its check and the new one gains it.
     */
    fun setSelectedTagId(tagId: Long) {
        selectedTagId = tagId
        notifyDataSetChanged() // Notify to refresh the list and update selection state
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_TAG -> {
                val binding =
                    ItemTagBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false,
                    )
                TagViewHolder(binding)
            }

            VIEW_TYPE_BUTTON -> {
                val binding =
                    ItemCustomTagButtonBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false,
                    )
                ButtonViewHolder(binding)
            }

            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        when (holder) {
            is TagViewHolder -> holder.bind(getItem(position))
            is ButtonViewHolder -> holder.bind(getTagItem(position))
        }
    }

    private fun getTagItem(position: Int): Tags = getItem(position)

    // ViewHolder for Tag items
    inner class TagViewHolder(
        private val binding: ItemTagBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        // Function to bind data to views
        fun bind(tag: Tags?) {
            // A null tag leaves the text null and never matches the selected id.
            binding.tvTagName.text = tag?.name

            if (tag?.tagId == selectedTagId) {
                binding.ivCheck.show()
                // Colours are set only when a context was given; with a null context the text
                // colour is not set here.
                context?.let { binding.tvTagName.setTextColor(it.getColor(R.color.color_alice_blue)) }
            } else {
                binding.ivCheck.invisible()
                context?.let { binding.tvTagName.setTextColor(it.getColor(R.color.color_pale_cornflower_blue)) }
            }

            // Only an explicit isCustom of true shows the edit icon; false or null hides it.
            if (tag?.isCustom == true) {
                binding.ivEdit.show()
            } else {
                binding.ivEdit.hide()
            }
        }

        init {
            itemView.setOnClickListener {
                // The holder can have no position while it is being removed or the list is
                // updating, and getItem would then fail, so the click is dropped.
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    onTagClick(getItem(adapterPosition))
                }
            }
            binding.ivEdit.setOnClickListener {
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    onEditClicked(getItem(adapterPosition))
                }
            }
        }
    }

    // ViewHolder for Button items
    inner class ButtonViewHolder(
        private val binding: ItemCustomTagButtonBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(tag: Tags?) {
            // The button is enabled when isCustom is true or null, and only an explicit false
            // disables it and shows the help text.
            if (tag?.isCustom != false) {
                binding.clCustomTag.enable()
                binding.tvAddTagHelpText.hide()
                context?.let {
                    binding.tvAddTag.setTextColor(it.getColor(R.color.color_pale_cornflower_blue))
                    binding.ivAddTag.setTint(R.color.color_cornflower_blue)
                }
            } else {
                binding.clCustomTag.disable()
                binding.tvAddTagHelpText.show()
                context?.let {
                    binding.tvAddTag.setTextColor(it.getColor(R.color.color_indigo_rainbow))
                    binding.ivAddTag.setTint(R.color.color_indigo_rainbow)
                }
            }
        }

        init {
            itemView.setOnClickListener {
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    // The item's type is forwarded and may be null.
                    onCustomButtonClicked(getItem(adapterPosition).type)
                }
            }
        }
    }

    // DiffUtil callback to calculate the difference between two lists
    class TagsDiffCallback : DiffUtil.ItemCallback<Tags>() {
        /**
         * Items count as the same when their tagIds match, so a renamed tag is updated in place
         * rather than removed and added.
         */
        override fun areItemsTheSame(
            oldItem: Tags,
            newItem: Tags,
        ): Boolean = oldItem.tagId == newItem.tagId

        /**
         * This uses the equality of Tags, and a false result makes the row bind again.
         */
        override fun areContentsTheSame(
            oldItem: Tags,
            newItem: Tags,
        ): Boolean = oldItem == newItem
    }
}
