/*
 * Builds a tooltip balloon with the given text and a fixed style, bound to the caller's lifecycle
 * owner.
 */
package com.elvivia.speedtest.util

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.elvivia.speedtest.R
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.BalloonSizeSpec

object BalloonUtils {
    /**
     * Returns the built balloon without showing it, so the caller picks the anchor; the arrow is
     * aligned to that anchor, and setLifecycleOwner ties the balloon to the owner's lifecycle.
     */
    fun getBalloon(
        text: String,
        context: Context,
        lifecycleOwner: LifecycleOwner
    ) = Balloon.Builder(context)
        .setText(text)
        .setHeight(BalloonSizeSpec.WRAP)
        .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
        .setPadding(12)
        .setTextSize(12f)
        .setCornerRadius(8f)
        .setTextColorResource(R.color.color_alice_blue)
        .setBackgroundColorResource(R.color.color_eerie_black)
        .setOnBalloonDismissListener { }
        .setBalloonAnimation(BalloonAnimation.ELASTIC)
        .setLifecycleOwner(lifecycleOwner)
        .build()
}
