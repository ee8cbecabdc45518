package com.gardetor.pgmp2sdk.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import com.gardetor.pgmp2sdk.Pgmp2Sdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DialogBoxUtilsTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final DialogBoxUtils dialogs = DialogBoxUtils.getInstance();

    private AlertDialog press(int button) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void alertCloseDismissesWithoutFinishing() {
        dialogs.showAlertDialogBox(activity, activity, "title", "message");
        assertFalse(press(DialogInterface.BUTTON_POSITIVE).isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void alertAndFinishSetsItsResultCode() {
        dialogs.showAlertDialogBoxAndFinish(activity, activity, "message", 7);
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
        assertEquals(7, shadowOf(activity).getResultCode());
    }

    @Test
    public void alertAndFinishSkipsSetResultAtNone() {
        activity.setResult(5);
        dialogs.showAlertDialogBoxAndFinish(activity, activity, "message");
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
        assertEquals(5, shadowOf(activity).getResultCode());
    }

    @Test
    public void confirmYesOpensTheMappedScreen() {
        Pgmp2Sdk.getInstance().init(activity);
        dialogs.showConfirmDialogBox(activity, activity, "message", dialogs.actionCodeOwnPermission, -999);
        press(DialogInterface.BUTTON_POSITIVE);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.getAction());
        assertEquals("package:com.smile.jewel.google", intent.getDataString());
        assertFalse(activity.isFinishing());

        dialogs.showConfirmDialogBox(activity, activity, "message", 12345, -999);
        press(DialogInterface.BUTTON_POSITIVE);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void confirmYesAndFinishSetsTheYesResult() {
        dialogs.showConfirmDialogBoxAndFinishYesNo(activity, activity, "message", -999, Activity.RESULT_OK, -999, 0);
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void confirmNoAndFinishSetsTheNoResult() {
        dialogs.showConfirmDialogBoxAndFinishNo(activity, activity, "message", 5);
        press(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(activity.isFinishing());
        assertEquals(5, shadowOf(activity).getResultCode());
    }
}
