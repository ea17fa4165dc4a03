/*
 * Drives the returned-goods counting flow. Setup starts the server, opens the counting menu as
 * cangku01 and builds the scan screen from the intent the menu started. Helpers chain the screens
 * in order: count types a code and opens the batch screen, countBroken counts PC20261217001 as
 * broken and lands on its part check, and tapRow moves down a level. giveBack carries a closed
 * screen's result back up by hand through receiveResult. Each test asserts on what the screens
 * show and on rows written to regoods_receive_counts, regoods_receive_parts and images.
 */
package com.dorvorix.logistics.warehouse.regoods.inventory;

import static com.dorvorix.logistics.warehouse.AppTestSupport.next;
import static com.dorvorix.logistics.warehouse.AppTestSupport.tapDialog;
import static com.dorvorix.logistics.warehouse.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.dorvorix.logistics.warehouse.AppTestSupport;
import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.regoods.inventory.already_inventory.REGoodsInventoryAlreadyInventoryListActivity;
import com.dorvorix.logistics.warehouse.regoods.inventory.batch_inventory.REGoodsInventoryBatchInventoryActivity;
import com.dorvorix.logistics.warehouse.regoods.inventory.detail.REGoodsInventoryDetailActivity;
import com.dorvorix.logistics.warehouse.regoods.inventory.scan.REGoodsInventoryScanActivity;
import com.dorvorix.logistics.warehouse.regoods.inventory.uncollect_package.REGoodsInventoryUncollectPackageActivity;
import com.dorvorix.logistics.warehouse.regoods.inventory.uncollect_package_part_detail.REGoodsInventoryUncollectPackagePartDetailActivity;
import com.dorvorix.logistics.warehouse.regoods.receive.RegoodsReceiveR7Test;
import com.dorvorix.stubserver.WarehouseServer;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** R8–R12: count a returned batch, check its packages and parts, unpack, record a damaged part, look up counted batches. */
@RunWith(RobolectricTestRunner.class)
public class RegoodsCountR8R9R10R11R12Test {

    private WarehouseServer server;
    /**
     * Built in setup; count types into it and r12 opens the counted-batch list from it.
     */
    private REGoodsInventoryScanActivity scan;

