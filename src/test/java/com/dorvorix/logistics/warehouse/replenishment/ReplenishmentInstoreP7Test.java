/*
 * Tests the replenishment in-store flow. findOrder searches the list screen and waits until the
 * single order row is laid out, and each test then opens the first part's detail screen through
 * next and confirms one more unit. A paired printer stream collects what the app prints, so the
 * tag text can be checked after confirm and after the reprint button. The second test clicks
 * confirm and taps a unit row before the main looper delivers the answer, then checks that the
 * detail screen still shows the unit being confirmed. Each test starts and stops its own server.
 */
package com.dorvorix.logistics.warehouse.replenishment;

import static com.dorvorix.logistics.warehouse.AppTestSupport.idleUntil;
import static com.dorvorix.logistics.warehouse.AppTestSupport.next;
import static com.dorvorix.logistics.warehouse.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;

import com.dorvorix.logistics.warehouse.AppTestSupport;
import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.replenishment.instore.detail.ReplenishmentInstoreDetailActivity;
import com.dorvorix.logistics.warehouse.replenishment.instore.list.ReplenishmentInstoreListActivity;
import com.dorvorix.logistics.warehouse.return_to_resell.ResellP6Test;
import com.dorvorix.print.common.PrinterTypeEnum;
import com.dorvorix.stubserver.WarehouseServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.PipedInputStream;
import java.time.Duration;

/** P7 replenishment in-store: find the order, open a part line, confirm one more unit with a photo, print its tag. */
@RunWith(RobolectricTestRunner.class)
public class ReplenishmentInstoreP7Test {

    /** Searches the list for order BH20190301001 and waits until its one row is shown. */
    private static RecyclerView findOrder(ReplenishmentInstoreListActivity list) throws Exception {
        ((TextView) list.findViewById(R.id.et_find)).setText("BH20190301001");
        // Relies on the order number already typed into et_find; with the field empty, the screen
        // only toasts.
        list.findViewById(R.id.btn_find).performClick();
        RecyclerView orders = list.findViewById(R.id.rv_replenishment);
        idleUntil(() -> {
            // Each poll moves the paused main looper forward 20 ms so that delayed posts and
            // layout run; counting children rather than adapter items waits until the row is
            // actually laid out.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return orders.getChildCount() == 1;
        });
        return orders;
    }

    @Test
    public void p7_findOrderConfirmSecondUnitWithPhotoPrintAndReprint() throws Exception {
        WarehouseServer server = AppTestSupport.startServer();
        // The returned stream is what AppTestSupport.printed later reads the printed tag from.
        PipedInputStream printer = AppTestSupport.pairPrinter(PrinterTypeEnum.GP9134T.getBlueToothName());
        ReplenishmentInstoreListActivity list = next(AppTestSupport.openMenu("cangku01", R.id.main_regoods, R.id.replenishment_check),
                ReplenishmentInstoreListActivity.class);
        // With the search field empty, find only toasts and starts no search.
        list.findViewById(R.id.btn_find).performClick();
        assertEquals("请输入要查询的单号", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click a frame
        RecyclerView orders = findOrder(list);
        assertEquals("订单号：BH20190301001", text(list, R.id.tv_order_no));
        // Each part of the order is a child view inside the order row's reorder_ll, not a separate
        // RecyclerView row; this order has two parts.
        ViewGroup parts = orders.getChildAt(0).findViewById(R.id.reorder_ll);
        assertEquals(2, parts.getChildCount());
        assertEquals("配件名称：左前大灯", ((TextView) parts.getChildAt(0).findViewById(R.id.tv_part_name)).getText().toString());
        parts.getChildAt(0).findViewById(R.id.btn_detail).performClick();

        ReplenishmentInstoreDetailActivity detail = next(list, ReplenishmentInstoreDetailActivity.class);
        idleUntil(() -> text(detail, R.id.tv_part_name).equals("配件名称：左前大灯"));
        // The flow number reads unit/total, so 2/2 means the screen opened on the second of two
        // units.
        assertEquals("流水号：2/2", text(detail, R.id.tv_flow_no)); // the first unit is in store already
        assertEquals("当前配件状态：未入库", ShadowToast.getTextOfLatestToast());
        ViewGroup units = detail.findViewById(R.id.ll_part_list);
        assertEquals("已入库", ((TextView) units.getChildAt(0).findViewById(R.id.tv_part_status)).getText().toString());
        // The goods-category spinner is still on its first entry here, and confirm is refused with
        // a toast.
        detail.findViewById(R.id.btn_confirm_instore).performClick();
        assertEquals("请选择货物类别", ShadowToast.getTextOfLatestToast());
        // Same idle as after the first refused click, so the next click on confirm is not
        // swallowed.
        shadowOf(Looper.getMainLooper()).idle();

        // Adds the photo through this screen's imageUploadList field, so the detail screen must
        // have a field with that name.
        ResellP6Test.pickPhoto(detail);
        ((Spinner) detail.findViewById(R.id.spn_instore_type)).setSelection(1);
        detail.findViewById(R.id.btn_confirm_instore).performClick();
        // printed reads the tag sent by the confirm click; 9602 after '*' in QPP104*9602 is also
        // the bizId the photo is stored under.
        String tag = AppTestSupport.printed(printer);
        assertTrue(tag, tag.contains("QPP104*9602") && tag.contains("左前大灯") && tag.contains("2/2"));
        idleUntil(() -> text(detail, R.id.tv_picture_type_desc).equals("已入库图片"));
        assertEquals(1, ((GridView) detail.findViewById(R.id.images_gv)).getAdapter().getCount());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.print_btn).getVisibility());
        // Two inbound records for detail 73011: the unit already in store and the one just
        // confirmed.
        assertEquals(2, server.data.findAll("replenish_inbounds", "orderDetailId", 73011).size());
        assertEquals(430, server.data.find("images", "bizId", 9602).get("bizType").getAsInt());

