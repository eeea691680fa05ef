package com.obrivex.tagging.ui.history;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.obrivex.core.utils.AppConstants;
import com.obrivex.tagging.R;
import com.obrivex.tagging.model.tag_images.TagImages;

import java.util.List;

/**
 * One page per tag image, loaded from the server's image folder by file name.
 */
public class SlidingImageAdapter extends PagerAdapter {
    private final Context mContext;
    private final List<TagImages> mImagesList;

    public SlidingImageAdapter(Context context, List<TagImages> imagesList) {
        this.mContext = context;
        this.mImagesList = imagesList;
    }

    @Override
    public int getCount() {
        return mImagesList.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = (ImageView) LayoutInflater.from(mContext).inflate(R.layout.single_item_tag_image, container, false);
        Glide.with(mContext).load(AppConstants.TAGGING_IMAGES_PATH + mImagesList.get(position).getFILE_NAME()).into(imageView);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
