/*
 * Extension functions for common Android UI and utility work: view visibility and enabled state,
 * toasts and dialogs, text watchers, permission and connectivity checks, one-shot LiveData
 * observation, gauge mapping, SharedPreferences writes, date and address formatting, text spans,
 * network-type icons and colors, guarded navigation, progress animation and form error display.
 * Each function acts only on its receiver and arguments and keeps no state of its own. A few build
 * on one another: setNetworkIconStyle tints through ImageView.setTint, setFormattedText converts
 * sizes through spToPx, and navigateSafe turns a missing action id into 0 through orEmpty.
 */
package com.elvivia.speedtest.util

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.text.Editable
import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.Patterns
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavGraph
import com.google.android.material.textfield.TextInputEditText
import com.elvivia.speedtest.R
import com.elvivia.speedtest.databinding.LayoutErrorSectionBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.math.floor
import kotlin.math.pow
import kotlin.math.roundToInt

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.enable() {
    isEnabled = true
    // Restores the full background alpha that disable lowers; views without a background are
    // skipped by the safe call.
    background?.alpha = 255
}

fun View.disable(opacity: Float = 0.3F) {
    isEnabled = false
    // Only the background fades, not the content; with the default 0.3, alpha becomes (255 *
    // 0.3).toInt() = 76.
    background?.alpha = (255f * opacity).toInt()
}

fun Context.showToast(message: String?, length: Int = Toast.LENGTH_SHORT) {
    // A null message shows nothing.
    message?.let { Toast.makeText(this, it, length).show() }
}

fun Context.showAlertDialog(
    positiveButtonLabel: String = getString(R.string.yes),
    negativeButtonLabel: String = getString(R.string.no),
    title: String = getString(R.string.app_name),
    message: String = getString(R.string.cancel_message),
    actionOnPositiveButton: () -> Unit = {},
    actionOnNegativeButton: () -> Unit = {},
    isSingleButton: Boolean = false
) {
    // Defaults come from string resources at call time; setCancelable(false) means only the
    // buttons can dismiss the dialog.
    AlertDialog.Builder(this).setTitle(title).setMessage(message).setCancelable(false)
        .setPositiveButton(positiveButtonLabel) { dialog, _ ->
            dialog.cancel()
            actionOnPositiveButton.invoke()
        }
        .setNegativeButton(negativeButtonLabel) { dialog, _ ->
            dialog.cancel()
            actionOnNegativeButton.invoke()
        }.create().apply {
            this.show()
            // getButton is called after show() because the buttons exist only once the dialog is
            // shown; in single-button mode the negative button is created and then hidden.
            if (isSingleButton) getButton(AlertDialog.BUTTON_NEGATIVE)?.hide()
        }
}

/**
 * Each call registers another watcher, so calling it twice on one field runs both callbacks on
 * every edit.
 */
fun EditText.afterTextChanged(newText: (String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            newText(s.toString())
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    })
}

/**
 * Passes on only the onTextChanged arguments; the other two callbacks do nothing.
 */
fun EditText.onTextChanged(onTextChanged: (CharSequence?, Int, Int, Int) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) =
            onTextChanged.invoke(s, start, before, count)

        override fun afterTextChanged(s: Editable?) = Unit
    })
}

/**
 * all() returns true for an empty argument list, so a call with no permissions reports them as
 * granted.
 */
fun Context.hasPermissions(vararg permissions: String): Boolean {
    return permissions.all { permission ->
        ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
    }
}

/**
 * Only cellular or Wi-Fi transports count as available; any other transport, or no capabilities,
 * gives false.
 */
fun Context.isNetworkAvailable(): Boolean {
    return (this.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).run {
        val networkCapabilities = this.getNetworkCapabilities(activeNetwork)
        when {
            networkCapabilities == null -> false
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
            else -> false
        }
    }
}

/**
 * The wrapper removes itself after its first delivery, so the observer runs at most once; a null
 * receiver registers nothing.
 */
fun <T> LiveData<T>?.observeOnce(lifecycleOwner: LifecycleOwner, observer: Observer<T>) {
    val wrappedObserver = object : Observer<T> {
        override fun onChanged(value: T) {
            observer.onChanged(value)
            this@observeOnce?.removeObserver(this)
        }
    }
    this?.observe(lifecycleOwner, wrappedObserver)
}

