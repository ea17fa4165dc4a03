/*
 * Tests P8 and P9 of exception registration through the UI against a WarehouseServer. rowsShown is
 * public static, so other tests can use it too. The test scans codes on the scan screen and
 * registers an exception for a part on the detail screen, then checks the stored row in the server
 * data. It then opens the registered list and a read-only detail and filters by another order.
 * Finally it registers a part of a return found through a second kind of scan code. Steps wait on
 * texts, child counts or isFinishing because loading and saving finish asynchronously.
 */
package com.dorvorix.logistics.warehouse.exception_register;

import static com.dorvorix.logistics.warehouse.AppTestSupport.idleUntil;
import static com.dorvorix.logistics.warehouse.AppTestSupport.next;
import static com.dorvorix.logistics.warehouse.AppTestSupport.text;
import static com.dorvorix.logistics.warehouse.return_to_resell.ResellP6Test.pickPhoto;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.dorvorix.logistics.warehouse.AppTestSupport;
import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.exception_register.already_list.ExceptionRegisterAlreadyList;
import com.dorvorix.logistics.warehouse.exception_register.detail.ExceptionRegisterDetailActivity;
import com.dorvorix.logistics.warehouse.exception_register.list.ExceptionRegisterListActivity;
import com.dorvorix.logistics.warehouse.exception_register.scan.ExceptionRegisterScanActivity;
import com.dorvorix.stubserver.WarehouseServer;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** P8 register an exception for a returned part found by its express code, P9 see it among the registered. */
@RunWith(RobolectricTestRunner.class)
public class ExceptionRegisterP8P9Test {

