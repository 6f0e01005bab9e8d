// Stand-in for MPAndroidChart's LineData: not the real library; keeps only the members this app calls.
// Java, so that getDataSetByLabel returns a platform type: the callers both null-check it and use it
// as a non-null ILineDataSet.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import java.util.ArrayList;
import java.util.List;

public class LineData {
    private final List<ILineDataSet> dataSets;

    public LineData(List<ILineDataSet> dataSets) {
        this.dataSets = new ArrayList<>(dataSets);
    }

    public List<ILineDataSet> getDataSets() {
        return dataSets;
    }

    /** The first data set with this label, or null. */
    public ILineDataSet getDataSetByLabel(String label, boolean ignorecase) {
        for (ILineDataSet set : dataSets) {
            if (ignorecase ? set.getLabel().equalsIgnoreCase(label) : set.getLabel().equals(label)) {
                return set;
            }
        }
        return null;
    }

    /** Nothing is cached here: getXMax always looks at the current entries. */
    public void notifyDataChanged() {
    }

    /** The largest x of all entries, or 0 when there are none. */
    public float getXMax() {
        // Starting at 0, all-negative x values give 0 here; the library returns the true maximum.
        float max = 0f;
        for (ILineDataSet set : dataSets) {
            for (Entry e : set.getEntries()) {
                max = Math.max(max, e.getX());
            }
        }
        return max;
    }
}
