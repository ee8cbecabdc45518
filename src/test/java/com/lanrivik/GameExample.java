package com.lanrivik;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.Toast;

import com.gardetor.pgmp2sdk.AsyncTask.ClientApiAsyncTask;
import com.gardetor.pgmp2sdk.Pgmp2Sdk;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

import stubs.PgmpServer;

/**
 * The game's part at its start, outside the default test run: mvn -q test -Dtest=GameExample
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {
    @Test
    public void gameStarts() throws Exception {
        Activity game = Robolectric.buildActivity(Activity.class).setup().get();
        ModActivity.ll();
        ModActivity.DoSmth(game);
        shadowOf(Looper.getMainLooper()).idle();
        for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            System.out.println("toast: " + ReflectionHelpers.getField(Shadow.extract(toast), "text"));
        }
        System.out.println("libil2cpp loaded: " + ModActivityTest.il2cppLoaded());

        HttpServer server = PgmpServer.start(PgmpServer.DEFAULT_PORT);
        Pgmp2Sdk.getInstance().init(game);
        System.out.println("login: " + new ClientApiAsyncTask("login", "player=1 level=7", "wifi").execute().get());
        server.stop(0);
    }
}
