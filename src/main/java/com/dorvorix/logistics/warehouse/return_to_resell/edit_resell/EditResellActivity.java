/*
 * Shows one self-operated resell part and lets the user edit its details, price, storage location
 * and images, or print its code tag. initData takes an id type, an id and an initial part record
 * from the launching Intent. initViews wires the edit buttons and renders that record right away
 * through updatePage. The buttons open dialogs or the image screen using goodInfoData as it is at
 * click time. After the image screen returns, refreshUI reloads the record from the server by
 * idType and id and redraws the page, and the top-bar button prints a tag built from the displayed
 * texts.
 */
package com.dorvorix.logistics.warehouse.return_to_resell.edit_resell;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.base.SPBaseActivity;
import com.dorvorix.logistics.warehouse.return_to_resell.ResellComponent;
import com.dorvorix.logistics.warehouse.return_to_resell.bean.ResellFindPartsByOpReturnGoodsDetailIdResultDO;
import com.dorvorix.logistics.warehouse.return_to_resell.edit_resell.dialog.EditGoodInfoDialog;
import com.dorvorix.logistics.warehouse.return_to_resell.edit_resell.dialog.EditPriceDialog;
import com.dorvorix.logistics.warehouse.return_to_resell.edit_resell.dialog.EditWarehouseInfoDialog;
import com.dorvorix.logistics.warehouse.sp_network.CommonRequestListener;
import com.dorvorix.logistics.warehouse.sp_network.data.CommonResultDO;
import com.dorvorix.logistics.warehouse.util.DataValidator;
import com.dorvorix.logistics.warehouse.util.ToastUtils;
import com.dorvorix.logistics.warehouse.util.tagprint.asynctask.PrintProprietaryInventoryCodeTagAsyncTask;
import com.dorvorix.logistics.warehouse.util.tagprint.dataholder.ProprietaryInventoryCodeTagDataHolder;
import com.dorvorix.logistics.warehouse.views.imageselector.ImageSelectorGridViewFixed;
import com.dorvorix.print.bluetoothutils.BlueToothPrintListener;
import com.dorvorix.print.bluetoothutils.BlueToothPrintResultEnum;
import com.dorvorix.ui_image_chooser_card_2.views.image_viewer.ImageViewerAdapter;

import java.util.List;

/**
 * @description: 退供应商入库编辑页
 */

public class EditResellActivity extends SPBaseActivity {


    private TextView btnResellFind;
    private EditText etResellId;

    private TextView tvEditResellSellId;
    private TextView tvEditResellFactoryId;
    private TextView tvEditResellName;
    private TextView tvEditResellRemark;
    private TextView tvEditResellWarehousePlace;
    private TextView tvEditResellPrice;
    private TextView tvEditResellPurchasePrice;
    private TextView tvBtnEditGoodInfo;
    private TextView tvBtnEditGoodPrice;
    private TextView tvBtnEditWarehousePlace;
    private TextView tvBtnEditAddImage;
    private ImageSelectorGridViewFixed gvImage;

    /**
     * Both default to 0 when the Intent lacks them. refreshUI sends them unchanged to
     * findPartsByOpReturnGoodsDetailId.
     */
    private int idType = 0;
    private long id = 0;

    private TextView tvOriginCodeTitle;

    /**
     * The record on screen. It starts as the Intent's copy and is replaced by each successful
     * refreshUI, and the click handlers read whatever it holds when they run.
     */
    private ResellFindPartsByOpReturnGoodsDetailIdResultDO.Data goodInfoData;

