package com.gardetor.pgmp2sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private static byte[] png(int width, int height) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    @Test
    public void readsTheManifest() {
        assertEquals("http://localhost:18765/", AppUtils.getAndroidManifestMetaData(activity, Pgmp2Sdk.serverUrlMetaDataKey));
        assertNull(AppUtils.getAndroidManifestMetaData(activity, ""));
        assertTrue(AppUtils.isAndroidManifestInUserPermission(activity, "android.permission.INTERNET"));
        assertFalse(AppUtils.isAndroidManifestInUserPermission(activity, "android.permission.CAMERA"));
        assertEquals(34, AppUtils.getTargetSdkVersion(activity));
    }

    @Test
    public void decodesABase64ImageAndScalesItIntoTheBox() {
        Bitmap image = AppUtils.getBitMapBase64CodeToImage(Base64.encodeToString(png(100, 200), Base64.DEFAULT), 50f, 100f);
        assertEquals(50, image.getWidth());
        assertEquals(100, image.getHeight());
        image = AppUtils.getBitMapBase64CodeToImage(Base64.encodeToString(png(100, 200), Base64.DEFAULT), 50f, 300f);
        assertEquals(50, image.getWidth());
        assertEquals(100, image.getHeight());
    }

    @Test
    public void readsAPictureFromAFileUri() throws Exception {
        File file = File.createTempFile("picture", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(png(30, 20));
        }
        Bitmap image = AppUtils.getBitMapFromUri(activity, Uri.fromFile(file));
        assertEquals(30, image.getWidth());
        assertEquals(20, image.getHeight());
        file.delete();
    }

    @Test
    public void computesPixels() {
        assertEquals(100, AppUtils.getPixelByPercent(50, 200));
        assertEquals(0, AppUtils.getPixelByPercent(0, 200));
        assertEquals(0, AppUtils.getPixelByPercent(-5, 200));
        assertEquals(14, AppUtils.getPixelByWorkDevice(10, 720, 1280));
        assertEquals(14, AppUtils.getPixelByWorkDevice(10, 1280, 720));
    }
}
