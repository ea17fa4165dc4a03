/*
 * End-to-end Robolectric tests for the sales out-store screens. Each test gets a fresh local
 * server, drives real activities with clicks and typed codes, and waits with idleUntil whenever a
 * list fills or a result arrives asynchronously. It then checks three things: the text on screen,
 * the records the server now holds in server.data, and the text sent to a printer whose output is
 * captured through a piped stream. A new server per test keeps records created in one test, such
 * as batch 305, out of the other.
 */
package com.dorvorix.logistics.warehouse.sales_outstore;

import static com.dorvorix.logistics.warehouse.AppTestSupport.dialog;
import static com.dorvorix.logistics.warehouse.AppTestSupport.next;
import static com.dorvorix.logistics.warehouse.AppTestSupport.row;
import static com.dorvorix.logistics.warehouse.AppTestSupport.text;
import static com.dorvorix.logistics.warehouse.AppTestSupport.toast;
import static com.dorvorix.logistics.warehouse.purchase_instore.PurchaseInstoreP1P2P3Test.printer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dorvorix.logistics.warehouse.AppTestSupport;
import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.sales_outstore.history.detail.SalesOutstoreHistoryDetailActivity;
import com.dorvorix.logistics.warehouse.sales_outstore.history.list.SalesOutstoreHistoryListActivity;
import com.dorvorix.logistics.warehouse.sales_outstore.org_list.SalesOutStoreOrgListActivity;
import com.dorvorix.logistics.warehouse.sales_outstore.scan_list.SalesOutStoreScanListActivity;
import com.dorvorix.stubserver.WarehouseServer;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.PipedInputStream;

/** P4 sales out-store and P5 its history and reprint, from the Returns tab's 销售出库. */
@RunWith(RobolectricTestRunner.class)
public class SalesOutstoreP4P5Test {

    /**
     * Replaced before each test and stopped after it, so every test starts from the same seeded
     * records.
     */
    private WarehouseServer server;

    @Before
    public void startServer() throws Exception {
        server = AppTestSupport.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Opens the company list from the main menu and returns only once its adapter holds both
     * seeded companies, so later row lookups never hit an empty list.
     */
    private SalesOutStoreOrgListActivity openCompanies() throws Exception {
        SalesOutStoreOrgListActivity orgs = next(AppTestSupport.openMenu("cangku01", R.id.main_regoods, R.id.sales_out_store),
                SalesOutStoreOrgListActivity.class);
        RecyclerView list = orgs.findViewById(R.id.list_view);
        // The list is filled by a server request, so reading rows before this wait would find
        // nothing.
        AppTestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 2);
        return orgs;
    }

