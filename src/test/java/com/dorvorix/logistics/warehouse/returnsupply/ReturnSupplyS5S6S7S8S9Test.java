package com.dorvorix.logistics.warehouse.returnsupply;

import static com.dorvorix.logistics.warehouse.sampling.SamplingS1S2S3S4Test.dialogButton;
import static com.dorvorix.logistics.warehouse.sampling.SamplingS1S2S3S4Test.dialogText;
import static com.dorvorix.logistics.warehouse.sampling.SamplingS1S2S3S4Test.next;
import static com.dorvorix.logistics.warehouse.sampling.SamplingS1S2S3S4Test.row;
import static com.dorvorix.logistics.warehouse.sampling.SamplingS1S2S3S4Test.tap;
import static com.dorvorix.logistics.warehouse.sampling.SamplingS1S2S3S4Test.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dorvorix.logistics.warehouse.AppTestSupport;
import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.returnsupply.check.detail.ReturnSupplyDetailActivity;
import com.dorvorix.logistics.warehouse.returnsupply.check.list.ReturnSupplierListActivity;
import com.dorvorix.logistics.warehouse.returnsupply.check.pick.ReturnSupplierPickActivity;
import com.dorvorix.stubserver.WarehouseServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** S5–S9: returns to suppliers, against the stand-in (screen helpers shared with SamplingS1S2S3S4Test). */
@RunWith(RobolectricTestRunner.class)
public class ReturnSupplyS5S6S7S8S9Test {

    private WarehouseServer server;

    @Before
    public void start() throws Exception {
        server = AppTestSupport.startServer();
    }

    @After
    public void stop() {
        server.stop();
    }

    private int status(long inbId) {
        return server.data.find("return_supply_parts", "returnSupplierInbId", inbId).get("status").getAsInt();
    }

    private ReturnSupplierListActivity supplierList() throws Exception {
        ReturnSupplierListActivity list = next(AppTestSupport.openMenu("cangku01", R.id.main_regoods, R.id.return_supply_check),
                ReturnSupplierListActivity.class);
        RecyclerView rows = list.findViewById(R.id.rv_return_supplier_list);
        AppTestSupport.idleUntil(() -> rows.getAdapter().getItemCount() == 2);
        return list;
    }

    @Test
    public void s5_listTheSuppliersToReturnTo_andSeeASuppliersParts() throws Exception {
        ReturnSupplierListActivity list = supplierList();
        RecyclerView rows = list.findViewById(R.id.rv_return_supplier_list);
        assertEquals("供应商：宁波明辉配件", text(row(rows, 0), R.id.supply_name_tv));
        assertEquals("新出库 >", text(row(rows, 0), R.id.check_btn));
        assertEquals("继续扫描 >", text(row(rows, 1), R.id.check_btn));
        ((TextView) list.findViewById(R.id.find_et)).setText("台州");
        tap(list, R.id.find_btn);
        AppTestSupport.idleUntil(() -> "没有更多的数据".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.calls().get(server.calls().size() - 1).body.contains("\"supplierName\":\"台州\""));

        row(rows, 0).findViewById(R.id.detail_btn).performClick();
        ReturnSupplyDetailActivity detail = next(list, ReturnSupplyDetailActivity.class);
        assertEquals("联系人名称：陈经理", text(detail, R.id.contect_name_tv));
        RecyclerView parts = detail.findViewById(R.id.rv_parts);
        AppTestSupport.idleUntil(() -> parts.getAdapter().getItemCount() == 2);
        assertEquals("配件名称：前保险杠", text(row(parts, 0), R.id.tv_part_name));
        assertEquals("原退货单号：RG2026110001", text(row(parts, 0), R.id.original_return_no_tv));
        assertEquals("原订单号：O2026110002", text(row(parts, 1), R.id.original_order_no_tv));
    }

    @Test
    public void s6_pickPartsForAReturnByScanning_removeOne_confirmThePick() throws Exception {
        ReturnSupplierListActivity list = supplierList();
        row(list.findViewById(R.id.rv_return_supplier_list), 0).findViewById(R.id.check_btn).performClick();
        ReturnSupplierPickActivity pick = next(list, ReturnSupplierPickActivity.class);
        AppTestSupport.idleUntil(() -> pick.findViewById(R.id.btn_ll).getVisibility() == View.VISIBLE);
        TextView scanner = pick.findViewById(R.id.scan_edit);
        scanner.setText("ABC123");
        assertEquals("请扫描正确的退换货码或逆向入库码", ShadowToast.getTextOfLatestToast());
        scanner.setText("QPP104*6003");
        AppTestSupport.idleUntil(() -> "该商品不属于当前退供供应商".equals(dialogText()));
        dialogButton(R.id.btn_one);
        scanner.setText("QPP103*88001");
        RecyclerView rows = pick.findViewById(R.id.rv_scanned_parts);
        AppTestSupport.idleUntil(() -> rows.getAdapter().getItemCount() == 1);
        scanner.setText("QPP104*6002");
        AppTestSupport.idleUntil(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals("已扫描配件列表(共2个)", text(pick, R.id.tv_scanned_parts_title));
        assertEquals("仓位：A-01-03", text(row(rows, 1), R.id.tv_location_code));
        assertEquals(10, status(6002));

        row(rows, 1).findViewById(R.id.delete_ib).performClick();
        dialogButton(R.id.btn_two);
        AppTestSupport.idleUntil(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals(0, status(6002));
        tap(pick, R.id.check_done_btn);
        assertTrue(dialogText(), dialogText().startsWith("供应商名称：宁波明辉配件\n联系人：陈经理\n联系电话：0574-88880001")
                && dialogText().contains("仓位货架：A-01-02\n分拣数量：1"));
        dialogButton(R.id.btn_two);
        AppTestSupport.idleUntil(() -> dialogText().startsWith("批次号：RS202612107004\n"));
        dialogButton(R.id.btn_one);
        assertTrue(pick.isFinishing());
        assertEquals(45, status(6001));
        assertTrue(server.data.find("return_supply_batches", "returnSupplierId", 7004).get("confirmed").getAsBoolean());
    }
}
