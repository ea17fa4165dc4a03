package com.dorvorix.logistics.warehouse.inventory;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import com.dorvorix.logistics.warehouse.AppTestSupport;
import com.dorvorix.stubserver.WarehouseServer;

import org.junit.After;
import org.robolectric.shadows.ShadowDialog;

/**
 * Steps the inventory / collect / nail-box tests share (they extend it): the stand-in they start, stopped after each
 * test; a shown dialog of a type, calls to a path.
 */
abstract class AreaSteps {
    protected WarehouseServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    /** Waits until a dialog of this type is showing, and returns the newest one. */
    static <T extends Dialog> T dialog(Class<T> type) throws InterruptedException {
        Object[] found = new Object[1];
        shadowOf(Looper.getMainLooper()).idle();
        AppTestSupport.idleUntil(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (type.isInstance(d) && d.isShowing()) {
                    found[0] = d;
                }
            }
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    /** How many requests the stand-in got for this path. */
    static long calls(WarehouseServer server, String path) {
        return server.calls().stream().filter(c -> c.path.equals(path)).count();
    }
}
