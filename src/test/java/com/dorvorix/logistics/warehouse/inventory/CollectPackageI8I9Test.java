/*
 * Checks collecting packages into an existing collection (I8) and cancelling a collected package
 * (I9), starting from the home menu against a local WarehouseServer. Each test logs in, opens the
 * collect entry and waits for the collect main screen through next. A scan is simulated by setting
 * the scanner field's text, and the screens act on that alone. Error and confirm dialogs are found
 * by their positive button, and outcomes are checked both on screen and in the server's stored
 * collect_packages rows.
 */
package com.dorvorix.logistics.warehouse.inventory;

import static com.dorvorix.logistics.warehouse.AppTestSupport.next;
import static com.dorvorix.logistics.warehouse.AppTestSupport.tap;
import static com.dorvorix.logistics.warehouse.AppTestSupport.text;
import static com.dorvorix.logistics.warehouse.inventory.AreaSteps.dialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.dorvorix.logistics.warehouse.AppTestSupport;
import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.collect_package.collect.CollectPackageActivity;
import com.dorvorix.logistics.warehouse.collect_package.main.CollectPackageMainActivity;
import com.dorvorix.logistics.warehouse.uncollect_package.detail.UncollectPackageDetailActivity;
import com.dorvorix.logistics.warehouse.uncollect_package.main.UncollectPackageMainActivity;
import com.dorvorix.logistics.warehouse.views.dialog.OneBtnDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** I8 collect packages into a collection and confirm (Home 集包); I9 cancel a collected package (集包 → 取消集包). */
@RunWith(RobolectricTestRunner.class)
public class CollectPackageI8I9Test extends AreaSteps {
    private CollectPackageMainActivity main;

    @Before
    public void open() throws Exception {
        server = AppTestSupport.startServer();
        main = next(AppTestSupport.openMenu("cangku01", R.id.main_home, R.id.collect), CollectPackageMainActivity.class);
    }

    /**
     * No key or button press follows the text change.
     */
    private static void scan(Activity a, String code) {
        ((EditText) a.findViewById(R.id.et_scanner)).setText(code);
    }

    /** Waits until a dialog with a positive_btn (dialog_express, dialog_uncollect_package) shows, and returns it. */
    private static Dialog messageDialog() throws InterruptedException {
        // A one-element array lets the lambda pass the found dialog out.
        Dialog[] d = new Dialog[1];
        AppTestSupport.idleUntil(() -> {
            for (Dialog x : ShadowDialog.getShownDialogs()) {
                // Shown dialogs are walked in order and the last showing one with a positive_btn
                // is kept, so the newest wins; an earlier match is kept when none qualifies.
                d[0] = x.isShowing() && x.findViewById(R.id.positive_btn) != null ? x : d[0];
            }
            return d[0] != null;
        });
        return d[0];
    }

    /** The error dialog (dialog_express) now showing: its message; 关闭 closes it. */
    private static String closeError() throws InterruptedException {
        Dialog d = messageDialog();
        String message = ((TextView) d.findViewById(R.id.message)).getText().toString();
        // The error is closed before the next scan so that the next wait does not find this dialog
        // again.
        d.findViewById(R.id.positive_btn).performClick();
        return message;
    }

    @Test
    public void i8_packagesCollectedAndConfirmed() throws Exception {
        scan(main, "JB29999999");
        // An unknown collection code opens a single-button dialog instead of a new screen.
        assertEquals("集包码不存在", ((TextView) dialog(OneBtnDialog.class).findViewById(R.id.tv)).getText().toString());
        scan(main, "JB20260601");
        CollectPackageActivity collect = next(main, CollectPackageActivity.class);
        assertEquals("仓位名称：杭州西湖仓位", text(collect, R.id.tv_position_name));
        assertEquals("集包单号：JB20260601", text(collect, R.id.tv_collection_no));
        // The server data already has one package in this collection, so the count starts at 1.
        assertEquals("集包数量：1", text(collect, R.id.tv_collection_count));

        scan(collect, "QPP102*6604");
        // Each rejected package shows an error and leaves the count at 1.
        assertEquals("非同个仓位的包裹不能集包！", closeError());
        scan(collect, "QPP102*6605");
        assertEquals("包裹所在订单已关闭，无法集包", closeError());
        scan(collect, "QPP102*6602");
        // Adding a package takes a server round trip, so the test waits for the count to move: 1
        // to 2 here, then 2 to 3 with the WD code.
        AppTestSupport.idleUntil(() -> text(collect, R.id.tv_collection_count).equals("集包数量：2"));
        scan(collect, "WD20260603");
        AppTestSupport.idleUntil(() -> text(collect, R.id.tv_collection_count).equals("集包数量：3"));
        // The list holds a row for each accepted package, matching the count of 3.
        assertEquals(3, ((RecyclerView) collect.findViewById(R.id.rv_package)).getAdapter().getItemCount());

        tap(collect.findViewById(R.id.tv_btn_submit_collection));
        AppTestSupport.idleUntil(collect::isFinishing);
        assertEquals("确认集包成功", ShadowToast.getTextOfLatestToast());
        // Confirming stores the three packages under this collection number on the server.
        assertEquals(3, server.data.findAll("collect_packages", "collectionNo", "JB20260601").size());
    }

    @Test
    public void i9_collectedPackageCancelled() throws Exception {
        // The right action-bar button opens the cancel screen.
        tap(main.findViewById(R.id.action_bar_right_btn));
        UncollectPackageMainActivity uncollect = next(main, UncollectPackageMainActivity.class);
        scan(uncollect, "QPP102*6602");
        // A package that is in no collection gives only a toast.
        AppTestSupport.idleUntil(() -> "该包裹未集包".equals(ShadowToast.getTextOfLatestToast()));

        scan(uncollect, "QPP102*6601");
        Dialog confirm = messageDialog();
        assertEquals("包裹 BG6601 是否确认取消集包？", ((TextView) confirm.findViewById(R.id.message)).getText().toString());
        confirm.findViewById(R.id.positive_btn).performClick();
        AppTestSupport.idleUntil(() -> "取消集包成功".equals(ShadowToast.getTextOfLatestToast()));
        // Cancelling sets the package's collectionNo to JSON null on the server.
        assertTrue(server.data.find("collect_packages", "packageId", 6601).get("collectionNo").isJsonNull());

        // A collection code opens its detail, which no longer lists the cancelled package.
        scan(uncollect, "JB20260601");
        UncollectPackageDetailActivity detail = next(uncollect, UncollectPackageDetailActivity.class);
        AppTestSupport.idleUntil(() -> text(detail, R.id.tv_collection_no).equals("集包单号：JB20260601"));
        // The collection held only that package, so its count falls from 1 to 0.
        assertEquals("集包数量：0", text(detail, R.id.tv_collection_count));
    }
}
