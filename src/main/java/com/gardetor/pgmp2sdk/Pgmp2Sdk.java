package com.gardetor.pgmp2sdk;

import android.app.Activity;

import com.syvonia.core.lib.HttpURLObj;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Singleton
 * The game calls init first; the API tasks then reach the pgmp server named in the manifest.
 */
public class Pgmp2Sdk {

    //region # Singleton Patter
    private static class Singleton {
        private static final Pgmp2Sdk instance = new Pgmp2Sdk();
    }

    private Pgmp2Sdk() {
    }

    public static Pgmp2Sdk getInstance() {
        return Singleton.instance;
    }
    //endregion

    /**
     * Manifest meta-data that holds the server address, ending in "/".
     */
    public static final String serverUrlMetaDataKey = "com.gardetor.pgmp2sdk.SERVER_URL";

    private final int connectTimeout = 30000;
    private String serverUrl;
    private AppInfoVO appInfoVO;

    public void init(Activity activity) {
        this.serverUrl = AppUtils.getAndroidManifestMetaData(activity, serverUrlMetaDataKey);
        this.appInfoVO = new AppInfoVO(activity.getPackageName());
    }

    public AppInfoVO getAppInfoVO() {
        return appInfoVO;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public String getServerResponseData(String url, String qstr) {
        String fullURL = this.serverUrl + url;
        if (qstr != null && !qstr.isEmpty()) {
            fullURL = fullURL + "?" + qstr;
        }

        return new HttpURLObj().read(fullURL, "SMMP", getConnectTimeout());
    }

    public String getResponseData(String url, String appdata, String netdata) {
        try {
            return getServerResponseData(url, "appdata=" + URLEncoder.encode(appdata, "UTF-8") + "&netdata=" + URLEncoder.encode(netdata, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return "";
        }
    }
}
