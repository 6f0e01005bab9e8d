/*
 * Stateless helpers shared across screens: icon lookups for network types and content keys, device
 * and identity lookups backed by SharedPrefHelper, analytics and JSON shortcuts, main-thread
 * delays, dp conversion and provider labels.
 */
package com.elvivia.speedtest.util

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.TypedValue
import androidx.annotation.DrawableRes
import com.google.gson.Gson
import com.elvivia.speedtest.R
import java.util.UUID

@DrawableRes
fun getNetworkIcon(networkType : NetworkType.Networks) =
    when (networkType) {
        NetworkType.Networks.TWO_G -> R.drawable.two_g
        NetworkType.Networks.THREE_G -> R.drawable.three_g
        NetworkType.Networks.FOUR_G -> R.drawable.four_g
        NetworkType.Networks.FIVE_G -> R.drawable.five_g
        NetworkType.Networks.WIFI -> R.drawable.wifi
        else -> R.drawable.unidentified_network
    }

@DrawableRes
fun getNetworkIconFromString(networkTypeValue: String?) =
    when {
        networkTypeValue == NetworkType.Networks.TWO_G.value -> R.drawable.two_g
        networkTypeValue == NetworkType.Networks.THREE_G.value -> R.drawable.three_g
        networkTypeValue == NetworkType.Networks.FOUR_G.value -> R.drawable.four_g
        networkTypeValue == NetworkType.Networks.FIVE_G.value -> R.drawable.five_g
        networkTypeValue == NetworkType.Networks.WIFI.value -> R.drawable.wifi
        else -> R.drawable.unidentified_network
    }

@DrawableRes
fun getAppContentIcon(appContentKey: String?) =
    when (appContentKey) {
        "AboutYourSpeedTest" -> R.drawable.info
        "TestYourSpeedHelp" -> R.drawable.contact
        "TermsOfUse" -> R.drawable.privacy
        "Faq" -> R.drawable.faq
        else -> R.drawable.info
    }

fun getDeviceModel(): String {
    val manufacturer = Build.MANUFACTURER
    val model = Build.MODEL
    return "$manufacturer $model"
}

// Logging is disabled
fun logDebug(tag: String = "Speed Test", message: String) {
}

/**
 * Returns the stored id when present; otherwise stores ANDROID_ID, or a random UUID if that is
 * null, so later calls return the same value.
 */
fun Context.getUUID() = SharedPrefHelper.getUuid(sharedPrefs = getSharedPref) ?: run {
    val androidId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID) ?: UUID.randomUUID().toString()
    SharedPrefHelper.setUuid(sharedPrefs = getSharedPref, value = androidId)
    androidId
}

fun formatToLoggableData(any: Any?): String {
    val gson = Gson()
    return gson.toJson(any)
}

fun delay(millis: Long, action: () -> Unit) {
    // Runs action on the main thread after millis; nothing is returned, so the post can't be
    // cancelled.
    Handler(Looper.getMainLooper()).postDelayed({
        action()
    }, millis)
}

fun logTooltipEvent(
    tooltipKey: String,
    screenName: String
) {
    AppAnalytics.logEvent(
        eventName = AnalyticsEvent.CLICK,
        params = mapOf(
            AnalyticsParam.TOOLTIP_NAME to tooltipKey,
            AnalyticsParam.SCREEN_NAME to screenName
        )
    )
}

fun Context.dpToPx(dp: Int): Int {
    // toInt truncates: 3 dp at density 2.625 gives 7.875, then 7.
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp.toFloat(),
        this.resources.displayMetrics
    ).toInt()
}

fun Context.getReviewEmail(): Pair<String?, Boolean> {
    var isVerified = true
    // An empty verified email counts as missing; the fallback sets isVerified to false even when
    // the unverified email is null, which gives (null, false).
    val email = SharedPrefHelper.getUserEmail(getSharedPref)?.takeIf { it.isNotEmpty() }
        ?: SharedPrefHelper.getUnverifiedEmail(getSharedPref).also {
            isVerified = false
        }
    return Pair(email,isVerified)
}

fun getProviderType(networkType: String) =
    if (networkType == NetworkType.Networks.WIFI.value || networkType == NetworkType.Networks.UNKNOWN.value) {
        "Internet"
    } else {
        "Mobile"
    }
