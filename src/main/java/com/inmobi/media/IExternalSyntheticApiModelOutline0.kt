/*
 * Wraps two platform constructors as static calls: one builds a video codec performance point from
 * width, height and frame rate, the other a priority queue ordered by a given comparator.
 */
package com.inmobi.media

import android.media.MediaCodecInfo
import java.util.Comparator
import java.util.PriorityQueue

object IExternalSyntheticApiModelOutline0 {

    @JvmStatic
    fun m(width: Int, height: Int, frameRate: Int): MediaCodecInfo.VideoCapabilities.PerformancePoint {
        // This constructor needs API 29.
        return MediaCodecInfo.VideoCapabilities.PerformancePoint(width, height, frameRate)
    }

    @JvmStatic
    fun <T> m(comparator: Comparator<in T>): PriorityQueue<T> {
        // Polling returns whichever element the comparator ranks smallest.
        return PriorityQueue(comparator)
    }

    // Empty outlined stubs.
    @JvmStatic
    fun m() {}

    @JvmStatic
    fun `m$1`() {}

    @JvmStatic
    fun `m$2`() {}
}
