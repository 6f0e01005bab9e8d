/*
 * Shows a question's answers as selectable cards and records the chosen answer ids in the list
 * handed in, changing that list in place. A click on a row, or on its checkbox when several
 * answers are allowed, goes to toggleSelection. That method updates the list, passes a copy to
 * onAnswerClick and rebinds every row. bind then colours each row by whether its id is in the
 * list.
 */
package com.elvivia.speedtest.survey.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.elvivia.speedtest.R
import com.elvivia.speedtest.databinding.ItemAnswerBinding
import com.elvivia.speedtest.survey.models.Answer
import com.elvivia.speedtest.util.hide
import com.elvivia.speedtest.util.show

/**
 * selectedAnswerIds is kept as passed, not copied, so the caller's list reflects each click.
 */
class AnswerAdapter(
    private val context: Context?,
    private var selectedAnswerIds: MutableList<Long>,
    private val isMultipleAnswerAllowed: Boolean,
    private val onAnswerClick: (List<Long>) -> Unit
) : ListAdapter<Answer, AnswerAdapter.AnswerViewHolder>(AnswerDiffCallback()) {

    inner class AnswerViewHolder(private val binding: ItemAnswerBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            itemView.setOnClickListener {
                // Rows that are not yet laid out or are being removed report NO_POSITION, so their
                // clicks are dropped.
                if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    toggleSelection(getItem(bindingAdapterPosition).surveyAnswerId)
                }
            }
        }
        fun bind(answer: Answer?) {
            binding.apply {
                tvAnswerName.text = answer?.content
                if (isMultipleAnswerAllowed) {
                    cbAnswer.apply {
                        show()
                    }
                    // The checkbox takes its own clicks, so without this listener tapping it would
                    // not toggle the answer.
                    binding.cbAnswer.setOnClickListener {
                        if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                            toggleSelection(answer?.surveyAnswerId)
                        }
                    }
                } else {
                    cbAnswer.apply {
                        hide()
                    }
                }
                // With a null context the row keeps the colours and check state from its last
                // bind.
                context?.let {
                    if(selectedAnswerIds.contains(answer?.surveyAnswerId)){
                        clAnswerItem.background = ContextCompat.getDrawable(it, R.drawable.shape_card_answer_selected)
                        tvAnswerName.setTextColor(it.getColor(R.color.color_indigo))
                        cbAnswer.isChecked = true
                    }
                    else{
                        clAnswerItem.background = ContextCompat.getDrawable(it, R.drawable.shape_card_answer_unselected)
                        tvAnswerName.setTextColor(it.getColor(R.color.color_crayola_blue))
                        cbAnswer.isChecked = false
                    }
                }
            }
        }

        /**
         * Multiple mode flips the id: with [3] chosen, clicking 5 gives [3, 5] and clicking 3 then
         * gives [5]. Single mode replaces the choice: [3] then 5 gives [5]. A null id changes
         * nothing and fires no callback.
         */
        private fun toggleSelection(answerId: Long?) {
            if(answerId != null) {
                if (isMultipleAnswerAllowed) {
                    if (selectedAnswerIds.contains(answerId)) {
                        selectedAnswerIds.remove(answerId)
                    } else {
                        selectedAnswerIds.add(answerId)
                    }
                } else {
                    selectedAnswerIds.clear()
                    selectedAnswerIds.add(answerId)
                }
                onAnswerClick(selectedAnswerIds.toMutableList())
                // All rows are redrawn because a single-mode click also clears the highlight of
                // the answer chosen before.
                notifyDataSetChanged()
            }
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnswerViewHolder {
        return AnswerViewHolder(ItemAnswerBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }
    override fun onBindViewHolder(holder: AnswerViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
    fun getAnswerItem(position: Int): Answer {
        return getItem(position)
    }

    class AnswerDiffCallback : DiffUtil.ItemCallback<Answer>() {
        override fun areItemsTheSame(oldItem: Answer, newItem: Answer): Boolean {
            return oldItem.surveyAnswerId == newItem.surveyAnswerId
        }
        override fun areContentsTheSame(oldItem: Answer, newItem: Answer): Boolean {
            return oldItem == newItem
        }
    }
}
