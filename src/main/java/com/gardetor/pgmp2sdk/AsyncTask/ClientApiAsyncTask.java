/*
 * Runs one client API call on a background thread: doInBackground joins "pgmp/api/client/" and the
 * API name, then passes that path with appdata and netdata to the Pgmp2Sdk singleton's
 * getResponseData and returns its string.
 */
package com.gardetor.pgmp2sdk.AsyncTask;

import android.os.AsyncTask;

import com.gardetor.pgmp2sdk.Pgmp2Sdk;

public class ClientApiAsyncTask extends AsyncTask<Void, Integer, String> {

    private String apiName;
    private String appdata;
    private String netdata;

    public ClientApiAsyncTask(String apiName, String appdata, String netdata) {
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

        // Stays empty when the task was cancelled before it ran, so the result is then "" and not
        // null.
        String responseJsonStr = "";
        String url;
        if (!isCancelled()) {

            url = "pgmp/api/client/" + this.apiName;

            responseJsonStr = Pgmp2Sdk.getInstance().getResponseData(url, this.appdata, this.netdata);
        }

        return responseJsonStr;
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
    }

    @Override
    protected void onPostExecute(String result) {
        cancel(true);
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }
}
