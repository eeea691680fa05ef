/*
 * Adapts a list of Department entries for a Spinner by overriding ArrayAdapter's count, item and
 * view methods to read mDepartmentList directly. The selected value is drawn in dark grey, and
 * each drop-down row is drawn in black with padding. Both views show the department name. Ids are
 * positions.
 */
package com.obrivex.tagging.ui.taglist.adapters.spinner;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obrivex.tagging.R;
import com.obrivex.tagging.model.tags.add_tag_data.Department;

import java.util.List;

public class DepartmentSpinnerAdapter extends ArrayAdapter<Department> {
    private Context mContext;
    private List<Department> mDepartmentList;

    public DepartmentSpinnerAdapter(@NonNull Context context, int resource, List<Department> departments) {
        // Only the layout resource reaches the base class. Its internal list stays empty, and
        // every lookup goes through mDepartmentList instead.
        super(context, resource);
        this.mContext = context;
        this.mDepartmentList = departments;
    }

    @Override
    public int getCount() {
        // The list must not be null. An empty list gives a spinner with no entries.
        return mDepartmentList.size();
    }

    @Nullable
    @Override
    public Department getItem(int position) {
        return mDepartmentList.get(position);
    }

    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // The base view must be a TextView, which the cast assumes. Its default text is
        // overwritten with the department name.
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setTextColor(mContext.getResources().getColor(R.color.darkGrey));
        view.setText(mDepartmentList.get(position).getDEPARTMENT_NAME());
        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getDropDownView(position, convertView, parent);
        view.setTextColor(Color.BLACK);
        // The 10-pixel padding on all four sides applies only to rows in the open drop-down.
        view.setPadding(10, 10, 10, 10);
        view.setText(mDepartmentList.get(position).getDEPARTMENT_NAME());
        return view;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
