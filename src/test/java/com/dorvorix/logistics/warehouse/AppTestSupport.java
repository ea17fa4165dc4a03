package com.dorvorix.logistics.warehouse;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.dorvorix.logistics.warehouse.config.Config;
import com.dorvorix.logistics.warehouse.login.LoginActivity;
import com.dorvorix.stubserver.WarehouseServer;

import org.robolectric.Robolectric;

import java.util.function.BooleanSupplier;

/** Shared by the tests: the stand-in server, and waiting for its answers on the main looper. */
public class AppTestSupport {

    /** Starts the stand-in server and points the app at it as the debug host setting does (config → host). */
    public static WarehouseServer startServer() throws Exception {
        WarehouseServer server = new WarehouseServer().start(0);
        MyApplication.getAppContext().getSharedPreferences("config", Context.MODE_PRIVATE)
                .edit().putString("host", server.url()).commit();
        Config.HOST = server.url();
        return server;
    }

    /** Types a name and password into a new login screen and taps 登录. */
    public static LoginActivity logIn(String name, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.editName)).setText(name);
        ((TextView) login.findViewById(R.id.editPassword)).setText(password);
        login.findViewById(R.id.loginButton).performClick();
        return login;
    }

    /** Logs in through the login screen and waits until it opens the main screen, whose intent it returns. */
    public static Intent logInToMain(String name, String password) throws InterruptedException {
        LoginActivity login = logIn(name, password);
        Intent[] main = new Intent[1];
        idleUntil(() -> (main[0] = shadowOf(login).getNextStartedActivity()) != null);
        return main[0];
    }

    /** Idles the main looper (where Volley and AsyncTask deliver) until the condition holds, for up to 5 s. */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        boolean met = false;
        for (int i = 0; i < 500 && !(met = condition.getAsBoolean()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("the awaited answer did not come within 5 s", met);
    }
}
