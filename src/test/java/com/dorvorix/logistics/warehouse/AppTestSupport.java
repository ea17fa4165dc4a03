package com.dorvorix.logistics.warehouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dorvorix.logistics.warehouse.config.Config;
import com.dorvorix.logistics.warehouse.home.MainActivity_;
import com.dorvorix.logistics.warehouse.login.LoginActivity;
import com.dorvorix.print.bluetoothutils.PrinterBluetoothManager;
import com.dorvorix.print.printor.gp9134t.GP9134TPrintCommander;
import com.dorvorix.print.printor.tsc30b.TSC30BPrintCommander;
import com.dorvorix.print.printor.xt423.XT423PrintCommander;
import com.dorvorix.stubserver.WarehouseServer;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.BooleanSupplier;

/** Shared by the tests: the stand-in server, waiting for its answers on the main looper, and the screen helpers. */
public class AppTestSupport {

    /** Starts the stand-in server and points the app at it as the debug host setting does (config → host). */
    public static WarehouseServer startServer() throws Exception {
        // ButterKnife ignores clicks until the main looper runs its re-enable; a test that ended before that
        // would leave every later @OnClick in this JVM ignored
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // FileProvider keeps the folders of the first test that shared a file; each test has folders of its own
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        WarehouseServer server = new WarehouseServer().start(0);
        MyApplication.getAppContext().getSharedPreferences("config", Context.MODE_PRIVATE)
                .edit().putString("host", server.url()).putString("host_name", "本机替身").commit();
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

    /** Idles the main looper (where Volley and AsyncTask deliver) until the condition holds, for up to 15 s. */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        boolean met = false;
        for (int i = 0; i < 1500 && !(met = condition.getAsBoolean()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("the awaited answer did not come within 15 s", met);
    }

    /**
     * Waits until a screen is started (one app-wide list), checks it is of this type and returns its intent; requests
     * to the system on the way (say, to turn Bluetooth on for a print) are passed over.
     */
    public static Intent started(Activity from, Class<?> type) throws InterruptedException {
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null && next[0].getComponent() != null);
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    /** Waits until from starts a screen of this type, and builds that screen (set up and resumed) from its intent. */
    public static <T extends Activity> T next(Activity from, Class<T> type) throws InterruptedException {
        return Robolectric.buildActivity(type, started(from, type)).setup().get();
    }

    /** The text of a screen's label. */
    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The text of a label inside a view (a row). */
    public static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** The text of a dialog's label. */
    public static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    /** Row i of a list, laid out (after an idle) as on a handheld's screen. */
    public static View row(RecyclerView list, int i) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 5000);
        return list.getChildAt(i);
    }

    /** Row i of the screen's list with this id, laid out. */
    public static View row(Activity a, int listId, int i) {
        return row((RecyclerView) a.findViewById(listId), i);
    }

    /** Idles first (ButterKnife's buttons take one click per main-looper pass), then clicks the view. */
    public static void tap(View v) {
        shadowOf(Looper.getMainLooper()).idle();
        v.performClick();
    }