    private boolean isFirstVisible = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initTopbar finds the top-bar views by id, so the layout that holds them must already be
        // set when this call runs.
        initTopbar();
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        setContentView(R.layout.edit_resell_activity);
    }

    @Override
    protected void initData() {
        super.initData();

        Intent intent = getIntent();
        assert intent != null;
        idType = intent.getIntExtra("id_type",0);
        id = intent.getLongExtra("id", 0);
        // The launching Intent must carry a Data record under this key, because initViews passes
        // it straight to updatePage, which reads its fields.
        goodInfoData = (ResellFindPartsByOpReturnGoodsDetailIdResultDO.Data) intent.getSerializableExtra("resell_good_info_from_scanner");
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Shows progress and asks ResellComponent for the part that matches idType and id. On success
     * it stores the model as goodInfoData before redrawing, so later clicks use the fresh record.
     * On failure the old record stays and the error message is toasted after passing through
     * emptyStringConverter.
     */
    public void refreshUI() {
        progressShow();
        ResellComponent resellComponent = new ResellComponent(mActivity);
        resellComponent.findPartsByOpReturnGoodsDetailId(idType,id, new CommonRequestListener() {
            @Override
            protected void onSuccess(CommonResultDO resultDO) {
                progressDismiss();
                // The cast expects the response model to be a Data record.
                goodInfoData = (ResellFindPartsByOpReturnGoodsDetailIdResultDO.Data) resultDO.getModel();
                updatePage(goodInfoData);
            }

            @Override
            protected void onFail(int errorCode, String errorMsg) {
                progressDismiss();
                ToastUtils.show(DataValidator.emptyStringConverter(errorMsg));
            }
        });
    }

    @Override
    protected void initViews() {
        super.initViews();
        tvOriginCodeTitle = findViewById(R.id.tv_origin_code_title);

        gvImage = findViewById(R.id.gv_image);
        etResellId = findViewById(R.id.et_resell_id);
        btnResellFind = findViewById(R.id.btn_resell_find);

        tvEditResellSellId = findViewById(R.id.tv_edit_resell_sell_id);
        tvEditResellFactoryId = findViewById(R.id.tv_edit_resell_factory_id);
        tvEditResellName = findViewById(R.id.tv_edit_resell_name);
        tvEditResellRemark = findViewById(R.id.tv_edit_resell_remark);
        tvEditResellWarehousePlace = findViewById(R.id.tv_edit_resell_warehouse_place);
        tvEditResellPrice = findViewById(R.id.tv_edit_resell_price);

        tvBtnEditGoodInfo = findViewById(R.id.tv_btn_edit_good_info);
        tvBtnEditGoodPrice = findViewById(R.id.tv_btn_edit_good_price);
        tvBtnEditWarehousePlace = findViewById(R.id.tv_btn_edit_warehouse_place);
        tvBtnEditAddImage = findViewById(R.id.tv_btn_edit_add_image);
        tvEditResellPurchasePrice = (TextView) findViewById(R.id.tv_edit_resell_purchase_price);


        // Each handler reads goodInfoData when clicked, not when wired, so it sees the record from
        // the latest refreshUI.
        tvBtnEditGoodInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditGoodInfoDialog dialog = new EditGoodInfoDialog(EditResellActivity.this, goodInfoData);
                dialog.show();
            }
        });
        tvBtnEditGoodPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String partsId = goodInfoData.getPartsCode();
                float currentPrice = goodInfoData.getSalesPrice();
                // EditPriceDialog takes the parts code first and then the current price. The
                // warehouse dialog below takes the location first and then the parts code.
                EditPriceDialog dialog = new EditPriceDialog(EditResellActivity.this, partsId, currentPrice);
                dialog.show();
            }
        });

        tvBtnEditWarehousePlace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String partsId = goodInfoData.getPartsCode();
                String warehousePlace =  goodInfoData.getLocationCode();
                EditWarehouseInfoDialog dialog = new EditWarehouseInfoDialog(EditResellActivity.this, warehousePlace, partsId);
                dialog.show();
            }
        });

        tvBtnEditAddImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The image screen gets the record's returnSupplierInbId. Request code 0 is never
                // checked on return, because onActivityResult refreshes for every result.
                Intent intent = new Intent(mContext, ImageGridActivity.class);
                intent.putExtra("returnSupplierInbId", goodInfoData.getReturnSupplierInbId());
                startActivityForResult(intent,0);
            }
        });
        // Renders the Intent's record at once, so the page is filled before any server reload.
        updatePage(goodInfoData);
    }

    private void updatePage(ResellFindPartsByOpReturnGoodsDetailIdResultDO.Data data){
        //商品信息
        tvEditResellPurchasePrice.setText(""+data.getPurchasePrice());
        tvEditResellSellId.setText(data.getPartsCode());
        tvEditResellFactoryId.setText(data.getOriginPartsCode());
        tvEditResellName.setText(data.getPartsName());
        tvEditResellRemark.setText(data.getRemark());
        tvEditResellWarehousePlace.setText(data.getLocationCode());
        // Concatenating with an empty string uses the float's default text form, so 12.5f shows as
        // 12.5 and 10f as 10.0. The purchase price above follows the same rule.
        tvEditResellPrice.setText(""+data.getSalesPrice());

        // Audited records get the plain original-part-code title; all others get the title with a
        // needs-re-verification note.
        if (data.isAudit()){
            tvOriginCodeTitle.setText("原厂编码");
        }else {
            tvOriginCodeTitle.setText("原厂编码(需要再核实)");
        }

        updateImageGrid(data.getImageUrlList());
    }

    private void updateImageGrid(List<String> imageUrlList){
        // A null or empty list hides the grid, so images from an earlier render are not shown.
        if (imageUrlList!=null&&imageUrlList.size()>0){
            gvImage.setVisibility(View.VISIBLE);
            // A new adapter is built on every call and replaces the previous one rather than
            // updating it.
            ImageViewerAdapter adapter = new ImageViewerAdapter(mActivity);
            adapter.setStringList(goodInfoData.getImageUrlList());
            gvImage.setAdapter(adapter);
        } else {
            gvImage.setVisibility(View.GONE);
        }
    }


    private void initTopbar() {
        // Back finishes the activity, and the right button, labelled for printing, calls print().
        ImageView TopBack = findViewById(R.id.view_topbar_back);
        TextView TopTitle = findViewById(R.id.view_topbar_title);
        TextView btnMenu = findViewById(R.id.view_topbar_right);

        TopBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TopTitle.setText("自营商品管理");
        btnMenu.setText("打码");
        btnMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                print();
            }
        });
    }

    /**
     * Builds the tag from the texts currently on screen, not from goodInfoData, so the label
     * matches what the user sees. Only the brand comes from goodInfoData, and a null record gives
     * an empty brand.
     */
    private void print() {
        showLoadingIndicator();
        ProprietaryInventoryCodeTagDataHolder dataHolder = new ProprietaryInventoryCodeTagDataHolder();
        dataHolder.setSelfCoding(DataValidator.emptyStringConverter(tvEditResellSellId.getText().toString()));

        //二维码内容：固定前缀加上去掉前三位的自营编号
        String content = "QPP104*";

        // Example: a displayed code of ABC12345 gives QPP104*12345, while a code of three
        // characters or fewer leaves only the prefix.
        if (tvEditResellSellId.getText().toString()!=null&&tvEditResellSellId.getText().toString().length()>3){
            content+=tvEditResellSellId.getText().toString().substring(3);
        }
        dataHolder.setCodeContent(content);
        dataHolder.setPartName(DataValidator.emptyStringConverter(tvEditResellName.getText().toString()));
        dataHolder.setPartCode(DataValidator.emptyStringConverter(tvEditResellFactoryId.getText().toString()));
        dataHolder.setPartQuality(goodInfoData == null?"":DataValidator.emptyStringConverter(goodInfoData.getPartsBrandName()));

        // The loading indicator shown at the start is hidden by onPrintDone or onFail; onSuccess
        // does nothing.
        new PrintProprietaryInventoryCodeTagAsyncTask(mActivity, new BlueToothPrintListener() {
            @Override
            public void onPrintDone() {
                hideLoadingIndicator();
            }

            @Override
            public void onSuccess(BlueToothPrintResultEnum resultEnum) {

            }

            @Override
            public void onFail(BlueToothPrintResultEnum resultEnum) {
                hideLoadingIndicator();
            }
        }).execute(dataHolder);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Refreshes for any request and result code, including a cancelled image screen, so
        // returning to this page reloads the record from the server.
        refreshUI();
    }

}
