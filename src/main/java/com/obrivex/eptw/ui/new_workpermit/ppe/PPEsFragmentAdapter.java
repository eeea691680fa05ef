/*
 * Shows PPE items as tappable rows. Each row has a description in the app's language and an image
 * that Glide loads from a URL built from the item's image name. Tapping a row toggles selection on
 * the shared `Ppe` objects themselves, so `getSelectedPpeList` reads back exactly what the rows
 * have set. Each selected item is stamped with its row position and the work permit sequence id
 * given to the constructor, and those fields are cleared again on deselect.
 */
package com.obrivex.eptw.ui.new_workpermit.ppe;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.obrivex.core.FixitApp;
import com.obrivex.core.pref.AppPreferencesHelper;
import com.obrivex.core.utils.AppConstants;
import com.obrivex.eptw.R;
import com.obrivex.eptw.model.new_workpermit.Ppe;
import com.bumptech.glide.Glide;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;
import java.util.List;

public class PPEsFragmentAdapter extends RecyclerView.Adapter<PPEsFragmentAdapter.ViewHolder> {
    private LayoutInflater inflater;
    private List<Ppe> ppeList;
    private OnItemClickListener onItemClickListener;
    private Context context;
    /**
     * Work permit id written onto every item the user selects and reset to null on deselect.
     */
    private Integer workPermitSeqId;

    // data is passed into the constructor
    PPEsFragmentAdapter(Context context, List<Ppe> ppes,Integer workPermitSeqId) {
        this.context = context;
        this.ppeList = ppes;
        this.inflater = LayoutInflater.from(context);
        this.workPermitSeqId = workPermitSeqId;
    }

    // inflates the row layout from xml when needed
    @Override
    public PPEsFragmentAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.single_item_ppe, parent, false);
        return new PPEsFragmentAdapter.ViewHolder(view);
    }

    // binds the data to the TextView in each row
    @Override
    public void onBindViewHolder(PPEsFragmentAdapter.ViewHolder holder, int position) {
        // The position is forwarded as well, though the click handler takes the row position from
        // the holder's view type instead.
        holder.bindData(ppeList.get(position), onItemClickListener, position);
    }

    // total number of rows
    @Override
    public int getItemCount() {
        return ppeList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so a holder is only ever
        // reused for the position it was created for. `bindData` relies on this when it reads
        // `getItemViewType()` as the row index.
        return position;
    }


    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder {
        private ConstraintLayout constraintLayout;
        private TextView textView;
        private ImageView imgView;
        private MaterialCardView materialCardView;

        public ViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.txt_ppeName);
            imgView = itemView.findViewById(R.id.imgView_ppe);
            materialCardView = itemView.findViewById(R.id.root);
            constraintLayout = itemView.findViewById(R.id.constraintLayout_ppe);
        }

        public void bindData(final Ppe object, final OnItemClickListener listener, Integer position) {
            // Only the "ur" and "en" locales set the text; any other locale leaves the label as
            // the layout inflated it.
            if (AppPreferencesHelper.get().getLanguageLocale().toLowerCase().equalsIgnoreCase("ur")){
                textView.setText(object.getDescriptionUrdu());
            }else if (AppPreferencesHelper.get().getLanguageLocale().toLowerCase().equalsIgnoreCase("en")) {
                textView.setText(object.getDescription());
            }

            // The image URL is the fixed base plus the item's image name, e.g. base +
            // "helmet.png"; Glide loads it with the application context rather than the row's
            // context.
            String ppeUrl = AppConstants.PPES_BASED_URL + object.getImageName();
            Glide.with(FixitApp.getsContext()).load(ppeUrl).into(imgView);
            // ARGB colours: a partly opaque tint marks a selected row and alpha 0 makes an
            // unselected row transparent, so rebinding restores the look from the item's own flag.
            constraintLayout.setBackgroundColor(object.isSelected() == true ? 0xC62A5B84 : 0x00FFFFFF);
            constraintLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deselecting needs both the flag and a recorded position. An item that
                    // arrives already selected but with a null position goes to the else branch on
                    // its first tap: it stays selected and simply gets its position and permit id
                    // filled in.
                    if (object.isSelected() == true && object.getPosition() != null) {
                        object.setSelected(false);
                        object.setWorkPermitSeqId(null);
                        object.setPosition(null);
                        constraintLayout.setBackgroundColor(0x00FFFFFF);
                    } else {
                        object.setSelected(true);
                        // Because view type equals position, this records the row index, e.g.
                        // tapping the third row stores 2.
                        object.setPosition(getItemViewType());
                        object.setWorkPermitSeqId(workPermitSeqId);
                        constraintLayout.setBackgroundColor(0xC62A5B84);
                    }
                }

            });
        }
    }

    /**
     * Walks the whole backing list in order and returns a new list with the items flagged
     * selected; it is empty when nothing is selected.
     */
    public List<Ppe> getSelectedPpeList() {
        List<Ppe> selectedPpeList = new ArrayList<>();
        for (int i = 0; i < ppeList.size(); i++) {
            if (ppeList.get(i).isSelected() == true) {
                selectedPpeList.add(ppeList.get(i));
            }
        }
        return selectedPpeList;
    }

    public interface OnItemClickListener {
        void onItemClick(Ppe data);
    }
}
