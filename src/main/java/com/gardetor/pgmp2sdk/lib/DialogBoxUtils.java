/*
 * Builds and shows AlertDialogs tied to an Activity: one-button alerts, and yes/no confirms whose
 * buttons can open a system settings screen chosen by an integer action code. Every show overload
 * fills missing title, action and result arguments with null or the -999 sentinels and ends in one
 * of four show methods. Those build the dialog with createAlertDialog or createConfirmDialog,
 * block dismissal by outside touch and show it. A confirm button starts the Intent from
 * getActionIntent, if any. A finishing button then sets its result code when above -999 and
 * finishes the activity.
 */
package com.gardetor.pgmp2sdk.lib;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.gardetor.pgmp2sdk.AppUtils;
import com.gardetor.pgmp2sdk.Pgmp2Sdk;

/**
 * Singleton
 * 메시지 박스를 띄우는 용도 입니다, 메시지 박스로 사용자에게 에러를 표시합니다.
 */
public class DialogBoxUtils {

    //region # Singleton Patter
    // static inner class - 지연 초기화
    private static class Singleton {
        /**
         * Built when the holder class is first initialized, which happens on the first getInstance
         * call; class initialization runs once, so each call returns this same object.
         */
        private static final DialogBoxUtils instance = new DialogBoxUtils();
    }

    /**
     * Private so the holder above is the only place an instance is created.
     */
    private DialogBoxUtils() {
    }

    public static DialogBoxUtils getInstance() {
        return Singleton.instance;
    }
    //endregion

    //------------------------------------------
    //------------------------------------------
    //------------------------------------------
    //region # Properties..

    private final int noneResultCode = -999;
    /**
     * Sentinels for no result and no action: -999 has no case in getActionIntent, so no screen
     * opens, and the result checks use a strict greater-than, so -999 never reaches setResult.
     */
    private final int noneActionCode = -999;

    /**
     * Codes 29101 to 29132 that callers pass as a button's yes or no action; getActionIntent turns
     * each into a settings Intent, and a code with no case there yields null and opens nothing.
     */
    public final int yesActionCodeToSetting = 29101;
    public final int yesActionCodeToWirelessSettings = 29102;
    public final int yesActionCodeToWifiSettings = 29103;
    public final int yesActionCodeToAdvancedSettings = 29104;
    public final int yesActionCodeToTetherSettings = 29105;
    public final int yesActionCodeToWifiApSettings = 29106;
    public final int yesActionCodeToVpnSettings = 29107;
    public final int yesActionCodeToPhoneSettings = 29108;
    public final int yesActionCodeToApnSettings = 29109;
    public final int yesActionCodeToNetworkSetting = 29110;
    public final int yesActionCodeToSoundSettings = 29111;
    public final int yesActionCodeToDisplaySettings = 29112;
    public final int yesActionCodeToSecuritySettings = 29113;
    public final int yesActionCodeToIccLockSettings = 29114;
    public final int yesActionCodeToDeviceAdminSettings = 29115;
    public final int yesActionCodeToApplicationSettings = 29116;
    public final int yesActionCodeToDevelopmentSettings = 29117;
    public final int yesActionCodeToPrivacySettings = 29118;
    public final int yesActionCodeToLanguageSettings = 29119;
    public final int yesActionCodeToVoiceInputOutputSettings = 29120;
    public final int yesActionCodeToTextToSpeechSettings = 29121;
    public final int yesActionCodeToAccessibilitySettings = 29122;
    public final int yesActionCodeToDockSettings = 29123;
    public final int yesActionCodeToDateTimeSettings = 29124;
    public final int yesActionCodeToDeviceInfoSettings = 29125;
    public final int yesActionCodeToPhysicalKeyboardSettings = 29126;
    public final int yesActionCodeToTestingSettings = 29127;
    public final int yesActionCodeToQuickLaunchSettings = 29128;
    public final int yesActionCodeToDeviceinfoStatus = 29129;
    public final int yesActionCodeToBandMode = 29130;
    public final int actionCodeAddAcount = 29131;
    public final int actionCodeOwnPermission = 29132;

    //endregion

    //------------------------------------------
    //------------------------------------------
    //------------------------------------------
    //region # Private Method..

