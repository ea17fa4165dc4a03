/*
 * Drives the returned-goods receive screens under Robolectric against a local WarehouseServer. The
 * scan screen first rejects an empty search and a malformed code, and then every accepted search
 * or scan opens a REGoodsReceiveListActivity, built by open from the scan screen's next started
 * intent. The row helpers scroll the RecyclerView and idle the main looper so that a ViewHolder
 * exists before a row is read or edited. Once the list reaches four rows, the confirm button
 * submits them, and the server's stored rows and images are checked. The same code is then scanned
 * again to show the saved state.
 */
package com.dorvorix.logistics.warehouse.regoods.receive;

import static com.dorvorix.logistics.warehouse.AppTestSupport.pickPhoto;
import static com.dorvorix.logistics.warehouse.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;

import com.dorvorix.logistics.warehouse.AppTestSupport;
import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.stubserver.WarehouseServer;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;


/** R7: receive returned goods found by each kind of code, set each row's status and remark, submit, upload photos. */
@RunWith(RobolectricTestRunner.class)
public class RegoodsReceiveR7Test {

    private WarehouseServer server;

    @After
    public void stop() {
        // Runs after the test even when an assertion fails, so the server is not left running.
        server.stop();
    }

    /** The list row at position, scrolled into view. */
    public static View row(Activity list, int listId, int position) {
        RecyclerView rv = list.findViewById(listId);
        // scrollToPosition only requests a layout; idling the main looper lets the RecyclerView
        // lay out and bind, so findViewHolderForAdapterPosition returns a holder for a position
        // that was off screen instead of null.
        rv.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        // The itemView belongs to the current holder, so the test calls row again after each
        // redraw rather than keeping an old view.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static View row(Activity list, int position) {
        return row(list, R.id.rv_regoods_receive, position);
    }

    /**
     * Counts adapter items, not laid-out children, so rows scrolled off screen are included.
     */
    private static int rows(Activity list) {
        return ((RecyclerView) list.findViewById(R.id.rv_regoods_receive)).getAdapter().getItemCount();
    }

