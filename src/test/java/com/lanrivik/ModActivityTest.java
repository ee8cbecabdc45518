package com.lanrivik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ModActivityTest {

    static boolean il2cppLoaded() throws Exception {
        return new String(Files.readAllBytes(Paths.get("/proc/self/maps"))).contains("libil2cpp.so");
    }

    @Test
    public void doSmthShowsTheMessageFiveTimes() {
        ModActivity.DoSmth(Robolectric.buildActivity(Activity.class).setup().get());
        List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        assertEquals(5, toasts.size());
        String text = ShadowToast.getTextOfLatestToast();
        assertEquals(43, text.length());
        for (Toast toast : toasts) {
            assertEquals(text, ReflectionHelpers.getField(Shadow.extract(toast), "text"));
            assertEquals(Toast.LENGTH_LONG, toast.getDuration());
        }
    }

    @Test
    public void llLoadsIl2cppOnTheNextLoop() throws Exception {
        ModActivity.ll();
        assertFalse(il2cppLoaded());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(il2cppLoaded());
    }
}
