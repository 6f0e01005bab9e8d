package com.elvivia.speedtest.hsi_native_module

import android.app.Application
import com.elvivia.speedtest.AppHost
import com.facebook.react.bridge.BridgeReactContext
import com.facebook.react.bridge.Callback
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standin.Ndt7Server

/**
 * Does React Native's part for the hsi_native_module classes (see README): creates the modules
 * through SpeedTestPackage, calls their methods against a local ndt7 server as the JavaScript side
 * would, and prints what each callback receives. Robolectric is the host because the modules use
 * android.util.Log and AsyncTask; BridgeReactContext is react-android's own ReactApplicationContext
 * and needs no native library until a JavaScript instance is attached.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NativeModulesExample {
    @Test
    fun run() {
        val server = Ndt7Server()
        // start returns the port the server listens on.
        val port = server.start()
        try {
            val context = BridgeReactContext(RuntimeEnvironment.getApplication())
            val modules = SpeedTestPackage().createNativeModules(context)
            println("Modules: ${modules.joinToString { it.name }}")
            // The casts rely on the order of createNativeModules: speed first, upload second.
            val speed = modules[0] as SpeedTestModule
            val upload = modules[1] as UploadTestModule

            val downloadDone = Printer("executeThisFunction mySuccessCallback")
            speed.executeThisFunction("ws://127.0.0.1:$port/ndt/v7/download", Printer("executeThisFunction callback"), downloadDone)
            // The result of runUntil is not checked; if the callback never comes, the !! on args
            // below throws.
            AppHost.runUntil { downloadDone.args != null }
            val latest = Printer("latestSpeedData")
            speed.latestSpeedData(latest)
            speed.stopTest(Printer("stopTest"))

            val uploadDone = Printer("uploadTest mySuccessCallback")
            // 8 is the number of messages the upload closes after, as the second run's check
            // shows.
            upload.uploadTest("ws://127.0.0.1:$port/ndt/v7/upload", 8, Printer("uploadTest callback"), uploadDone)
            AppHost.runUntil { uploadDone.args != null }
            val result = Printer("getUploadResult")
            upload.getUploadResult(result)

            // What the JavaScript side would parse: the download samples count the 8192-byte
            // messages the server sent (close after message 204, plus those already on the way);
            // the upload results carry the bytes the server says it read.
            val samples = JsonParser.parseString(latest.args!![0] as String).asJsonArray
            val downloaded = samples.last().asJsonObject["totalBytes"].asLong
            assertTrue(samples.size() >= 205)
            // Each sample adds one 8192-byte message: 205 samples mean 1679360 bytes.
            assertEquals(samples.size() * 8192L, downloaded)
            // The client cannot count more than the server says it sent.
            assertTrue(downloaded <= server.downloadBytesSent)
            val results = JsonParser.parseString(result.args!![0] as String).asJsonArray
            assertTrue(results.size() > 0 && results.last().asJsonObject["totalBytes"].asLong > 0)

            // A second upload on the same module closes after its own 8 messages and reports them, not the first run's.
            val againDone = Printer("uploadTest mySuccessCallback, second run")
            upload.uploadTest("ws://127.0.0.1:$port/ndt/v7/upload", 8, Printer("uploadTest callback"), againDone)
            AppHost.runUntil { againDone.args != null }
            assertEquals(8, JsonParser.parseString(againDone.args!![0] as String).asJsonArray.size())
            // The second run's results differ from the first's, so nothing of the first run is
            // carried over.
            assertNotEquals(result.args!![0], againDone.args!![0])
        } finally {
            server.stop()
        }
    }

    /** A JavaScript callback: prints and keeps what it receives. */
    private class Printer(val name: String) : Callback {
        /**
         * The modules call back on another thread while the test thread polls args.
         */
        @Volatile
        var args: Array<out Any?>? = null

        override fun invoke(vararg args: Any?) {
            println("$name(${args.joinToString()})")
            this.args = args
        }
    }
}
