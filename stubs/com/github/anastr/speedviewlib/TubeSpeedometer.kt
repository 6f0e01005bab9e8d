// Stand-in for speedviewlib's TubeSpeedometer: not the real library; keeps only the members this app
// calls. It stores what it is given and draws no gauge.
package com.github.anastr.speedviewlib

import android.content.Context
import android.util.AttributeSet
import android.view.View

class TubeSpeedometer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    /** The gauge position last given to speedTo. */
    var currentSpeed = 0f
        private set

    /** The second value the app passes to speedTo (the measured speed, unscaled). */
    var lastActualSpeed = 0f
        private set

    var tickIndex = 0

    var isUpload = false
        private set

    var printTickLabel: ((tickPosition: Int, tickValue: Float) -> CharSequence?)? = null
        private set

    fun setOnPrintTickLabel(printTickLabel: (tickPosition: Int, tickValue: Float) -> CharSequence?) {
        this.printTickLabel = printTickLabel
    }

    /** The app calls speedTo(gaugeSpeed, actualSpeed); both are kept, nothing is animated. */
    fun speedTo(speed: Float, actualSpeed: Float) {
        currentSpeed = speed
        lastActualSpeed = actualSpeed
    }

    fun setUpload(upload: Boolean) {
        isUpload = upload
    }
}
