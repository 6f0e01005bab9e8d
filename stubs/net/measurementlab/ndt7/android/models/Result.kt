// Stand-in for the ndt7 Android client's Result: not the real library; keeps only the members this app calls.
package net.measurementlab.ndt7.android.models

/**
 * One server from the locate answer. urls maps a key like "wss:///ndt/v7/download" to the URL to
 * open.
 */
data class Result(
    val machine: String? = null,
    val location: Location,
    val urls: Map<String, String>? = null
)

data class Location(
    val city: String? = null,
    val country: String? = null
)
