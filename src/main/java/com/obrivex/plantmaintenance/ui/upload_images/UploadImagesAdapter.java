/*
 * Shows one tile per Image in a RecyclerView, inflating single_item_upload_image for each row.
 * When an image's path is non-null, Glide loads the image's content bytes into the tile; otherwise
 * the tile shows a camera drawable. Every tile gets a dotted background. A tap passes the row's
 * Image and the gallery flag fixed at construction to the listener. The list can be swapped with
 * setmItemsNameList, and a null list shows no rows.
 */
package com.obrivex.plantmaintenance.ui.upload_images;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.obrivex.core.model.database.Image;
import com.obrivex.plantmaintenance.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class UploadImagesAdapter extends RecyclerView.Adapter<UploadImagesAdapter.UploadImageViewHolder> {
    private final LayoutInflater mInflater;
    Context mContext;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Set only by the constructor and passed unchanged with every click.
     */
    boolean willShowGalleryOption = false;


    private List<Image> mItemsNameList = new ArrayList<>();


    public UploadImagesAdapter(Context context, List<Image> mItemsNameList, boolean willShowGalleryOption,UploadImagesAdapter.OnItemClickListener onItemClickListener) {
        mInflater = LayoutInflater.from(context);
        this.mItemsNameList = mItemsNameList;
        mContext = context;
        this.mOnItemClickListener = onItemClickListener;
        this.willShowGalleryOption = willShowGalleryOption;
    }

    /**
     * Stores the given list reference and redraws every row; later edits to the same list appear
     * only after another notify call.
     */
    public void setmItemsNameList(List<Image> mItemsNameList) {
        this.mItemsNameList = mItemsNameList;
        notifyDataSetChanged();
    }

    @Override
    public UploadImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mItemView = mInflater.inflate(R.layout.single_item_upload_image, parent, false);
        return new UploadImageViewHolder(mItemView);
    }

    @Override
    public void onBindViewHolder(UploadImageViewHolder holder, int position) {
        // Matches getItemCount returning 0 for a null list, so with a null list no position
        // reaches this line.
        if (mItemsNameList != null) {
            holder.bind(mItemsNameList.get(position), mOnItemClickListener);
        }
    }

    @Override
    public int getItemCount() {
        return mItemsNameList == null ? 0 : mItemsNameList.size();
    }

    public interface OnItemClickListener {
        void onItemClick(Image item, boolean willShowGalleryOption);
    }

     class UploadImageViewHolder extends RecyclerView.ViewHolder {
        ImageView img_upload_image;

        public UploadImageViewHolder(View itemView ){
            super(itemView);
            img_upload_image =  itemView.findViewById(R.id.img_upload_image);

        }

        /**
         * The tile chooses between loading the content bytes and showing the camera placeholder by
         * whether a path is present, not by whether content exists.
         */
        public void bind(final Image item, final OnItemClickListener listener) {
            try {

                if (item.getImagePath() != null) {
                    Glide.with(mContext).load(item.getImageContent()).into(img_upload_image);

                } else {
                    img_upload_image.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_camera));

                }
                img_upload_image.setBackground(mContext.getResources().getDrawable(R.drawable.dotted));

            }catch (Exception e){
                if(e!=null)
                    e.printStackTrace();
            }
            // Set outside the try, so a row stays clickable even if image loading or drawable
            // lookup threw.
            itemView.setOnClickListener(v -> listener.onItemClick( item,willShowGalleryOption));
        }

    }
}
