package com.obrivex.plantmaintenance.ui.history;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.obrivex.core.utils.AppConstants;
import com.obrivex.plantmaintenance.R;
import com.obrivex.plantmaintenance.model.plant_maintenance.history.WorkOrderHistoryDetailsResponse;

import java.util.List;

/**
 * One page per image of a history entry, loaded from the server's image folder by file name.
 */
public class SlidingImageAdapter extends PagerAdapter {
    private final AppCompatActivity activity;
    private final List<WorkOrderHistoryDetailsResponse.HistoryImage> images;

    public SlidingImageAdapter(AppCompatActivity activity, List<WorkOrderHistoryDetailsResponse.HistoryImage> images) {
        this.activity = activity;
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = (ImageView) LayoutInflater.from(activity).inflate(R.layout.single_item_pm_image, container, false);
        Glide.with(activity).load(AppConstants.PM_IMAGES_PATH + images.get(position).getFILE_NAME()).into(imageView);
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