    @Before
    public void openCounting() throws Exception {
        server = AppTestSupport.startServer();
        Activity main = AppTestSupport.openMenu("cangku01", R.id.main_regoods, R.id.regoods_inventory);
        // getNextStartedActivity yields the intent the menu started, and setup() runs the scan
        // screen through create, start and resume.
        scan = Robolectric.buildActivity(REGoodsInventoryScanActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * The main looper is idled first so that posted toasts are shown. If no new toast appears, the
     * text returned is from an earlier one, which is why r12 resets ShadowToast before relying on
     * it.
     */
    static String toast() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits until the dialog showing last has this title. */
    static void awaitDialog(String title) throws InterruptedException {
        AppTestSupport.idleUntil(() -> {
            // The latest dialog may be a different one without a title view, so a null view counts
            // as not yet shown.
            TextView t = ShadowDialog.getLatestDialog().findViewById(R.id.title);
            return t != null && title.equals(t.getText().toString());
        });
    }

    /** Scans code on the counting screen and waits until the batch screen it opens has loaded (or closed). */
    private REGoodsInventoryBatchInventoryActivity count(String code) throws InterruptedException {
        ((TextView) scan.findViewById(R.id.scan_edit)).setText(code);
        // Setting the text alone is enough to make the scan screen start the batch screen; no
        // button is tapped.
        REGoodsInventoryBatchInventoryActivity batch = next(scan, REGoodsInventoryBatchInventoryActivity.class);
        // The batch number label is four characters on its own (批次号：), so a length above 4 means a
        // number has been filled in. The screen closes instead when the code matches no batch.
        AppTestSupport.idleUntil(() -> batch.isFinishing() || text(batch, R.id.tv_batch_no).length() > 4);
        return batch;
    }

    /** Counts batch PC20261217001 as broken-packaged and opens its part check (counting mode). */
    private REGoodsInventoryDetailActivity countBroken() throws InterruptedException {
        REGoodsInventoryBatchInventoryActivity batch = count("PC20261217001");
        ((RadioButton) batch.findViewById(R.id.rb_normal)).setChecked(true);
        ((TextView) batch.findViewById(R.id.et_package_num)).setText("3");
        batch.findViewById(R.id.btn_package_broken).performClick();
        // btn_two confirms the dialog; the batch screen then finishes itself and starts the part
        // check, which next reads.
        tapDialog(R.id.btn_two);
        AppTestSupport.idleUntil(batch::isFinishing);
        return next(batch, REGoodsInventoryDetailActivity.class);
    }

    @Test
    public void r8_countBatchFoundByEachKindOfCode_normalMoreLess_orBrokenPackage() throws Exception {
        // The assertion message is the first argument; the toast is read after the screen has
        // already closed.
        assertTrue("an unknown batch closes the screen", count("PC000").isFinishing());
        assertEquals("未找到待点货批次", toast());
        // Four different codes all resolve to the same batch, PC20261217002; each code is passed
        // as the message so a failure names it.
        for (String code : new String[]{"RG2026121714", "B2026121702", "QPP203*5115", "RCP92"}) {
            assertEquals(code, "批次号：PC20261217002", text(count(code), R.id.tv_batch_no));
        }
        REGoodsInventoryBatchInventoryActivity batch = count("PC20261217002");
        assertEquals("代理：南岸物流  王代理 (13800000002)", text(batch, R.id.tv_agent_name));
        assertEquals("包裹合计：2", text(batch, R.id.tv_package_total_num));
        // Validation runs in this order: first a count state must be chosen, then a package number
        // above 0 is required.
        batch.findViewById(R.id.btn_confirm).performClick();
        assertEquals("请选择点货情况", toast());
        ((RadioButton) batch.findViewById(R.id.rb_more)).setChecked(true);
        batch.findViewById(R.id.btn_confirm).performClick();
        assertEquals("实收包裹数量不能小于等于0", toast());
        ((TextView) batch.findViewById(R.id.et_package_num)).setText("3");
        ((TextView) batch.findViewById(R.id.et_remark)).setText("多一箱");
        batch.findViewById(R.id.btn_confirm).performClick();
        tapDialog(R.id.btn_two);
        AppTestSupport.idleUntil(() -> server.data.find("regoods_receive_counts", "deliveryBatchNo", "PC20261217002") != null);
        JsonObject counted = server.data.find("regoods_receive_counts", "deliveryBatchNo", "PC20261217002");
        // Choosing rb_more is stored as countGoodsState 1, and the typed number 3 is stored as
        // countGoodsNumber.
        assertEquals(1, counted.get("countGoodsState").getAsInt());
        assertEquals(3, counted.get("countGoodsNumber").getAsInt());
        assertEquals("多一箱", counted.get("remark").getAsString());
        assertTrue("a normal count ends at once", counted.has("countGoodsEndTime"));
        awaitDialog("批次点货完成");
        tapDialog(R.id.btn_one);
        assertTrue(batch.isFinishing());

        REGoodsInventoryDetailActivity detail = countBroken();
        JsonObject broken = server.data.find("regoods_receive_counts", "deliveryBatchNo", "PC20261217001");
        // The part check is opened with the new count row's id as ID and with STATUS 0. The broken
        // path records hasAllPass 1.
        assertEquals(broken.get("id").getAsLong(), detail.getIntent().getLongExtra("ID", 0));
        assertEquals(1, broken.get("hasAllPass").getAsInt());
        assertEquals(0, detail.getIntent().getIntExtra("STATUS", -1));
    }

    static int rows(Activity a) {
        // Pending work is idled first so the adapter count reflects any reload just triggered.
        shadowOf(Looper.getMainLooper()).idle();
        return ((RecyclerView) a.findViewById(R.id.listView)).getAdapter().getItemCount();
    }

    static String rowText(Activity a, int position, int id) {
        return ((TextView) RegoodsReceiveR7Test.row(a, R.id.listView, position).findViewById(id)).getText().toString();
    }

    private REGoodsInventoryDetailActivity loaded(REGoodsInventoryDetailActivity detail) throws InterruptedException {
        // The detail screen fills the batch number asynchronously, so this waits for PC20261217001
        // at the end of the label.
        AppTestSupport.idleUntil(() -> text(detail, R.id.tv_batch_no).endsWith("PC20261217001"));
        return detail;
    }

    @Test
    public void r9_checkPackagesAndParts_filter_finishTheCount() throws Exception {
        REGoodsInventoryDetailActivity detail = loaded(countBroken());
        assertEquals("点货中", text(detail, R.id.tv_inventory_status));
        assertEquals("实收数量：3", text(detail, R.id.tv_package_num));
        // One row is the loose return RG2026121711 with a 包装破损 button; the other is package
        // B2026121701 holding 5 items with a 拆包 button.
        assertEquals(2, rows(detail));
        assertEquals("退换货号：RG2026121711", rowText(detail, 0, R.id.tv_regoods_no));
        assertEquals("来源：退货售后", rowText(detail, 0, R.id.tv_regoods_source));
        assertEquals("包装破损", rowText(detail, 0, R.id.btn_package_broken));
        assertEquals("包裹码：B2026121701", rowText(detail, 1, R.id.tv_regoods_no));
        assertEquals("数量：5", rowText(detail, 1, R.id.tv_num));
        assertEquals("拆包", rowText(detail, 1, R.id.btn_package_broken));

        TextView find = detail.findViewById(R.id.find_et);
        // Each pair is a filter text and its expected row count. The prefix RG202612171 keeps both
        // rows, SO881003 keeps 1, SO999 keeps 0 and an empty filter restores 2.
        for (String[] filter : new String[][]{{"RG202612171", "2"}, {"SO881003", "1"}, {"SO999", "0"}, {"", "2"}}) {
            find.setText(filter[0]);
            detail.findViewById(R.id.find_btn).performClick();
            assertEquals(filter[0], Integer.parseInt(filter[1]), rows(detail));
        }

        detail.findViewById(R.id.btn_confirm).performClick();
        tapDialog(R.id.btn_two);
        awaitDialog("批次点货完成");
        // Finishing the count without inspecting anything records every part, 8001 to 8003, as
        // undamaged.
        for (long part = 8001; part <= 8003; part++) {
            assertEquals(0, server.data.find("regoods_receive_parts", "tmsReturnGoodsId", part).get("goodsDamage").getAsInt());
        }
        assertTrue(server.data.find("regoods_receive_counts", "deliveryBatchNo", "PC20261217001").has("countGoodsEndTime"));
        tapDialog(R.id.btn_one);
        assertTrue(detail.isFinishing());
    }

    /** Taps the button of list row position and opens the screen it starts for a result. */
    static <T extends Activity> T tapRow(Activity a, int position, Class<T> screen) throws InterruptedException {
        // On both list screens the row action sits in the view with id btn_package_broken, so the
        // same lookup opens a package or a part.
        RegoodsReceiveR7Test.row(a, R.id.listView, position).findViewById(R.id.btn_package_broken).performClick();
        return next(a, screen);
    }

    /** Hands the result the closed screen set back to the screen that started it, and waits until its list redraws. */
    static void giveBack(Activity closed, Activity to) throws InterruptedException {
        // The flag is held in a one-element array so the anonymous observer can set it.
        boolean[] redrawn = {false};
        ((RecyclerView) to.findViewById(R.id.listView)).getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            public void onChanged() {
                redrawn[0] = true;
            }
        });
        // The closed screen was built from the intent its parent started, so passing that intent
        // lets receiveResult match the original request.
        shadowOf(to).receiveResult(closed.getIntent(), shadowOf(closed).getResultCode(), shadowOf(closed).getResultIntent());
        AppTestSupport.idleUntil(() -> redrawn[0]);
    }

