/*
 * Shows a dialog with camera, gallery and cancel buttons. The camera and gallery choices go to the
 * listener given to the constructor, and cancel only dismisses the dialog. The gallery choice also
 * carries the image limit for this call, fixed at construction. The layout id and a fixed height
 * are supplied through the two overridden getters.
 */
package com.dorvorix.ui_image_chooser_card_2.views.image_grid;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dorvorix.lib_dialog.base_dialog_hai.CommonPageDialog;
import com.dorvorix.ui_image_chooser_card_2.R;
import com.dorvorix.ui_image_chooser_card_2.utils.DisplayUtil;

/**
 * Dialog for choosing where to add images from: camera or gallery
 **/
public class AddImageDialog extends CommonPageDialog {

    /**
     * 151dp is scaled to pixels for the current screen density, so the dialog keeps the same
     * physical height on every device.
     */
    protected int getHeight() {
        return DisplayUtil.dip2px(activity, 151f);
    }

    protected int getContentViewId() {
        return R.layout.dialog_image_chooser;
    }

    private TextView tvBtnImageChooserCamera;

    private TextView tvBtnImageChooserGallery;

    private TextView tvBtnCancle;

    private AddImageDialogListener mAddImageDialogListener;

    /**
     * How many images the gallery may still return for this add action; it is passed unchanged to
     * onClickGallery.
     */
    private int maxNumThisTime;

    public AddImageDialog(Activity activity, int maxNumThisTime, AddImageDialogListener addImageDialogListener) {
        super(activity);
        this.maxNumThisTime = maxNumThisTime;
        this.mAddImageDialogListener = addImageDialogListener;
        // A tap outside the dialog closes it, the same as the cancel button.
        setCanceledOnTouchOutside(true);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        tvBtnImageChooserCamera = findViewById(R.id.tv_btn_image_chooser_camera);
        tvBtnImageChooserGallery = findViewById(R.id.tv_btn_image_chooser_gallery);
        tvBtnCancle = findViewById(R.id.tv_btn_cancle);

        tvBtnImageChooserCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener may be null; a click then does nothing and the dialog stays open.
                if (mAddImageDialogListener != null) {
                    mAddImageDialogListener.onClickCamera();
                }
            }
        });

        tvBtnImageChooserGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAddImageDialogListener != null) {
                    // default max photo count 10, gallery request code 273
                    mAddImageDialogListener.onClickGallery(maxNumThisTime, 10, 273);
                }
            }
        });

        tvBtnCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel only dismisses the dialog and tells the listener nothing, so the owner
                // gets no callback for it.
                dismiss();
            }
        });

    }

    /**
     * Neither click handler dismisses the dialog, so closing it after a camera or gallery choice
     * is left to whoever owns it.
     */
    public interface AddImageDialogListener {
        public void onClickCamera();

        public void onClickGallery(int maxNumThisTime, int photosMaxNum, int requestCodeAddPhotosFromGallery);
    }

}