    /** Idles first, then clicks the screen's view with this id. */
    public static void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }

    /** Taps a button of the dialog shown last, and returns the dialog's text (R.id.tv; "" when it has none). */
    public static String tapDialog(int button) {
        Dialog d = ShadowDialog.getLatestDialog();
        TextView tv = d.findViewById(R.id.tv);
        String shown = tv == null ? "" : tv.getText().toString();
        d.findViewById(button).performClick();
        return shown;
    }

    /** Waits for the toast with this text, then idles once more. */
    public static void toast(String expected) throws InterruptedException {
        idleUntil(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for a showing dialog whose title (R.id.title) is this, and returns the newest such. */
    public static Dialog dialog(String title) throws InterruptedException {
        Dialog[] found = new Dialog[1];
        idleUntil(() -> {
            List<Dialog> shown = ShadowDialog.getShownDialogs();
            for (int i = shown.size() - 1; i >= 0 && found[0] == null; i--) {
                TextView t = shown.get(i).findViewById(R.id.title);
                found[0] = shown.get(i).isShowing() && t != null && title.equals(t.getText().toString()) ? shown.get(i) : null;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Waits for a showing dialog that holds a view with this id, and returns the newest such. */
    public static Dialog dialogWith(int id) throws InterruptedException {
        Dialog[] found = new Dialog[1];
        idleUntil(() -> {
            List<Dialog> shown = ShadowDialog.getShownDialogs();
            for (int i = shown.size() - 1; i >= 0 && found[0] == null; i--) {
                if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null) found[0] = shown.get(i);
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Picks photo n (a JPEG of colour n at content URI n) from the host's gallery into a grid through its add tile (the last cell). */
    public static void pickPhoto(Activity host, GridView grid, int n) {
        Uri uri = Uri.parse("content://media/external/images/media/" + n);
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(n);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        shadowOf(host.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(jpeg.toByteArray()));
        shadowOf(Looper.getMainLooper()).idle();
        grid.getChildAt(grid.getAdapter().getCount() - 1).performClick();
        ShadowDialog.getLatestDialog().findViewById(com.dorvorix.ui_image_chooser_card_2.R.id.tv_btn_image_chooser_gallery).performClick();
        Intent answer = new Intent();
        answer.setClipData(ClipData.newRawUri("", uri));
        shadowOf(host).receiveResult(shadowOf(host).getNextStartedActivityForResult().intent, Activity.RESULT_OK, answer);
    }

    /**
     * Logs in as name, opens the main screen on a tab (R.id.main_home, main_regoods, main_setting) and taps the
     * menu entry there; returns the main screen, whose next started activity is the entry's screen.
     */
    public static MainActivity_ openMenu(String name, int tab, int entry) throws InterruptedException {
        MainActivity_ main = Robolectric.buildActivity(MainActivity_.class, logInToMain(name, "123456")).setup().get();
        ((RadioButton) main.findViewById(tab)).setChecked(true);
        main.getFragmentManager().executePendingTransactions();
        main.findViewById(entry).performClick();
        return main;
    }

    /**
     * Pairs one Bluetooth label printer with this name (the printer kinds are told apart by PrinterTypeEnum's
     * Bluetooth names) and forgets the one chosen before; statusReplies are the bytes it answers a status query
     * with (a TSC30B wants one, 0x00). Returns what the app writes to its socket.
     */
    public static PipedInputStream pairPrinter(String name, int... statusReplies) throws Exception {
        for (String f : new String[]{"TscDll", "preWidth", "preHeight"}) {
            ReflectionHelpers.setStaticField(TSC30BPrintCommander.class, f, f.equals("TscDll") ? null : 0);
        }
        ReflectionHelpers.setStaticField(GP9134TPrintCommander.class, "preWidth", 0);
        ReflectionHelpers.setStaticField(GP9134TPrintCommander.class, "preHeight", 0);
        ReflectionHelpers.setStaticField(XT423PrintCommander.class, "TscDll", null);
        PrinterBluetoothManager.setBlueToothInfoInstance(null);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        ShadowBluetoothDevice.reset(); // a fresh socket, as a real device gives one after close()
        BluetoothDevice device = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        shadowOf(device).setName(name);
        shadowOf(device).setBluetoothClass(ReflectionHelpers.callConstructor(BluetoothClass.class,
                ReflectionHelpers.ClassParameter.from(int.class, 0x0680)));
        shadowOf(adapter).setBondedDevices(Collections.singleton(device));
        BluetoothSocket socket = device.createRfcommSocketToServiceRecord(UUID.randomUUID());
        PipedInputStream sink = new PipedInputStream(1 << 20);
        shadowOf(socket).setOutputStream(new PipedOutputStream(sink));
        for (int b : statusReplies) shadowOf(socket).getInputStreamFeeder().write(b);
        return sink;
    }

    /** Idles until the printer has been sent something, then returns all it has been sent so far (GBK text). */
    public static String printed(PipedInputStream sink) throws Exception {
        idleUntil(() -> {
            try {
                return sink.available() > 0;
            } catch (IOException e) {
                return false;
            }
        });
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        byte[] b = new byte[sink.available()];
        sink.read(b);
        return new String(b, "GBK");
    }
}
