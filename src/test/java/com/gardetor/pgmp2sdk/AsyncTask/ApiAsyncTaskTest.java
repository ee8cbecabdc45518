package com.gardetor.pgmp2sdk.AsyncTask;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.gardetor.pgmp2sdk.Pgmp2Sdk;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.PgmpServer;

@RunWith(RobolectricTestRunner.class)
public class ApiAsyncTaskTest {
    private static final String SERVER = "http://localhost:" + PgmpServer.DEFAULT_PORT + "/";
    private HttpServer server;

    @Before
    public void start() throws Exception {
        server = PgmpServer.start(PgmpServer.DEFAULT_PORT);
        Pgmp2Sdk.getInstance().init(Robolectric.buildActivity(Activity.class).setup().get());
    }

    @After
    public void stop() {
        server.stop(0);
    }

    @Test
    public void clientTaskSendsBothValues() throws Exception {
        JSONObject answer = new JSONObject(new ClientApiAsyncTask("login", "a b&c=d", "net=1&x").execute().get());
        assertEquals("client/login", answer.getString("api"));
        assertEquals("a b&c=d", answer.getString("appdata"));
        assertEquals("net=1&x", answer.getString("netdata"));
    }

    @Test
    public void rootTaskCallsTheApiUnderRoot() throws Exception {
        JSONObject answer = new JSONObject(new RootApiAsyncTask("notice", "app", "net").execute().get());
        assertEquals("notice", answer.getString("api"));
    }

    @Test
    public void serverTaskSendsItsQuery() throws Exception {
        JSONObject answer = new JSONObject(new ServerApiAsyncTask("rank", "a=1&b=2").execute().get());
        assertEquals("server/rank", answer.getString("api"));
        assertEquals("1", answer.getString("a"));
        assertEquals("2", answer.getString("b"));
    }

    @Test
    public void serverTaskReadsAFullUrl() throws Exception {
        JSONObject answer = new JSONObject(new ServerApiAsyncTask(SERVER + "pgmp/api/event?id=7").execute().get());
        assertEquals("event", answer.getString("api"));
        assertEquals("7", answer.getString("id"));
    }

    @Test
    public void aRefusedPathOrNoServerGivesEmpty() throws Exception {
        assertEquals("", new ServerApiAsyncTask(SERVER + "other").execute().get());
        server.stop(0);
        assertEquals("", new ClientApiAsyncTask("login", "app", "net").execute().get());
    }
}