        detail.findViewById(R.id.print_btn).performClick(); // reprint
        // Reprint sends the same unit code to the printer again.
        assertTrue(AppTestSupport.printed(printer).contains("QPP104*9602"));
        server.stop();
    }

    @Test
    public void p7_aRowTapWhileTheConfirmIsPending_isIgnored() throws Exception {
        WarehouseServer server = AppTestSupport.startServer();
        PipedInputStream printer = AppTestSupport.pairPrinter(PrinterTypeEnum.GP9134T.getBlueToothName());
        ReplenishmentInstoreListActivity list = next(AppTestSupport.openMenu("cangku01", R.id.main_regoods, R.id.replenishment_check),
                ReplenishmentInstoreListActivity.class);
        RecyclerView orders = findOrder(list);
        ((ViewGroup) orders.getChildAt(0).findViewById(R.id.reorder_ll)).getChildAt(0).findViewById(R.id.btn_detail).performClick();
        ReplenishmentInstoreDetailActivity detail = next(list, ReplenishmentInstoreDetailActivity.class);
        idleUntil(() -> text(detail, R.id.tv_flow_no).equals("流水号：2/2"));
        ViewGroup units = detail.findViewById(R.id.ll_part_list);

        ((Spinner) detail.findViewById(R.id.spn_instore_type)).setSelection(2); // no photo
        detail.findViewById(R.id.btn_confirm_instore).performClick();
        // the looper is paused, so the confirm's answer is not delivered yet: the received unit 1/2 is tapped meanwhile
        units.getChildAt(0).findViewById(R.id.btn_detail).performClick();
        // showedToast looks through every toast shown, not only the latest one.
        idleUntil(() -> ShadowToast.showedToast("确认入库成功"));
        // The tapped row still reads 1/2 and received, while the header stays on 2/2 with the
        // received-photo caption and spinner position 2, so the tap did not switch the screen to
        // unit 1.
        assertEquals("流水号：1/2", text(units.getChildAt(0), R.id.tv_flow_no));
        assertEquals("已入库", text(units.getChildAt(0), R.id.tv_part_status));
        assertEquals("流水号：2/2", text(detail, R.id.tv_flow_no));
        assertEquals("已入库图片", text(detail, R.id.tv_picture_type_desc));
        assertEquals(2, ((Spinner) detail.findViewById(R.id.spn_instore_type)).getSelectedItemPosition());
        // Confirm still printed the tag for unit 2/2.
        assertTrue(AppTestSupport.printed(printer).contains("2/2"));
        server.stop();
    }
}
