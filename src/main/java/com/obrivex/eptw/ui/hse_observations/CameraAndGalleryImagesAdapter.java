/*
 * Shows picked photo Uris in a RecyclerView. Each row decodes its Uri straight into the ImageView.
 * Its remove button edits the list passed in, then rebinds every row.
 */
package com.obrivex.eptw.ui.hse_observations;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obrivex.eptw.databinding.SingleItemCameraImageBinding;

import java.util.List;

/**
 * The photos picked for a new HSE record; the list is the caller's own, so removing one here
 * removes it from what is uploaded.
 */
public class CameraAndGalleryImagesAdapter extends RecyclerView.Adapter<CameraAndGalleryImagesAdapter.ViewHolder> {
    private final Context context;
    private final List<Uri> images;

    public CameraAndGalleryImagesAdapter(Context context, List<Uri> images) {
        this.context = context;
        this.images = images;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(SingleItemCameraImageBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.binding.imgCameraGallery.setImageURI(images.get(position));
        holder.binding.removeImage.setOnClickListener(v -> {
            // The position is read when the click happens, not at bind time, because rows shift
            // after earlier removals. For example, removing item 0 of three makes the old item 2
            // item 1.
            images.remove(holder.getAdapterPosition());
            // Everything is rebound because every row after the removed one changes position.
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final SingleItemCameraImageBinding binding;

        ViewHolder(SingleItemCameraImageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
