/*
 * Covers two branches of the resell area, each with its own server. The first adds a part by hand
 * with no scanned code. The second seeds an earlier exception register for bizId 5120, opens the
 * register detail screen directly from an Intent carrying the ids it reads, and after the server
 * refuses the submit, checks that the retry button only resubmits. Photos are added through
 * ResellP6Test.pickPhoto, and server.calls() and server.data are used to count requests and stored
 * records.
 */
package com.dorvorix.logistics.warehouse.return_to_resell;

import static com.dorvorix.logistics.warehouse.AppTestSupport.idleUntil;
import static com.dorvorix.logistics.warehouse.AppTestSupport.next;
import static com.dorvorix.logistics.warehouse.AppTestSupport.text;
import static com.dorvorix.logistics.warehouse.return_to_resell.ResellP6Test.pickPhoto;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.dorvorix.logistics.warehouse.AppTestSupport;
import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.exception_register.detail.ExceptionRegisterDetailActivity;
import com.dorvorix.logistics.warehouse.return_to_resell.add_resell.AddResellActivity;
import com.dorvorix.stubserver.WarehouseServer;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Branches of P6 (a part entered by hand) and P8 (a refused register is retried without asking again). */
@RunWith(RobolectricTestRunner.class)
public class ResellExceptionRulesTest {

    @Test
    public void p6_aPartEnteredByHandGoesOnSaleUnderANewSelfRunCode() throws Exception {
        WarehouseServer server = AppTestSupport.startServer();
        ResellMainActivity resell = next(AppTestSupport.openMenu("cangku01", R.id.main_regoods, R.id.return_to_resell), ResellMainActivity.class);
        resell.findViewById(R.id.btn_resell_find).performClick(); // 手动录入
        AddResellActivity add = next(resell, AddResellActivity.class);
        // With no scan, the add screen starts with an empty self-run number, and the origin code
        // is marked as still to be checked.
        assertEquals("", text(add, R.id.tv_add_resell_sell_id));
        assertEquals("原厂编码(需要再核实)", text(add, R.id.tv_origin_code_title));
        ((TextView) add.findViewById(R.id.et_add_resell_parts_name)).setText("倒车镜片");
        ((TextView) add.findViewById(R.id.et_add_resell_warehouse_num)).setText("3");
        ((TextView) add.findViewById(R.id.et_add_resell_price)).setText("60");
        add.findViewById(R.id.tv_btn_submit).performClick();
        // The success toast carries the new self-run code, ZYP5503, which is then the key for
        // finding the stored part.
        idleUntil(() -> "上架成功，自营编号：ZYP5503".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject part = server.data.find("resell_parts", "partsCode", "ZYP5503");
        assertEquals("倒车镜片", part.get("partsName").getAsString());
        // A hand-entered part is stored on sale but with audit false.
        assertTrue(part.get("onSale").getAsBoolean() && !part.get("audit").getAsBoolean());
        server.stop();
    }

    @Test
    public void p8_aPartRegisteredBeforeIsRefusedAndTheButtonRetriesWithoutAsking() throws Exception {
        WarehouseServer server = AppTestSupport.startServer();
        JsonObject earlier = new JsonObject();
        earlier.addProperty("bizId", 5120);
        earlier.addProperty("partsCode", "OC593/4");
        earlier.addProperty("registerTime", System.currentTimeMillis());
        // The seeded record shares bizId 5120 with the opReturnGoodsId extra and has the same
        // parts code, so the later submit is refused with the already-registered toast.
        server.data.insert("exception_registers", earlier);
        // Logs in first because the screen is built directly rather than reached through openMenu.
        AppTestSupport.logInToMain("cangku01", "123456");
        Intent start = new Intent().putExtra("opReturnGoodsId", 5120L).putExtra("orderId", 302101L)
                .putExtra("orderDetailId", 3021011L).putExtra("ID", 880302L);
        ExceptionRegisterDetailActivity detail = Robolectric.buildActivity(ExceptionRegisterDetailActivity.class, start).setup().get();
        idleUntil(() -> text(detail, R.id.tv_part_name).equals("配件名称：机油滤芯"));
        ((TextView) detail.findViewById(R.id.et_exception_num)).setText("1");
        pickPhoto(detail);
        // Two photos, later counted as two image records under bizId 5120.
        pickPhoto(detail);
        detail.findViewById(R.id.btn_confirm_register_exception).performClick();
        // btn_two on the confirmation dialog goes ahead with the submit.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_two).performClick();
        // After the refusal the button's label changes to the retry text, which is how the test
        // knows the screen has reached the retry state.
        idleUntil(() -> text(detail, R.id.btn_confirm_register_exception).equals("重试提交追责登记信息"));
        assertEquals("该配件已登记追责", ShadowToast.getTextOfLatestToast());

        // Lets the earlier click's handling finish before the retry click.
        shadowOf(Looper.getMainLooper()).idle();
        detail.findViewById(R.id.btn_confirm_register_exception).performClick(); // the photos are up: only the submit again
        // The retry makes a second submit call, yet there are still two images and one register,
        // the seeded one, and only one confirmation dialog: the photos are not uploaded again, no
        // dialog is shown, and the refused submits stored nothing.
        idleUntil(() -> server.calls().stream().filter(c -> c.path.equals("/register/exception/submit")).count() == 2);
        assertEquals(2, server.data.findAll("images", "bizId", 5120).size());
        assertEquals(1, server.data.findAll("exception_registers", "bizId", 5120).size());
        assertEquals("asked once", 1, ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.btn_two) != null).count());
        server.stop();
    }
}
