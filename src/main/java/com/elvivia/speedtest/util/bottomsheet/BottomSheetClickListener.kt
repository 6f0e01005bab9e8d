package com.elvivia.speedtest.util.bottomsheet

/** Click listener for bottom sheets. */
interface BottomSheetClickListener {
    /** Called when the primary button of the bottom sheet is clicked. */
    fun onPrimaryButtonClick()
}
