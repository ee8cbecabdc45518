/*
 * Fetches a server response on a background thread in one of two modes chosen by the constructor.
 * One mode sends an API name and query string through Pgmp2Sdk.getServerResponseData under
 * "pgmp/api/server/". The other reads a complete URL directly with HttpURLObj. The SDK singleton
 * is captured when the task is built and supplies the connect timeout for the URL mode.
 */
package com.gardetor.pgmp2sdk.AsyncTask;

import android.os.AsyncTask;

import com.syvonia.core.lib.HttpURLObj;
import com.gardetor.pgmp2sdk.Pgmp2Sdk;

public class ServerApiAsyncTask extends AsyncTask<Void, Integer, String> {
    String apiName = null;
    String qstr=null;
    /**
     * Set only by the constructors; a value other than 0 or 1 makes doInBackground return the
     * empty string.
     */
    int tp=0; // 0: api, 1: full url
    String fullURL;

    Pgmp2Sdk pgmp2Sdk = Pgmp2Sdk.getInstance();

    public ServerApiAsyncTask(String apiName,String qstr) {
        super();
        this.tp=0;
        this.apiName = apiName;
        this.qstr = qstr;
    }

    public ServerApiAsyncTask(String fullURL) {
        super();
        this.tp=1;
        this.fullURL = fullURL;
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

            if(this.tp == 0){ // api
                url = "pgmp/api/server/" + this.apiName;
                responseJsonStr = this.pgmp2Sdk.getServerResponseData(url, this.qstr);
            }
            else if( this.tp ==1 ){ // full url
                HttpURLObj httpURLObj = new HttpURLObj();
                int connectTimeout=0;
                // Without the SDK instance the URL read falls back to 30000 as its connect
                // timeout.
                if( this.pgmp2Sdk!=null){
                    connectTimeout=this.pgmp2Sdk.getConnectTimeout();
                }else {
                    connectTimeout=30000;
                }
                responseJsonStr = httpURLObj.read(this.fullURL, "SMMP",connectTimeout);
            }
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
