/*
 * Shows a list of speed-test results in a RecyclerView, one card per result with a connection
 * icon, time, download and upload speeds and an optional tag. Rows come from lists submitted
 * through ListAdapter and are diffed by SpeedTestDiffCallback. Each view holder's bind fills its
 * card from one SpeedTestModel. The mode is fixed at construction: NORMAL shows a forward arrow,
 * while SELECTION shows a checkbox and highlights rows found in selectedSpeedTests. Taps on the
 * row or the checkbox only hand the model to onItemClick, so the highlighted rows change only when
 * updateSelectedItems receives a new list.
 */
package com.elvivia.speedtest.history.ui.speed_test

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.elvivia.speedtest.R
import com.elvivia.speedtest.databinding.ItemSpeedTestBinding
import com.elvivia.speedtest.history.models.speed_test.SpeedTestModel
import com.elvivia.speedtest.tag.managers.TagManager
import com.elvivia.speedtest.util.formatToDisplayTime
import com.elvivia.speedtest.util.generateColorWithAlpha
import com.elvivia.speedtest.util.hide
import com.elvivia.speedtest.util.setFormattedText
import com.elvivia.speedtest.util.setNetworkBackgroundColor
import com.elvivia.speedtest.util.setNetworkIconStyle
import com.elvivia.speedtest.util.show

/**
 * context may be null; the tag label and the selection backgrounds are then skipped, while the
 * rest of the row still binds.
 */
class SpeedTestAdapter(
    private val context: Context?,
    private val mode: Mode = Mode.NORMAL,
    private val onItemClick: (SpeedTestModel) -> Unit,
    private var selectedSpeedTests: List<SpeedTestModel> = emptyList(),

    ) : ListAdapter<SpeedTestModel, SpeedTestAdapter.SpeedTestViewHolder>(SpeedTestDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SpeedTestViewHolder {
        val binding = ItemSpeedTestBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return SpeedTestViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SpeedTestViewHolder, position: Int) {
        val speedTestModel = getItem(position)
        holder.bind(speedTestModel)
    }

    /**
     * Returns the item at a position in the currently submitted list, so the position must be
     * within that list's range.
     */
    fun getSpeedTestItem(position: Int): SpeedTestModel {
        return getItem(position)
    }

    /**
     * Replaces the whole selection and rebinds every visible row, because any row's checkbox and
     * border may change; no diff is run for selection changes.
     */
    fun updateSelectedItems(selectedItems: List<SpeedTestModel>) {
        selectedSpeedTests = selectedItems
        notifyDataSetChanged()
    }

    inner class SpeedTestViewHolder(private val binding: ItemSpeedTestBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            itemView.setOnClickListener {
                // adapterPosition is NO_POSITION while the row is being removed or is not yet laid
                // out, so this guard keeps getItem from receiving -1.
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    val speedTestModel = getItem(adapterPosition)
                    onItemClick(speedTestModel)
                }
            }

            // Add click listener for the CheckBox
            binding.cbSelection.setOnClickListener {
                // The checkbox consumes its own click, so it repeats the row's handler and reports
                // the same model; the checkbox's own toggled state is overwritten from
                // selectedSpeedTests on the next bind.
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    val speedTestModel = getItem(adapterPosition)
                    onItemClick(speedTestModel)
                }
            }
        }

        fun bind(item: SpeedTestModel?) {
            binding.ivType.setNetworkIconStyle(item?.connectionType)
            binding.clLeadingSection.background.setNetworkBackgroundColor(
                networkTypeValue = item?.connectionType,
                context = binding.clLeadingSection.context
            )
            // A missing model or missing time clears the text, so a recycled row does not keep the
            // previous row's time.
            binding.tvTime.text = if (item == null || item.time == null) {
                null
            } else {
                item.time?.formatToDisplayTime()
            }
            // The speed is shown with its unit, for example 12.5 gives "12.5 Mbps"; the unit text,
            // 10f and a pastel blue at 0.7 alpha are passed along to the formatting helper.
            binding.cvDownload.tvTitle.setFormattedText(
                "${item?.finalDownloadSpeed} Mbps",
                "Mbps",
                10f,
                binding.cvDownload.tvTitle.context?.getColor(R.color.color_pastel_blue)
                    ?.generateColorWithAlpha(0.7)
            )
            binding.cvUpload.ivIcon.setImageResource(R.drawable.upload)
            binding.cvUpload.tvTitle.setFormattedText(
                "${item?.finalUploadSpeed} Mbps",
                "Mbps",
                10f,
                binding.cvUpload.tvTitle.context?.getColor(R.color.color_pastel_blue)
                    ?.generateColorWithAlpha(0.7)
            )

            // Both tag views are shown or hidden on every bind because holders are reused; a tag
            // needs a non-null tagId and a context to look up its name.
            if (item?.tagId != null && context != null) {
                binding.tvTagType.show()
                binding.ivTagIcon.show()
                binding.tvTagType.text =
                    TagManager.getTagName(context, item.tagId)

                // tagType 0 selects the away icon, and every other value selects the home icon.
                binding.ivTagIcon.setImageResource(
                    if (item.tagType == 0) {
                        R.drawable.away_location
                    } else {
                        R.drawable.home_location
                    }
                )
                binding.ivTagIcon.background.setNetworkBackgroundColor(
                    item.connectionType, binding.clLeadingSection.context, isStrokeColorToBeChanged = true
                )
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

                    // Membership is tested by equality of SpeedTestModel, so a selected entry must
                    // compare equal to the row's model, not just share its id.
                    val isSelected = selectedSpeedTests.contains(item)
                    binding.cbSelection.isChecked = isSelected
                    // Each branch sets a background so a recycled row never keeps another row's
                    // border; without a context, the old background stays.
                    if (isSelected) {
                        if (context != null) {
                            binding.clSpeedTestItem.background = ContextCompat.getDrawable(
                                context,
                                R.drawable.shape_card_primary_full_corner_with_border
                            )
                        }
                    } else {
                        if (context != null) {
                            binding.clSpeedTestItem.background = ContextCompat.getDrawable(
                                context,
                                R.drawable.shape_card_primary_full_corner
                            )
                        }
                    }

                }
            }
        }
    }

    class SpeedTestDiffCallback : DiffUtil.ItemCallback<SpeedTestModel>() {
        /**
         * A matching id marks the same row, so DiffUtil can move or update it instead of removing
         * and re-inserting it.
         */
        override fun areItemsTheSame(oldItem: SpeedTestModel, newItem: SpeedTestModel): Boolean {
            return oldItem.id == newItem.id
        }

        /**
         * Rows whose models are not equal are rebound, while equal models are left as they are.
         */
        override fun areContentsTheSame(oldItem: SpeedTestModel, newItem: SpeedTestModel): Boolean {
            return oldItem == newItem
        }
    }
}
