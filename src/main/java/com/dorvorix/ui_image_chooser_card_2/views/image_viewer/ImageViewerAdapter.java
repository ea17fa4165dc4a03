/*
 * Supplies image thumbnails to an AdapterView, one cell per GridImageDO, and loads each path or
 * URL with Glide. The list comes from a constructor, from setImageList or from setStringList,
 * which wraps plain strings; with no list set the adapter reports zero items. Tapping a thumbnail
 * starts GalleryActivity with the tapped position and the whole list as extras.
 */
package com.dorvorix.ui_image_chooser_card_2.views.image_viewer;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dorvorix.ui_image_chooser_card_2.R;
import com.dorvorix.ui_image_chooser_card_2.bean.GridImageDO;
import com.dorvorix.ui_image_chooser_card_2.views.image_viewer.gallery.GalleryActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ImageViewerAdapter extends BaseAdapter {
    private Activity mActivity;
    private List<GridImageDO> imageList;

    public ImageViewerAdapter(Activity activity) {
        this.mActivity = activity;
    }

    public ImageViewerAdapter(Activity activity, List<GridImageDO> imageList) {
        this.mActivity = activity;
        this.imageList = imageList;
    }

    /**
     * A null or empty input leaves the current list untouched. Otherwise the list is rebuilt and
     * null entries are skipped, so ["a", null, "b"] yields two items at positions 0 and 1. Returns
     * this so calls can be chained.
     */
    public ImageViewerAdapter setStringList(List<String> pathOrUrlList) {

        if (pathOrUrlList != null && pathOrUrlList.size() > 0) {
            imageList = new ArrayList<>();
            for (String pathOrUrl : pathOrUrlList) {
                if (pathOrUrl != null) {
                    GridImageDO ido = new GridImageDO(pathOrUrl, false);
                    imageList.add(ido);
                }
            }
        }
        return this;
    }

    public void setImageList(List<GridImageDO> imageList) {
        this.imageList = imageList;
    }

    @Override
    public int getCount() {
        return imageList == null ? 0 : imageList.size();
    }

    @Override
    public GridImageDO getItem(int position) {
        // With a list set, a position outside 0..size-1 makes get throw IndexOutOfBoundsException.
        return imageList == null ? null : imageList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;

        // Rows are recycled: a new view gets a ViewHolder stored as its tag, and a reused view
        // reads that holder back instead of calling findViewById again.
        if (convertView == null) {
            convertView = mActivity.getLayoutInflater().inflate(R.layout.item_image_choose_grid, parent, false);
            holder = new ViewHolder();
            holder.image = (ImageView) convertView.findViewById(R.id.item_grida_image);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        GridImageDO ido = getItem(position);

        if (ido != null) {
            Glide.with(mActivity)
                    .load(ido.getPath())
                    .into(holder.image);
            holder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // open the gallery at the tapped image
                    Intent galleryIntent = new Intent(mActivity, GalleryActivity.class);
                    galleryIntent.putExtra("position", position);
                    // The cast needs the current list to be Serializable; the ArrayList built by
                    // setStringList is.
                    galleryIntent.putExtra("imageList", (Serializable) imageList);
                    mActivity.startActivity(galleryIntent);
                }
            });
        }
        return convertView;
    }

    public class ViewHolder {
        public ImageView image;
    }
}
