// Stand-in for MPAndroidChart's LineDataSet: not the real library; keeps only the members this app calls.
package com.github.mikephil.charting.data

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet

class LineDataSet(values: List<Entry>, override val label: String) : ILineDataSet {

    enum class Mode { LINEAR, CUBIC_BEZIER }

    /**
     * Copied in this stub, whereas MPAndroidChart's DataSet keeps the caller's list itself, so
     * later changes to that list show through.
     */
    override val entries: MutableList<Entry> = ArrayList(values)
    override val entryCount: Int
        get() = entries.size

    var color = 0
    var lineWidth = 1f
    var fillColor = 0
    var fillAlpha = 255
    var mode = Mode.LINEAR
    var isDrawFilledEnabled = false
        private set
    var isDrawCirclesEnabled = true
        private set
    var isDrawValuesEnabled = true
        private set

    override fun addEntry(entry: Entry): Boolean = entries.add(entry)

    override fun clear() {
        entries.clear()
    }

    fun setDrawFilled(enabled: Boolean) {
        isDrawFilledEnabled = enabled
    }

    fun setDrawCircles(enabled: Boolean) {
        isDrawCirclesEnabled = enabled
    }

    fun setDrawValues(enabled: Boolean) {
        isDrawValuesEnabled = enabled
    }
}
