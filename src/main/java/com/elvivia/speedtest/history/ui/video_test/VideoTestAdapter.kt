/*
 * Shows VideoTestModel rows in a RecyclerView, diffing items by id and by equality. Each row shows
 * the connection icon and colour, the formatted time, the video quality, the runtime and, when a
 * tag id and a context exist, the tag name and icon. A click on the row or on its checkbox passes
 * that row's model to onItemClick. The caller tracks the selection and hands it back through
 * updateSelectedItems, which rebinds every row. The mode uses the Mode imported from the
 * speed_test package, is fixed at construction, and in SELECTION shows a checkbox and a bordered
 * background on selected rows.
 */
package com.elvivia.speedtest.history.ui.video_test

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.elvivia.speedtest.R
import com.elvivia.speedtest.databinding.ItemVideoTestBinding
import com.elvivia.speedtest.history.models.video_test.VideoTestModel
import com.elvivia.speedtest.history.ui.speed_test.Mode
import com.elvivia.speedtest.tag.managers.TagManager
import com.elvivia.speedtest.util.formatToDisplayTime
import com.elvivia.speedtest.util.generateColorWithAlpha
import com.elvivia.speedtest.util.hide
import com.elvivia.speedtest.util.setFormattedText
import com.elvivia.speedtest.util.setNetworkBackgroundColor
import com.elvivia.speedtest.util.setNetworkIconStyle
import com.elvivia.speedtest.util.show

/**
 * When context is null, the tag views are hidden and selection backgrounds are not set. Selection
 * is matched by equality, not by id.
 */
class VideoTestAdapter(
    private val context: Context?,
    private val mode: Mode = Mode.NORMAL,
    private val onItemClick: (VideoTestModel) -> Unit,
    private var selectedVideoTests: List<VideoTestModel> = emptyList()
) : ListAdapter<VideoTestModel, VideoTestAdapter.VideoTestViewHolder>(VideoTestDiffCallback()) {

    /**
     * The id decides whether two items are the same row; equality then decides whether that row
     * needs a rebind.
     */
    class VideoTestDiffCallback : DiffUtil.ItemCallback<VideoTestModel>() {
        override fun areItemsTheSame(oldItem: VideoTestModel, newItem: VideoTestModel): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: VideoTestModel, newItem: VideoTestModel): Boolean {
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoTestViewHolder {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        val binding = ItemVideoTestBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VideoTestViewHolder(binding)
    }

    override fun onBindViewHolder(holder: VideoTestViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * Public access to ListAdapter's getItem, so the position must be inside the current list.
     */
    fun getVideoTestItem(position: Int): VideoTestModel = getItem(position)

    /**
     * Selection is not part of item equality, so DiffUtil would see no change. That is why every
     * row is rebound here.
     */
    fun updateSelectedItems(selectedItems: List<VideoTestModel>) {
        selectedVideoTests = selectedItems
        notifyDataSetChanged()
    }

    inner class VideoTestViewHolder(private val binding: ItemVideoTestBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Listeners are set once per holder, and the position is read at click time, so a recycled
         * holder reports its current item. NO_POSITION skips clicks on rows that are being
         * removed.
         */
        init {
            itemView.setOnClickListener {
                if(adapterPosition != RecyclerView.NO_POSITION){
                    onItemClick(getItem(adapterPosition))
                }
            }

            // The checkbox takes its own clicks, so without this listener a tap on it would not
            // reach onItemClick.
            binding.cbSelection.setOnClickListener {
                if(adapterPosition != RecyclerView.NO_POSITION){
                    onItemClick(getItem(adapterPosition))
                }
            }
        }

        /**
         * The model may be null, so every field read is null-safe.
         */
        fun bind(videoTestModel: VideoTestModel?) {
            binding.ivType.setNetworkIconStyle(videoTestModel?.connectionType)
            binding.clLeadingSection.background.setNetworkBackgroundColor(videoTestModel?.connectionType,binding.clLeadingSection.context)
            binding.tvTime.text = videoTestModel?.time?.formatToDisplayTime()

            // Binding VideoQuality card item
            binding.cvVideoQuality.ivIcon.setImageResource(R.drawable.video_test_icon)
            // Quality text such as "720p" is styled only on its "p" part, at 12sp in pastel blue
            // at 70% alpha.
            videoTestModel?.videoQuality?.let {
                binding.cvVideoQuality.tvTitle.setFormattedText(
                    text = it,
                    part = "p",
                    textSizeSp = 12f,
                    color = binding.cvVideoQuality.tvTitle.context?.getColor(R.color.color_pastel_blue)?.generateColorWithAlpha(0.7)
                )
            }

            // Binding Runtime card item
            binding.cvRuntime.ivIcon.setImageResource(R.drawable.runtime_icon)
            // For a runTime of 15 this shows "15sec", with "sec" styled like the "p" above.
            binding.cvRuntime.tvTitle.setFormattedText(
                text = (videoTestModel?.runTime).toString() + "sec",
                part = "sec",
                textSizeSp = 12f,
                color = binding.cvVideoQuality.tvTitle.context?.getColor(R.color.color_pastel_blue)?.generateColorWithAlpha(0.7)
            )

            // The tag is shown only when both the tag id and the context are present; otherwise
            // both tag views are hidden.
            if(videoTestModel?.tagId != null && context != null){
                binding.tvTagType.show()
                binding.ivTagIcon.show()

                binding.tvTagType.text = TagManager.getTagName(context,videoTestModel?.tagId)
                binding.ivTagIcon.setImageResource(
                    when (videoTestModel?.tagType) {
                        0 -> R.drawable.away_location
                        else -> R.drawable.home_location
                    }
                )

                binding.ivTagIcon.background.setNetworkBackgroundColor(videoTestModel?.connectionType,binding.clLeadingSection.context,true)

            } else {
                binding.tvTagType.hide()
                binding.ivTagIcon.hide()
            }

            when (mode) {
                Mode.NORMAL -> {
                    binding.ivForward.show()
                    binding.cbSelection.hide()
                }
                Mode.SELECTION -> {
                    binding.cbSelection.show()
                    binding.ivForward.hide()
                    // contains compares with equals, so a selected copy that differs in any field
                    // will not check this row.
                    val isSelected = selectedVideoTests.contains(videoTestModel)
                    binding.cbSelection.isChecked = isSelected
                    // Both branches set the background because a recycled holder may keep the
                    // border from an earlier selected row.
                    if (isSelected) {
                        if (context != null) {
                            binding.clVideoTestItem.background = ContextCompat.getDrawable(context, R.drawable.shape_card_primary_full_corner_with_border)
                        }
                    }else{
                        if (context != null) {
                            binding.clVideoTestItem.background = ContextCompat.getDrawable(context, R.drawable.shape_card_primary_full_corner)
                        }
                    }
                }
            }
        }
    }
}
