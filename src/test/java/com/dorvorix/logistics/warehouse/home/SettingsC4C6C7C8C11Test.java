/*
 * Checks the settings tab of the main screen after a login against a local WarehouseServer: the
 * host choice (C4), the update check (C6), back-key exit (C7), log-out (C8) and cache clearing
 * (C11). Each test gets a fresh server and a main activity with the settings radio button checked.
 * The tests observe results through the "config" SharedPreferences, the static Config fields, the
 * UserUtil singleton, toasts, shown dialogs and the intents each activity starts. After each test,
 * the static update description is cleared and the server is stopped.
 */
package com.dorvorix.logistics.warehouse.home;

import static com.dorvorix.logistics.warehouse.AppTestSupport.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.widget.RadioButton;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.dorvorix.logistics.warehouse.AppTestSupport;
import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.config.Config;
import com.dorvorix.logistics.warehouse.login.LoginActivity;
import com.dorvorix.logistics.warehouse.util.ACache;
import com.dorvorix.logistics.warehouse.util.RequestManager;
import com.dorvorix.logistics.warehouse.util.UserUtil;
import com.dorvorix.stubserver.WarehouseServer;
import com.pgyersdk.update.PgyUpdateManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** C4 host choice, C6 update, C7 exit, C8 log out and C11 clear cache, from the main screen after a login. */
@RunWith(RobolectricTestRunner.class)
public class SettingsC4C6C7C8C11Test {

    private WarehouseServer server;
    private MainActivity_ main;

    @Before
    public void logInAndOpenSettings() throws Exception {
        server = AppTestSupport.startServer();
        // logInToMain yields the Intent the main activity is built with, and setup() takes it
        // through create, start and resume.
        main = Robolectric.buildActivity(MainActivity_.class, AppTestSupport.logInToMain("cangku01", "123456")).setup().get();
        ((RadioButton) main.findViewById(R.id.main_setting)).setChecked(true);
        // Checking the radio button only schedules the fragment change, so it is run here to make
        // the settings views findable.
        main.getFragmentManager().executePendingTransactions();
    }

    @After
    public void stop() {
        // The update description is static, so the one set in c6 would otherwise still be there in
        // later tests.
        PgyUpdateManager.setUpdateDescription(null);
        server.stop();
    }

    @Test
    public void c4_hostChosenInSettingsAndOnLoginIsKeptAndUsedByTheNextRequest() {
        // Index 9 is mapped to a name through the map's own key order, so the dialog must list
        // hosts in that order, and the map needs at least ten entries.
        List<String> names = new ArrayList<>(Config.HOST_MAP.keySet());
        main.findViewById(R.id.change_host_btn).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(9);
        SharedPreferences config = main.getSharedPreferences("config", 0);
        // Choosing a host stores its address, its name and its index under three keys, and also
        // sets Config.HOST_NAME.
        assertEquals(Config.HOST_MAP.get(names.get(9)), config.getString("host", null));
        assertEquals(names.get(9), config.getString("host_name", null));
        assertEquals(9, config.getInt("host_index", -1));
        assertEquals(names.get(9), Config.HOST_NAME);

        // a new login screen takes the kept host, preselects it, and a choice there is kept in its place
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Setting up a new login screen loads the stored host back into Config.HOST.
        assertEquals(Config.HOST_MAP.get(names.get(9)), Config.HOST);
        login.findViewById(R.id.change_host_btn).performClick();
        AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(9, chooser.getListView().getCheckedItemPosition());
        shadowOf(chooser).clickOnItem(2);
        // The login screen's choice overwrites the same host_index key, here going from 9 to 2.
        assertEquals(2, config.getInt("host_index", -1));
        assertTrue(((TextView) login.findViewById(R.id.bottom_tv)).getText().toString().contains(names.get(2)));

        // the next request goes to that host: held in the stopped queue and read there, so it reaches nothing
        RequestQueue queue = ReflectionHelpers.getStaticField(RequestManager.class, "mRequestQueue");
        // A stopped queue keeps added requests without dispatching them, so the login request can
        // be read but never sent.
        queue.stop();
        ((TextView) login.findViewById(R.id.editName)).setText("cangku01");
        ((TextView) login.findViewById(R.id.editPassword)).setText("123456");
        login.findViewById(R.id.loginButton).performClick();
        List<String> urls = new ArrayList<>();
        // The filter records each URL and returns true, so it also cancels every request it sees;
        // one login click must queue exactly one.
        queue.cancelAll(request -> urls.add(request.getUrl()));
        assertEquals(1, urls.size());
        // The URL is the failure message, so a wrong host shows up in the report.
        assertTrue(urls.get(0), urls.get(0).startsWith(Config.HOST_MAP.get(names.get(2)) + "/user/login.do"));
    }

