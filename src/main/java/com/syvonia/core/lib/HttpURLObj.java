package com.syvonia.core.lib;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpURLObj {
	/**
	 * GET of url; returns the body, or "" after logging under tag when the request fails or the
	 * server answers with an error status.
	 */
	public String read(String url, String tag, int connectTimeout) {
		String res = "";
		HttpURLConnection conn = null;
		
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(connectTimeout);
			
			// Read
			InputStream stream = conn.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int len; (len = stream.read(buffer)) > 0;) {
				out.write(buffer, 0, len);
			}
			stream.close();
			res = out.toString("UTF-8");
			
		} catch (Exception e) {
			Log.e(tag, url + ": " + e);
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
		
		return res;
	}
}
