/*
 * Shows the purchase side of a return/exchange order from the REGoodsDetailResultDO passed in the
 * intent. init sets the title and calls initView, which writes the two order numbers as hint plus
 * value. When a purchase-supply entity exists, initView inflates one item view, fills it and
 * appends it to purchaseInfoLl.
 */
package com.dorvorix.logistics.warehouse.regoods.check;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.base.BaseActionBarActivity;
import com.dorvorix.logistics.warehouse.regoods.check.resultdata.REGoodsDetailResultDO;
import com.dorvorix.logistics.warehouse.util.DataValidator;
import com.dorvorix.logistics.warehouse.util.DateTimeUtil;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(value = R.layout.activity_regoods_check_purchase_info)
public class REGoodsCheckPurchaseInfoActivity extends BaseActionBarActivity{

    @ViewById(R.id.action_bar)
    TextView title;

    @ViewById(R.id.order_no_tv)
    TextView orderNoTv;
    @ViewById(R.id.return_order_no_tv)
    TextView returnOrderNoTv;

    /**
     * Container for the inflated purchase item, and each initView call with a supply entity
     * appends one child to it.
     */
    @ViewById(R.id.purchase_info_ll)
    LinearLayout purchaseInfoLl;

    /**
     * Runs after injection; without the intent extra only the title is set.
     */
    @AfterViews
    void init() {
        title.setText("退换货采购信息");
        REGoodsDetailResultDO reGoodsDetailResultDO = (REGoodsDetailResultDO) getIntent().getSerializableExtra("shipPurchaseDetailDTOs");
        if (reGoodsDetailResultDO != null) {
            initView(reGoodsDetailResultDO);
        }
    }

    private void initView(REGoodsDetailResultDO reGoodsDetailResultDO) {
        if (reGoodsDetailResultDO.getModel() != null) {
            orderNoTv.setText(orderNoTv.getHint().toString() + DataValidator.emptyStringConverter(reGoodsDetailResultDO.getModel().getOrderNo()));
            returnOrderNoTv.setText(returnOrderNoTv.getHint().toString() + DataValidator.emptyStringConverter(reGoodsDetailResultDO.getModel().getReturnCode()));

            if (reGoodsDetailResultDO.getModel().getPurchaseSupplyEntity() != null){
                // The item is inflated with a null parent, so the root's own layout params are
                // dropped and addView gives it the container's default params.
                View purchaseInfoView = getLayoutInflater().inflate(R.layout.item_regoods_check_purchase_info, null);
                TextView supplierNameTv = (TextView) purchaseInfoView.findViewById(R.id.supplier_name_tv);
                TextView supplierPersonTv = (TextView) purchaseInfoView.findViewById(R.id.supplier_person_tv);
                TextView purchaseTimeTv = (TextView) purchaseInfoView.findViewById(R.id.purchase_time_tv);
                TextView purchasePriceTv = (TextView) purchaseInfoView.findViewById(R.id.purchase_price_tv);

                supplierNameTv.setText(supplierNameTv.getHint().toString() + DataValidator.emptyStringConverter(reGoodsDetailResultDO.getModel().getPurchaseSupplyEntity().getSupplierName()));
                // The supplier contact line is hidden instead of filled.
                supplierPersonTv.setVisibility(View.GONE);
                // The long creation time is formatted as year-month-day plus hour:minute:second
                // before it is appended to the label.
                purchaseTimeTv.setText(purchaseTimeTv.getHint().toString() + DateTimeUtil.ConvertLongToDateTime(reGoodsDetailResultDO.getModel().getPurchaseSupplyEntity().getCreatTime(), "yyyy年MM月dd日 HH:mm:ss"));
                // The price is appended by plain string concatenation, without the empty-string
                // converter used for the other fields.
                purchasePriceTv.setText(purchasePriceTv.getHint().toString() + reGoodsDetailResultDO.getModel().getPurchaseSupplyEntity().getPurchasePrice());

                // Adding the item last means the container gets the view only after all of its
                // texts are set.
                purchaseInfoLl.addView(purchaseInfoView);
            }
        }
    }
}
