/*
 * Draws a row of dots along the bottom edge of a RecyclerView, one per adapter item, and
 * highlights the first visible item's dot. Sizes and colors are read once at construction. Each
 * pass draws every dot in the inactive color and then repaints the active dot over it.
 */
package com.elvivia.speedtest.util

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elvivia.speedtest.R

class CirclePagerIndicatorDecoration(context: Context) : RecyclerView.ItemDecoration() {
    private val radius: Float = context.resources.getDimension(R.dimen.circle_indicator_radius)
    private val indicatorSpacing: Float =
        context.resources.getDimension(R.dimen.circle_indicator_spacing)
    /**
     * Center-to-center step between dots; with radius 4 and spacing 8 it is 12.
     */
    private val radiusWithSpacing: Float = radius + indicatorSpacing
    private val inactivePaint = Paint()
    private val activePaint = Paint()

    init {
        // Fetch colors from colors.xml
        val inactiveColor = ContextCompat.getColor(context, R.color.color_independence)  // Inactive circle color
        val activeColor = ContextCompat.getColor(context, R.color.color_alice_blue)      // Active circle color

        inactivePaint.color = inactiveColor
        inactivePaint.style = Paint.Style.FILL
        activePaint.color = activeColor
        activePaint.style = Paint.Style.FILL
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)

        // Ensure adapter is not null
        val adapter = parent.adapter ?: return
        val itemCount = adapter.itemCount

        // Calculate total width required by all indicators
        val totalLength: Float = radiusWithSpacing * itemCount
        // Example: radius 4, spacing 8, 3 items and width 100 give totalLength 36 and a first
        // center at (100 - 36 + 8) / 2 = 36, so the centers fall at 36, 48 and 60.
        val indicatorPosX: Float = (parent.width - totalLength + indicatorSpacing) / 2.0f
        // Centers sit one radius above the bottom, so each dot touches the bottom edge.
        val indicatorPosY: Float = parent.height - radius

        // Throws ClassCastException unless the RecyclerView uses a LinearLayoutManager or a
        // subclass.
        val layoutManager = parent.layoutManager as LinearLayoutManager
        val activePosition = layoutManager.findFirstVisibleItemPosition()

        // Draw inactive circles
        for (i in 0 until itemCount) {
            val x: Float = indicatorPosX + radiusWithSpacing * i
            c.drawCircle(x, indicatorPosY, radius, inactivePaint)
        }

        // Draw the active circle (color from colors.xml)
        if (activePosition >= 0) {
            val activeChild = layoutManager.findViewByPosition(activePosition)
            activeChild?.let {
                val activeX = indicatorPosX + radiusWithSpacing * activePosition
                c.drawCircle(activeX, indicatorPosY, radius, activePaint)
            }
        }
    }
}