    @Test
    public void r10_unpackACollectionPackage() throws Exception {
        REGoodsInventoryDetailActivity detail = loaded(countBroken());
        REGoodsInventoryUncollectPackageActivity unpack = tapRow(detail, 1, REGoodsInventoryUncollectPackageActivity.class);
        assertEquals("包裹码：B2026121701", text(unpack, R.id.tv_package_no));
        assertEquals("包装点货中", text(unpack, R.id.tv_inventory_status));
        assertEquals(2, rows(unpack));
        assertEquals("退换货号：E2026121712", rowText(unpack, 0, R.id.tv_regoods_no));
        assertEquals("换货", rowText(unpack, 0, R.id.tv_order_type));
        unpack.findViewById(R.id.btn_confirm).performClick();
        tapDialog(R.id.btn_two);
        awaitDialog("包裹拆包完成");
        // Unpacking marks the package's two parts, 8002 and 8003, as normal inside a damaged
        // collection package. The loose part 8001 is left without a goodsDamage field.
        for (long part = 8002; part <= 8003; part++) {
            JsonObject row = server.data.find("regoods_receive_parts", "tmsReturnGoodsId", part);
            assertEquals(0, row.get("goodsDamage").getAsInt());
            assertEquals(1, row.get("collectionPackageDamage").getAsInt());
        }
        assertTrue(server.data.find("regoods_receive_parts", "tmsReturnGoodsId", 8001).get("goodsDamage") == null);
        tapDialog(R.id.btn_one);
        assertTrue(unpack.isFinishing());

        // the count screen reloads: the package's parts are checked, so opening it again offers nothing to confirm
        giveBack(unpack, detail);
        // After the reload both parts are already checked, so the button bar is hidden. A
        // programmatic click on confirm only gives a toast.
        REGoodsInventoryUncollectPackageActivity again = tapRow(detail, 1, REGoodsInventoryUncollectPackageActivity.class);
        assertEquals("配件正常", rowText(again, 1, R.id.tv_status));
        assertEquals(View.GONE, again.findViewById(R.id.ll_btn).getVisibility());
        again.findViewById(R.id.btn_confirm).performClick();
        assertEquals("没有可操作的有效数据", toast());
    }

