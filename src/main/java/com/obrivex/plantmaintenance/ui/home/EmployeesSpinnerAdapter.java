/*
 * Shows employees by name in a spinner. The super constructor gets no items, so the count, item
 * and id lookups are overridden to read the caller's list directly. Each row reuses the base
 * TextView and replaces its text with the employee's name; the closed view and the drop-down
 * differ only in colour and padding. The list is held by reference, so changes to it appear after
 * notifyDataSetChanged.
 */
package com.obrivex.plantmaintenance.ui.home;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.obrivex.plantmaintenance.R;
import com.obrivex.plantmaintenance.model.plant_maintenance.work_order.WorkOrdersResponse;

import java.util.List;

/**
 * Employees by name for the work-order dialog; count and items come from the caller's list.
 */
public class EmployeesSpinnerAdapter extends ArrayAdapter<WorkOrdersResponse.Employee> {
    private Context mContext;
    private List<WorkOrdersResponse.Employee> mEmployeeList;

    public EmployeesSpinnerAdapter(Context context, int textViewResourceId, List<WorkOrdersResponse.Employee> employeeList) {
        // ArrayAdapter's own item list stays empty; every lookup goes through mEmployeeList
        // instead.
        super(context, textViewResourceId);
        this.mContext = context;
        this.mEmployeeList = employeeList;
    }

    @Override
    public int getCount() {
        return mEmployeeList.size();
    }

    @Override
    public WorkOrdersResponse.Employee getItem(int position) {
        return mEmployeeList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it stays the same only while the list order does not
        // change.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast needs textViewResourceId to be a layout whose root is a TextView.
        TextView txtViewGetView = (TextView) super.getView(position, convertView, parent);
        txtViewGetView.setTextColor(mContext.getResources().getColor(R.color.darkGrey));
        txtViewGetView.setText(mEmployeeList.get(position).getEMPLOYEE_NAME());
        return txtViewGetView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        TextView txtViewGetDropDownView = (TextView) super.getDropDownView(position, convertView, parent);
        txtViewGetDropDownView.setTextColor(Color.BLACK);
        txtViewGetDropDownView.setPadding(10, 10, 10, 10);
        txtViewGetDropDownView.setText(mEmployeeList.get(position).getEMPLOYEE_NAME());
        return txtViewGetDropDownView;
    }
}
