/*
 * Lists a question's answers with the share of users who picked each, shown as a percentage label
 * and a progress bar. The cards of the user's own chosen answers get a highlighted background.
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
import com.elvivia.speedtest.databinding.ItemAnswerResultBinding
import com.elvivia.speedtest.survey.models.Answer
import com.elvivia.speedtest.util.animateTo

class AnswerResultAdapter(
    private val context: Context?,
    private var selectedAnswerIds: MutableList<Long>,
    private val totalUsers: Long
) : ListAdapter<Answer, AnswerResultAdapter.AnswerResultsViewHolder>(AnswerDiffCallback()) {

    inner class AnswerResultsViewHolder(private val binding: ItemAnswerResultBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(answer: Answer?) {
            binding.apply {
                tvAnswerName.text = answer?.content
                // The percentage is a whole number, rounded down: 7 users of 40 gives 700 / 40 =
                // 17. A zero total divides by 1 instead, so there is no division by zero, and a
                // missing count counts as 0.
                val percentage = ((answer?.userCount ?: 0L) * 100 / if (totalUsers == 0L) 1L else totalUsers).toInt()
                tvPercentage.text = "$percentage%"
                pbAnswerResult.animateTo(percentage, 100)
                // The background is set in both branches because holders are reused, and a row
                // recycled from a chosen answer would otherwise keep its highlight.
                if (context != null && selectedAnswerIds.contains(answer?.surveyAnswerId)) {
                    clAnswerResultItem.background = ContextCompat.getDrawable(context, R.drawable.shape_card_answer_results)
                }
                else{
                    clAnswerResultItem.background = null
                }
            }
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnswerResultsViewHolder {
        return AnswerResultsViewHolder(ItemAnswerResultBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }
    override fun onBindViewHolder(holder: AnswerResultsViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * Same rules as the answer list: rows match by answer id and are redrawn when equals reports a
     * change.
     */
    class AnswerDiffCallback : DiffUtil.ItemCallback<Answer>() {
        override fun areItemsTheSame(oldItem: Answer, newItem: Answer): Boolean {
            return oldItem.surveyAnswerId == newItem.surveyAnswerId
        }
        override fun areContentsTheSame(oldItem: Answer, newItem: Answer): Boolean {
            return oldItem == newItem
        }
    }
}
