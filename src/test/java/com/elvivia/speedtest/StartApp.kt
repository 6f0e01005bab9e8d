package com.elvivia.speedtest

import org.junit.Test
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (see README): runs the app as its host would. Starts the stand-in servers,
 * then SpeedTestApplication and MainActivity on a Wi-Fi device that has granted the phone-state
 * permission, lets the splash and the start-up calls run, writes target/start/screen.png and
 * prints the texts on screen.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp : AppTest() {
    @Test
    fun start() {
        val activity = AppHost.launch()
        AppHost.run(System.getProperty("start.ms", "4000").toLong())
        val png = AppHost.screenshot(activity, File("target/start/screen.png"))
        println("Screen: ${png.absolutePath}")
        AppHost.texts(activity).forEach { println("  | $it") }
    }
}
