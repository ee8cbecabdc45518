/*
 * Static Android helpers that convert dp and design-relative sizes to pixels and read screen,
 * status-bar, manifest and package facts. They also choose platform theme ids, list non-loopback
 * interface addresses, and decode images from Base64 text or content URIs into Bitmaps or
 * Drawables. Nearly every method catches its own exceptions, prints them and returns a default (0,
 * null, false or an empty list) instead of throwing, so callers must check results. The image
 * methods chain: the Drawable builders call the Bitmap decoders, and those call getBitMapScaleDown
 * when given positive bounds. No state is kept between calls.
 */
package com.gardetor.pgmp2sdk;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

public class AppUtils {
	/**
	 * Multiplies dp by densityDpi over DENSITY_DEFAULT (160), so 10 dp on a 480 dpi screen gives
	 * 10 * 3 = 30 px. A null activity or any other failure returns 0.
	 */
	public static float convertDpToPixel(float dp, Activity activity) {
	    float res = 0;
	    
	    try {
			DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
		    // The float cast keeps the fraction: 240 dpi gives a factor of 1.5, where integer
		    // division would give 1.
		    res = dp * ((float) metrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT);
		    
		} catch (Exception e) {
			e.printStackTrace();
		}
	    
	    return res;
	}
	
	/**
	 * Returns null for a null activity, a null or empty key, an application with no meta-data
	 * bundle, a key that is absent, or a package name that cannot be found.
	 */
	public static String getAndroidManifestMetaData(Activity activity, String key) {
		String res = null;
		
		try {
			// Check ...
			if (activity == null || key == null || key.isEmpty()) {
				return null;
			}
			
			// Load
			PackageManager pm = activity.getPackageManager();
			// GET_META_DATA is what makes the returned ApplicationInfo carry its metaData bundle.
			ApplicationInfo ai = pm.getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA);
			
			// Parse
			if (ai != null) {
				Bundle bb = ai.metaData;
				if (bb != null) {
					res = bb.getString(key);
				}
			}
			
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
		
		return res;
	}
	
	
	/**
	 * Decodes at full resolution as RGB_565 (two bytes per pixel, no alpha), then fits the result
	 * into the bounds only when both are positive; otherwise the decoded size is kept. A null
	 * string, bad Base64 or undecodable bytes all end in the catch and return null.
	 */
	public static Bitmap getBitMapBase64CodeToImage(String base64Code, float maxWidth, float maxHeight) {
		Bitmap res = null;
		
		try {
			// Options
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inPreferredConfig = Bitmap.Config.RGB_565;
			options.inSampleSize = 1;
			options.inDither = true;
			
			// Create
			ByteArrayInputStream stream = new ByteArrayInputStream(android.util.Base64.decode(base64Code.getBytes(), android.util.Base64.DEFAULT));	// Base64.DEFAULT
			res = BitmapFactory.decodeStream(stream, null, options);
			
			// Scale down to fit maxWidth and maxHeight, keeping the ratio
			if (res != null && maxWidth > 0f && maxHeight > 0f) {
				res = getBitMapScaleDown(res, maxWidth, maxHeight);			// Scale down
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return res;
	}

	
	/**
	 * Decodes the URI's content at full size with default options; null arguments, a stream that
	 * cannot be opened, or data BitmapFactory cannot decode give null.
	 */
	public static Bitmap getBitMapFromUri(Context context, Uri uri) {
		Bitmap res = null;
		
		try {
			// Check
			if (context == null || uri == null) {	
				return null;
			}
			
			InputStream stream = context.getContentResolver().openInputStream(uri);
			BitmapFactory.Options bmOptions = new BitmapFactory.Options();
			bmOptions.inSampleSize = 1;
			res = BitmapFactory.decodeStream(stream, null, bmOptions);
			if (stream != null) {
				stream.close();
			}
			
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		return res;
	}
	
	
	/**
	 * Applies the smaller of the two axis ratios to both sides so the image fits inside the bounds
	 * and keeps its aspect ratio. For example, 800x600 into 400x400 gives ratios 0.5 and 0.667;
	 * 0.5 wins, giving 400x300. The ratio can exceed 1, so a smaller image is enlarged: 100x50
	 * into 400x400 gives 400x200.
	 */
	private static Bitmap getBitMapScaleDown(Bitmap realImage, float maxWidth, float maxHeight) {
		Bitmap res = null;
		
		try {
			// Check ...
			if (realImage == null) {
				return null;
			}
			
		    float ratioX = maxWidth / realImage.getWidth();
		    float ratioY = maxHeight / realImage.getHeight();
		    float ratio = Math.min(ratioX, ratioY);
		    int width = Math.round(ratio * realImage.getWidth());

		    int height = Math.round(ratio * realImage.getHeight());

		    res = Bitmap.createScaledBitmap(realImage, width, height, true);
		    
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return res;
	}
	
	
	/**
	 * Pixel height of the default display from Display.getSize; 0 if the lookup fails.
	 */
	public static int getDisplayHeight(Context context) {
		int res = 0;
		
		try {
			// Prepare
			WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
			Display dp = wm.getDefaultDisplay();
			Point dimension = new Point();
			dp.getSize(dimension);
			
			// Parse
			res = dimension.y;
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return res;
	}

	
	/**
	 * Same lookup as getDisplayHeight, but returns the x size.
	 */
	public static int getDisplayWidth(Context context) {
		int res = 0;
		
		try {
			// Prepare
			WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
			Display dp = wm.getDefaultDisplay();
			Point dimension = new Point();
			dp.getSize(dimension);
			
			// Parse
			res = dimension.x;
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return res;
	}
	
	
	/**
	 * Null or empty text returns null before any decoding; scaling follows
	 * getBitMapBase64CodeToImage.
	 */
	public static Drawable getDrawableBase64CodeToImage(String base64Code, float maxWidth, float maxHeight) {
		Drawable res = null;
		
		try {
			// Check
			if (base64Code == null || base64Code.isEmpty()) {
				return null;
			}
			
			// Load image
			Bitmap img = getBitMapBase64CodeToImage(base64Code, maxWidth, maxHeight);
			
			// Parse
			if (img != null) {
				// With null Resources, the drawable keeps the bitmap's own density rather than the
				// display's.
				res = new BitmapDrawable(null, img);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return res;
	}
	
	
	/**
	 * Passes zero bounds, so the private overload wraps the bitmap at its decoded size.
	 */
	public static Drawable getDrawableFromUri(Context context, Uri uri) {
		return getDrawableFromUri(context, uri, 0f, 0f);
	}
	
	
	private static Drawable getDrawableFromUri(Context context, Uri uri, float maxWidth, float maxHeight) {
		Drawable res = null;
		
		try {
			// Check
			if (context == null || uri == null) {	
				return null;
			}
			
			Bitmap realImage = getBitMapFromUri(context, uri);
			// Only a positive maxWidth triggers scaling; maxHeight is then used as given.
			if (maxWidth > 0) {
				realImage = getBitMapScaleDown(realImage, maxWidth, maxHeight);			// Scale down
				res = new BitmapDrawable(context.getResources(), realImage);
			} else {
				res = new BitmapDrawable(context.getResources(), realImage);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return res;
	}
		
	
	/**
	 * Walks every interface and every address on it, keeping the text form of each non-loopback
	 * one, IPv4 and IPv6 alike, in enumeration order. A SocketException returns whatever was
	 * gathered so far, possibly an empty list.
	 */
	protected static List<String> getLocalIpAddress() {
		List<String> result = new ArrayList<>();
		try {
			for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements();) {
				NetworkInterface intf = en.nextElement();
				for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements();) {
						InetAddress inetAddress = enumIpAddr.nextElement();
						if (!inetAddress.isLoopbackAddress()) {
							result.add(inetAddress.getHostAddress());
						}
				}
			}
		} catch (SocketException e) {
			e.printStackTrace();
		}
		return result;
	}
	
	
	/**
	 * Integer share of origin, truncated: 33 percent of 200 gives 6600 / 100 = 66. Zero or
	 * negative percent gives 0. Values over 100 are not clamped, so 150 percent of 200 gives 300.
	 */
	public static int getPixelByPercent(int percent, int origin) {
		int res = 0;
		
		try {
			// Check
			if (percent <= 0) { return 0; }										// Percent between 0 ~ 100
			
			// Process ...
			res = origin * percent / 100;
			
		} catch (Exception e) {
		}
		
		return res;
	}
	

	/**
	 * Scales designValue by the design's longer side over a base of ceil(longer / shorter * 480).
	 * For a 1080x1920 design and value 100, the else branch gives ceil(853.33) = 854, then 100 *
	 * 1920 / 854 = 224 after integer division. A square design takes the else branch.
	 */
	public static int getPixelByWorkDevice(int designValue, int designBasicWidth, int designBasicHeight) {
		int res = 0;
		
		try {
			// Calculate by the longer side
			if (designBasicHeight < designBasicWidth) {
				int mobileBasicWidth = (int) Math.ceil((double) designBasicWidth / designBasicHeight * 480);
				res = designValue * designBasicWidth / mobileBasicWidth;
			} else {
				int mobileBasicWidth = (int) Math.ceil((double) designBasicHeight / designBasicWidth * 480);
				res = designValue * designBasicHeight / mobileBasicWidth;
			}
			
		} catch (Exception e) {
			// Reached when the base ends up 0, for example when both sides are 0: 0.0 / 0 is NaN,
			// which casts to 0, and the integer division then throws.
			e.printStackTrace();
			res = designBasicHeight >= designBasicWidth ? designBasicHeight : designBasicWidth;	// fall back to the longer side
		}
		
		return res;
	}
	
	
	/**
	 * Sensor-driven landscape lets the activity turn to either landscape direction.
	 */
	public static int getScreenOrientationLandScape() {
		return ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
	}
	
	
	public static int getScreenOrientationPortrait() {
		return ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
	}
	
	
	/**
	 * Looks up the platform status_bar_height dimension by name, converts it to whole pixels and
	 * adds 5. If no such identifier exists (id 0) or the lookup throws, the result is 0 without
	 * the extra pixels.
	 */
	public static int getStatusBarHeight(Context context) {
		int res = 0;
		
		try {
			// Load
			int statusBarHeight = 0;
			int resourceId = context.getResources().getIdentifier(	"status_bar_height",
																	"dimen",
																	"android"
																);
			
			// Parse
			if (resourceId > 0) {
				statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
				statusBarHeight = statusBarHeight + 5;					// extra 5 pixels
			}
			
			// Return final
			res = statusBarHeight;
			
		} catch (Exception e) {
			e.printStackTrace();
			
			res = 0;
		}
		
		return res;
	}


	/**
	 * Reads targetSdkVersion from this package's own PackageInfo; an unknown package name is
	 * logged and gives 0.
	 */
	public static int getTargetSdkVersion(final Activity activity) {
		int res = 0;
		
		try {
			res = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).applicationInfo.targetSdkVersion;
		} catch (NameNotFoundException e) {
			// Log
			Log.e("SMMPSDK", e.getMessage());
			return res;
		}
		
		return res;
	}
	
	/**
	 * Picks the Material light alert style when isOverVersion_21 reports true, else Theme_Dialog;
	 * getThemeFullScreen and getThemePanel follow the same pattern.
	 */
	public static int getThemeDialogAlert() {
		int res = 0;
		
		try {
			if (isOverVersion_21()) {
				res = android.R.style.Theme_Material_Light_Dialog_Alert;
			} else {
				res = android.R.style.Theme_Dialog;
			}
		} catch (Exception e) {
		}
		
		return res;
	}
	
	
	public static int getThemeFullScreen() {
		int res = 0;
		
		try {
			if (isOverVersion_21()) {
				res = android.R.style.Theme_Material_NoActionBar_Fullscreen;
			} else {
				res = android.R.style.Theme_NoTitleBar_Fullscreen;
			}
		} catch (Exception e) {
		}
		
		return res;
	}
	
	public static int getThemePanel() {
		int res = 0;
		
		try {
			if (isOverVersion_21()) {
				res = android.R.style.Theme_Material_Light_Panel;
			} else {
				res = android.R.style.Theme_Panel;
			}
		} catch (Exception e) {
		}
		
		return res;
	}
	
	/**
	 * Looks for an exact, case-sensitive match among the permissions the manifest requests; it
	 * says nothing about whether the permission was granted. Null or empty input, no requested
	 * permissions, or an unknown package all give false.
	 */
	public static boolean isAndroidManifestInUserPermission(Activity activity, String permissionString) {
		boolean res = false;
		
		// Check
		if (activity == null || permissionString == null || permissionString.isEmpty()) {
			return false;
		}
		
		
		// Check permission ...
		try {
			// Process ...
			PackageManager packageManager = activity.getPackageManager();
			PackageInfo pkgInfo = packageManager.getPackageInfo(
					activity.getPackageName(), PackageManager.GET_PERMISSIONS);
			
			// Check requested permissions
			if (pkgInfo.requestedPermissions != null) {
			    
				String[] requestedPermissions = pkgInfo.requestedPermissions;
			    
				for (int index = 0; index < requestedPermissions.length; index++) {		// loop
			        
					String requestPermission = requestedPermissions[index];
			        
					if (requestPermission.equals(permissionString)) {
						return true;
					}
			    }
			}
			
			// Return
			res = false;
			
		} catch (NameNotFoundException e) {
			e.printStackTrace();
			
		    res = false;
		}
		
		return res;
		
		
	}
	
	public static boolean isOverVersion_16() {
		return true;
	}
	
	
	/**
	 * Returns a constant true, so getThemeDialogAlert, getThemeFullScreen and getThemePanel always
	 * take their first branch.
	 */
	public static boolean isOverVersion_21() {
		return true;
	}
	
	
	public static boolean isOverVersion_23() {
		return true;
	}
	

}
