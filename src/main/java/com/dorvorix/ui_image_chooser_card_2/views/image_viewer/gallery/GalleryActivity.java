/*
 * Full-screen pager over the GridImageDO list passed in the intent, with an index label such as
 * 3/5. Each page loads its path with Glide into a new ImageView. The list is read once in onCreate
 * and shared by the adapter and showIndex. A missing list becomes empty, which gives zero pages
 * and an empty label.
 */
package com.dorvorix.ui_image_chooser_card_2.views.image_viewer.gallery;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dorvorix.ui_image_chooser_card_2.R;
import com.dorvorix.ui_image_chooser_card_2.bean.GridImageDO;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows images full screen, one a page, swiped sideways. Started with the int extra "position"
 * (the page to open) and the Serializable extra "imageList" (a List of GridImageDO whose paths are
 * local files or urls).
 */
public class GalleryActivity extends Activity {

    private List<GridImageDO> imageList;
    private ImageSelectorViewPagerFixed vpGallery;
    private TextView tvGalleryIndex;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
        vpGallery = (ImageSelectorViewPagerFixed) findViewById(R.id.vp_gallery);
        tvGalleryIndex = (TextView) findViewById(R.id.tv_gallery_index);

        imageList = (List<GridImageDO>) getIntent().getSerializableExtra("imageList");
        if (imageList == null) {
            imageList = new ArrayList<>();
        }
        int position = getIntent().getIntExtra("position", 0);

        vpGallery.setAdapter(new GalleryPagerAdapter());
        // The listener fires only on a page change, so showIndex is also called directly for the
        // start page.
        vpGallery.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        // An out-of-range start falls back to page 0: position 5 with 3 images opens the first
        // page and shows 1/3.
        if (position < 0 || position >= imageList.size()) {
            position = 0;
        }
        vpGallery.setCurrentItem(position, false);
        showIndex(position);
    }

    private void showIndex(int position) {
        // Pages count from 0, so the third of five shows 3/5, and an empty list shows nothing.
        tvGalleryIndex.setText(imageList.isEmpty() ? "" : (position + 1) + "/" + imageList.size());
    }

    private class GalleryPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return imageList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key is its ImageView itself, as instantiateItem returns it, so comparing
            // identity is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(GalleryActivity.this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            GridImageDO gridImageDO = imageList.get(position);
            // An entry without a path still takes a page, which is left blank.
            if (gridImageDO != null && gridImageDO.getPath() != null) {
                Glide.with(GalleryActivity.this).load(gridImageDO.getPath()).into(imageView);
            }
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The key object is that same ImageView, so it is removed directly.
            container.removeView((View) object);
        }
    }
}
