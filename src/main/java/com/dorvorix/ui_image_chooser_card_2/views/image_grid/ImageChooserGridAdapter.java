/*
 * Backs a grid of image tiles with a caller-supplied list that is changed in place. While the list
 * is under the limit, it ends with a shared "#add" placeholder entry. Tapping the placeholder
 * opens AddImageDialog, whose choices go to an optional ImageChooserLisenter or else straight to
 * CameraComponent or GalleryChooserComponent. The host activity must forward its activity results
 * to onAddPhoto, and a granted camera permission to onOpenCameraWhenPermissionGranted. Those
 * results add paths before the placeholder and dismiss the dialog. Every add and remove method
 * keeps the rule that the placeholder sits last exactly while fewer than PHOTOS_MAX_NUM images are
 * held, then calls notifyDataSetChanged.
 */
package com.dorvorix.ui_image_chooser_card_2.views.image_grid;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.nanchen.compresshelper.CompressHelper;
import com.dorvorix.ui_image_chooser_card_2.bean.GridImageDO;
import com.dorvorix.ui_image_chooser_card_2.utils.CameraComponent;
import com.dorvorix.ui_image_chooser_card_2.utils.DisplayUtil;
import com.dorvorix.ui_image_chooser_card_2.utils.GalleryChooserComponent;
import com.dorvorix.ui_image_chooser_card_2.views.image_grid.v2.GridImageView;
import com.dorvorix.ui_image_chooser_card_2.views.image_viewer.gallery.GalleryActivity;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片选择器的适配器
 *
 */
public class ImageChooserGridAdapter extends BaseAdapter {

    /**
     * Adapter 的唯一标志
     */
    public static final String ADAPTER_TAG = "ADAPTER_TAG";
    /**
     * 加号图标
     */
    public static final GridImageDO ADD_IMAGE_ICON = new GridImageDO("#add", true);
    /**
     * 默认最大选择图片的数量
     */
    public int PHOTOS_MAX_NUM = 10;
    /**
     * One shared click handler for the placeholder tile, created once in the constructor and
     * reused across binds.
     */
    private View.OnClickListener mAddImageListener;
    private List<GridImageDO> photos;
    private int screenView;
    private Activity mActivity;
    private String mFileProviderAuthorities;
    private CameraComponent mCameraComponent;
    /**
     * Only the most recently shown dialog is kept, so closeImageChooserDialog dismisses that one
     * alone.
     */
    private AddImageDialog mAddImageDialog;
    private ImageChooserLisenter mImageChooserLisenter;
    private OnAdapterTouchListener mOnAdapterTouchListener;
    /**
     * Lets the inner AddImageListener pass this adapter to OnAdapterTouchListener.
     */
    private ImageChooserGridAdapter mImageChooserGridAdapter = this;

    /**
     * 构造方法 需自定义相册选择图片最大数
     *
     * @param activity               activity
     * @param photos                 photos list
     * @param photosMaxCount         maxsize > 0 please
     * @param fileProviderAuthorities fileProviderAuthorities
     */
    public ImageChooserGridAdapter(Activity activity, List<GridImageDO> photos, int photosMaxCount, String fileProviderAuthorities) {
        // The limit counts real images only; the list may hold one extra entry, the placeholder.
        PHOTOS_MAX_NUM = photosMaxCount;
        mActivity = activity;
        // This must run after mActivity is set, because it reads the screen width through the
        // activity.
        initData();
        // The caller's own list is changed: the placeholder is appended unless the last entry
        // already equals it. A null list fails here on isEmpty.
        if (photos.isEmpty() || !photos.get(photos.size() - 1).equals(ADD_IMAGE_ICON)) {
            photos.add(ADD_IMAGE_ICON);
        }
        this.photos = photos;
        mAddImageListener = new AddImageListener();
        mFileProviderAuthorities = fileProviderAuthorities;
        mCameraComponent = new CameraComponent(mActivity, mFileProviderAuthorities);
    }

