/*
 * Shows the logistics side of one return/exchange order: order numbers, the agent's package audit
 * with its photos, and the return shipment details. All data comes from a serialized
 * REGoodsDetailResultDO in the launching intent, and nothing is fetched here. After the views are
 * bound, init reads that object and passes it to initView. initView writes each TextView as its
 * layout hint (used as the label) followed by the value. The two photo lists are handed to
 * setImageLoadView, which fills a grid only when there is something to show.
 */
package com.dorvorix.logistics.warehouse.regoods.check;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.base.BaseActionBarActivity;
import com.dorvorix.logistics.warehouse.regoods.check.resultdata.REGoodsDetailResultDO;
import com.dorvorix.logistics.warehouse.util.DataValidator;
import com.dorvorix.ui_image_chooser_card_2.views.image_viewer.ImageViewerAdapter;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(value = R.layout.activity_regoods_check_logistic_info)
public class REGoodsCheckLogisticInfoActivity extends BaseActionBarActivity{

    /**
     * The action bar view in this layout is a TextView, so the screen title is set straight on it.
     */
    @ViewById(R.id.action_bar)
    TextView title;

    @ViewById(R.id.order_no_tv)
    TextView orderNoTv;
    @ViewById(R.id.return_order_no_tv)
    TextView returnOrderNoTv;
    @ViewById(R.id.tv_outer_pack)
    TextView tvOuterPack;
    @ViewById(R.id.tv_inner_pack)
    TextView tvInnerPack;
    @ViewById(R.id.tv_product_tag)
    TextView tvProductTag;
    @ViewById(R.id.tv_product_entity)
    TextView tvProductEntity;
    @ViewById(R.id.tv_agent_remark)
    TextView tvAgentRemark;
    @ViewById(R.id.agent_check_images_gv)
    GridView agentCheckImagesGv;
    @ViewById(R.id.agent_express_images_gv)
    GridView agentExpressImagesGv;

    /**
     * Unlike the other text fields, this one is filled without a hint prefix.
     */
    @ViewById(R.id.server_name_tv)
    TextView serverNameTv;
    @ViewById(R.id.logistic_company_tv)
    TextView logisticCompanyTv;
    @ViewById(R.id.logistic_no_tv)
    TextView logisticNoTv;
    @ViewById(R.id.send_time_tv)
    TextView sendTimeTv;
    @ViewById(R.id.contect_phone_tv)
    TextView contectPhoneTv;

    /**
     * Runs once the views are injected, so every field below is non-null here; if the extra is
     * missing, the views keep their layout state.
     */
    @AfterViews
    void init() {
        title.setText("退换货配送商信息");
        // The key must match the one the launching screen used; the purchase and communication
        // detail screens read the same key.
        REGoodsDetailResultDO reGoodsDetailResultDO = (REGoodsDetailResultDO) getIntent().getSerializableExtra("shipPurchaseDetailDTOs");
        if (reGoodsDetailResultDO != null) {
            initView(reGoodsDetailResultDO);
        }
    }

    /**
     * Each line is built as hint text plus value, so every labelled view needs a hint in its
     * layout, because getHint() is dereferenced without a check.
     */
    private void initView(REGoodsDetailResultDO reGoodsDetailResultDO) {
        if (reGoodsDetailResultDO.getModel() != null) {
            orderNoTv.setText(orderNoTv.getHint().toString() + DataValidator.emptyStringConverter(reGoodsDetailResultDO.getModel().getOrderNo()));
            returnOrderNoTv.setText(returnOrderNoTv.getHint().toString() + DataValidator.emptyStringConverter(reGoodsDetailResultDO.getModel().getReturnCode()));
            // The audit texts and both photo grids are filled only when the audit detail is
            // present; otherwise they stay as laid out.
            if (reGoodsDetailResultDO.getModel().getAgentAuditDetailDTO() != null) {
                tvOuterPack.setText(tvOuterPack.getHint().toString() + DataValidator.emptyStringConverter(reGoodsDetailResultDO.getModel().getAgentAuditDetailDTO().getOuterPack()));
                tvInnerPack.setText(tvInnerPack.getHint().toString() + DataValidator.emptyStringConverter(reGoodsDetailResultDO.getModel().getAgentAuditDetailDTO().getInnerPack()));
                tvProductTag.setText(tvProductTag.getHint().toString() + DataValidator.emptyStringConverter(reGoodsDetailResultDO.getModel().getAgentAuditDetailDTO().getProductTag()));
                tvProductEntity.setText(tvProductEntity.getHint().toString() + DataValidator.emptyStringConverter(reGoodsDetailResultDO.getModel().getAgentAuditDetailDTO().getProductEntity()));
                tvAgentRemark.setText(tvAgentRemark.getHint().toString() + DataValidator.emptyStringConverter(reGoodsDetailResultDO.getModel().getAgentAuditDetailDTO().getRemark()));
                // Audit photos and express photos go to separate grids through the same helper.
                setImageLoadView(agentCheckImagesGv, reGoodsDetailResultDO.getModel().getAgentAuditDetailDTO().getPictures());
                setImageLoadView(agentExpressImagesGv, reGoodsDetailResultDO.getModel().getAgentAuditDetailDTO().getExpressPics());
            }
            serverNameTv.setText(DataValidator.emptyStringConverter(reGoodsDetailResultDO.getModel().getOrgName()));
            // Without a logistics entity the carrier, tracking number, send time and phone keep
            // only their layout state.
            if (reGoodsDetailResultDO.getModel().getReturnGoodsLogisticsEntity() != null) {
                logisticCompanyTv.setText(logisticCompanyTv.getHint().toString() + DataValidator.emptyStringConverter(reGoodsDetailResultDO.getModel().getReturnGoodsLogisticsEntity().getExpressCompany()));
                logisticNoTv.setText(logisticNoTv.getHint().toString() + DataValidator.emptyStringConverter(reGoodsDetailResultDO.getModel().getReturnGoodsLogisticsEntity().getExpressNo()));
                // Send time always shows a fixed text after its label and never reads a field from
                // the logistics entity.
                sendTimeTv.setText(sendTimeTv.getHint().toString() + "无");
                contectPhoneTv.setText(contectPhoneTv.getHint().toString() + DataValidator.emptyStringConverter(reGoodsDetailResultDO.getModel().getReturnGoodsLogisticsEntity().getPhone()));
            }
        }
    }

    /**
     * A null or empty list leaves the grid untouched, keeping whatever visibility the layout gives
     * it. Otherwise the grid is shown and bound to a new adapter built on the base class's
     * mActivity.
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
