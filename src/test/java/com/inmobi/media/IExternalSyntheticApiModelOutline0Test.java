package com.inmobi.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.media.MediaCodecInfo.VideoCapabilities.PerformancePoint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Comparator;
import java.util.PriorityQueue;

@RunWith(RobolectricTestRunner.class)
public class IExternalSyntheticApiModelOutline0Test {
    @Test
    public void performancePointCoversItsSizeAndRate() {
        assertTrue(IExternalSyntheticApiModelOutline0.m(1920, 1080, 60).covers(new PerformancePoint(1920, 1080, 60)));
    }

    @Test
    public void priorityQueuePollsInTheComparatorsOrder() {
        PriorityQueue<Integer> queue = IExternalSyntheticApiModelOutline0.m(Comparator.<Integer>reverseOrder());
        queue.add(1);
        queue.add(3);
        queue.add(2);
        assertEquals(3, (int) queue.poll());
        assertEquals(2, (int) queue.poll());
    }
}