    private AlertDialog createAlertDialog(final Activity activity, Context context, String title, String message, final boolean isFinish, final int resultCode) {

        // Null on a missing activity or context; the show methods test for null and then show
        // nothing.
        AlertDialog result = null;
        if (activity == null || context == null) {
            return result;
        }

        // The theme comes from AppUtils and the context hosts the dialog, while activity is only
        // used for setResult and finish in the click handler.
        AlertDialog.Builder builder = new AlertDialog.Builder(context, AppUtils.getThemeDialogAlert());

        // A null or empty title or message is left off rather than shown blank, so a dialog may
        // have only its button.
        if (title != null && !title.isEmpty()) {
            builder.setTitle(title);
        }

        if (message != null && !message.isEmpty()) {
            builder.setMessage(message);
        }

        builder.setPositiveButton("닫기", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Without isFinish the button only dismisses the dialog. Example: resultCode -1
                // passes -1 > -999, so setResult(-1) with an empty Intent runs before finish();
                // with -999 the activity finishes with whatever result it already had. setResult
                // has to come before finish for the caller to receive it.
                if (isFinish) {
                    if (resultCode > noneResultCode) {
                        Intent returnIntent = new Intent();
                        activity.setResult(resultCode, returnIntent);
                    }

                    activity.finish();
                }
            }
        });

        result = builder.create();

        return result;
    }

    /**
     * Builds a two-button dialog where each button runs the same steps with its own arguments:
     * start the Intent for its action code if there is one, then, when its finish flag is set, set
     * its result code if above -999 and finish the activity. The dialog is returned unshown.
     */
    private AlertDialog createConfirmDialog(final Activity activity, final Context context, String title, String message, final int yesActionCode, final boolean yesIsFinish, final int yesResultCode, final int noActionCode, final boolean noIsFinish, final int noResultCode) {

        AlertDialog result = null;
        // Same null rule as createAlertDialog: no activity or context, no dialog.
        if (activity == null || context == null) {
            return result;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context, AppUtils.getThemeDialogAlert());

        if (title != null && !title.isEmpty()) {
            builder.setTitle(title);
        }

        if (message != null && !message.isEmpty()) {
            builder.setMessage(message);
        }

        builder.setPositiveButton("예", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // For noneActionCode or any unmapped code the Intent is null and nothing starts;
                // otherwise the settings screen is started before finish, while this activity is
                // still running.
                Intent intent = getActionIntent(yesActionCode);
                if (intent != null) {
                    activity.startActivity(intent);
                }

                // With yesIsFinish false the activity stays under any settings screen just
                // started; only the dialog closes.
                if (yesIsFinish) {
                    if (yesResultCode > noneResultCode) {
                        Intent returnIntent = new Intent();
                        activity.setResult(yesResultCode, returnIntent);
                    }

                    activity.finish();
                }

            }
        }).setNegativeButton("아니오", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Same order as the yes button, with noResultCode set before finish().
                Intent intent = getActionIntent(noActionCode);
                if (intent != null) {
                    activity.startActivity(intent);
                }

                if (noIsFinish) {
                    if (noResultCode > noneResultCode) {
                        Intent returnIntent = new Intent();
                        activity.setResult(noResultCode, returnIntent);
                    }

                    activity.finish();
                }
            }
        });
        // create() only builds the dialog; the calling show method sets outside-touch behaviour
        // and shows it.
        result = builder.create();

        return result;
    }

    //endregion

    //------------------------------------------
    //------------------------------------------
    //------------------------------------------
    //region # Public Method..

    public Intent getActionIntent(int actionCode) {
        // Maps an action code to the Intent that opens a settings screen, or null for any code
        // without a case, including the -999 sentinel; callers must check for null before
        // startActivity.
        Intent intent = null;

        switch (actionCode) {

            case yesActionCodeToSetting:
                intent = new Intent(Settings.ACTION_SETTINGS);
                break;
            case yesActionCodeToWirelessSettings:
                intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                break;

            case yesActionCodeToWifiSettings:
                intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                break;

            // Code 29104 opens the development settings action, while 29117 below targets the
            // DevelopmentSettings class directly.
            case yesActionCodeToAdvancedSettings:
                intent = new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS);
                break;

            // Screens without a public Settings action are reached by naming a class inside the
            // com.android.settings package explicitly; the same pattern repeats for the other
            // setClassName cases.
            case yesActionCodeToTetherSettings:
                intent = new Intent();
                intent.setClassName("com.android.settings", "com.android.settings.TetherSettings");
                break;

            case yesActionCodeToVpnSettings:
                intent = new Intent();
                intent.setClassName("com.android.settings", "com.android.settings.vpn.VpnSettings");
                break;

            // 29108 and 29110 both produce ACTION_NETWORK_OPERATOR_SETTINGS.
            case yesActionCodeToPhoneSettings:
                intent = new Intent(Settings.ACTION_NETWORK_OPERATOR_SETTINGS);
                break;

            case yesActionCodeToApnSettings:
                intent = new Intent(Settings.ACTION_APN_SETTINGS);
                break;

            case yesActionCodeToNetworkSetting:
                intent = new Intent(Settings.ACTION_NETWORK_OPERATOR_SETTINGS);
                break;

            case yesActionCodeToSoundSettings:
                intent = new Intent(Settings.ACTION_SOUND_SETTINGS);
                break;

            case yesActionCodeToDisplaySettings:
                intent = new Intent(Settings.ACTION_DISPLAY_SETTINGS);
                break;

            case yesActionCodeToSecuritySettings:
                intent = new Intent(Settings.ACTION_SECURITY_SETTINGS);
                break;

            case yesActionCodeToIccLockSettings:
                intent = new Intent();
                intent.setClassName("com.android.settings", "com.android.settings.IccLockSettings");
                break;

            case yesActionCodeToDeviceAdminSettings:
                intent = new Intent();
                intent.setClassName("com.android.settings", "com.android.settings.DeviceAdminSettings");
                break;

            case yesActionCodeToApplicationSettings:
                intent = new Intent(Settings.ACTION_APPLICATION_SETTINGS);
                break;

            case yesActionCodeToDevelopmentSettings:
                intent = new Intent();
                intent.setClassName("com.android.settings", "com.android.settings.DevelopmentSettings");
                break;

            case yesActionCodeToPrivacySettings:
                intent = new Intent(Settings.ACTION_PRIVACY_SETTINGS);
                break;

            case yesActionCodeToLanguageSettings:
                intent = new Intent();
                intent.setClassName("com.android.settings", "com.android.settings.LanguageSettings");
                break;

            case yesActionCodeToVoiceInputOutputSettings:
                intent = new Intent(Settings.ACTION_VOICE_INPUT_SETTINGS);
                break;

            case yesActionCodeToTextToSpeechSettings:
                intent = new Intent();
                intent.setClassName("com.android.settings", "com.android.settings.TextToSpeechSettings");
                break;

            case yesActionCodeToAccessibilitySettings:
                intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
                break;

            case yesActionCodeToDockSettings:
                intent = new Intent();
                intent.setClassName("com.android.settings", "com.android.settings.DockSettings");
                break;

            case yesActionCodeToDateTimeSettings:
                intent = new Intent(Settings.ACTION_DATE_SETTINGS);
                break;

            case yesActionCodeToDeviceInfoSettings:
                intent = new Intent(Settings.ACTION_DEVICE_INFO_SETTINGS);
                break;

            case yesActionCodeToPhysicalKeyboardSettings:
                intent = new Intent();
                intent.setClassName("com.android.settings", "com.android.settings.PhysicalKeyboardSettings");
                break;

            case yesActionCodeToTestingSettings:
                intent = new Intent();
                intent.setClassName("com.android.settings", "com.android.settings.TestingSettings");
                break;

            case yesActionCodeToQuickLaunchSettings:
                intent = new Intent(Settings.ACTION_QUICK_LAUNCH_SETTINGS);
                break;

            case yesActionCodeToDeviceinfoStatus:
                intent = new Intent();
                intent.setClassName("com.android.settings", "com.android.settings.deviceinfo.Status");
                break;

            case yesActionCodeToBandMode:
                intent = new Intent();
                intent.setClassName("com.android.settings", "com.android.settings.BandMode");
                break;
            case actionCodeAddAcount:
                intent = new Intent(Settings.ACTION_ADD_ACCOUNT);
                break;

            case actionCodeOwnPermission:
                // Opens this app's details page, using the current package name from the SDK's app
                // info; when that info is null or the name is empty it falls back to the general
                // application settings list.
                if (Pgmp2Sdk.getInstance().getAppInfoVO() != null && !Pgmp2Sdk.getInstance().getAppInfoVO().getCurPackageName().isEmpty()) {
                    intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", Pgmp2Sdk.getInstance().getAppInfoVO().getCurPackageName(), null));
                    // The new-task flag is added only on the details branch.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                } else {
                    intent = new Intent(Settings.ACTION_APPLICATION_SETTINGS);
                }
                break;

            default:
                break;
        }

        return intent;
    }

    /**
     * Alert with no title; the dialog only closes and the activity keeps running.
     */
    public void showAlertDialogBox(final Activity activity, Context context, String message) {
        showAlertDialogBox(activity, context, null, message);
    }

    /**
     * Touches outside the dialog do not dismiss it, though the Back key still can, since
     * setCancelable is left at its default. Exceptions from building or showing are printed and
     * swallowed, so the caller gets no signal that nothing appeared.
     */
    public void showAlertDialogBox(final Activity activity, Context context, String title, String message) {

        try {
            final AlertDialog alertDialog = createAlertDialog(activity, context, title, message, false, noneResultCode);

            if (alertDialog != null) {
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.show();
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Alert whose button finishes the activity; with the -999 default no result is set first.
     */
    public void showAlertDialogBoxAndFinish(final Activity activity, Context context, String message) {
        showAlertDialogBoxAndFinish(activity, context, message, noneResultCode);
    }

    public void showAlertDialogBoxAndFinish(final Activity activity, Context context, String message, int resultCode) {
        showAlertDialogBoxAndFinish(activity, context, null, message, resultCode);
    }

    public void showAlertDialogBoxAndFinish(final Activity activity, Context context, String title, String message) {
        showAlertDialogBoxAndFinish(activity, context, title, message, noneResultCode);
    }

    /**
     * Single end point for the finishing alert: isFinish is true and resultCode is passed on, so
     * any code above -999 is set before finish().
     */
    public void showAlertDialogBoxAndFinish(final Activity activity, Context context, String title, String message, int resultCode) {

        try {
            final AlertDialog alertDialog = createAlertDialog(activity, context, title, message, true, resultCode);

            if (alertDialog != null) {
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.show();
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Confirm dialog whose buttons only close it: both action codes are -999, so no screen opens
     * and nothing finishes.
     */
    public void showConfirmDialogBox(final Activity activity, Context context, String message) {
        showConfirmDialogBox(activity, context, null, message, noneActionCode, noneActionCode);
    }

    /**
     * Each button may open the settings screen for its action code; the activity stays open either
     * way.
     */
    public void showConfirmDialogBox(final Activity activity, Context context, String message, int yesActionCode, int noActionCode) {
        showConfirmDialogBox(activity, context, null, message, yesActionCode, noActionCode);
    }

    public void showConfirmDialogBox(final Activity activity, Context context, String title, String message) {
        showConfirmDialogBox(activity, context, title, message, noneActionCode, noneActionCode);
    }

    /**
     * Both finish flags are false here, so the result arguments are the -999 sentinel and are
     * never read.
     */
    public void showConfirmDialogBox(final Activity activity, Context context, String title, String message, int yesActionCode, int noActionCode) {

        try {
            final AlertDialog alertDialog = createConfirmDialog(activity, context, title, message, yesActionCode, false, noneResultCode, noActionCode, false, noneResultCode);

            if (alertDialog != null) {
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.show();
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The message-only FinishNo overloads pass a null title to their titled counterparts.
     */
    public void showConfirmDialogBoxAndFinishNo(final Activity activity, Context context, String message, int noResultCode) {
        showConfirmDialogBoxAndFinishNo(activity, context, null, message, noResultCode);
    }

    public void showConfirmDialogBoxAndFinishNo(final Activity activity, Context context, String message, int noActionCode, int noResultCode) {
        showConfirmDialogBoxAndFinishNo(activity, context, null, message, noActionCode, noResultCode);
    }

    public void showConfirmDialogBoxAndFinishNo(final Activity activity, Context context, String message, int yesActionCode, int noActionCode, int noResultCode) {
        showConfirmDialogBoxAndFinishNo(activity, context, null, message, yesActionCode, noActionCode, noResultCode);
    }

    /**
     * Ends in showConfirmDialogBoxAndFinishYesNo, so both buttons finish the activity; yes sets no
     * result (-999) and opens nothing, while no sets noResultCode when it is above -999.
     */
    public void showConfirmDialogBoxAndFinishNo(final Activity activity, Context context, String title, String message, int noResultCode) {
        showConfirmDialogBoxAndFinishYesNo(activity, context, title, message, noneActionCode, noneResultCode, noneActionCode, noResultCode);
    }

    public void showConfirmDialogBoxAndFinishNo(final Activity activity, Context context, String title, String message, int noActionCode, int noResultCode) {
        showConfirmDialogBoxAndFinishYesNo(activity, context, title, message, noneActionCode, noneResultCode, noActionCode, noResultCode);
    }

    /**
     * The yes button can open a screen for yesActionCode and then still finishes the activity
     * without a result.
     */
    public void showConfirmDialogBoxAndFinishNo(final Activity activity, Context context, String title, String message, int yesActionCode, int noActionCode, int noResultCode) {
        showConfirmDialogBoxAndFinishYesNo(activity, context, title, message, yesActionCode, noneResultCode, noActionCode, noResultCode);
    }

    /**
     * Message-only FinishYes overloads forward with a null title.
     */
    public void showConfirmDialogBoxAndFinishYes(final Activity activity, Context context, String message, int yesResultCode) {
        showConfirmDialogBoxAndFinishYes(activity, context, null, message, yesResultCode);
    }

    public void showConfirmDialogBoxAndFinishYes(final Activity activity, Context context, String message, int yesActionCode, int yesResultCode) {
        showConfirmDialogBoxAndFinishYes(activity, context, null, message, yesActionCode, yesResultCode);
    }

    public void showConfirmDialogBoxAndFinishYes(final Activity activity, Context context, String message, int yesActionCode, int yesResultCode, int noActionCode) {
        showConfirmDialogBoxAndFinishYes(activity, context, null, message, yesActionCode, yesResultCode, noActionCode);
    }

    /**
     * Mirror of the FinishNo group: both buttons finish the activity, but only yes sets a result,
     * here yesResultCode, while no finishes with -999.
     */
    public void showConfirmDialogBoxAndFinishYes(final Activity activity, Context context, String title, String message, int yesResultCode) {
        showConfirmDialogBoxAndFinishYesNo(activity, context, title, message, noneActionCode, yesResultCode, noneActionCode, noneResultCode);
    }

    public void showConfirmDialogBoxAndFinishYes(final Activity activity, Context context, String title, String message, int yesActionCode, int yesResultCode) {
        showConfirmDialogBoxAndFinishYesNo(activity, context, title, message, yesActionCode, yesResultCode, noneActionCode, noneResultCode);
    }

    /**
     * Here the no button can also open the screen for noActionCode before the activity finishes.
     */
    public void showConfirmDialogBoxAndFinishYes(final Activity activity, Context context, String title, String message, int yesActionCode, int yesResultCode, int noActionCode) {
        showConfirmDialogBoxAndFinishYesNo(activity, context, title, message, yesActionCode, yesResultCode, noActionCode, noneResultCode);
    }

    /**
     * Untitled form of the method below.
     */
    public void showConfirmDialogBoxAndFinishYesNo(final Activity activity, Context context, String message, int yesActionCode, int yesResultCode, int noActionCode, int noResultCode) {
        showConfirmDialogBoxAndFinishYesNo(activity, context, null, message, yesActionCode, yesResultCode, noActionCode, noResultCode);
    }

    /**
     * Shared end of every finishing confirm overload: both finish flags are true, so whichever
     * button is pressed, the activity finishes after any action Intent starts.
     */
    public void showConfirmDialogBoxAndFinishYesNo(final Activity activity, Context context, String title, String message, int yesActionCode, int yesResultCode, int noActionCode, int noResultCode) {

        try {

            final AlertDialog alertDialog = createConfirmDialog(activity, context, title, message, yesActionCode, true, yesResultCode, noActionCode, true, noResultCode);
            if (alertDialog != null) {
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.show();
            }

        } catch (Exception ex) {
            // Failures while building or showing are only printed; no result is set and the
            // activity is not finished.
            ex.printStackTrace();
        }
    }
    //endregion
}
