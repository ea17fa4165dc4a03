/*
 * Shows the supplier-communication record for a return/exchange line. The header comes from the
 * REGoodsDetailResultDO in the intent, and the detail comes from a network request. init builds
 * the API component, fills the header and calls getDetailData with the line's detail id and order
 * type. On success the cast result is kept in mResultDO, and initDetailView renders it. Two switch
 * helpers turn numeric state codes into labels, and the comma-separated picture string is split
 * into a list for the image grid.
 */
package com.dorvorix.logistics.warehouse.regoods.check;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.base.BaseActionBarActivity;
import com.dorvorix.logistics.warehouse.regoods.REGoodsAPIComponent;
import com.dorvorix.logistics.warehouse.regoods.check.resultdata.REGoodsDetailResultDO;
import com.dorvorix.logistics.warehouse.regoods.check.resultdata.ReturnSupplierCommunicateInfuResultDO;
import com.dorvorix.logistics.warehouse.sp_network.CommonHttpUtil;
import com.dorvorix.logistics.warehouse.sp_network.CommonRequestListener;
import com.dorvorix.logistics.warehouse.sp_network.data.CommonResultDO;
import com.dorvorix.logistics.warehouse.util.DataValidator;
import com.dorvorix.logistics.warehouse.util.ToastUtils;
import com.dorvorix.ui_image_chooser_card_2.views.image_viewer.ImageViewerAdapter;

import java.util.Arrays;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(value = R.layout.activity_regoods_check_return_supplier_communicate_info)
public class REGoodsCheckReturnSupplierCommunicateInfoActivity extends BaseActionBarActivity {

    @ViewById(R.id.action_bar)
    TextView title;

    @ViewById(R.id.order_no_tv)
    TextView orderNoTv;
    @ViewById(R.id.return_order_no_tv)
    TextView returnOrderNoTv;
    @ViewById(R.id.tv_part_name)
    TextView tvPartName;
    @ViewById(R.id.tv_processed_result)
    TextView tvProcessedResult;
    @ViewById(R.id.tv_discount_process)
    TextView tvDiscountProcess;
    @ViewById(R.id.tv_return_supplier_price)
    TextView tvReturnSupplierPrice;
    @ViewById(R.id.tv_communicate_date)
    TextView tvCommunicateDate;
    @ViewById(R.id.gv_return_supplier_communicate_image)
    GridView gvReturnSupplierCommunicateImage;

    /**
     * Created in init before getDetailData uses it, so a request must not be made before init
     * runs.
     */
    private REGoodsAPIComponent mREGoodsAPIComponent;
    /**
     * Holds the last successful response; it stays null if the request fails or returns nothing.
     */
    private ReturnSupplierCommunicateInfuResultDO mResultDO;

    @AfterViews
    void init() {
        title.setText("退供沟通信息详情");
        // The component is constructed with this activity as its context.
        mREGoodsAPIComponent = new REGoodsAPIComponent(this);

        REGoodsDetailResultDO reGoodsDetailResultDO = (REGoodsDetailResultDO) getIntent().getSerializableExtra("shipPurchaseDetailDTOs");
        // Both the object and its model are required; if either is missing, neither the header nor
        // the request happens.
        if (reGoodsDetailResultDO != null && reGoodsDetailResultDO.getModel() != null) {
            initHeaderView(reGoodsDetailResultDO);
            getDetailData(reGoodsDetailResultDO.getModel().getOpReturnGoodsDetailId(),reGoodsDetailResultDO.getModel().getOrderType());
        }
    }

    /**
     * Fills only the parts known from the intent, so they show while the request is still running.
     */
    private void initHeaderView(REGoodsDetailResultDO reGoodsDetailResultDO) {
        orderNoTv.setText(orderNoTv.getHint().toString() + DataValidator.emptyStringConverter(reGoodsDetailResultDO.getModel().getOrderNo()));
        returnOrderNoTv.setText(returnOrderNoTv.getHint().toString() + DataValidator.emptyStringConverter(reGoodsDetailResultDO.getModel().getReturnCode()));
        tvPartName.setText(tvPartName.getHint().toString() + DataValidator.emptyStringConverter(reGoodsDetailResultDO.getModel().getPartsName()));
    }