// Maps a speed onto the gauge's non-linear tick scale, expressed on a 0..500 range
fun Float.getSpeedometerSpeed(): Float {
    // Picks the highest tick not above the floored speed; last() throws if every tick is above it,
    // so the speed must be at least the first tick.
    val actualSpeed = Constants.SPEEDOMETER_TICK_ARRAY.last { it <= floor(this).toInt() }

    actualSpeed.let {
        // Speeds at or past the 500 tick are clamped, which also keeps index + 1 inside the array
        // as long as the final tick is at least 500.
        if (it >= 500) return 500f
        else {
            val index = Constants.SPEEDOMETER_TICK_ARRAY.indexOf(it)
            val nextSpeed = Constants.SPEEDOMETER_TICK_ARRAY[index + 1]
            // With N ticks the 270-degree sweep splits into N - 1 equal segments, so tick index i
            // begins at i * 270 / (N - 1) degrees.
            val startDegree = index * (270f / (Constants.SPEEDOMETER_TICK_ARRAY.size - 1))
            val degreeRange = 270f / (Constants.SPEEDOMETER_TICK_ARRAY.size - 1)
            val speedRange = nextSpeed - it
            val speedPointInRange = this - it
            // Linear interpolation within the segment uses the unfloored speed, so fractional
            // speeds move the needle; for example, a speed halfway between two ticks lands halfway
            // through that segment.
            val degreeDistance = speedPointInRange * (degreeRange / speedRange)
            val finalAngle = startDegree + degreeDistance
            // Converts degrees back to the 0..500 scale, so each segment spans 500 / (N - 1) units
            // of output.
            return finalAngle * (500f / 270f)
        }
    }
}

val Context.getSharedPref: SharedPreferences get() {
    return getSharedPreferences(Constants.SHARED_PREF_NAME, Context.MODE_PRIVATE)
}

/**
 * Writes only to the editor; the caller must still apply or commit. Values of other types, such as
 * Double, throw IllegalStateException through error().
 */
fun SharedPreferences.Editor.put(pair: Pair<String, Any>) {
    val key = pair.first
    val value = pair.second
    when (value) {
        is String -> putString(key, value)
        is Int -> putInt(key, value)
        is Boolean -> putBoolean(key, value)
        is Long -> putLong(key, value)
        is Float -> putFloat(key, value)
        else -> error("Only primitive types can be stored in SharedPreferences")
    }
}

/**
 * Reads the receiver as epoch milliseconds and formats it in the device's default time zone and
 * locale.
 */
fun Long.formatToDisplayTime(pattern: String = Constants.DEFAULT_TIME_FORMAT): String {
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = this
    return SimpleDateFormat(pattern, Locale.getDefault()).format(calendar.time)
}

fun String.formatToDisplayDate(
    fromFormat: String = "yyyy-MM-dd'T'HH:mm:ss",
    toFormat: String = Constants.DEFAULT_DATE_FORMAT,
    locale: Locale = Locale.getDefault()
): String {
    // A parse failure or a null parse result both give an empty string; fromFormat has no zone, so
    // input is read in the device time zone.
    return try {
        val parsedDate = SimpleDateFormat(fromFormat, locale).parse(this)
        parsedDate?.let { SimpleDateFormat(toFormat, locale).format(it) } ?: ""
    } catch (e: Exception) {
        ""
    }
}

fun String.formatIpAddress(): String {
    return when (split(":").size) {
        2 -> split(":")[0]
        else -> substringAfter("[").substringBefore(']')
    }
}

fun Float.roundTo(n: Int): Float {
    val multiplier = 10.0.pow(n.toDouble()).toFloat()
    // Truncates toward zero instead of rounding: 2.999 with n = 2 becomes 299 / 100 = 2.99.
    return (this * multiplier).toInt() / multiplier
}

fun Context.spToPx(sp: Float): Int {
    // scaledDensity includes the user's font scale; toInt drops the fraction.
    return (sp * resources.displayMetrics.scaledDensity).toInt()
}

