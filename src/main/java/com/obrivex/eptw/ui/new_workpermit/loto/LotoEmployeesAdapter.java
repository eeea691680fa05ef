/*
 * Binds each LotoEmployees row to an item view whose fields write straight back into the row
 * object, so the caller's list always holds what was typed. onBindViewHolder sets the row's type,
 * chooses which fields show and fills the name dropdown. Then, for each field, show() puts in the
 * saved value and watch() attaches a fresh watcher. Each field's current watcher is kept in its
 * view tag, which lets a recycled view drop the watcher of its previous row.
 */
package com.obrivex.eptw.ui.new_workpermit.loto;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obrivex.core.utils.UtilClass;
import com.obrivex.eptw.databinding.SingleItemLotoEmployeesBinding;
import com.obrivex.eptw.model.loto.LotoEmployees;
import com.obrivex.eptw.model.transfer.Employees;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * One row per LOTO employee ("affected" or "authorized"): the employee picked by name from the
 * employee list and the row's fields, written into its LotoEmployees as they are typed. Affected
 * rows show designation and ER no; authorized rows the KCB location (food factories) or the tag
 * and locking points (others), as LotoEmployeeFragment validates them.
 */
public class LotoEmployeesAdapter extends RecyclerView.Adapter<LotoEmployeesAdapter.ViewHolder> {
    private final Context context;
    private final List<LotoEmployees> rows;
    private final List<Employees> employees;
    private final String calledFrom;

    public LotoEmployeesAdapter(Context context, List<LotoEmployees> rows, List<Employees> employees, String calledFrom) {
        this.context = context;
        this.rows = rows;
        this.employees = employees;
        this.calledFrom = calledFrom;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(SingleItemLotoEmployeesBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        LotoEmployees row = rows.get(position);
        // The type comes from the adapter, so all rows in one adapter share it.
        row.setEmployeeType(calledFrom);
        // Any value other than exactly "affected" counts as authorized.
        boolean affected = calledFrom.equals("affected");
        // Decided per logged-in user, not per row: a factory name containing "food" in any letter
        // case, e.g. one written FOOD, shows the KCB field.
        boolean food = UtilClass.getLoggedinUserData().getFACTORY_NAME().toLowerCase().contains("food");
        holder.binding.etDesignation.setVisibility(affected ? View.VISIBLE : View.GONE);
        holder.binding.etErNo.setVisibility(affected ? View.VISIBLE : View.GONE);
        holder.binding.etKcbLocation.setVisibility(!affected && food ? View.VISIBLE : View.GONE);
        holder.binding.etTagPoint.setVisibility(!affected && !food ? View.VISIBLE : View.GONE);
        holder.binding.etLockingPoint.setVisibility(!affected && !food ? View.VISIBLE : View.GONE);
        List<String> names = new ArrayList<>();
        // Names are rebuilt on each bind. They share positions with employees.
        for (Employees employee : employees)
            names.add(employee.getContractorName());
        holder.binding.etWorkerName.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, names));
        holder.binding.etWorkerName.setOnItemClickListener((parent, view, i, id) -> {
            // The picked text is mapped back through indexOf because positions in the filtered
            // dropdown differ from list positions. With two equal names, the first employee is
            // taken.
            Employees employee = employees.get(names.indexOf((String) parent.getItemAtPosition(i)));
            row.setEmployeeSeqId(employee.getSeqId());
            row.setName(employee.getContractorName());
        });
        // Passing false turns off filtering, so setting the saved name does not open the dropdown.
        holder.binding.etWorkerName.setText(row.getName(), false);
        // show must come before watch. Otherwise setting the text with the old row's watcher still
        // attached would write this row's value into that row.
        show(holder.binding.etDesignation, row.getDesignation());
        watch(holder.binding.etDesignation, row::setDesignation);
        show(holder.binding.etErNo, row.getErNo());
        watch(holder.binding.etErNo, row::setErNo);
        show(holder.binding.etLockNo, row.getLockNo());
        watch(holder.binding.etLockNo, row::setLockNo);
        show(holder.binding.etComments, row.getComments());
        watch(holder.binding.etComments, row::setComments);
        show(holder.binding.etKcbLocation, row.getKcbLocation());
        watch(holder.binding.etKcbLocation, row::setKcbLocation);
        show(holder.binding.etLockingPoint, row.getLockingPoint());
        watch(holder.binding.etLockingPoint, row::setLockingPoint);
        show(holder.binding.etTagPoint, row.getTagPoint());
        watch(holder.binding.etTagPoint, row::setTagPoint);
    }

    private static void show(EditText field, String value) {
        Object old = field.getTag();
        // The tag holds the watcher from this view's last bind. Removing it stops the earlier row
        // from receiving edits.
        if (old instanceof TextWatcher)
            field.removeTextChangedListener((TextWatcher) old);
        // Cleared so that a later show with no watch after it does not try to remove a watcher
        // that is already gone.
        field.setTag(null);
        // Set while no watcher is attached, so filling the field never writes back into any row.
        field.setText(value);
    }

    private static void watch(EditText field, Consumer<String> setter) {
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Writes on every keystroke, so the row stays current even if the view is recycled
                // before focus leaves it.
                setter.accept(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        // The tag is the only reference show() has for finding and removing this watcher on the
        // next bind.
        field.setTag(watcher);
        field.addTextChangedListener(watcher);
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final SingleItemLotoEmployeesBinding binding;

        ViewHolder(SingleItemLotoEmployeesBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
