// Stand-in for the ndt7 Android client's HostnameResponse: not the real library; keeps only the members this app calls.
package net.measurementlab.ndt7.android.models

/**
 * The locate service's answer, nearest server first.
 */
data class HostnameResponse(
    val results: List<Result>? = null
)
