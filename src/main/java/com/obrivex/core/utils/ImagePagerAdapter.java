/*
 * Base for view pagers that show one picture per page. Subclasses supply the page count and each
 * page's address. instantiateItem inflates an ImageView, starts a Glide load into it and adds it
 * to the pager.
 */
package com.obrivex.core.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.obrivex.core.R;

/**
 * One page per image, loaded with Glide from the address each module gives for a page.
 */
public abstract class ImagePagerAdapter extends PagerAdapter {
    private final Context context;

    protected ImagePagerAdapter(Context context) {
        this.context = context;
    }

    /** The address of the image on a page. */
    protected abstract String imageUrl(int position);

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated without attaching and added by hand, because the same view must also be
        // returned as the page's key.
        ImageView imageView = (ImageView) LayoutInflater.from(context).inflate(R.layout.single_item_image, container, false);
        Glide.with(context).load(imageUrl(position)).into(imageView);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The page key is the view itself, so an identity check pairs each page with its view.
        return view == object;
    }
}
