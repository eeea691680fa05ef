/*
 * Lists the signatures still attached to a work permit, showing each signer's name and signature
 * type. Only the row at `enableIndex` is enabled and bordered. A contractor row is enabled as well
 * while the enabled row is an unsigned operator. Enabled rows get a PDF icon handler that calls
 * back to the host. A row click reports its signature type together with `enableIndex`, not the
 * row's own index, so the host decides what to open from the enabled position alone.
 */
package com.obrivex.eptw.ui.new_workpermit.signature;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.obrivex.eptw.R;
import com.obrivex.eptw.model.signatures.Signature;
import com.google.android.material.card.MaterialCardView;

import java.util.List;

public class RequiredSignatureFragmentAdapter extends RecyclerView.Adapter<RequiredSignatureFragmentAdapter.ViewHolder> {
    private LayoutInflater inflater;
    /**
     * Rows in server order; `bind` also looks up the row at `enableIndex` in this list, so that
     * index must be in range.
     */
    private List<Signature.Remainig> mList;
    private Context context;
    private OnItemClickListener onItemClickListener;
    private OnPdfClickListener onPdfClickListener;
    /**
     * Position of the row the user may sign next, computed by the host fragment.
     */
    private Integer enableIndex;
    /**
     * Number of unsigned entries, as counted by the host and passed in as
     * `remainingSignatureCount`.
     */
    private Integer falseCount;
    private String calledFrom;

    // data is passed into the constructor
    RequiredSignatureFragmentAdapter(Context context, List<Signature.Remainig> remainigList,
                                     int remainingSignatureCount,
                                     int enableIndex,
                                     final OnItemClickListener onItemClickListener, String calledFrom, final OnPdfClickListener onPdfClickListener) {
        this.context = context;
        this.mList = remainigList;
        this.enableIndex = enableIndex;
        this.inflater = LayoutInflater.from(context);
        this.falseCount = remainingSignatureCount;
        this.onItemClickListener = onItemClickListener;
        this.onPdfClickListener = onPdfClickListener;
        this.calledFrom = calledFrom;

    }

    // inflates the row layout from xml when needed
    @Override
    public RequiredSignatureFragmentAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.single_item_signatues_list, parent, false);
        return new RequiredSignatureFragmentAdapter.ViewHolder(view);
    }

    // binds the data to the TextView in each row
    @Override
    public void onBindViewHolder(RequiredSignatureFragmentAdapter.ViewHolder holder, int position) {
        // Binding always goes through `bind`, which sets the enabled state and the listeners again
        // for every row shown.
        holder.bind(mList.get(position), position);
    }

    // total number of rows
    @Override
    public int getItemCount() {
        return mList.size();
    }


    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView name, designation;
        private ImageView showPdf;
        private MaterialCardView materialCardView;
        private ConstraintLayout constraintLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.txt_name);
            designation = itemView.findViewById(R.id.txt_designation);
            materialCardView = itemView.findViewById(R.id.root);
            constraintLayout = itemView.findViewById(R.id.constraintLayout_signatureScreen);
            showPdf = itemView.findViewById(R.id.show_pdf);
        }

        void bind(final Signature.Remainig object, Integer index) {
            name.setText(object.getSignerName());
            designation.setText(object.getSignatureType());

            // The enabled row is always clickable and gets the bordered background and the PDF
            // handler.
            if(index == enableIndex){
                constraintLayout.setEnabled(true);
                constraintLayout.setBackgroundResource(R.drawable.bordered_bg);
                showPdf.setOnClickListener(view -> {
                    onPdfClickListener.onShowPdfClick();
                });
            }else{

                // Type matching is case-insensitive and by substring. For example, with [Operator
                // unsigned, Contractor unsigned] and `enableIndex` 0, row 1 is enabled too because
                // its type contains "contractor".
                if(mList.get(enableIndex).getSignatureType().toLowerCase().contains("operator") && !mList.get(enableIndex).getSigned()
                        && object.getSignatureType().toLowerCase().contains("contractor")){
                    constraintLayout.setEnabled(true);
                    constraintLayout.setBackgroundResource(R.drawable.bordered_bg);
                    showPdf.setOnClickListener(view -> {
                        onPdfClickListener.onShowPdfClick();
                    });
                }else{
                    // A disabled row gets no PDF handler here. Because it is disabled, a touch
                    // does not trigger the click listener set below.
                    constraintLayout.setEnabled(false);
                }

            }

            // Set on every row, but it fires only for enabled rows. It sends `enableIndex`, so
            // tapping an enabled contractor row reports the operator row's index.
            constraintLayout.setOnClickListener(view -> {
                onItemClickListener.onItemClick(object.getSignatureType(), enableIndex);
            });
        }
    }

    public interface OnItemClickListener {
        /**
         * Receives the tapped row's signature type and the adapter's enabled index.
         */
        void onItemClick(String signatureType, Integer enabelIndex);
    }

    public interface OnPdfClickListener {
        /**
         * Called from the PDF icon of an enabled row; carries no row data.
         */
        void onShowPdfClick();
    }
}