    @Test
    public void r11_recordOneDamagedPartWithPhotos() throws Exception {
        REGoodsInventoryUncollectPackageActivity unpack = tapRow(loaded(countBroken()), 1, REGoodsInventoryUncollectPackageActivity.class);
        REGoodsInventoryUncollectPackagePartDetailActivity part = tapRow(unpack, 0, REGoodsInventoryUncollectPackagePartDetailActivity.class);
        assertEquals("退换货号：E2026121712", text(part, R.id.tv_return_no));
        assertEquals("配件名称：机油滤清器", text(part, R.id.tv_part_name));
        part.findViewById(R.id.btn_confirm).performClick();
        assertEquals("请选择验收情况", toast());
        ((RadioButton) part.findViewById(R.id.rb_broken)).setChecked(true);
        ((Spinner) part.findViewById(R.id.spn_responser)).setSelection(1);
        // 81 is the colour value passed to pickPhoto for the generated photo.
        AppTestSupport.pickPhoto(part, part.findViewById(R.id.images_gv), 81);
        part.findViewById(R.id.btn_confirm).performClick();
        tapDialog(R.id.btn_two);
        awaitDialog("确认批次点货完成");
        JsonObject damaged = server.data.find("regoods_receive_parts", "tmsReturnGoodsId", 8002);
        JsonObject photo = server.data.find("images", "bizId", 8002);
        assertEquals(800, photo.get("bizType").getAsInt());
        assertEquals(photo.get("url").getAsString(), damaged.get("proofPic").getAsString());
        // The four JsonElements are joined through their string forms, so 1, 1, 1 and 2 give 1112;
        // a missing field would print null and fail the match.
        assertEquals("damaged, package broken, inside a broken package, the platform's fault", "1112",
                "" + damaged.get("goodsDamage") + damaged.get("packageDamage") + damaged.get("collectionPackageDamage") + damaged.get("responsibleParty"));
        tapDialog(R.id.btn_one);
        assertTrue(part.isFinishing());

        // back on the package the part shows damaged, and only the other part is confirmed with the package
        giveBack(part, unpack);
        // Only 8003 is left to confirm with the package, so 8002 keeps its damage value of 1 after
        // the package is unpacked.
        assertEquals("配件损坏", rowText(unpack, 0, R.id.tv_status));
        unpack.findViewById(R.id.btn_confirm).performClick();
        tapDialog(R.id.btn_two);
        awaitDialog("包裹拆包完成");
        assertEquals(0, server.data.find("regoods_receive_parts", "tmsReturnGoodsId", 8003).get("goodsDamage").getAsInt());
        assertEquals(1, server.data.find("regoods_receive_parts", "tmsReturnGoodsId", 8002).get("goodsDamage").getAsInt());
    }

    /** Drags a finger up over the list's spring view from its bottom, as a user asks for the next page. */
    private static void pullUp(Activity a) {
        ((RecyclerView) a.findViewById(R.id.listView)).scrollBy(0, 100000);
        // The list is first scrolled past its end so the spring view reads the drag as a request
        // for the next page.
        View sv = a.findViewById(R.id.sv);
        // The finger goes down at y 400, moves to 350 and then 100, and lifts at 100, which is a
        // 300 px upward drag. The events are timed 0, 50, 100 and 150 ms.
        int[] ys = {400, 350, 100, 100};
        for (int i = 0; i < ys.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == ys.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            sv.dispatchTouchEvent(MotionEvent.obtain(0, i * 50, action, 100, ys[i], 0));
        }
    }

