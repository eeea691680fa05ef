/*
 * Feeds the images of one history entry to the shared image pager. ImagePagerAdapter does the
 * paging and loading. This class supplies only the page count and, for each position, a URL made
 * by appending the image's file name to the plant-maintenance image path.
 */
package com.obrivex.plantmaintenance.ui.history;

import androidx.appcompat.app.AppCompatActivity;

import com.obrivex.core.utils.AppConstants;
import com.obrivex.core.utils.ImagePagerAdapter;
import com.obrivex.plantmaintenance.model.plant_maintenance.history.WorkOrderHistoryDetailsResponse;

import java.util.List;

/**
 * One page per image of a history entry, loaded from the server's image folder by file name.
 */
public class SlidingImageAdapter extends ImagePagerAdapter {
    private final List<WorkOrderHistoryDetailsResponse.HistoryImage> images;

    public SlidingImageAdapter(AppCompatActivity activity, List<WorkOrderHistoryDetailsResponse.HistoryImage> images) {
        super(activity);
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    protected String imageUrl(int position) {
        // Example: a FILE_NAME of "a.jpg" yields PM_IMAGES_PATH followed directly by "a.jpg", with
        // no separator added here.
        return AppConstants.PM_IMAGES_PATH + images.get(position).getFILE_NAME();
    }
}
