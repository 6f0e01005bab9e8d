package com.elvivia.speedtest.util

import android.util.Log
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Socket
import javax.net.SocketFactory

object IsHavingActiveInternet {
    // Checks connectivity by opening a TCP connection to a public DNS server
    fun execute(socketFactory: SocketFactory): Boolean {
        // Only IOException is caught; any other exception from the factory or connect reaches the
        // caller.
        return try {
            logDebug(TAG, "PINGING Google...")
            val socket: Socket? = socketFactory.createSocket()
            if (socket == null) throw IOException("Socket is null.")
            // Port 53 is DNS; the 1500 ms timeout bounds how long this blocks, so call it off the
            // main thread.
            // use closes the socket whether or not connect succeeds.
            socket.use { it.connect(InetSocketAddress("8.8.8.8", 53), 1500) }
            logDebug(TAG, "PING success.")
            true
        } catch (e: IOException) {
            Log.e(TAG, "No Internet Connection. $e")
            false
        }
    }
}

private const val TAG = "IsHavingActiveInternet"
