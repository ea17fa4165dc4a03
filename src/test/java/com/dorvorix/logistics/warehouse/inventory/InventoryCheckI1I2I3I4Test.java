/*
 * Drives the returns-area stock-check screens end to end against the test server, in four tests
 * that each start from a freshly seeded server. i1 covers the task screen, the password refusals,
 * finishing a task and creating the next one. i2 covers scanning single items on the scan screen.
 * i3 covers searching by number and checking single and batch rows. i4 covers finding surplus
 * records and reprinting a tag to a paired printer. Each test reaches its screen through
 * openTaskScreen, which descends from the outer inventory menu into the inner task screen.
 * Assertions then read both the views and the server's data tables.
 */
package com.dorvorix.logistics.warehouse.inventory;

import static com.dorvorix.logistics.warehouse.AppTestSupport.next;
import static com.dorvorix.logistics.warehouse.AppTestSupport.row;
import static com.dorvorix.logistics.warehouse.AppTestSupport.tap;
import static com.dorvorix.logistics.warehouse.AppTestSupport.text;
import static com.dorvorix.logistics.warehouse.inventory.AreaSteps.calls;
import static com.dorvorix.logistics.warehouse.inventory.AreaSteps.dialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dorvorix.logistics.warehouse.AppTestSupport;
import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.inventory.main.InventoryMainActivity;
import com.dorvorix.logistics.warehouse.inventory.regoods_inventory.dialog_end_scan_task.InventroyFinishingTaskDialog;
import com.dorvorix.logistics.warehouse.inventory.regoods_inventory.dialog_finish_check.InventoryFinishVerifyDialog;
import com.dorvorix.logistics.warehouse.inventory.regoods_inventory.dialog_new_task_warning.NewTaskWarningDialog;
import com.dorvorix.logistics.warehouse.inventory.regoods_inventory.scan.InventoryScanActivity;
import com.dorvorix.logistics.warehouse.inventory.regoods_inventory.list_by_no.InventoryListByNoActivity;
import com.dorvorix.logistics.warehouse.views.dialog.OneBtnDialog;
import com.dorvorix.logistics.warehouse.inventory.regoods_inventory.print_tag.InventoryPrintTagActivity;
import com.dorvorix.print.common.PrinterTypeEnum;

import java.io.PipedInputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** I1 stock-check task, I2 one scanned item, I3 search by number and batch check, I4 surplus tag reprint (Returns tab 库存盘点). */
@RunWith(RobolectricTestRunner.class)
public class InventoryCheckI1I2I3I4Test extends AreaSteps {

    /**
     * Runs before each test, so every test sees the server's seed data unchanged by earlier tests.
     */
    @Before
    public void start() throws Exception {
        // Stored in the inherited server field, which calls(server, ...) and server.data read
        // later in the tests.
        server = AppTestSupport.startServer();
    }

    /** From the Returns tab to the stock-check task screen (the outer menu opens the inner one). */
    private com.dorvorix.logistics.warehouse.inventory.regoods_inventory.main.InventoryMainActivity openTaskScreen() throws Exception {
        // Two activities share the name InventoryMainActivity: the imported one is the outer menu
        // reached from the Returns tab, and the inner task screen is always written with its full
        // package name.
        InventoryMainActivity outer = next(AppTestSupport.openMenu("cangku01", R.id.main_regoods, R.id.inventory_check), InventoryMainActivity.class);
        // The outer menu starts the inner task screen, and next picks that started activity up as
        // the given type.
        tap(outer.findViewById(R.id.btn_regoods_inventory));
        return next(outer, com.dorvorix.logistics.warehouse.inventory.regoods_inventory.main.InventoryMainActivity.class);
    }

    /** Types the password into the finish dialog and taps 确定. */
    private static void enterPassword(InventoryFinishVerifyDialog verify, String password) {
        // The password field is not looked up by id but taken as the first child of the dialog's
        // content frame, so this cast depends on that layout.
        FrameLayout content = verify.findViewById(R.id.fl_common_alert_dialog_content);
        ((EditText) content.getChildAt(0)).setText(password);
        tap(verify.findViewById(R.id.tv_common_alert_dialog_right_button));
    }