    @Test
    public void r12_countedBatchesPageByPage_openOne_seeItsWaybill() throws Exception {
        scan.findViewById(R.id.action_bar_right_btn).performClick();
        REGoodsInventoryAlreadyInventoryListActivity list = next(scan, REGoodsInventoryAlreadyInventoryListActivity.class);
        // The first page holds 10 batches and the second adds 1, giving 11. A third pull gets
        // nothing back, so a toast appears and the count stays at 11.
        AppTestSupport.idleUntil(() -> rows(list) == 10);
        assertEquals("批次号：PC20261212011", rowText(list, 0, R.id.tv_batch_no));
        pullUp(list);
        AppTestSupport.idleUntil(() -> rows(list) == 11);
        assertEquals("批次号：PC20261202001", rowText(list, 10, R.id.tv_batch_no));
        pullUp(list);
        AppTestSupport.idleUntil(() -> "未获取到数据".equals(toast()));
        assertEquals(11, rows(list));

        TextView find = list.findViewById(R.id.find_et);
        find.setText("PC999");
        // The same toast text was shown by the last pull, so the toast is reset first; otherwise
        // the wait would pass at once.
        ShadowToast.reset();
        list.findViewById(R.id.find_btn).performClick();
        AppTestSupport.idleUntil(() -> "未获取到数据".equals(toast()));
        find.setText("1212011");
        list.findViewById(R.id.find_btn).performClick();
        AppTestSupport.idleUntil(() -> rows(list) == 1);
        assertEquals("包裹合计：4", rowText(list, 0, R.id.tv_package_total_num));

        RegoodsReceiveR7Test.row(list, R.id.listView, 0).findViewById(R.id.btn_detail).performClick();
        REGoodsInventoryDetailActivity detail = next(list, REGoodsInventoryDetailActivity.class);
        AppTestSupport.idleUntil(() -> text(detail, R.id.tv_batch_no).endsWith("PC20261212011"));
        // An already counted batch opens read-only: the button bar and each row's action button
        // are hidden.
        assertEquals("已点货", text(detail, R.id.tv_inventory_status));
        assertEquals(View.GONE, detail.findViewById(R.id.ll_btn).getVisibility());
        assertEquals("配件损坏", rowText(detail, 0, R.id.tv_status));
        assertEquals(View.GONE, RegoodsReceiveR7Test.row(detail, R.id.listView, 0).findViewById(R.id.btn_package_broken).getVisibility());

        // The list row is still laid out under the detail screen, so its waybill link can be
        // tapped directly; each field in the dialog ends with a newline.
        RegoodsReceiveR7Test.row(list, R.id.listView, 0).findViewById(R.id.tv_check_express_info).performClick();
        awaitDialog("运单信息");
        assertEquals("物流单号：ZT5550001111\n承运商：中通快递\n承运商电话：95311\n",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_express_info)).getText().toString());
    }

    @Test
    public void rules_aBatchBeingCountedOpensItsCheck_aLoosePartIsCheckedOutsideAnyPackage() throws Exception {
        long id = countBroken().getIntent().getLongExtra("ID", 0);
        // Scanning the loose part's return number while its batch is being counted skips the batch
        // screen and reopens the same count, with the same ID.
        REGoodsInventoryBatchInventoryActivity batch = count("RG2026121711");
        assertTrue(batch.isFinishing());
        REGoodsInventoryDetailActivity detail = loaded(next(batch, REGoodsInventoryDetailActivity.class));
        assertEquals(id, detail.getIntent().getLongExtra("ID", -1));

        REGoodsInventoryUncollectPackagePartDetailActivity part = tapRow(detail, 0, REGoodsInventoryUncollectPackagePartDetailActivity.class);
        ((RadioButton) part.findViewById(R.id.rb_normal)).setChecked(true);
        part.findViewById(R.id.btn_confirm).performClick();
        tapDialog(R.id.btn_two);
        awaitDialog("确认批次点货完成");
        JsonObject loose = server.data.find("regoods_receive_parts", "tmsReturnGoodsId", 8001);
        // Joined as above, this gives 0101: a loose part checked as normal still records a broken
        // package, in no collection package.
        assertEquals("normal, package broken, in no package, the third party's fault", "0101",
                "" + loose.get("goodsDamage") + loose.get("packageDamage") + loose.get("collectionPackageDamage") + loose.get("responsibleParty"));
        tapDialog(R.id.btn_one);
        giveBack(part, detail);
        assertEquals("配件正常", rowText(detail, 0, R.id.tv_status));
    }
}
