// Stand-in for MPAndroidChart's LineChart: not the real library; keeps only the members this app calls.
// It stores what it is given and draws no chart.
package com.github.mikephil.charting.charts

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.LineData

class LineChart @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    var data: LineData? = null
    var minOffset = 0f
    val legend = Legend()
    val description = Description()
    val xAxis = XAxis()
    val axisLeft = YAxis()
    val axisRight = YAxis()

    var isTouchEnabled = true
        private set
    var noDataText = ""
        private set

    /** Counts calls, so tests can see that the app told the chart about new data. */
    var dataSetChangedCount = 0
        private set

    fun setTouchEnabled(enabled: Boolean) {
        isTouchEnabled = enabled
    }

    fun setNoDataText(text: String) {
        noDataText = text
    }

    /**
     * Only counts here; MPAndroidChart's notifyDataSetChanged recalculates axes and offsets from
     * the data.
     */
    fun notifyDataSetChanged() {
        dataSetChangedCount++
    }
}