fun TextView.setFormattedText(
    text: String,
    part: String,
    textSizeSp: Float? = null,
    color: Int? = null
) {
    val spannable = SpannableString(text)
    // Only the first occurrence of part is styled; when part is absent, indexOf gives -1 and the
    // plain text is set.
    val startIndex = text.indexOf(part)
    val endIndex = startIndex + part.length
    if (startIndex >= 0 && endIndex <= text.length) {
        color?.let {
            spannable.setSpan(ForegroundColorSpan(it), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        textSizeSp?.let {
            val sizePx = this.context.spToPx(it)
            spannable.setSpan(AbsoluteSizeSpan(sizePx), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        setText(spannable, TextView.BufferType.SPANNABLE)
    } else {
        setText(text)
    }
}

fun ImageView.setTint(color: Int) {
    // color is a color resource id, not a color int; mutate() keeps the tint from reaching other
    // users of the same drawable state.
    DrawableCompat.setTint(
        DrawableCompat.wrap(drawable).mutate(),
        ContextCompat.getColor(context, color)
    )
}

fun ImageView.setNetworkIconStyle(networkTypeValue: String?) {
    // Both the WIFI enum value and the literal "WIFI" select the Wi-Fi icon; null or unknown
    // values fall to the unidentified icon.
    when (networkTypeValue) {
        NetworkType.Networks.TWO_G.value -> {
            setImageResource(R.drawable.two_g)
            setTint(R.color.color_pastel_pink)
        }
        NetworkType.Networks.THREE_G.value -> {
            setImageResource(R.drawable.three_g)
            setTint(R.color.color_bright_ube)
        }
        NetworkType.Networks.FOUR_G.value -> {
            setImageResource(R.drawable.four_g)
            setTint(R.color.color_baby_blue)
        }
        NetworkType.Networks.FIVE_G.value -> {
            setImageResource(R.drawable.five_g)
            setTint(R.color.color_maximum_blue_purple)
        }
        NetworkType.Networks.WIFI.value, "WIFI" -> {
            setImageResource(R.drawable.wifi)
            setTint(R.color.color_brilliant_azure)
        }
        else -> {
            setImageResource(R.drawable.unidentified_network)
            setTint(R.color.color_deep_saffron)
        }
    }
}

fun Drawable.setNetworkBackgroundColor(
    networkTypeValue: String?,
    context: Context,
    isStrokeColorToBeChanged: Boolean = false
) {
    // The receiver must be a GradientDrawable, or the cast throws ClassCastException.
    val drawableToUpdate = this as GradientDrawable
    @ColorRes val networkColor = when (networkTypeValue) {
        NetworkType.Networks.TWO_G.value -> R.color.color_bistre
        NetworkType.Networks.THREE_G.value -> R.color.color_russian_violet
        NetworkType.Networks.FOUR_G.value -> R.color.color_medium_jungle_green
        NetworkType.Networks.FIVE_G.value -> R.color.color_port_gore
        NetworkType.Networks.WIFI.value, "WIFI" -> R.color.color_japanese_indigo
        else -> R.color.color_pullman_green
    }
    with(DrawableCompat.wrap(this).mutate()) {
        // The stroke width is 1 pixel; without the flag the fill color is set instead.
        if (isStrokeColorToBeChanged) drawableToUpdate.setStroke(1, ContextCompat.getColor(context, networkColor))
        else drawableToUpdate.setColor(ContextCompat.getColor(context, networkColor))
    }
}

fun Drawable.setTint(context: Context, color: Int) {
    // color is a color resource id resolved through ContextCompat.
    DrawableCompat.setTint(
        DrawableCompat.wrap(this),
        ContextCompat.getColor(context, color)
    )
}

@ColorInt
fun @receiver:ColorInt Int.generateColorWithAlpha(alpha: Double?): Int {
    // alpha is a 0..1 fraction: 0.5 becomes 127.5, which rounds to 128; null keeps the color fully
    // opaque at 255.
    return ColorUtils.setAlphaComponent(this, if (alpha != null) (alpha * 255).roundToInt() else 255)
}

fun NavController.navigateSafe(directions: NavDirections) {
    // A missing action turns into 0 through orEmpty, which blocks navigation below.
    val actionId = currentDestination?.getAction(directions.actionId)?.destinationId.orEmpty()
    val destination = currentDestination
    val currentNode = if (destination is NavGraph) destination else destination?.parent
    // Navigates only when the current destination defines the action and its target is reachable
    // from the current graph; otherwise the call is silently ignored, so a repeated tap after
    // leaving the screen does nothing.
    if (currentNode != null && actionId != 0 && currentNode.findNode(actionId) != null) {
        try {
            navigate(directions.actionId, directions.arguments)
        } catch (e: Exception) {
            // Navigation exceptions are logged and not rethrown.
            logDebug("NavigationError", "Navigation Exception: ${e.message}")
        }
    }
}

fun Int?.orEmpty(defaultValue: Int = 0): Int {
    return this ?: defaultValue
}

fun String.getTrimmedCharactersForFirebaseEvents(): String {
    // Keeps at most the first 98 characters; shorter strings are unchanged.
    return take(98)
}

@SuppressLint("ClickableViewAccessibility")
fun View.showKeyboard() {
    // post defers the work to the view's message queue, so focus and the keyboard request run
    // after pending layout work.
    post {
        requestFocus()
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
        // Puts the cursor after the last character.
        if (this is EditText) setSelection(text.length)
    }
}

fun String.isValidEmail(): Boolean {
    // Empty strings fail before the pattern is checked.
    return !TextUtils.isEmpty(this) && Patterns.EMAIL_ADDRESS.matcher(this).matches()
}

fun TextView.makeLinks(
    textColor: Int,
    vararg links: Pair<String, View.OnClickListener>,
    isDotted: Boolean = false
) {
    val spannableString = SpannableString(this.text)
    var startIndexOfLink = -1
    for (link in links) {
        val clickableSpan = object : ClickableSpan() {
            override fun updateDrawState(textPaint: TextPaint) {
                textPaint.color = textColor
                textPaint.isUnderlineText = !isDotted
            }

            override fun onClick(view: View) {
                // Resets the selection to 0 and redraws before calling the listener, which clears
                // the click highlight.
                Selection.setSelection((view as TextView).text as Spannable, 0)
                view.invalidate()
                link.second.onClick(view)
            }
        }
        // Each search starts after the previous match, so links must be given in text order and a
        // repeated phrase maps to successive occurrences; a link text that is not found gives -1,
        // and setSpan throws.
        startIndexOfLink = this.text.toString().indexOf(link.first, startIndexOfLink + 1)
        // In dotted mode the normal underline is turned off in updateDrawState, and a
        // DottedUnderlineSpan covers the same range.
        if (isDotted) {
            spannableString.setSpan(
                DottedUnderlineSpan(textColor, this.text.toString()),
                startIndexOfLink,
                startIndexOfLink + link.first.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        spannableString.setSpan(
            clickableSpan,
            startIndexOfLink,
            startIndexOfLink + link.first.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    // LinkMovementMethod is needed for taps to reach the ClickableSpans.
    this.movementMethod = LinkMovementMethod.getInstance()
    this.setText(spannableString, TextView.BufferType.SPANNABLE)
}

fun ProgressBar.animateTo(progressTo: Int, startDelay: Long) {
    progress = 0
    // max is scaled to 100000 and the target by 1000 for finer steps: progressTo 75 animates from
    // 0 to 75000 over 500 ms.
    max = 100000
    val finalProgress = progressTo*1000
    val animation = ObjectAnimator.ofInt(this, "progress", progress, finalProgress)
    animation.duration = 500
    animation.interpolator = DecelerateInterpolator()
    animation.startDelay = startDelay
    animation.start()
}

/**
 * The field and the binding are both optional; a null message leaves the error text empty.
 */
fun TextInputEditText?.showError(context: Context, errorSection: LayoutErrorSectionBinding?  = null, message: String? = null) {
    errorSection?.clError?.show()
    errorSection?.tvError?.text = message
    this?.background = ContextCompat.getDrawable(context, R.drawable.shape_card_edit_text_error)
}

fun TextInputEditText?.hideError(context: Context, errorSection: LayoutErrorSectionBinding? = null) {
    errorSection?.clError?.hide()
    this?.background = ContextCompat.getDrawable(context, R.drawable.shape_card_edit_text)
}

/**
 * Unlike the field variant, this changes only the error section and leaves every background as it
 * is.
 */
fun LayoutErrorSectionBinding?.showError(message: String) {
    this?.clError?.show()
    this?.tvError?.text = message
}

fun LayoutErrorSectionBinding?.hideError() {
    this?.clError?.hide()
}
