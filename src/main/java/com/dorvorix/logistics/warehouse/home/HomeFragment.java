/*
 * Home menu fragment: after its views are injected it titles the action bar with the logged-in
 * user's warehouse name and hides the left action-bar button, then each clicked menu entry starts
 * one scanning or list activity. The fragment keeps no state of its own; it reads the shared
 * UserUtil session and hands every flow off to a new activity started on top of the host.
 */
package com.dorvorix.logistics.warehouse.home;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.base.BaseFragment;
import com.dorvorix.logistics.warehouse.center_warehouse_return_goods.scan.CenterWareHouseReturnGoodsScanActivity;
import com.dorvorix.logistics.warehouse.collect_package.main.CollectPackageMainActivity;
import com.dorvorix.logistics.warehouse.express.already_expressed.scan.AlreadyExpressedScanActivity;
import com.dorvorix.logistics.warehouse.express.electronic_receipt.scan.ElectronicReceiptScanActivity;
import com.dorvorix.logistics.warehouse.express.scan.HZExpressGoodsScanWareHouseActivity_;
import com.dorvorix.logistics.warehouse.keep_warehouse_part_inventory.scan.KeepWarehousePartInventoryScanActivity;
import com.dorvorix.logistics.warehouse.login.model.UserInfo;
import com.dorvorix.logistics.warehouse.nailbox.scan.NailBoxScanActivity;
import com.dorvorix.logistics.warehouse.receivegoods.HZReceiveGoodScanExpressActivity_;
import com.dorvorix.logistics.warehouse.sampling.scan.SamplingScanActivity;
import com.dorvorix.logistics.warehouse.sampling.unqualified.list.SamplingUnqualifiedListActivity;
import com.dorvorix.logistics.warehouse.trans.ferry_trans.scan_plate_no.FerryTransScanPlateNoActivity;
import com.dorvorix.logistics.warehouse.trans.take_over_trans.scan_plate_no.TakeOverTransScanPlateNoActivity;
import com.dorvorix.logistics.warehouse.util.UserUtil;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_home)
public class HomeFragment extends BaseFragment {

    @ViewById(R.id.action_bar_left_btn)
    Button leftBtn;

    @ViewById(R.id.action_bar)
    TextView title;

    /**
     * Runs once after view injection, so title and leftBtn are non-null here. Both the session
     * info and its data are checked before the cast; if either is null the fixed home title is
     * shown instead. The cast assumes the data object is a UserInfo.Data and would throw
     * ClassCastException for any other type.
     */
    @AfterViews
    void init() {
        if(UserUtil.getInstance().info != null && UserUtil.getInstance().info.getData() != null) {
            title.setText(((UserInfo.Data) UserUtil.getInstance().info.getData()).userWarehouseName);
        } else {
            title.setText("首页");
        }
        leftBtn.setVisibility(View.GONE);
    }

    /**
     * Targets the generated underscore class, which AndroidAnnotations needs for an annotated
     * activity to get its injection; the plain class would start without it.
     */
    @Click(R.id.receive_goods)
    void receiveGoods() {
        // No extras are added here or in the handlers below, so each target screen starts with no
        // input from this menu.
        Intent intent = new Intent(getActivity(), HZReceiveGoodScanExpressActivity_.class);
        startActivity(intent);
    }

    @Click(R.id.collect)
    void collect() {
        Intent intent = new Intent(getActivity(), CollectPackageMainActivity.class);
        startActivity(intent);
    }

    @Click(R.id.samping)
    void samping() {
        Intent intent = new Intent(getActivity(), SamplingScanActivity.class);
        startActivity(intent);
    }

    @Click(R.id.sampling_unqualified)
    void samplingUnqualified() {
        Intent intent = new Intent(getActivity(), SamplingUnqualifiedListActivity.class);
        startActivity(intent);
    }

    @Click(R.id.nailbox)
    void nailBox() {
        Intent intent = new Intent(getActivity(), NailBoxScanActivity.class);
        startActivity(intent);
    }

    /**
     * Also starts a generated underscore class, for the same reason as receiveGoods.
     */
    @Click(R.id.express)
    void express() {
        Intent intent = new Intent(getActivity(), HZExpressGoodsScanWareHouseActivity_.class);
        startActivity(intent);
    }

    /**
     * The method name differs from the view id; only the already_express id in the annotation
     * binds the click.
     */
    @Click(R.id.already_express)
    void alreadyExpressedUploadPicture() {
        Intent intent = new Intent(getActivity(), AlreadyExpressedScanActivity.class);
        startActivity(intent);
    }

    @Click(R.id.center_warehouse_return_goods)
    void centerWareHouseReturnGoods() {
        Intent intent = new Intent(getActivity(), CenterWareHouseReturnGoodsScanActivity.class);
        startActivity(intent);
    }

    @Click(R.id.keep_warehouse_part_inventory)
    void keepWarehousePartInventory() {
        Intent intent = new Intent(getActivity(), KeepWarehousePartInventoryScanActivity.class);
        startActivity(intent);
    }

    /**
     * Bound by the btn_ prefixed id, unlike the other entries; renaming the view in the layout
     * requires changing this id too.
     */
    @Click(R.id.btn_electronic_receipt)
    void btnElectronicReceiptClicked() {
        Intent intent = new Intent(getActivity(), ElectronicReceiptScanActivity.class);
        startActivity(intent);
    }

    @Click(R.id.ferry_trans)
    void ferryTrans() {
        Intent intent = new Intent(getActivity(), FerryTransScanPlateNoActivity.class);
        startActivity(intent);
    }

    @Click(R.id.take_over_trans)
    void takeOverTrans() {
        Intent intent = new Intent(getActivity(), TakeOverTransScanPlateNoActivity.class);
        startActivity(intent);
    }

}