    /**
     * 最大可选图片数默认10
     *
     * @param activity               activity
     * @param photos                 photos
     * @param fileProviderAuthorities fileProviderAuthorities
     */
    public ImageChooserGridAdapter(Activity activity, List<GridImageDO> photos, String fileProviderAuthorities) {
        this(activity, photos, 10, fileProviderAuthorities);
    }

    private void initData() {
        screenView = (int) DisplayUtil.getScreenWidth(mActivity);
    }

    @Override
    public int getCount() {
        return photos == null ? 0 : photos.size();
    }

    @Override
    public GridImageDO getItem(final int position) {
        return photos == null ? null : photos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Each thumbnail is decoded at 60dp square, so a 4000px photo is shrunk before it is shown
        // in a tile.
        int childWidth = DisplayUtil.dip2px(mActivity, 60f);
        int childHeight = childWidth;
        GridImageView gridImageView = null;
        if (convertView == null) {
            gridImageView = new GridImageView(mActivity);
            AbsListView.LayoutParams viewParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.WRAP_CONTENT, AbsListView.LayoutParams.WRAP_CONTENT);
            gridImageView.setLayoutParams(viewParams);
        } else {
            gridImageView = (GridImageView) convertView;
        }
        final GridImageDO gridImageDO = getItem(position);
        String path = gridImageDO.getPath();
        if (path.equals("#add")) {
            // 1: add, 2: not uploaded, 3: uploaded
            gridImageView.setStatus(1);
            // The placeholder keeps the shared add handler, so a recycled view that showed an
            // image loses its viewer click here.
            gridImageView.setOnClickListener(mAddImageListener);
        } else {
            if (!gridImageDO.isHasUpload()) {
                gridImageView.setStatus(2);
            } else {
                gridImageView.setStatus(3);
            }

            File imageFile = new File(path);
            // The file is decoded again on every bind, on the calling thread.
            Bitmap bitmap = CompressHelper.getDefault(mActivity).compressToBitmap(imageFile, childWidth, childHeight);
            gridImageView.setImageBitmap(bitmap);
            // A new listener is set on every bind, so a recycled view always opens the viewer at
            // its current position.
            gridImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openPhotoViewer(position);
                }
            });
        }
        // The delete handler is also replaced on each bind, so it removes the entry at the
        // position this view now shows.
        gridImageView.setOnDelListener(new GridImageView.OnDelListener() {
            @Override
            public void onClick(GridImageView v) {
                removePhoto(position);
            }
        });
        return gridImageView;
    }

    private void openPhotoViewer(int position) {
        if (photos.size() >= 1) {
            List<GridImageDO> photosPreview = new ArrayList<>();
            GridImageDO gridImageDO = photos.get(photos.size() - 1);
            // The whole list is previewed only when the limit is reached and the last entry is not
            // the placeholder. Otherwise the last entry, the placeholder in the usual state, is
            // left out. Because the placeholder is last, the tapped position still indexes the
            // same image in the preview list.
            if (photos.size() >= PHOTOS_MAX_NUM && (gridImageDO == null || gridImageDO.getPath() == null || !gridImageDO.getPath().equals("#add"))) {
                photosPreview.addAll(photos);
            } else {
                photosPreview.addAll(photos.subList(0, photos.size() - 1));
            }

            Intent intent = new Intent(mActivity, GalleryActivity.class);
            intent.putExtra("position", position);
            intent.putExtra("imageList", (Serializable) photosPreview);
            mActivity.startActivity(intent);
        }
    }

    /**
     * 更新所有图片
     *
     * @param photosAdd photosAdd
     */
    public void updatePhotos(List<GridImageDO> photosAdd) {
        photos.clear();
        photos.addAll(photosAdd);
        // The placeholder is added back only below the limit; with PHOTOS_MAX_NUM 10, nine new
        // photos give ten entries, but ten give none.
        if (photos.size() < PHOTOS_MAX_NUM) {
            photos.add(ADD_IMAGE_ICON);
        }
        notifyDataSetChanged();
    }

    /**
     * add one
     */
    private void addPhoto(GridImageDO photoAdd) {
        // The new photo goes just before the last entry, which must be the placeholder. Example:
        // nine images plus the placeholder become eleven entries; since 11 - 1 >= 10, the
        // placeholder is removed.
        photos.add(photos.size() - 1, photoAdd);
        if ((photos.size() - 1) >= PHOTOS_MAX_NUM) {
            photos.remove(ADD_IMAGE_ICON);
        }
        notifyDataSetChanged();
    }

    /**
     * @param photosAdd add list
     */
    public void addPhotos(List<GridImageDO> photosAdd) {
        // Counts free slots with the placeholder assumed present. Example: with a limit of 10 and
        // seven images plus the placeholder, 10 + 1 - 8 = 3. Adding five photos keeps the first
        // three and drops the placeholder, giving ten images. Adding two inserts them before the
        // placeholder instead.
        int countCanAdd = PHOTOS_MAX_NUM + 1 - photos.size();
        if (photosAdd.size() >= countCanAdd) {
            List<GridImageDO> list = photosAdd.subList(0, countCanAdd);
            photos.remove(ADD_IMAGE_ICON);
            photos.addAll(list);
        } else {
            photos.addAll(photos.size() - 1, photosAdd);
        }
        notifyDataSetChanged();
    }

    /**
     * @param position 位置从0开始
     */
    public void removePhoto(int position) {
        photos.remove(position);
        // Removing from a full list brings the placeholder back at the end, so ten images become
        // nine plus the add tile.
        if (!photos.contains(ADD_IMAGE_ICON)) {
            photos.add(ADD_IMAGE_ICON);
        }
        notifyDataSetChanged();
    }

    public void clearPhoto() {
        if (photos != null) {
            photos.clear();
            // After clear the list is always empty, so this check always passes and the list ends
            // up holding only the placeholder.
            if (!photos.contains(ADD_IMAGE_ICON)) {
                photos.add(ADD_IMAGE_ICON);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Handles results from both the gallery and the camera.
     *
     * @param requestCode requestCode
     * @param resultCode  resultCode
     * @param data        data
     */
    public void onAddPhoto(int requestCode, int resultCode, Intent data) {
        // Both handlers get every result, and each also dismisses the chooser dialog.
        onAddPhotosFromGallery(requestCode, resultCode, data);
        onAddPhotoFromCamera(requestCode, resultCode);
    }

    /**
     * Adds the photo taken by the camera.
     *
     * @param requestCode requestCode
     * @param resultCode  resultCode
     */
    public void onAddPhotoFromCamera(int requestCode, int resultCode) {
        mCameraComponent.onResultPhotoFromCamera(requestCode, resultCode, new CameraComponent.TakePhotoListener() {
            @Override
            public void onSuccess(String cameraImagePath) {
                // Goes through addPhoto, so a photo that fills the last free slot also removes the
                // placeholder.
                addPhoto(new GridImageDO(cameraImagePath, false));
                // need sync album
                File file = new File(cameraImagePath);
                syncAlbum(file);
            }
        });

        closeImageChooserDialog();
    }

    /**
     * @param file file
     */
    private void syncAlbum(File file) {
        // API 19 and later ask the media scanner to index this one file. Older versions broadcast
        // that the whole external storage was mounted.
        if (Build.VERSION.SDK_INT >= 19) {
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(file.getAbsoluteFile());
            intent.setData(uri);
            mActivity.sendBroadcast(intent);
        } else {
            // 4.4以下版本广播来更新
            Intent intent = new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + Environment.getExternalStorageDirectory()));
            mActivity.sendBroadcast(intent);
        }
    }

    /**
     * 从相册中添加照片
     *
     * @param requestCode requestCode
     * @param resultCode  resultCode
     * @param data        data
     */
    public void onAddPhotosFromGallery(int requestCode, int resultCode, Intent data) {
        GalleryChooserComponent.onResult(requestCode, resultCode, data, new GalleryChooserComponent.GalleryListener() {
            @Override
            public void onChoosePhotos(List<String> photosAdd) {
                List<GridImageDO> gridImagesAddBean = new ArrayList<>();
                // Each chosen path becomes a not-yet-uploaded entry, and the count is trimmed
                // later in addPhotos if it is over the limit.
                for (String photoPathAdd : photosAdd) {
                    gridImagesAddBean.add(new GridImageDO(photoPathAdd, false));
                }
                addPhotos(gridImagesAddBean);
            }
        });
        closeImageChooserDialog();
    }

    /**
     * 关闭加载图片选择器弹窗
     */
    public void closeImageChooserDialog() {
        if (mAddImageDialog != null) {
            mAddImageDialog.dismiss();
        }
    }

    /**
     * please confirm this method is used in activity- onRequestPermissionsResult and permission is granted
     *
     * @param activity activity
     */
    public void onOpenCameraWhenPermissionGranted(Activity activity) {
        // This delegates to CameraComponent, so the camera opens once permission is granted.
        mCameraComponent.onOpenCameraWhenPermissionGranted(activity);
    }

    /**
     * 设置图片选择器的点击事件
     * @param imageChooserLisenter listener
     */
    public void setImageChooserLisenter(ImageChooserLisenter imageChooserLisenter) {
        mImageChooserLisenter = imageChooserLisenter;
    }

    /**
     * 设置OnAdapterTouchListener
     *
     * @param onAdapterTouchListener 触摸监听
     */
    public void setOnAdapterTouchListener(OnAdapterTouchListener onAdapterTouchListener) {
        mOnAdapterTouchListener = onAdapterTouchListener;
    }

    /**
     * 自定义 图片选择器的触摸监听
     */
    public interface OnAdapterTouchListener {
        /**
         * 当添加图片按钮被点击时
         */
        void onAdapterTouched(ImageChooserGridAdapter imageChooserGridAdapter);
    }

    /**
     * 自定义图片选择器的点击事件
     */
    public interface ImageChooserLisenter {
        void onClickCamera(CameraComponent cameraComponent);

        void onClickGallery(Activity activity, int maxNumThisTime, int photosMaxNum, int requestCodeAddPhotosFromGallery);
    }

    private class AddImageListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (mOnAdapterTouchListener != null) {
                mOnAdapterTouchListener.onAdapterTouched(mImageChooserGridAdapter);
            }
            // A list already at the limit plus one entry has no room, so the placeholder is
            // dropped instead of showing the dialog.
            if (photos.size() >= (PHOTOS_MAX_NUM + 1)) {
                photos.remove(ADD_IMAGE_ICON);
                notifyDataSetChanged();
            } else {
                // Example: with a limit of 10 and seven images plus the placeholder (size 8), 10 -
                // 8 + 1 = 3 images may still be chosen.
                int maxNumThisTime = PHOTOS_MAX_NUM - photos.size() + 1;
                mAddImageDialog = new AddImageDialog(mActivity, maxNumThisTime, new AddImageDialog.AddImageDialogListener() {
                    @Override
                    public void onClickCamera() {
                        if (mImageChooserLisenter != null) {
                            // A custom listener takes over fully; it gets the CameraComponent so
                            // the shared result handling can still add the photo.
                            mImageChooserLisenter.onClickCamera(mCameraComponent);
                        } else {
                            mCameraComponent.toOpenCamera();
                        }
                    }

                    @Override
                    public void onClickGallery(int maxNumThisTime, int photosMaxNum, int requestCodeAddPhotosFromGallery) {
                        if (mImageChooserLisenter != null) {
                            mImageChooserLisenter.onClickGallery(mActivity, maxNumThisTime, photosMaxNum, requestCodeAddPhotosFromGallery);
                        } else {
                            // Without a custom listener the gallery opens with this call's limit.
                            // The photosMaxNum argument is not used on this path.
                            GalleryChooserComponent.openImageChooserGallery(mActivity, maxNumThisTime, requestCodeAddPhotosFromGallery);
                        }

                    }
                });
                mAddImageDialog.show();
            }
        }
    }
}
