/*
 * Exercises two return-goods screens against the server from AppTestSupport, which is started
 * before and stopped after each test through the shared server field. The R5 test opens a check
 * detail, taps its sampling button and checks that two records render from a call keyed by
 * orderDetailId 9001. It then checks that a part with no records only gets a toast. The R6 test
 * finds a return order from the exception-customer scan screen, submits a reason, remark and
 * photo, and checks the blacklist and image rows written to server.data. It then rebuilds the
 * register screen from the same intent to confirm the saved entry shows read-only.
 */
package com.dorvorix.logistics.warehouse.regoods;

import static com.dorvorix.logistics.warehouse.AppTestSupport.next;
import static com.dorvorix.logistics.warehouse.AppTestSupport.text;
import static com.dorvorix.logistics.warehouse.regoods.RegoodsCheckR1R2R3R4Test.openDetail;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;

import com.dorvorix.logistics.warehouse.AppTestSupport;
import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.regoods.check.REGoodsCheckDetailActivity_;
import com.dorvorix.logistics.warehouse.regoods.check.REGoodsCheckListActivity;
import com.dorvorix.logistics.warehouse.regoods.check.REGoodsCheckScanActivity;
import com.dorvorix.logistics.warehouse.regoods.exception_customer_register.ExceptionCustomerRegisterActivity;
import com.dorvorix.logistics.warehouse.regoods.sampling_detail.SamplingDetailActivity;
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

