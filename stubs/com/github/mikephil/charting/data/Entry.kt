// Stand-in for MPAndroidChart's Entry: not the real library; keeps only the members this app calls.
package com.github.mikephil.charting.data

/**
 * Immutable here, unlike the library's Entry, which has setX and setY.
 */
class Entry(val x: Float, val y: Float)
