/*
 * Backs a RecyclerView of work types. Each row shows one type's description, in English or in the
 * alternate language depending on the saved locale, and a tap on the row passes that WorkType to
 * the listener supplied by the owner.
 */
package com.obrivex.eptw.ui.new_workpermit.work_nature;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obrivex.core.pref.AppPreferencesHelper;
import com.obrivex.eptw.R;
import com.obrivex.eptw.model.new_workpermit.WorkType;

import java.util.List;

public class WorkNatureAdapter extends RecyclerView.Adapter<WorkNatureAdapter.ViewHolder> {


    /**
     * The caller's list is stored as given, not copied, and getItemCount and onBindViewHolder read
     * it on every call.
     */
    private List<WorkType> workTypeList;
    private Context context;
    private LayoutInflater layoutInflater;
    private OnItemClickListener onItemClickListener;
    private Integer checkedCheckBoxSeqId;


    public WorkNatureAdapter(Context context, List<WorkType> workTypessList, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        this.workTypeList = workTypessList;
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.single_item_work_type, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The click listener is set again on every bind, so a recycled holder reports the WorkType
        // now at this position and not the one it showed before.
        holder.bindDataToViews(workTypeList.get(position), onItemClickListener);
    }

    @Override
    public int getItemCount() {
        return workTypeList.size();
    }

    public Integer getSeqIdOfSelectedWorkType() {
        return checkedCheckBoxSeqId;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView textViewWorkType;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            textViewWorkType = (TextView) itemView.findViewById(R.id.txtView_work_type_name);
        }

        private void bindDataToViews(WorkType workTypeObject, OnItemClickListener onItemClickListener) {

            // Any locale other than en, in any letter case, shows the Urdu description; a null
            // locale would throw here.
            if(AppPreferencesHelper.get().getLanguageLocale().equalsIgnoreCase("en")){
                textViewWorkType.setText(workTypeObject.getDescription());
            }else {
                textViewWorkType.setText(workTypeObject.getDescriptionUrdu());
            }

            itemView.setOnClickListener((v -> {
                onItemClickListener.onItemclick(workTypeObject);
            }));
        }

    }

    public interface OnItemClickListener {
        void onItemclick(WorkType workTypeObject);
    }
}