    @Test
    public void i1_taskContinuedRefusedByPasswordFinishedAndCreated() throws Exception {
        // The seed holds an unfinished task PD100001, which is why 继续盘点 is visible before anything
        // is done.
        com.dorvorix.logistics.warehouse.inventory.regoods_inventory.main.InventoryMainActivity main = openTaskScreen();
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_btn_inventory_main_continue_task).getVisibility());

        // With a task still open, 新建盘点 does not create a task but first shows a warning naming the
        // open task's number.
        tap(main.findViewById(R.id.tv_btn_inventory_main_new_task));
        NewTaskWarningDialog warning = dialog(NewTaskWarningDialog.class);
        assertEquals("盘点单号：PD100001", ((TextView) warning.findViewById(R.id.tv_inventory_no)).getText().toString());
        tap(warning.findViewById(R.id.tv_btn_submit));
        InventoryFinishVerifyDialog verify = dialog(InventoryFinishVerifyDialog.class);
        // A password of a single space is refused as if nothing were typed, so the check treats
        // blank input as empty.
        enterPassword(verify, " ");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        enterPassword(verify, "000000");
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        // A wrong password keeps the dialog open, and the server counts zero end-job requests, so
        // neither refusal ended the task.
        assertTrue(verify.isShowing());
        verify.dismiss();
        assertEquals(0, calls(server, "/inventoryCheck/endInventoryCheckJob"));

        // The warning stays usable after the password dialog is dismissed, and its continue button
        // opens the scan screen with the open task's number in the task_no extra.
        tap(warning.findViewById(R.id.tv_btn_continue_task));
        InventoryScanActivity scan = next(main, InventoryScanActivity.class);
        assertEquals("PD100001", scan.getIntent().getStringExtra("task_no"));
        TextView num = scan.findViewById(R.id.tv_inventory_scan_num);
        // The counts load asynchronously, so the test idles until they arrive; the expected text
        // includes the exact spaces the screen formats around each number.
        AppTestSupport.idleUntil(() -> num.getText().toString().equals("当前已盘数量： 0  总量： 3"));

        tap(scan.findViewById(R.id.tv_btn_inventory_scan_finish));
        // The scan screen's own finish button also asks for a password, and 111111 is refused here
        // too, so the buttons in ll_btn stay visible.
        enterPassword(dialog(InventoryFinishVerifyDialog.class), "111111");
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, scan.findViewById(R.id.ll_btn).getVisibility());

        // The finish the code offers past the password: the finishing dialog, which ends the task on the stand-in.
        scan.showFinishingTaskDialog(0, 3);
        // The arguments 0 and 3 match the counted and total numbers shown on the scan screen
        // above; the dialog repeats the task number.
        InventroyFinishingTaskDialog finishing = dialog(InventroyFinishingTaskDialog.class);
        assertEquals("盘点单号：PD100001", ((TextView) finishing.findViewById(R.id.tv_task_no)).getText().toString());
        tap(finishing.findViewById(R.id.tv_btn_finish_task));
        // Ending the task finishes the scan activity, and the server then marks stock-check job 1,
        // the row behind PD100001, with endJob 1.
        AppTestSupport.idleUntil(scan::isFinishing);
        assertEquals("本次盘点任务已结束", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.data.find("inventory_tasks", "stockCheckJobId", 1).get("endJob").getAsInt());

        // With no open task left, 新建盘点 skips the warning and opens the scan screen directly for
        // the newly created PD100002, whose job 2 is not ended.
        tap(main.findViewById(R.id.tv_btn_inventory_main_new_task));
        InventoryScanActivity second = next(main, InventoryScanActivity.class);
        assertEquals("PD100002", second.getIntent().getStringExtra("task_no"));
        assertEquals(0, server.data.find("inventory_tasks", "stockCheckJobId", 2).get("endJob").getAsInt());
    }

    /** The task screen's 继续盘点 opens the scan screen of the seed's unfinished task PD100001. */
    private InventoryScanActivity openScan() throws Exception {
        // Each test runs against fresh seed data, so this always lands on the still-open PD100001.
        com.dorvorix.logistics.warehouse.inventory.regoods_inventory.main.InventoryMainActivity main = openTaskScreen();
        tap(main.findViewById(R.id.tv_btn_inventory_main_continue_task));
        return next(main, InventoryScanActivity.class);
    }

    @Test
    public void i2_scannedItemsAreChecked() throws Exception {
        InventoryScanActivity scan = openScan();
        EditText scanner = scan.findViewById(R.id.et_scanner);
        // A code without the expected prefix is refused at once with a toast, before any request,
        // so no idling is needed.
        scanner.setText("ABC123");
        assertEquals("请扫描正确的退换货验收码", ShadowToast.getTextOfLatestToast());

        // A QPP104* code is looked up and checked: the status, part name and returns number of
        // that item appear, and the count goes from 0 to 1 of 3.
        scanner.setText("QPP104*7001");
        AppTestSupport.idleUntil(() -> text(scan, R.id.tv_inventory_scan_good_status).equals("盘点状态：已盘"));
        assertEquals("配件名称：前保险杠", text(scan, R.id.tv_good_name));
        assertEquals("退换货单号：TH20260001", text(scan, R.id.tv_inventory_scan_good_regood_no));
        assertEquals("当前已盘数量： 1  总量： 3", text(scan, R.id.tv_inventory_scan_num));

        // A part whose state the stand-in reports is shown first; 确定 goes on to check it.
        scanner.setText("QPP104*7002");
        // The server reports a state for item 7002, so the screen shows it in a one-button dialog
        // before checking; only after 确定 does that part appear as checked.
        OneBtnDialog state = dialog(OneBtnDialog.class);
        assertEquals("该配件已申请退供", ((TextView) state.findViewById(R.id.tv)).getText().toString());
        tap(state.findViewById(R.id.btn_one));
        AppTestSupport.idleUntil(() -> text(scan, R.id.tv_good_name).equals("配件名称：左前大灯"));

        // An old tag (QPP103*) is translated to its in-store id first.
        scanner.setText("QPP103*5003");
        // The QPP103* tag is checked after translation, bringing the count to 3 of 3; the server
        // then holds exactly three check rows for job 1.
        AppTestSupport.idleUntil(() -> text(scan, R.id.tv_inventory_scan_num).equals("当前已盘数量： 3  总量： 3"));
        assertEquals("配件名称：左后视镜", text(scan, R.id.tv_good_name));
        assertEquals(3, server.data.findAll("inventory_checks", "stockCheckJobId", 1).size());
    }

    /** Searches with nothing typed, then with an unknown number: the screen's two refusals; returns the field. */
    private static EditText searchRefused(android.app.Activity a, int field, int button, String empty, String miss) throws Exception {
        // With the field empty, the refusal is a toast shown at once, before any request.
        tap(a.findViewById(button));
        assertEquals(empty, ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(field)).setText("NO-SUCH-1");
        // An unknown number does reach the server, so the second refusal is awaited rather than
        // read right away.
        tap(a.findViewById(button));
        AppTestSupport.idleUntil(() -> miss.equals(ShadowToast.getTextOfLatestToast()));
        // Returned so the caller can type a real number into the same field.
        return a.findViewById(field);
    }

    @Test
    public void i3_searchedByNumberAndBatchChecked() throws Exception {
        // The scan screen's search field acts as a button and opens the list-by-number screen.
        InventoryScanActivity scan = openScan();
        tap(scan.findViewById(R.id.et_inventory_scan_no_to_search));
        InventoryListByNoActivity list = next(scan, InventoryListByNoActivity.class);
        EditText no = searchRefused(list, R.id.et_search_by_no, R.id.tv_btn_search, "请输入退换货号或订单号", "获取到的数据为空");

        // DD80002 returns parts that carry states, and the dialog lists each part as name,
        // full-width colon, state and semicolon before the rows show.
        no.setText("DD80002");
        tap(list.findViewById(R.id.tv_btn_search));
        OneBtnDialog states = dialog(OneBtnDialog.class);
        assertEquals("左前大灯：该配件已申请退供；", ((TextView) states.findViewById(R.id.tv)).getText().toString());
        states.dismiss();
        // This screen formats the count without the spaces the scan screen uses, and the row
        // labels use a half-width colon.
        assertEquals("当前已盘数量：0 总量：3", text(list, R.id.tv_num));
        assertEquals("配件名称:左前大灯", ((TextView) row(list, R.id.lv_goods, 0).findViewById(R.id.tv_inventory_item_good_name)).getText().toString());

        // Checking one row updates both its status text and the screen's count, which goes from 0
        // to 1.
        row(list, R.id.lv_goods, 0).findViewById(R.id.tv_btn_inventory_item_submit_check).performClick();
        AppTestSupport.idleUntil(() -> text(list, R.id.tv_num).equals("当前已盘数量：1 总量：3"));
        assertEquals("盘点状态:已盘", ((TextView) row(list, R.id.lv_goods, 0).findViewById(R.id.tv_inventory_item_good_status)).getText().toString());

        // After 全选, the batch request's returnSupplierInbIds list is exactly [7003], so the row
        // already checked is not sent again; the count reaches 2.
        tap(list.findViewById(R.id.tv_btn_select_all));
        tap(list.findViewById(R.id.tv_btn_batch_submit));
        AppTestSupport.idleUntil(() -> text(list, R.id.tv_num).equals("当前已盘数量：2 总量：3"));
        assertTrue(server.calls().stream().anyMatch(c -> c.path.equals("/inventoryCheck/batchInventoryCheck")
                && c.json.getAsJsonObject().get("returnSupplierInbIds").toString().equals("[7003]")));
        assertEquals("盘点状态:已盘", ((TextView) row(list, R.id.lv_goods, 1).findViewById(R.id.tv_inventory_item_good_status)).getText().toString());
    }

    @Test
    public void i4_surplusTagsListedAndReprinted() throws Exception {
        // The returned stream reads what the app sends to a printer paired under that Bluetooth
        // name, and printed(printer) collects one label from it.
        PipedInputStream printer = AppTestSupport.pairPrinter(PrinterTypeEnum.XT423.getBlueToothName());
        com.dorvorix.logistics.warehouse.inventory.regoods_inventory.main.InventoryMainActivity main = openTaskScreen();
        // The action bar's right button on the task screen opens the surplus-tag screen.
        tap(main.findViewById(R.id.action_bar_right_btn));
        InventoryPrintTagActivity tags = next(main, InventoryPrintTagActivity.class);
        // This screen uses its own field, button and refusal messages, but the same two refusals
        // as the number search in i3.
        EditText no = searchRefused(tags, R.id.find_et, R.id.find_btn, "请输入要查找的单号", "没有对应的数据");

        no.setText("TZ20260001");
        tap(tags.findViewById(R.id.find_btn));
        RecyclerView list = tags.findViewById(R.id.listView);
        // TZ20260001 yields two surplus rows, and the test waits for the adapter to hold both
        // before reading the first.
        AppTestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 2);
        View first = row(list, 0);
        assertEquals("盘盈单号：TZ20260001", ((TextView) first.findViewById(R.id.tv_order_no)).getText().toString());
        assertEquals("配件名称：右前雾灯", ((TextView) first.findViewById(R.id.tv_part_name)).getText().toString());
        // Printing sends a label carrying the inbound code, the part's QPP104* code, the document
        // number and the serial number, and raises printCount for id 7101 from the seed's value to
        // 1.
        first.findViewById(R.id.btn_print).performClick();
        String label = AppTestSupport.printed(printer);
        assertTrue(label, label.contains("逆向入库码") && label.contains("RS_7101") && label.contains("QPP104*7101")
                && label.contains("单据号:TH20260101") && label.contains("流水号:LS0101"));
        assertEquals(1, server.data.find("inventory_profits", "returnSupplierInbId", 7101).get("printCount").getAsInt());
    }
}
