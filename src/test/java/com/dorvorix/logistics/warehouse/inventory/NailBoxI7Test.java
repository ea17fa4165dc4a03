/*
 * Tests the nail-box flow from Home. A first scan on the scan screen opens a detail screen listing
 * packages. Further scans there add rows. Confirming the box needs a size on the row that offers a
 * size choice, and then finishes the screen and updates the server's package rows. A second visit
 * cancels the boxing of the boxed package through a confirm dialog. Row state texts follow the
 * status codes checked in InventoryCollectRulesTest.
 */
package com.dorvorix.logistics.warehouse.inventory;

import static com.dorvorix.logistics.warehouse.AppTestSupport.next;
import static com.dorvorix.logistics.warehouse.AppTestSupport.row;
import static com.dorvorix.logistics.warehouse.AppTestSupport.tap;
import static com.dorvorix.logistics.warehouse.AppTestSupport.text;
import static com.dorvorix.logistics.warehouse.inventory.AreaSteps.dialog;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import com.dorvorix.logistics.warehouse.AppTestSupport;
import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.nailbox.detail.NailBoxDetailActivity;
import com.dorvorix.logistics.warehouse.nailbox.scan.NailBoxScanActivity;
import com.dorvorix.logistics.warehouse.views.dialog.TwoBtnDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** I7 nail box (Home 钉箱): scan packages, choose the box size of an offline one, confirm; cancel a boxed one. */
@RunWith(RobolectricTestRunner.class)
public class NailBoxI7Test extends AreaSteps {

    /** Opens 钉箱 and scans code there: the detail screen it opens. */
    private NailBoxDetailActivity scanFirst(String code) throws Exception {
        // Each call opens 钉箱 afresh from the menu, so the second part of the test starts from a
        // new detail screen.
        NailBoxScanActivity scan = next(AppTestSupport.openMenu("cangku01", R.id.main_home, R.id.nailbox), NailBoxScanActivity.class);
        ((EditText) scan.findViewById(R.id.et_scanner)).setText(code);
        return next(scan, NailBoxDetailActivity.class);
    }

    @Test
    public void i7_packagesBoxedInTheirSizeAndCancelled() throws Exception {
        server = AppTestSupport.startServer();
        // Package 9901 starts unboxed, and its row shows the box-size choice.
        NailBoxDetailActivity detail = scanFirst("QPP102*9901");
        RecyclerView list = detail.findViewById(R.id.rv_package);
        AppTestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("包裹号：BG9901", text(row(detail, R.id.rv_package, 0), R.id.tv_package_no));
        assertEquals("状态：未钉箱", text(row(detail, R.id.rv_package, 0), R.id.tv_status));
        assertEquals("配件名称：前保险杠", text(row(detail, R.id.rv_package, 0), R.id.part_name_tv));
        assertEquals(View.VISIBLE, row(detail, R.id.rv_package, 0).findViewById(R.id.ll_choose_nailbox_specify).getVisibility());

        EditText scanner = detail.findViewById(R.id.et_scanner);
        // An unknown code only gives a toast; a known QPP04* code adds a second row, which has no
        // size choice.
        scanner.setText("QPP04*9999");
        AppTestSupport.idleUntil(() -> "包裹不存在".equals(ShadowToast.getTextOfLatestToast()));
        scanner.setText("QPP04*9902");
        AppTestSupport.idleUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(View.GONE, row(detail, R.id.rv_package, 1).findViewById(R.id.ll_choose_nailbox_specify).getVisibility());

        // Confirming with a size choice left empty is refused with a toast.
        tap(detail.findViewById(R.id.tv_btn_submit_nail_box));
        assertEquals("请选择钉箱规格", ShadowToast.getTextOfLatestToast());
        ((RadioButton) row(detail, R.id.rv_package, 0).findViewById(R.id.rb_middle)).setChecked(true);
        tap(detail.findViewById(R.id.tv_btn_submit_nail_box));
        AppTestSupport.idleUntil(detail::isFinishing);
        assertEquals("确认钉箱成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.data.find("nailbox_packages", "packageId", 9901).get("size").getAsInt());
        assertEquals(1, server.data.find("nailbox_packages", "packageId", 9902).get("status").getAsInt());

        // A boxed package offers 取消钉箱; confirmed, the stand-in marks it cancelled.
        NailBoxDetailActivity again = scanFirst("QPP102*9901");
        RecyclerView list2 = again.findViewById(R.id.rv_package);
        AppTestSupport.idleUntil(() -> list2.getAdapter().getItemCount() == 1);
        assertEquals("状态：已钉箱", text(row(again, R.id.rv_package, 0), R.id.tv_status));
        row(again, R.id.rv_package, 0).findViewById(R.id.btn_cancle_nailbox).performClick();
        // btn_two confirms the cancel dialog; the row then reads cancelled and the server stores
        // status -1 for 9901.
        dialog(TwoBtnDialog.class).findViewById(R.id.btn_two).performClick();
        AppTestSupport.idleUntil(() -> text(row(again, R.id.rv_package, 0), R.id.tv_status).equals("状态：已取消钉箱"));
        assertEquals(-1, server.data.find("nailbox_packages", "packageId", 9901).get("status").getAsInt());
    }
}