    @Test
    public void c6_updateCheckSaysNewestThenOffersTheUpdateAndDownloadsIt() throws Exception {
        main.findViewById(R.id.update).performClick();
        // The server has no update yet, so the check ends in a toast, and idleUntil waits for it.
        AppTestSupport.idleUntil(() -> "当前已经是最新版本".equals(ShadowToast.getTextOfLatestToast()));

        byte[] pkg = {0x50, 0x4b, 0x03, 0x04, 7, 7, 7};
        // The bytes are stored under id 77 and served at /upload/images/77.jpg, which becomes the
        // download address.
        server.data.putImageBytes(77, pkg);
        String url = server.url() + "/upload/images/77.jpg";
        // The description supplies the versionName and releaseNote that the dialog shows, and the
        // downloadURL that is passed on to the login screen.
        PgyUpdateManager.setUpdateDescription("{\"versionCode\":\"2\",\"versionName\":\"1.1.0\",\"releaseNote\":\"修复打印\",\"downloadURL\":\"" + url + "\"}");
        // the main screen's own check on start offers it
        MainActivity_ again = Robolectric.buildActivity(MainActivity_.class).setup().get();
        AppTestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.message) != null);
        // The message joins the installed 1.0.0, the offered 1.1.0 and the release note, separated
        // by line breaks.
        assertEquals("当前版本：1.0.0\n最新版本：1.1.0\n更新内容：\n修复打印", text(ShadowDialog.getLatestDialog(), R.id.message));
        ShadowDialog.getLatestDialog().findViewById(R.id.negative_btn).performClick();
        // Declining only dismisses the dialog; the screen keeps running.
        assertFalse(again.isFinishing());

        main.findViewById(R.id.update).performClick();
        AppTestSupport.idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.positive_btn) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.positive_btn).performClick();
        // Accepting ends the session: main finishes and the user info is cleared before the login
        // screen starts.
        assertTrue(main.isFinishing());
        assertNull(UserUtil.getInstance().info);
        Intent download = shadowOf(main).getNextStartedActivity();
        assertEquals(url, download.getStringExtra("download_url"));

        // The same intent, carrying download_url, drives a new login screen, which downloads the
        // file and then starts the installer.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, download).setup().get();
        // A one-element array lets the lambda hand the started intent back to the test.
        Intent[] installer = new Intent[1];
        AppTestSupport.idleUntil(() -> (installer[0] = shadowOf(login).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, installer[0].getAction());
        assertEquals("application/vnd.android.package-archive", installer[0].getType());
        // The file is looked for in the external cache when one exists, otherwise in the internal
        // cache.
        File apk = new File(login.getExternalCacheDir() != null ? login.getExternalCacheDir() : login.getCacheDir(), "update.apk");
        // The saved update.apk must hold exactly the bytes the server served.
        assertArrayEquals(pkg, Files.readAllBytes(apk.toPath()));

        // an update without a download address is refused on the login screen
        Robolectric.buildActivity(LoginActivity.class, new Intent().putExtra("download_update", true)).setup();
        assertEquals("更新文件下载地址异常", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void c7_backKeyAsksBeforeExiting() {
        // onKeyDown is called directly, so no key dispatch is involved.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确定要退出应用吗？", text(dialog, R.id.message));
        dialog.findViewById(R.id.negative_btn).performClick();
        assertFalse(dialog.isShowing());
        // Declining closes the dialog and leaves the activity running.
        assertFalse(main.isFinishing());

        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ShadowDialog.getLatestDialog().findViewById(R.id.positive_btn).performClick();
        // A second back press opens a new dialog, and accepting it finishes the activity.
        assertTrue(main.isFinishing());
    }

    @Test
    public void c8_logOutReturnsToLoginWithoutTheSession() {
        // The login stored a session cookie, which log-out must clear.
        assertTrue(UserUtil.getInstance().cookie.startsWith("JSESSIONID="));
        main.findViewById(R.id.logout_btn).performClick();
        assertTrue(main.isFinishing());
        // The next started activity is the login screen.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertNull(UserUtil.getInstance().info);
        assertNull(UserUtil.getInstance().cookie);
    }

    @Test
    public void c11_clearCacheEmptiesTheCacheFolderAndTheRememberedNames() throws Exception {
        File cached = new File(main.getCacheDir(), "picture.jpg");
        // createNewFile returns true only if the file did not exist yet, so the test starts from a
        // known state.
        assertTrue(cached.createNewFile());
        // The login remembered one name under this cache key.
        assertEquals(1, ((List<?>) ACache.get(main).getAsObject("AUTOCOMPLETENAME")).size());
        main.findViewById(R.id.clear_cache_btn).performClick();
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
        assertFalse(cached.exists());
        // The key is kept with an empty list rather than removed.
        assertTrue(((List<?>) ACache.get(main).getAsObject("AUTOCOMPLETENAME")).isEmpty());
    }
}
