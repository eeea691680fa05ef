/*
 * Backs an auto-complete field with Employees, each shown by contractor name, and keeps a search
 * pool apart from the suggestions on show. The filter matches typed text as a case-insensitive
 * prefix of the contractor name across the pool. It then publishes the matches into the shown
 * list, which getCount, getItem and getView read. setEmployeesList swaps the pool, so the next
 * filtering pass searches a different set of employees.
 */
package com.obrivex.eptw.ui.opened.transfer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.obrivex.eptw.R;
import com.obrivex.eptw.model.transfer.Employees;

import java.util.ArrayList;
import java.util.List;

public class EmployeeACAdapter extends ArrayAdapter<Employees> {
    private final Context mContext;
    private final int mLayoutResourceId;
    /**
     * Suggestions currently shown; publishResults clears and refills this list.
     */
    private List<Employees> employeesList;
    /**
     * Pool that the filter searches. The constructor gives it its own copy of the list passed in,
     * but setEmployeesList stores the given list as it is.
     */
    private List<Employees> employeesListAll;

    public EmployeeACAdapter(Context context, int resource, List<Employees> employees) {
        super(context, resource, employees);
        mContext = context;
        mLayoutResourceId = resource;
        employeesList = new ArrayList<>(employees);
        employeesListAll = new ArrayList<>(employees);
    }

    @Override
    public int getCount() {
        return employeesList.size();
    }

    @Override
    public Employees getItem(int position) {
        return employeesList.get(position);
    }

    /**
     * Changes only the search pool. The shown suggestions stay as they are until the filter runs
     * again.
     */
    public void setEmployeesList(List<Employees> employeesList) {
        this.employeesListAll = employeesList;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        try {
            if (convertView == null) {
                // Inflating needs mContext to be an AppCompatActivity. Any exception in this block
                // is printed, and convertView is returned as it stands.
                LayoutInflater inflater = ((AppCompatActivity) mContext).getLayoutInflater();
                convertView = inflater.inflate(mLayoutResourceId, parent, false);
            }

            Employees employee = getItem(position);

            TextView employeeName = (TextView) convertView.findViewById(R.id.tv_auto_complete);
            employeeName.setText(employee.getContractorName());
        }catch (Exception e){e.printStackTrace();}
        return convertView;
    }

    @NonNull
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public String convertResultToString(Object resultValue) {
                // When a suggestion is chosen, its contractor name is what goes into the text
                // field.
                return ((Employees) resultValue).getContractorName();
            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                List<Employees> employeesSuggestion = new ArrayList<>();

                // A null constraint yields results with count 0 and no values. Otherwise, typing
                // "al" keeps "Alpha Builders" but drops "Ball Co", since the name must start with
                // the typed text.
                if (constraint != null ) {
                    for (Employees employees: employeesListAll) {
                        if (employees.getContractorName().toLowerCase().startsWith(constraint.toString().toLowerCase())) {
                            employeesSuggestion.add(employees);
                        }
                    }
                    // Now assign the values and count to the FilterResults object
                    filterResults.values = employeesSuggestion;
                    filterResults.count = employeesSuggestion.size();
                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // The shown list is emptied first. Matches then replace it, and a null constraint
                // restores the whole pool. A non-null constraint with no matches leaves it empty
                // and sends no change notification.
                employeesList.clear();
                if (results != null && results.count > 0) {
                    List<?> result = (List<?>) results.values;
                    for (Object object : result) {
                        if (object instanceof Employees) {
                            employeesList.add((Employees) object);
                        }
                    }
                    notifyDataSetChanged();
                } else if (constraint == null) {
                    // no filter, add entire original list back in
                    employeesList.addAll(employeesListAll);
                    notifyDataSetInvalidated();
                }

            }
        };
    }

}
