/*
 * Opens the app's login screen against a WarehouseServer and reports what it shows: the visible
 * texts on standard output and, when native graphics can draw, a PNG picture. The order of steps
 * matters. The server starts first so the app's requests have somewhere to go. Then the activity
 * is built and made visible, printTexts walks the window's view tree, and the decor view is
 * measured, laid out and drawn into a bitmap of the same size. The server is stopped at the end.
 */
package com.dorvorix.logistics.warehouse;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvorix.logistics.warehouse.login.LoginActivity;
import com.dorvorix.stubserver.WarehouseServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start command (README): starts the stand-in server, points the app's host setting at it and opens the
 * launcher LoginActivity with the real MyApplication under Robolectric; prints the first screen's visible texts
 * and draws it to target/start-screen.png. Not a test: the default test run does not pick it up.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        WarehouseServer server = AppTestSupport.startServer();
        System.out.println("Stand-in warehouse server: " + server.url());
        // setup() takes the activity through its start-up lifecycle, so the decor view holds the
        // inflated screen before it is walked and drawn.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().visible().get();
        View root = login.getWindow().getDecorView();
        System.out.println("First screen: " + login.getClass().getSimpleName());
        printTexts(root);
        try {
            // EXACTLY specs force the root to 480 by 800 pixels whatever size it asks for,
            // matching the bitmap below, so the drawing fills the whole picture.
            root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 480, 800);
            Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The path is relative to the working directory of the run.
            try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Picture: target/start-screen.png");
        } catch (RuntimeException | LinkageError e) {
            System.out.println("No picture: native graphics cannot draw here (" + e + ")");
        }
        server.stop();
    }

    /**
     * Depth first, it prints each visible TextView's text, or its hint in parentheses when the
     * text is empty, indented by two spaces. A view that is not VISIBLE returns before the
     * recursion, so its whole subtree is skipped. Example: an empty EditText with hint X prints "
     * (X)", while one with neither text nor hint prints nothing.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView t = (TextView) view;
            String shown = t.getText().length() > 0 ? t.getText().toString()
                    : t.getHint() != null ? "(" + t.getHint() + ")" : "";
            if (!shown.isEmpty()) {
                System.out.println("  " + shown);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
