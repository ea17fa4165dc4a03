/*
 * Robolectric tests for receiving packages into store from the Home tab's receive entry. Before
 * each test they start a WarehouseServer, pair a printer and open the express-scan screen, which
 * is kept in a field for the helpers. The scan and search helpers type into that screen's fields,
 * and the tests follow the dialogs and activities that result. Outcomes are read from the server's
 * receive_packages rows. In these tests receiveState becomes 1 after a package is received and 2
 * after it is rejected. Printed labels are read from the stream paired before the screen opened.
 */
package com.dorvorix.logistics.warehouse.receivegoods;

import static com.dorvorix.logistics.warehouse.AppTestSupport.dialogWith;
import static com.dorvorix.logistics.warehouse.AppTestSupport.next;
import static com.dorvorix.logistics.warehouse.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.dorvorix.logistics.warehouse.AppTestSupport;
import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.receivegoods.collect_package_instore.CollectPackageInstoreDetailActivity;
import com.dorvorix.print.common.PrinterTypeEnum;
import com.dorvorix.stubserver.WarehouseServer;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.PipedInputStream;

/** E9 receiving packages into store, from the Home tab's 收货入库 against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ReceiveGoodsE9Test {

    private WarehouseServer server;
    private PipedInputStream printer;
    /**
     * The scan screen that both the scan and search helpers type into, and that `next` follows
     * from.
     */
    private HZReceiveGoodScanExpressActivity_ scan;

    @Before
    public void open() throws Exception {
        server = AppTestSupport.startServer();
        printer = AppTestSupport.pairPrinter(PrinterTypeEnum.GP9134T.getBlueToothName());
        // Logs in, taps the receive entry on the Home tab, and keeps the scan screen it starts.
        scan = next(AppTestSupport.openMenu("cangku01", R.id.main_home, R.id.receive_goods), HZReceiveGoodScanExpressActivity_.class);
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Looks up a package row by its id, to check its receive and reason states.
     */
    private JsonObject pkg(long id) {
        return server.data.find("receive_packages", "packageId", id);
    }

    /** How often the list has asked for its page. */
    private long listQueries() {
        // Counts the list's POST queries. Tests wait on this count to know when the first load and
        // a pull-to-refresh have each reached the server.
        return server.calls().stream().filter(c -> c.method.equals("POST") && c.path.equals("/receiveGoods/query")).count();
    }

    private void scan(String code) {
        ((TextView) scan.findViewById(R.id.scan_edit)).setText(code);
    }

    /**
     * Types a number into the search field and taps search. An empty string exercises the
     * empty-input toast.
     */
    private void search(String no) {
        ((TextView) scan.findViewById(R.id.find_et)).setText(no);
        scan.findViewById(R.id.search_btn).performClick();
    }

    /**
     * Builds the group's row from the adapter without a recycled view. It then takes the package
     * view at the given index inside that row's package container.
     */
    private static View child(ListView list, int group, int child) {
        View row = list.getAdapter().getView(group, null, list);
        return ((android.view.ViewGroup) row.findViewById(R.id.package_info_ll)).getChildAt(child);
    }

    @Test
    public void e9_scanAPackage_readTheRefundNotice_receiveItAndPrintItsExpressTag() throws Exception {
        // An empty search only shows a toast and opens nothing.
        search("");
        assertEquals("请输入要查询的订单号或包裹号", ShadowToast.getTextOfLatestToast());
        scan("QPP07*81002");
        // The package has a cancelled item, so a notice dialog appears before the detail and is
        // found by its positive button.
        Dialog refund = dialogWith(R.id.positive_btn);
        assertEquals("雨刮片 客户已取消1个;\n\n请取出配件退回供应商", ((TextView) refund.findViewById(R.id.message)).getText().toString());
        refund.findViewById(R.id.positive_btn).performClick();
        HZReceiveGoodsDetailActivity_ detail = next(scan, HZReceiveGoodsDetailActivity_.class);
        assertEquals("单号：SO190125002", text(detail, R.id.order_no_tv));
        assertEquals("待入库", text(detail, R.id.status_tv));
        assertEquals("起始仓库名称：宁波分拣仓", text(detail, R.id.start_ware_house_name_tv));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ware_house_ll).getVisibility());
        // The VIP tag and the warehouse block are both shown for this order.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.iv_tag_vip).getVisibility());
        assertEquals(2, ((ListView) detail.findViewById(R.id.parts_lv)).getAdapter().getCount());

        // Receiving prints the express tag. Its bar code is the scanned prefix digits followed by
        // the package id, so QPP07*81002 prints 0781002.
        detail.findViewById(R.id.receive_and_print_btn).performClick();
        String out = AppTestSupport.printed(printer);
        assertTrue(out, out.contains("\"0781002\"") && out.contains("SO190125002") && out.contains("滨江汽修厂"));
        // The detail finishes once the receive succeeds, and only then is the stored state
        // checked.
        AppTestSupport.idleUntil(detail::isFinishing);
        assertEquals(1, pkg(81002).get("receiveState").getAsInt());
    }

    @Test
    public void e9_searchTheWaitingList_pullToRefresh_rejectOne_reprintAReceivedOne() throws Exception {
        search("SO190125003");
        // Searching an order number opens the waiting list instead of a detail.
        HZReceiveGoodsListActivity_ list = next(scan, HZReceiveGoodsListActivity_.class);
        ListView groups = list.findViewById(R.id.listView);
        AppTestSupport.idleUntil(() -> listQueries() == 1);
        // The list is given a size so that the touch events below land inside it.
        groups.layout(0, 0, 480, 800);
        long t = android.os.SystemClock.uptimeMillis();
        // A press near the top followed by a long drag down and a release is a pull-to-refresh. It
        // sends a second list query.
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 40}, {MotionEvent.ACTION_MOVE, 700}, {MotionEvent.ACTION_UP, 700}}) {
            groups.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 50, e[1], 0));
        }
        AppTestSupport.idleUntil(() -> listQueries() == 2);
        // Packages are grouped by supplier, and this order has two supplier groups.
        assertEquals(2, groups.getAdapter().getCount()); // two suppliers
        View refused = child(groups, 0, 0);
        assertEquals("包裹号：P81003", ((TextView) refused.findViewById(R.id.package_no_tv)).getText().toString());
        // A package that still waits for receiving offers the receive button.
        assertEquals("入库", ((TextView) refused.findViewById(R.id.receive_btn)).getText().toString());
        refused.findViewById(R.id.receive_btn).performClick();
        HZReceiveGoodsDetailActivity_ detail = next(list, HZReceiveGoodsDetailActivity_.class);
        AppTestSupport.idleUntil(() -> text(detail, R.id.package_no_tv).equals("包裹号：P81003"));
        detail.findViewById(R.id.reject_btn).performClick();
        // The reject dialog is found by its reason spinner. Choosing entry 1 stores operateReason
        // 2, as checked below.
        Dialog reason = dialogWith(R.id.reject_reason_spn);
        ((Spinner) reason.findViewById(R.id.reject_reason_spn)).setSelection(1);
        reason.findViewById(R.id.positive_btn).performClick();
        AppTestSupport.idleUntil(detail::isFinishing);
        assertEquals(2, pkg(81003).get("receiveState").getAsInt());
        assertEquals(2, pkg(81003).get("operateReason").getAsInt());

        // The second group's package is already received, so its button reads as a print button
        // instead.
        View received = child(groups, 1, 0);
        assertEquals("打码", ((TextView) received.findViewById(R.id.receive_btn)).getText().toString());
        received.findViewById(R.id.receive_btn).performClick();
        HZReceiveGoodsDetailActivity_ again = next(list, HZReceiveGoodsDetailActivity_.class);
        AppTestSupport.idleUntil(() -> text(again, R.id.status_tv).equals("已入库"));
        // A received package's detail hides the receive-and-print button and keeps only the
        // reprint button.
        assertEquals(View.GONE, again.findViewById(R.id.receive_and_print_btn).getVisibility());
        again.findViewById(R.id.print_btn).performClick();
        String out = AppTestSupport.printed(printer);
        // The reprinted bar code follows the same rule: prefix digits 102 followed by package id
        // 81004.
        assertTrue(out, out.contains("\"10281004\""));
    }

    @Test
    public void e9_eachKindOfCode_andTheCollectPackageInStoreWithItsTag() throws Exception {
        scan("QPP102*81001"); // a new ship code goes in store at once
        AppTestSupport.idleUntil(() -> "入库成功".equals(ShadowToast.getTextOfLatestToast()));
        scan("10281001"); // its bar code, again
        AppTestSupport.idleUntil(() -> "包裹已收货，请不要重复收货".equals(ShadowToast.getTextOfLatestToast()));
        // An order number scanned in the scan field receives that order's package 81007.
        scan("WD190125007");
        AppTestSupport.idleUntil(() -> pkg(81007).get("receiveState").getAsInt() == 1);
        scan("BTL81003"); // a TTX package code: looked up, then in store
        AppTestSupport.idleUntil(() -> pkg(81003).get("receiveState").getAsInt() == 1);
        scan("QPP04*81005"); // the server stores it on the scan and the tag is printed
        // The scan itself stores the package on the server, and the tag is printed without any
        // further tap.
        String out = AppTestSupport.printed(printer);
        assertTrue(out, out.contains("\"0781005\""));
        assertEquals(1, pkg(81005).get("receiveState").getAsInt());
        scan("QPP401*4010008"); // a cancelled order's package: shown, nothing to do
        HZReceiveGoodsDetailActivity_ cancelled = next(scan, HZReceiveGoodsDetailActivity_.class);
        assertEquals("已取消", text(cancelled, R.id.status_tv));
        assertEquals(View.GONE, cancelled.findViewById(R.id.btn_ll).getVisibility());
        scan("XYZ001"); // anything else is a collect-package number
        // The unknown code is taken as a collect-package number, and the dialog says it does not
        // exist.
        assertEquals("集包码XYZ001不存在", ((TextView) dialogWith(R.id.btn_one).findViewById(R.id.tv)).getText().toString());

        search("2019012200634");
        // Searching a collect-package number opens its detail with the two packages it holds.
        CollectPackageInstoreDetailActivity col = next(scan, CollectPackageInstoreDetailActivity.class);
        assertEquals("集包包裹数量：2", text(col, R.id.tv_collect_package_num));
        assertEquals("重新打印集包码", text(col, R.id.btn_print));
        col.findViewById(R.id.btn_print).performClick();
        // The print stores a new collection number on the collection row, and that number is read
        // back here and expected on the label.
        String newNo = server.data.find("receive_collections", "id", 1).get("newCollectionNo").getAsString();
        out = AppTestSupport.printed(printer);
        assertTrue(out, out.contains("\"" + newNo + "\"") && out.contains("箱号"));
        scan(newNo); // already in store: print only
        // Scanning the new number again shows the already-in-store title and only offers a
        // reprint.
        assertEquals("集包码已入库，可重新打印新集包码", text(next(scan, CollectPackageInstoreDetailActivity.class), R.id.tv_head_title));
        scan("2019012200635"); // two positions and partners: split
        CollectPackageInstoreDetailActivity split = next(scan, CollectPackageInstoreDetailActivity.class);
        assertEquals("返回", text(split, R.id.btn_print));
        // The server marks the second collection as split, and the screen offers only a return
        // button.
        assertTrue(server.data.find("receive_collections", "id", 2).has("split"));
    }
}