/** R5 a part's sampling records from its check, R6 the Returns tab's 异常客户登记, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RegoodsSamplingR5ExceptionCustomerR6Test {

    /**
     * Reassigned before every test and stopped after it, so each test reads the calls and data of
     * its own server.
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

    @Test
    public void r5_theCheckShowsThePartsSamplingRecords_aPartWithoutAnyIsTold() throws Exception {
        // The two parts opened in this test differ in their second argument (0 here, -1 below);
        // this one has sampling records and the later one has none.
        REGoodsCheckDetailActivity_ detail = openDetail("QPP201*6101", 0);
        assertEquals("抽检状态：已抽检", text(detail, R.id.sampling_status_tv));
        detail.findViewById(R.id.btn_sampling_detail).performClick();
        SamplingDetailActivity sampling = next(detail, SamplingDetailActivity.class);
        assertEquals("抽检详情", text(sampling, R.id.action_bar));
        RecyclerView records = sampling.findViewById(R.id.list_view);
        // The records load asynchronously, so the test polls for the adapter to report 2 items
        // before touching any row views.
        AppTestSupport.idleUntil(() -> records.getAdapter().getItemCount() == 2);
        // A RecyclerView creates child views only during layout, so it is measured and laid out
        // into 480x1600 here; without this, getChildAt(0) and getChildAt(1) would return null.
        records.measure(0, 0);
        records.layout(0, 0, 480, 1600);
        View first = records.getChildAt(0);
        View second = records.getChildAt(1);
        assertEquals("1", text(first, R.id.tv_index));
        assertEquals("包裹号：BG20261201001", text(first, R.id.tv_package_no));
        assertEquals("配件状态：合格", text(first, R.id.tv_part_status));
        // The first record carries no images, so its image title is hidden; the second record has
        // images, so its grid is visible.
        assertEquals(View.GONE, first.findViewById(R.id.tv_image_title).getVisibility());
        assertEquals("抽检备注：边角划痕", text(second, R.id.tv_sampling_remark));
        assertEquals(View.VISIBLE, second.findViewById(R.id.images_gv).getVisibility());
        // Proves the records came from the call made with this detail's id, 9001, not from data
        // cached on the screen.
        assertTrue(server.calls().stream().anyMatch(c -> c.path.endsWith("/getRandomInspectionDetailsByOrderDetailId")
                && "9001".equals(c.query.get("orderDetailId"))));

        REGoodsCheckDetailActivity_ refund = openDetail("QPP202*6201", -1);
        refund.findViewById(R.id.btn_sampling_detail).performClick();
        next(refund, SamplingDetailActivity.class);
        // The toast appears only after the screen's own lookup returns empty, so the test polls
        // for it rather than asserting at once.
        AppTestSupport.idleUntil(() -> "该配件没有抽检记录".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void r6_registerAnExceptionCustomerWithAPhoto_thenTheRegistrationShowsReadOnly() throws Exception {
        REGoodsCheckScanActivity scan = RegoodsCheckR1R2R3R4Test.openScan(R.id.exception_customer_register);
        assertEquals("异常客户登记", text(scan, R.id.action_bar));
        ((TextView) scan.findViewById(R.id.et_home_fragment_search)).setText("TH20261201001");
        scan.findViewById(R.id.tv_btn_home_fragment_search).performClick();
        REGoodsCheckListActivity list = next(scan, REGoodsCheckListActivity.class);
        View part = RegoodsCheckR1R2R3R4Test.partsOf(list, 1, 0).getChildAt(0);
        // In this mode the row's exception button stays hidden, and the row's detail button opens
        // the register screen instead.
        assertEquals(View.GONE, part.findViewById(R.id.btn_exception_register).getVisibility());
        part.findViewById(R.id.detail_btn).performClick();
        ExceptionCustomerRegisterActivity register = next(list, ExceptionCustomerRegisterActivity.class);
        Spinner reasons = register.findViewById(R.id.spn_exception_reason);
        // The reason adapter is set only once the reasons arrive; calling setSelection before that
        // would select nothing.
        AppTestSupport.idleUntil(() -> reasons.getAdapter() != null);
        assertEquals("退货单号：TH20261201001", text(register, R.id.tv_order_no));
        assertEquals("机构名称：杭州顺达汽修厂", text(register, R.id.tv_org_name));
        assertEquals("配件名称：前刹车片", text(register, R.id.tv_part_name));

        // With no reason chosen, confirm stops at a validation toast and writes nothing to the
        // server.
        register.findViewById(R.id.btn_confirm).performClick();
        assertEquals("请选择异常原因", ShadowToast.getTextOfLatestToast());
        // Selecting position 1 is stored as abnormalReason 1, and the reopened screen shows that
        // reason as 恶意退货.
        reasons.setSelection(1);
        ((TextView) register.findViewById(R.id.et_remark)).setText("多次无理由退货");
        AppTestSupport.pickPhoto(register, (GridView) register.findViewById(R.id.images_gv), Color.RED);
        register.findViewById(R.id.btn_confirm).performClick();
        // Submission runs asynchronously, so the test waits for the blacklist row keyed by return
        // detail 5101. The photo is stored as an image with bizType 500 and bizId 5101, and its
        // url is copied into abnormalPics.
        AppTestSupport.idleUntil(() -> server.data.find("regoods_check_blacklists", "returnGoodsDetailId", 5101) != null);
        JsonObject row = server.data.find("regoods_check_blacklists", "returnGoodsDetailId", 5101);
        JsonObject image = server.data.find("images", "bizId", 5101);
        assertEquals(500, image.get("bizType").getAsInt());
        assertEquals(image.get("url").getAsString(), row.get("abnormalPics").getAsString());
        assertEquals(1, row.get("abnormalReason").getAsInt());
        assertEquals("多次无理由退货", row.get("abnormalMemo").getAsString());
        // The result dialog's content view can be attached after the dialog becomes the latest, so
        // the test polls until its tv view exists.
        AppTestSupport.idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv) != null);
        assertEquals("TH20261201001黑名单记录成功！", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv));
        assertEquals(View.GONE, register.findViewById(R.id.btn_confirm).getVisibility());

        // Rebuilding from the same intent reopens the screen. It then loads the saved
        // registration, shows the reason as text, disables the remark, hides confirm and lists the
        // one stored photo.
        ExceptionCustomerRegisterActivity again = Robolectric.buildActivity(ExceptionCustomerRegisterActivity.class, register.getIntent()).setup().get();
        AppTestSupport.idleUntil(() -> text(again, R.id.tv_exception_reason).equals("异常原因：恶意退货"));
        assertEquals("多次无理由退货", text(again, R.id.et_remark));
        assertFalse(again.findViewById(R.id.et_remark).isEnabled());
        assertEquals(View.GONE, again.findViewById(R.id.btn_confirm).getVisibility());
        assertEquals(1, ((GridView) again.findViewById(R.id.images_gv)).getAdapter().getCount());
    }
}
