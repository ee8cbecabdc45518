/*
 * Runs one API call on a background thread: doInBackground joins "pgmp/api/" and the API name,
 * with no "client" or "server" segment, and returns what Pgmp2Sdk.getResponseData gives for that
 * path with appdata and netdata.
 */
package com.gardetor.pgmp2sdk.AsyncTask;

import android.os.AsyncTask;

import com.gardetor.pgmp2sdk.Pgmp2Sdk;

public class RootApiAsyncTask extends AsyncTask<Void, Integer, String> {

    String apiName;
    String appdata;
    String netdata;

    public RootApiAsyncTask(String apiName, String appdata, String netdata) {
        super();
        this.apiName = apiName;
        this.appdata = appdata;
        this.netdata = netdata;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(Void... voids) {

        String responseJsonStr = "";
        String url;
        if (!isCancelled()) {

            url = "pgmp/api/" + this.apiName;

            responseJsonStr = Pgmp2Sdk.getInstance().getResponseData(url, this.appdata, this.netdata);
        }

        return responseJsonStr;
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
    }

    @Override
    protected void onPostExecute(String result) {
        // The result string is not used here; the response is only the value doInBackground
        // returned.
        cancel(true);
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }
}