    private REGoodsReceiveListActivity open(Activity from) {
        // Each search or scan on the scan screen starts one list activity, so this is called right
        // after the action that started it, once per list.
        return Robolectric.buildActivity(REGoodsReceiveListActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    @Test
    public void r7_receiveByEachKindOfCode_setStatusAndRemark_submit_uploadPhotos() throws Exception {
        server = AppTestSupport.startServer();
        Activity main = AppTestSupport.openMenu("cangku01", R.id.main_regoods, R.id.regoods_receive);
        REGoodsReceiveScanActivity scan = Robolectric.buildActivity(REGoodsReceiveScanActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // With the order field empty, search only shows a toast and starts no activity.
        scan.findViewById(R.id.tv_btn_home_fragment_search).performClick();
        assertEquals("输入单号不能为空", ShadowToast.getTextOfLatestToast());
        ((TextView) scan.findViewById(R.id.et_package_main_page_scanner)).setText("XYZ");
        // Setting text on the scanner field is enough to trigger its check; the toast is there at
        // once, with no idling.
        assertEquals("请扫描正确的码", ShadowToast.getTextOfLatestToast());

        // a typed order id finds that order's rows
        ((TextView) scan.findViewById(R.id.et_home_fragment_search)).setText("880003");
        scan.findViewById(R.id.tv_btn_home_fragment_search).performClick();
        REGoodsReceiveListActivity byOrder = open(scan);
        // Rows load asynchronously, so the test polls until the count is reached.
        AppTestSupport.idleUntil(() -> rows(byOrder) == 1);
        assertEquals("配件名称：火花塞", text(row(byOrder, 0), R.id.part_name_tv));

        // a return code (QPP202*), then in the list a waybill, an F batch code and an RCP package code
        ((TextView) scan.findViewById(R.id.et_package_main_page_scanner)).setText("QPP202*5101");
        REGoodsReceiveListActivity list = open(scan);
        AppTestSupport.idleUntil(() -> rows(list) == 1);
        // the first row's remark and photo stay with it while the list redraws for more codes
        ((TextView) row(list, 0).findViewById(R.id.remark_tv)).setText("外箱压坏");
        pickPhoto(list, row(list, 0).findViewById(R.id.receive_images_gv), 71);
        TextView scanner = list.findViewById(R.id.et_package_scanner);
        // Codes scanned inside the list add rows to this same list instead of opening a new one:
        // the counts go 1, 2, 3 and then 4, one row for each code.
        scanner.setText("QPP02*87654321");
        AppTestSupport.idleUntil(() -> rows(list) == 2);
        scanner.setText("F20261217");
        AppTestSupport.idleUntil(() -> rows(list) == 3);
        // row 2 is refused and gets its own remark; the rows are looked over before the last code redraws the list
        ((Spinner) row(list, 1).findViewById(R.id.spn_receive)).setSelection(2);
        ((TextView) row(list, 1).findViewById(R.id.remark_tv)).setText("油管弯折");
        for (int i = 0; i < rows(list); i++) {
            // Called only for its scrolling and binding; the returned view is dropped.
            row(list, i);
        }
        scanner.setText("RCP66");
        AppTestSupport.idleUntil(() -> rows(list) == 4);
        // For the waybill code QPP02*87654321, the digits after '*' are sent as the id query
        // parameter together with packageType 1.
        assertTrue(server.calls().stream().anyMatch(c -> "87654321".equals(c.query.get("id")) && "1".equals(c.query.get("packageType"))));
        assertEquals("退换货单号：RG2026121701", text(row(list, 0), R.id.regoods_no_tv));
        // Row 3, from the F batch code, arrives already received, so its operate area is hidden
        // and it cannot be edited.
        assertEquals("已收货", text(row(list, 2), R.id.receive_status_tv));
        assertEquals(View.GONE, row(list, 2).findViewById(R.id.ll_receive_operate).getVisibility());

        // row 4 gets its own remark; the others keep 确认收货
        ((TextView) row(list, 3).findViewById(R.id.remark_tv)).setText("少一个");
        list.findViewById(R.id.tv_btn_regoods_receive_confirm).performClick();
        // The photo upload is the server effect the test waits on; 5101 is the number after '*' in
        // QPP202*5101, and the image is stored under that bizId.
        AppTestSupport.idleUntil(() -> server.data.find("images", "bizId", 5101) != null);
        JsonObject image = server.data.find("images", "bizId", 5101);
        assertEquals(410, image.get("bizType").getAsInt());
        JsonObject first = server.data.find("regoods_receive_rows", "receiveDetailId", 7101);
        // Detail 7101 keeps status 1 and the remark typed before three redraws, 7102 has status 2
        // from spinner position 2 with its own remark, and 7103 has the remark typed on row 4 with
        // status 1.
        assertEquals(1, first.get("receiveStatus").getAsInt());
        assertEquals("外箱压坏", first.get("remark").getAsString());
        assertEquals(2, server.data.find("regoods_receive_rows", "receiveDetailId", 7102).get("receiveStatus").getAsInt());
        assertEquals("油管弯折", server.data.find("regoods_receive_rows", "receiveDetailId", 7102).get("remark").getAsString());
        assertEquals("少一个", server.data.find("regoods_receive_rows", "receiveDetailId", 7103).get("remark").getAsString());
        assertEquals(1, server.data.find("regoods_receive_rows", "receiveDetailId", 7103).get("receiveStatus").getAsInt());
        assertEquals("拒收货", text(row(list, 1), R.id.receive_status_tv));
        // After a successful submit the confirm button is hidden.
        assertEquals(View.GONE, list.findViewById(R.id.tv_btn_regoods_receive_confirm).getVisibility());

        // scanning the same code again shows the row received, with its photo
        ((TextView) scan.findViewById(R.id.et_package_main_page_scanner)).setText("QPP202*5101");
        REGoodsReceiveListActivity again = open(scan);
        AppTestSupport.idleUntil(() -> rows(again) == 1);
        assertEquals("已收货", text(row(again, 0), R.id.receive_status_tv));
        // The new list is built from the server, so it shows the received status and loads the
        // uploaded photo into the row's grid as one item.
        assertEquals(1, ((GridView) row(again, 0).findViewById(R.id.receive_images_gv)).getAdapter().getCount());
    }
}
