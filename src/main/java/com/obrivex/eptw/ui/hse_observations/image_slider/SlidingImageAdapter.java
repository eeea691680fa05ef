package com.obrivex.eptw.ui.hse_observations.image_slider;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.obrivex.core.utils.AppConstants;
import com.obrivex.eptw.databinding.SingleItemImageSliderBinding;
import com.obrivex.eptw.model.hse_observations.HSEImages;
import com.smarteist.autoimageslider.SliderViewAdapter;

import java.util.List;

/**
 * The images of one HSE record, one page each, loaded from the ePTW service's Images folder.
 */
public class SlidingImageAdapter extends SliderViewAdapter<SlidingImageAdapter.ViewHolder> {
    private final Context context;
    private final List<HSEImages> images;

    public SlidingImageAdapter(Context context, List<HSEImages> images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new ViewHolder(SingleItemImageSliderBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        Glide.with(context).load(AppConstants.EPTW_PATH + "/Images/" + images.get(position).getImageName())
                .into(viewHolder.binding.imageViewSlider);
    }

    @Override
    public int getCount() {
        return images.size();
    }

    static class ViewHolder extends SliderViewAdapter.ViewHolder {
        final SingleItemImageSliderBinding binding;

        ViewHolder(SingleItemImageSliderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
