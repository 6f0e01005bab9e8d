package com.elvivia.speedtest

import android.view.View
import org.junit.Test
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The start command (see README): runs the app as its host would. Starts the stand-in servers,
 * then SpeedTestApplication and MainActivity on a Wi-Fi device that has granted the phone-state
 * permission, lets the splash and the start-up calls run, writes target/start/screen.png and
 * prints the texts on screen. `-Dstart.taps=tv_start_test,back,...` then taps the views with
 * those ids (or presses back) in the front window, a dialog's when one shows, one after another,
 * each followed by `-Dstart.step.ms` of running and its own screen-N.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp : AppTest() {
    @Test
    fun start() {
        val activity = AppHost.launch()
        AppHost.run(System.getProperty("start.ms", "4000").toLong())
        show(activity, "screen")
        // An unset property gives no taps. Blanks are dropped, so stray commas are harmless.
        val taps = System.getProperty("start.taps", "").split(',').filter { it.isNotBlank() }
        taps.forEachIndexed { i, name ->
            println("Tap: $name")
            val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
            // Back goes to a showing dialog if there is one, otherwise to the activity.
            if (name == "back") dialog?.onBackPressed() ?: activity.onBackPressedDispatcher.onBackPressed()
            else AppHost.frontWindow(activity).findViewById<View>(activity.resources.getIdentifier(name, "id", activity.packageName))!!.performClick()
            AppHost.run(System.getProperty("start.step.ms", "3000").toLong())
            // Numbering starts at 1, so screen.png stays the starting screen.
            show(activity, "screen-${i + 1}")
        }
    }

    private fun show(activity: android.app.Activity, name: String) {
        val png = AppHost.screenshot(activity, File("target/start/$name.png"))
        println("Screen: ${png.absolutePath}")
        AppHost.texts(AppHost.frontWindow(activity)).forEach { println("  | $it") }
    }
}
