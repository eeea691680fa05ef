/*
 * Supplies department entries to a spinner, reading count, items and labels from the list passed
 * to the constructor rather than from ArrayAdapter's own storage. The closed spinner shows the
 * department name in the dark grey color resource. Each dropdown row shows the same name in black
 * with 10 px padding on every side. Both views come from the base adapter's inflation of the given
 * resource, which must be a TextView.
 */
package com.obrivex.plantmaintenance.ui.activities;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.obrivex.plantmaintenance.R;
import com.obrivex.plantmaintenance.model.plant_maintenance.work_order.WorkOrdersResponse;

import java.util.List;

public class DepartmentSpinnerAdapter extends ArrayAdapter<WorkOrdersResponse.Department> {
    private Context mContext;
    private List<WorkOrdersResponse.Department> mDepartmentList;

    public DepartmentSpinnerAdapter(Context context, int textViewResourceId, List<WorkOrdersResponse.Department> departmentList) {
        // The list is not passed to super, so ArrayAdapter's internal list stays empty; getCount
        // and getItem are overridden so the spinner sizes and fills itself from mDepartmentList.
        super(context, textViewResourceId);
        this.mContext = context;
        this.mDepartmentList = departmentList;
    }

    @Override
    public int getCount() {
        return mDepartmentList.size();
    }

    @Override
    public WorkOrdersResponse.Department getItem(int position) {
        return mDepartmentList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The base class inflates or reuses textViewResourceId and fills it with
        // getItem(position).toString(); the setText below replaces that text with the department
        // name.
        TextView txtViewGetView = (TextView) super.getView(position, convertView, parent);
        txtViewGetView.setTextColor(mContext.getResources().getColor(R.color.darkGrey));
        txtViewGetView.setText(mDepartmentList.get(position).getDEPARTMENT_NAME());
        return txtViewGetView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        TextView txtViewGetDropDownView = (TextView) super.getDropDownView(position, convertView, parent);
        txtViewGetDropDownView.setTextColor(Color.BLACK);
        txtViewGetDropDownView.setPadding(10, 10, 10, 10);
        txtViewGetDropDownView.setText(mDepartmentList.get(position).getDEPARTMENT_NAME());

        return txtViewGetDropDownView;
    }
}
