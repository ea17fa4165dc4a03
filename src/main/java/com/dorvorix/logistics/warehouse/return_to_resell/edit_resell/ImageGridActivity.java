/*
 * Lets the user pick images in a grid and upload them against the inbound id carried by the
 * launching Intent, then closes once the whole batch has succeeded. initData builds the presenter,
 * the image list and the id. initViews gives that same list to the grid adapter, which receives
 * every activity result. The submit button hands the list to the presenter, whose callbacks
 * refresh the grid, show errors or finish the screen.
 */
package com.dorvorix.logistics.warehouse.return_to_resell.edit_resell;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvorix.logistics.warehouse.R;
import com.dorvorix.logistics.warehouse.base.SPBaseActivity;
import com.dorvorix.logistics.warehouse.inventory.IBaseView;
import com.dorvorix.logistics.warehouse.sp_network.UploadImagePresenter;
import com.dorvorix.logistics.warehouse.sp_network.api.BaseAPIComponent;
import com.dorvorix.logistics.warehouse.sp_network.data.CommonUploadImageResultDO;
import com.dorvorix.logistics.warehouse.util.DataValidator;
import com.dorvorix.logistics.warehouse.util.ToastUtils;
import com.dorvorix.logistics.warehouse.util.uploadimage.IUploadImageResultListener;
import com.dorvorix.ui_image_chooser_card_2.bean.GridImageDO;
import com.dorvorix.ui_image_chooser_card_2.utils.ImageChooserValidateUtils;
import com.dorvorix.ui_image_chooser_card_2.views.image_grid.ImageChooserGridAdapter;

import java.util.ArrayList;
import java.util.List;

public class ImageGridActivity extends SPBaseActivity implements IBaseView, IUploadImageResultListener {
    public static final String INB_ID = "returnSupplierInbId";
    private ImageChooserGridAdapter mImageChooserGridAdapter;
    /**
     * One list shared by the adapter and the presenter, so the images the grid holds are the ones
     * uploaded. It is created in initData and must exist before initViews builds the adapter, or
     * the adapter would get null.
     */
    private List<GridImageDO> imageUploadList;
    private GridView gvImageChooser;
    private TextView tvBtnSubmit;
    private UploadImagePresenter mPresenter;
    /**
     * Read from the INB_ID extra, and stays 0 when the launching Intent carries no such extra.
     */
    private long returnSupplierInbId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();
        // The instance initializer of this anonymous subclass sets the presenter's inherited
        // mAPIComponent during construction, before any upload can be started.
        mPresenter = new UploadImagePresenter(this, mActivity) {
            {
                mAPIComponent = new BaseAPIComponent(mActivity);
            }
        };
        imageUploadList = new ArrayList<>();
        returnSupplierInbId = getIntent().getLongExtra(INB_ID, 0);
    }

    @Override
    protected void initViews() {
        super.initViews();
        initTopbar();
        tvBtnSubmit = findViewById(R.id.tv_btn_submit_upload_image);
        gvImageChooser = findViewById(R.id.gv_image_chooser);

        mImageChooserGridAdapter = new ImageChooserGridAdapter(mActivity, imageUploadList, getResources().getString(
                R.string.BUILD_FILE_PROVIDER));
        gvImageChooser.setAdapter(mImageChooserGridAdapter);

        tvBtnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The validator returns true for an empty list, so only a non-empty list reaches
                // the presenter. Otherwise a toast asks the user to add images.
                if (!ImageChooserValidateUtils.validateEmptyUploadImageList(imageUploadList)) {
                    mPresenter.uploadImageToERP(imageUploadList, returnSupplierInbId,  0, ImageGridActivity.this);
                } else {
                    ToastUtils.show("请添加图片");
                }
            }
        });
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        setContentView(R.layout.resell_dialog_add_images);
    }

    @Override
    public void onSingleImageUploadSuccess(GridImageDO imageUpload, CommonUploadImageResultDO.Data data) {
        // Redraws the grid from the shared list after each single upload.
        mImageChooserGridAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSingleImageUploadFail(String msg) {
        // A failed image leaves the screen open, so the user can submit again after the message is
        // shown.
        ToastUtils.show(DataValidator.emptyStringConverter(msg));
    }

    @Override
    public void onAllImageUploadSuccess(List<GridImageDO> uploadImageList) {
        // Closes the screen only when the presenter reports that the whole batch succeeded.
        // Failures keep it open.
        finish();
    }

    @Override
    public void onAllImageUploadFail(String msg) {
        ToastUtils.show(DataValidator.emptyStringConverter(msg));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, whatever its request code, is forwarded to the adapter's onAddPhoto after
        // the superclass has handled it.
        mImageChooserGridAdapter.onAddPhoto(requestCode, resultCode, data);
    }

    /**
     * The back arrow finishes the activity without uploading anything.
     */
    private void initTopbar() {
        ImageView topbarBack = (ImageView) findViewById(R.id.view_topbar_back);
        TextView topbarTitlte = (TextView) findViewById(R.id.view_topbar_title);
        topbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        topbarTitlte.setText("添加图片");
    }
}