    /**
     * The progress indicator shown here is dismissed on both the success and the failure path, so
     * it never stays up after a reply.
     */
    private void getDetailData(long detailId, String orderType) {
        progressShow("正在查询详情");
        mREGoodsAPIComponent.doRequestGetReturnSupplierCommunicateInfo(detailId, orderType, new CommonRequestListener() {
            @Override
            protected void onSuccess(CommonResultDO commonResultDO) {
                progressDismiss();
                // The generic result is cast to the field's type through CommonHttpUtil before it
                // is checked.
                mResultDO = CommonHttpUtil.castResultDo(commonResultDO);
                // A null result or model shows a toast and leaves the detail views with their
                // hints only.
                if (mResultDO == null || mResultDO.getModel() == null) {
                    ToastUtils.show("详情信息为空");
                    return;
                }
                initDetailView(mResultDO.getModel());
            }

            @Override
            protected void onFail(int code, String message) {
                progressDismiss();
            }
        });
    }

    private void initDetailView(ReturnSupplierCommunicateInfuResultDO.Model model) {
        // The numeric state is first mapped to a label; an unknown code maps to an empty string
        // before the converter sees it.
        tvProcessedResult.setText(tvProcessedResult.getHint().toString() + DataValidator.emptyStringConverter(getProcessResultStateDesc(model.getProcessResultStateByFirst())));
        tvDiscountProcess.setText(tvDiscountProcess.getHint().toString() + DataValidator.emptyStringConverter(getDiscountProcessStateDesc(model.getDamageTreatmentStateByFirst())));
        // The refund amount is appended by plain concatenation, without the converter.
        tvReturnSupplierPrice.setText(tvReturnSupplierPrice.getHint().toString()  + model.getRefundAmountOfSupplierByFirst());
        tvCommunicateDate.setText(tvCommunicateDate.getHint().toString() + DataValidator.emptyStringConverter(model.getDockingDateByFirst()));
        if (model.getCommunicationPicByFirst() != null) {
            // picture URLs come as one comma-separated string
            String[] pictureArray = model.getCommunicationPicByFirst().split(",");
            // For example "a.jpg,b.jpg" becomes two entries. String.split drops trailing empty
            // parts, so "a.jpg," gives one entry.
            setImageLoadView(gvReturnSupplierCommunicateImage, Arrays.asList(pictureArray));
        }
    }

    /**
     * Codes 1, 2 and 3 map to return-to-supplier, scrap and self-operated; any other code yields
     * an empty string.
     */
    private String getProcessResultStateDesc(int processResultState) {
        String processResultStateDesc = "";
        switch (processResultState) {
            case 1:
                processResultStateDesc = "退供";
                break;
            case 2:
                processResultStateDesc = "报废";
                break;
            case 3:
                processResultStateDesc = "自营";
                break;
        }

        return processResultStateDesc;
    }

    /**
     * Code 1 maps to yes, -1 to no and 0 to none; any other code yields an empty string.
     */
    private String getDiscountProcessStateDesc(int discountProcess) {
        String discountProcessStateDesc = "";
        switch (discountProcess) {
            case 1:
                discountProcessStateDesc = "是";
                break;
            case -1:
                discountProcessStateDesc = "否";
                break;
            case 0:
                discountProcessStateDesc = "无";
                break;
        }

        return discountProcessStateDesc;
    }

    /**
     * Same behaviour as the logistics screen: a null or empty list leaves the grid as laid out,
     * and otherwise the grid is shown and given a new adapter.
     */
    private void setImageLoadView(GridView imagesGv, List<String> pictureEntities) {
        if (pictureEntities != null && pictureEntities.size() > 0) {
            imagesGv.setVisibility(View.VISIBLE);
            ImageViewerAdapter imageViewerAdapter = new ImageViewerAdapter(mActivity);
            imageViewerAdapter.setStringList(pictureEntities);
            imagesGv.setAdapter(imageViewerAdapter);
        }
    }
}