    @Test
    public void p4_newBatchForACompany_scanParts_confirm_printBatchTag_andContinueAnOpenBatch() throws Exception {
        SalesOutStoreOrgListActivity orgs = openCompanies();
        RecyclerView companies = orgs.findViewById(R.id.list_view);
        assertEquals("公司：上海星河汽配", text(row(companies, 0), R.id.tv_org_name));
        assertEquals("继续扫描", text(row(companies, 0), R.id.btn_operate));
        assertEquals("区域：江苏苏州", text(row(companies, 1), R.id.tv_location));
        assertEquals("新出库", text(row(companies, 1), R.id.btn_operate));

        // Row 1 offers 新出库, so its button asks the server for a new batch; the toast confirms the
        // batch was created before the scan screen is used.
        row(companies, 1).findViewById(R.id.btn_operate).performClick();
        SalesOutStoreScanListActivity scan = next(orgs, SalesOutStoreScanListActivity.class);
        toast("生成新的批次成功");
        assertEquals(View.VISIBLE, scan.findViewById(R.id.ll_btn).getVisibility());
        JsonObject batch = server.data.find("sales_batches", "id", 305); // the seed's batches end at 304
        assertEquals(3, batch.get("targetCompanyId").getAsInt());
        TextView code = scan.findViewById(R.id.scan_edit);
        RecyclerView parts = scan.findViewById(R.id.list_view);
        // Setting the text is enough to trigger the lookup; this code is refused because the part
        // belongs to a different company than the batch's target.
        code.setText("QPP104*88001");
        toast("此配件不属于本公司");
        code.setText("QPP104*88011");
        AppTestSupport.idleUntil(() -> parts.getAdapter().getItemCount() == 1);
        code.setText("QPP103*7012"); // an old return-goods tag: translated to part 88012 first
        AppTestSupport.idleUntil(() -> parts.getAdapter().getItemCount() == 2);
        assertEquals("配件名称：空气滤清器", text(row(parts, 1), R.id.tv_part_name));
        assertEquals("品质：原厂无包装", text(row(parts, 1), R.id.tv_quality));
        // A part already held by another sales batch is refused, so the check that follows finds
        // only the two accepted parts stored under this batch.
        code.setText("QPP104*88013");
        toast("此配件已在销售批次TS20261215001中");
        assertEquals(2, server.data.findAll("sales_details", "masterId", batch.get("id").getAsLong()).size());

        scan.findViewById(R.id.btn_create_batch).performClick();
        Dialog confirm = dialog("确认生成销售批次");
        assertEquals("配件种类：2", text(confirm.findViewById(R.id.content_fl), R.id.tv_part_kinds));
        // btn_two is the confirming button; after it, the batch record read from server.data shows
        // status 1 and discount 100.
        confirm.findViewById(R.id.btn_two).performClick();
        Dialog print = dialog("打印批次标签");
        String batchNo = batch.get("sellOutBatchNo").getAsString();
        assertEquals("批次号：" + batchNo, text(print.findViewById(R.id.content_fl), R.id.tv_batch_no));
        assertEquals(1, batch.get("sellOutStatus").getAsInt());
        assertEquals(100, batch.get("discount").getAsInt());
        // Confirming also creates a purchase inbound record linked to the batch through outId, for
        // the same company id 3 the batch targets.
        assertEquals(3, server.data.find("purchase_inbs", "outId", batch.get("id").getAsLong()).get("inbCompanyId").getAsInt());
        // The sink must be opened before the print button is pressed, or the printed bytes would
        // not be captured.
        PipedInputStream sink = printer();
        print.findViewById(R.id.btn_two).performClick();
        String out = AppTestSupport.printed(sink);
        // Passing out as the message makes a failure show the whole printed text.
        assertTrue(out, out.contains("采购入库码") && out.contains("(杭州星河汽配)") && out.contains(batchNo) && out.contains("公司:苏州星河汽配"));
        assertTrue(out, out.contains("区域:江苏苏州") && out.contains("折扣:100") && out.contains("TH20261210011") && out.contains("TH20261210012"));

        // Row 0 showed 继续扫描, so this reopens its existing open batch (id 303) instead of creating
        // one.
        row(companies, 0).findViewById(R.id.btn_operate).performClick();
        SalesOutStoreScanListActivity open = next(orgs, SalesOutStoreScanListActivity.class);
        RecyclerView openParts = open.findViewById(R.id.list_view);
        AppTestSupport.idleUntil(() -> openParts.getAdapter().getItemCount() == 1);
        assertEquals("退换单号：TH20261211013", text(row(openParts, 0), R.id.tv_return_code));
        // Deleting the only part empties both the list and the server's detail rows for master
        // 303.
        row(openParts, 0).findViewById(R.id.btn_delete).performClick();
        AppTestSupport.idleUntil(() -> openParts.getAdapter().getItemCount() == 0);
        assertEquals(0, server.data.findAll("sales_details", "masterId", 303).size());
        // With no parts left, creating the batch is refused with a toast.
        open.findViewById(R.id.btn_create_batch).performClick();
        toast("没有数据可以操作");
    }

    @Test
    public void p5_historyFindsTheBatch_detailReprintsItsTag() throws Exception {
        SalesOutStoreOrgListActivity orgs = openCompanies();
        // The action-bar button on the company list leads to the history list.
        orgs.findViewById(R.id.action_bar_right_btn).performClick();
        SalesOutstoreHistoryListActivity history = next(orgs, SalesOutstoreHistoryListActivity.class);
        RecyclerView list = history.findViewById(R.id.listView);
        AppTestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("批次号：TS20261130001", text(row(list, 0), R.id.tv_batch_no));
        assertEquals("目标公司：上海星河汽配", text(row(list, 0), R.id.tv_company));

        ((TextView) history.findViewById(R.id.find_et)).setText("TS2099");
        history.findViewById(R.id.find_btn).performClick();
        toast("未获取到数据");

        // The row shown before the failed search is still there, so an empty search result leaves
        // the list as it was.
        row(list, 0).findViewById(R.id.btn_detail).performClick();
        SalesOutstoreHistoryDetailActivity detail = next(history, SalesOutstoreHistoryDetailActivity.class);
        assertEquals("目标公司：上海星河汽配", text(detail, R.id.tv_out_company));
        View part = row(detail.findViewById(R.id.listView), 0);
        assertEquals("配件名称：水泵", text(part, R.id.tv_part_name));
        // The detail screen hides the per-part company line, since the company is shown once in
        // the header.
        assertEquals(View.GONE, part.findViewById(R.id.tv_company).getVisibility());
        PipedInputStream sink = printer();
        part.findViewById(R.id.btn_print).performClick();
        String out = AppTestSupport.printed(sink);
        assertTrue(out, out.contains("(杭州星河汽配)") && out.contains("TS20261130001") && out.contains("公司:上海星河汽配"));
        assertTrue(out, out.contains("区域:上海") && out.contains("折扣:80") && out.contains("TH20261125014"));
    }
}
