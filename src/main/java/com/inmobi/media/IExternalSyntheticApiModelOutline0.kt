package com.inmobi.media

import android.media.MediaCodecInfo
import java.util.Comparator
import java.util.PriorityQueue

object IExternalSyntheticApiModelOutline0 {

    @JvmStatic
    fun m(i8: Int, i9: Int, i10: Int): MediaCodecInfo.VideoCapabilities.PerformancePoint {
        // Arguments map to width, height and frame rate in that order; this constructor needs API
        // 29.
        return MediaCodecInfo.VideoCapabilities.PerformancePoint(i8, i9, i10)
    }

    @JvmStatic
    fun <T> m(comparator: Comparator<in T>): PriorityQueue<T> {
        // This comparator-only constructor needs API 24.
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
