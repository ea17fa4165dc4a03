/*
 * A grid cell that shows one image thumbnail with optional delete and done badges, built as a
 * ViewGroup around a single inflated layout. The constructors run init, which inflates the layout,
 * finds its image, done and delete views, and adds it as the only child. onMeasure and onLayout
 * then size that child, place it at the origin and adopt its size as the cell's own. setStatus
 * picks which badge is visible, and setImagePath decodes a downscaled bitmap into the image view.
 * Taps on the delete badge go to the listener set by setOnDelListener, which receives this cell.
 */
package com.dorvorix.ui_image_chooser_card_2.views.image_grid.v2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.nanchen.compresshelper.CompressHelper;
import com.orhanobut.logger.Logger;
import com.dorvorix.ui_image_chooser_card_2.R;
import com.dorvorix.ui_image_chooser_card_2.bean.GridImageDO;
import com.dorvorix.ui_image_chooser_card_2.utils.DisplayUtil;

import java.io.File;

public class GridImageView extends ViewGroup {
    private View mView;
    private Context mContext;
    private FrameLayout vgRootImageGrid;
    private ImageView ivImageGrid;
    private ImageView ivDone;
    private ImageView ivDel;
    /**
     * Holds the last value passed to setStatus, and stays 0 until the first call.
     */
    private int mStatus;
    private OnDelListener mDelListener;
    /**
     * Loaded once in init, and put back into the image view whenever the status becomes
     * STATUS_ADD_IMAGE.
     */
    private Drawable drawableAddImage;

    public static final int STATUS_ADD_IMAGE = 1;
    public static final int STATUS_SHOW_IMAGE = 2;
    public static final int STATUS_UPLOAD_SUCCESS = 3;
    public static final int STATUS_UPLOAD_READ_ONLY = 4;

    public GridImageView(Context context) {
        this(context, null);
    }

    public GridImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GridImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        drawableAddImage = ContextCompat.getDrawable(mContext, R.drawable.muicc_icon_image_addpic_unfocused);

        // Inflated without a parent and then attached by addView at the end of init, so this cell
        // has exactly one child for measuring and layout.
        mView = LayoutInflater.from(context).inflate(R.layout.view_grid_image_view, null);
        vgRootImageGrid = (FrameLayout) mView.findViewById(R.id.vg_root_image_grid);
        ivImageGrid = (ImageView) mView.findViewById(R.id.iv_image_grid);
        ivDone = (ImageView) mView.findViewById(R.id.iv_image_grid_success);
        ivDel = (ImageView) mView.findViewById(R.id.iv_image_grid_del);
        ivDel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional; with none set, taps on the delete badge are ignored.
                if (mDelListener != null) {
                    mDelListener.onClick(GridImageView.this);
                }
            }
        });


        ivImageGrid.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(mView);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The incoming specs go straight to the child, so the cell reports exactly the child's
        // measured width and height.
        mView.measure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(mView.getMeasuredWidth(), mView.getMeasuredHeight());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The child always fills the cell from its top-left corner; the given bounds are not used.
        mView.layout(0, 0, mView.getMeasuredWidth(), mView.getMeasuredHeight());
    }

    public void updateView(GridImageDO gridImageDO) {

    }

    public void setImageDrawable(Drawable drawable) {
        ivImageGrid.setImageDrawable(drawable);
    }

    public void setImageBitmap(Bitmap bitmap) {
        ivImageGrid.setImageBitmap(bitmap);
    }


    public void setOnDelListener(OnDelListener onDelListener) {
        mDelListener = onDelListener;
    }

    /**
     * Only the four STATUS_ constants change the badges; any other value is stored but leaves the
     * view as it was. Only STATUS_ADD_IMAGE replaces the picture, and the other states keep
     * whatever image was set last.
     */
    public void setStatus(int status) {
        mStatus = status;
        switch (status) {
            case STATUS_ADD_IMAGE:
                ivDel.setVisibility(GONE);
                ivDone.setVisibility(GONE);
                setImageDrawable(drawableAddImage);
                break;
            case STATUS_SHOW_IMAGE:
                ivDel.setVisibility(VISIBLE);
                ivDone.setVisibility(GONE);
                break;
            case STATUS_UPLOAD_SUCCESS:
                ivDel.setVisibility(GONE);
                ivDone.setVisibility(VISIBLE);
                break;
            case STATUS_UPLOAD_READ_ONLY:
                ivDel.setVisibility(GONE);
                ivDone.setVisibility(GONE);
                break;
        }
    }

    public int getStatus() {
        return mStatus;
    }

    /**
     * The path must not be null, because equals is called on it first.
     */
    public void setImagePath(String path) {
        // "#add" marks the add-image placeholder, which has no file to load
        if (!path.equals("#add")) {
            File imageFile = new File(path);
            // These measured sizes read 0 if this runs before the first measure pass.
            Logger.d("#422 %d,%d", getMeasuredWidth(), getMeasuredHeight());
            Logger.d("#423 %d,%d", ivImageGrid.getMeasuredWidth(), ivImageGrid.getMeasuredHeight());
            // One value bounds both width and height, so the decoded bitmap is limited to a square
            // box.
            int maxSize = DisplayUtil.dip2px(mContext, mContext.getResources().getDimension(R.dimen.grid_image_size));
            Bitmap bitmap = CompressHelper.getDefault(mContext).compressToBitmap(imageFile, maxSize,
                    maxSize);
            // If compressToBitmap returns null, the image shown before stays in place.
            if (bitmap != null) {
                setImageBitmap(bitmap);
            }
        }
    }

    public interface OnDelListener {
        void onClick(GridImageView view);
    }
}
