// Stand-in for MPAndroidChart's ILineDataSet: not the real library; keeps only the members this app calls.
package com.github.mikephil.charting.interfaces.datasets

import com.github.mikephil.charting.data.Entry

interface ILineDataSet {
    val label: String
    val entries: List<Entry>
    val entryCount: Int

    fun addEntry(entry: Entry): Boolean

    fun clear()
}
