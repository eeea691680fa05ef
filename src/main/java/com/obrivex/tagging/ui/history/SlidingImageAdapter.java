/*
 * Feeds the images of one tag to the shared image pager, which handles paging and loading. This
 * class only counts the images and builds each URL by appending the image's file name to the
 * tagging image path.
 */
package com.obrivex.tagging.ui.history;

import android.content.Context;

import com.obrivex.core.utils.AppConstants;
import com.obrivex.core.utils.ImagePagerAdapter;
import com.obrivex.tagging.model.tag_images.TagImages;

import java.util.List;

/**
 * One page per tag image, loaded from the server's image folder by file name.
 */
public class SlidingImageAdapter extends ImagePagerAdapter {
    private final List<TagImages> mImagesList;

    public SlidingImageAdapter(Context context, List<TagImages> imagesList) {
        super(context);
        this.mImagesList = imagesList;
    }

    @Override
    public int getCount() {
        return mImagesList.size();
    }

    @Override
    protected String imageUrl(int position) {
        return AppConstants.TAGGING_IMAGES_PATH + mImagesList.get(position).getFILE_NAME();
    }
}