    /** Idles (moving the clock, so lists lay out) until the list shows rows rows. */
    public static void rowsShown(RecyclerView list, int rows) throws Exception {
        // Each poll advances the main looper's clock by 20 ms, which lets posted and delayed
        // layout passes run. getChildCount counts laid-out row views, not adapter items. A count
        // of 0 is used after a filter that matches nothing.
        idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return list.getChildCount() == rows;
        });
    }

    @Test
    public void p8p9_scanExpressCodeRegisterBrokenPartWithPhotosThenSeeItRegistered() throws Exception {
        WarehouseServer server = AppTestSupport.startServer();
        ExceptionRegisterScanActivity scan = next(AppTestSupport.openMenu("cangku01", R.id.main_regoods, R.id.exception_register),
                ExceptionRegisterScanActivity.class);
        ((TextView) scan.findViewById(R.id.scan_edit)).setText("XYZ123");
        // A code not in the return code form is refused with a toast.
        assertEquals("请扫描正确的退换货码", ShadowToast.getTextOfLatestToast());
        ((TextView) scan.findViewById(R.id.scan_edit)).setText("QPP102*778812345"); // the return's express code
        ExceptionRegisterListActivity list = next(scan, ExceptionRegisterListActivity.class);
        rowsShown(list.findViewById(R.id.listView), 1);
        assertEquals("逆向单号：TH20190306004", text(list, R.id.tv_return_no));
        ViewGroup parts = list.findViewById(R.id.ll_part_list);
        // This return has two parts, each row carrying its own register button.
        assertEquals(2, parts.getChildCount());
        parts.getChildAt(0).findViewById(R.id.btn_register_exception).performClick();

        ExceptionRegisterDetailActivity detail = next(list, ExceptionRegisterDetailActivity.class);
        idleUntil(() -> text(detail, R.id.tv_part_name).equals("配件名称：空调滤芯"));
        TextView num = detail.findViewById(R.id.et_exception_num);
        num.setText("5");
        // A count above the part's quantity of 3 is refused: the toast names the limit and the
        // field is set back to 3, as the next assertion checks.
        assertEquals("出错数量不能大于配件数量(3个)", ShadowToast.getTextOfLatestToast());
        assertEquals("3", num.getText().toString());
        num.setText("2");
        // pickPhoto adds one photo per call; with only one photo the confirm below is refused by
        // the two-photo minimum.
        pickPhoto(detail);
        detail.findViewById(R.id.btn_confirm_register_exception).performClick();
        assertEquals("必须至少上传2张图片", ShadowToast.getTextOfLatestToast());
        pickPhoto(detail);
        detail.findViewById(R.id.rb_broken).performClick();
        // The idle lets the radio click's frame pass, so the confirm click that follows is not
        // dropped.
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click a frame
        detail.findViewById(R.id.btn_confirm_register_exception).performClick();
        // Confirming opens a dialog, and btn_two in it goes on with the registration, after which
        // the detail finishes.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_two).performClick();
        idleUntil(detail::isFinishing);
        assertEquals("追责登记成功", ShadowToast.getTextOfLatestToast());
        // The stored row is found by its part code. exceptionPic holds one comma-separated entry
        // per photo, two here, and the image row is found by the same bizId as the register row.
        JsonObject registered = server.data.find("exception_registers", "partsCode", "CUK2939");
        assertEquals(2, registered.get("num").getAsInt());
        assertEquals(4, registered.get("exceptionReason").getAsInt());
        assertEquals(5120, registered.get("bizId").getAsLong());
        assertEquals(2, registered.get("exceptionPic").getAsString().split(",").length);
        assertEquals(700, server.data.find("images", "bizId", 5120).get("bizType").getAsInt());

        // P9: the registered list (last 7 days) shows it; its detail is read-only
        scan.findViewById(R.id.action_bar_right_btn).performClick();
        ExceptionRegisterAlreadyList already = next(scan, ExceptionRegisterAlreadyList.class);
        rowsShown(already.findViewById(R.id.listView), 1);
        assertEquals("破损", text(already, R.id.tv_exception_reason_desc));
        assertEquals("出错数量：2", text(already, R.id.tv_exception_num));
        already.findViewById(R.id.btn_detail).performClick();
        ExceptionRegisterDetailActivity seen = next(already, ExceptionRegisterDetailActivity.class);
        assertEquals("出错原因：破损", text(seen, R.id.tv_exception_reason_title));
        // Opened from the registered list, the detail is read-only: the count field is disabled,
        // the confirm button is GONE and the grid shows the two stored photos.
        assertFalse(seen.findViewById(R.id.et_exception_num).isEnabled());
        assertEquals(View.GONE, seen.findViewById(R.id.btn_confirm_register_exception).getVisibility());
        assertEquals(2, ((GridView) seen.findViewById(R.id.images_gv)).getAdapter().getCount());

        ((TextView) already.findViewById(R.id.find_et)).setText("DD20190305099"); // another order: none registered
        already.findViewById(R.id.find_btn).performClick();
        rowsShown(already.findViewById(R.id.listView), 0);
        // The filter is checked through the request body sent to the server, since an empty list
        // by itself would look the same if no look-up had been made.
        assertTrue(server.calls().stream().anyMatch(call -> call.body.contains("\"orderNo\":\"DD20190305099\"")));

        // a part of a return that the return-goods look-up finds opens and registers too
        ((TextView) scan.findViewById(R.id.scan_edit)).setText("075566778899");
        ExceptionRegisterListActivity checked = next(scan, ExceptionRegisterListActivity.class);
        rowsShown(checked.findViewById(R.id.listView), 1);
        assertEquals("逆向单号：TH20261201001", text(checked, R.id.tv_return_no));
        ((ViewGroup) checked.findViewById(R.id.ll_part_list)).getChildAt(0).findViewById(R.id.btn_register_exception).performClick();
        ExceptionRegisterDetailActivity part = next(checked, ExceptionRegisterDetailActivity.class);
        idleUntil(() -> text(part, R.id.tv_part_name).equals("配件名称：前刹车片"));
        ((TextView) part.findViewById(R.id.et_exception_num)).setText("1");
        pickPhoto(part);
        pickPhoto(part);
        part.findViewById(R.id.btn_confirm_register_exception).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_two).performClick();
        idleUntil(part::isFinishing);
        // The second registration is stored with bizId 8001, which comes from the return found by
        // this code.
        assertEquals(8001, server.data.find("exception_registers", "partsCode", "BM-0451").get("bizId").getAsLong());
        server.stop();
    }
}
