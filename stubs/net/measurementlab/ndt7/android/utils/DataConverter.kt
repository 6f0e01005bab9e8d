// Stand-in for the ndt7 Android client's DataConverter: not the real library; keeps only the members this app calls.
package net.measurementlab.ndt7.android.utils

import net.measurementlab.ndt7.android.models.ClientResponse
import java.util.Locale

object DataConverter {
    /**
     * Bytes times 8 over microseconds is megabits per second, e.g. 1250000 bytes in 1 s gives
     * "10.00". Two decimals with a dot, so the result can be read back with toFloat().
     */
    fun convertToMbps(clientResponse: ClientResponse): String {
        val appInfo = clientResponse.appInfo
        val mbps = if (appInfo.elapsedTime > 0) appInfo.numBytes * 8.0 / appInfo.elapsedTime else 0.0
        return String.format(Locale.US, "%.2f", mbps)
    }
}
