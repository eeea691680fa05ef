/*
 * Holds typed references to the nine views that bind looks up by id in the fragment_worker_details
 * layout, whose root must be a ScrollView: a button, a checkbox, two EditTexts, two RecyclerViews,
 * a ConstraintLayout and two text views. inflate builds the tree and forwards its root to bind,
 * which either throws naming the first id it cannot find or calls the private constructor, so no
 * instance ever has a null field.
 */
package com.obrivex.eptw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obrivex.eptw.R;

public final class FragmentWorkerDetailsBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final Button btnProceed2;

    @NonNull
    public final CheckBox cbHidePreviousList;

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final EditText edtSearchByName;

    @NonNull
    public final EditText etNoWorkers;

    /**
     * bind only finds the two RecyclerViews; nothing here sets an adapter or layout manager on
     * them, so that is left to the code using this binding.
     */
    @NonNull
    public final RecyclerView recyclerViewAddWorkers;

    @NonNull
    public final RecyclerView recyclerViewNoWorkers;

    @NonNull
    public final TextView textView13;

    @NonNull
    public final TextView textView14;

    /**
     * Reached only from bind after all nine views were found; parameters follow field order.
     */
    private FragmentWorkerDetailsBinding(@NonNull ScrollView rootView, @NonNull Button btnProceed2,
            @NonNull CheckBox cbHidePreviousList, @NonNull ConstraintLayout constraintLayout,
            @NonNull EditText edtSearchByName, @NonNull EditText etNoWorkers,
            @NonNull RecyclerView recyclerViewAddWorkers, @NonNull RecyclerView recyclerViewNoWorkers,
            @NonNull TextView textView13, @NonNull TextView textView14) {
        this.rootView = rootView;
        this.btnProceed2 = btnProceed2;
        this.cbHidePreviousList = cbHidePreviousList;
        this.constraintLayout = constraintLayout;
        this.edtSearchByName = edtSearchByName;
        this.etNoWorkers = etNoWorkers;
        this.recyclerViewAddWorkers = recyclerViewAddWorkers;
        this.recyclerViewNoWorkers = recyclerViewNoWorkers;
        this.textView13 = textView13;
        this.textView14 = textView14;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        // Returns the same ScrollView handed to bind, whether or not inflate attached it to a
        // parent.
        return rootView;
    }

    @NonNull
    public static FragmentWorkerDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means the root's layout_ attributes are not resolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWorkerDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root that bind casts, while
        // parent still shapes the root's layout params.
        View root = inflater.inflate(R.layout.fragment_worker_details, parent, false);
        // A null parent with attachToParent true fails at addView, before any view lookup.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWorkerDetailsBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // A failed check breaks past the return; id then still names the view not found, for
        // example R.id.et_no_workers if the first four views exist but that one does not.
        missingId: {
            id = R.id.btn_proceed2;
            Button btnProceed2 = rootView.findViewById(id);
            if (btnProceed2 == null) {
                break missingId;
            }

            id = R.id.cb_hide_previous_list;
            CheckBox cbHidePreviousList = rootView.findViewById(id);
            if (cbHidePreviousList == null) {
                break missingId;
            }

            // This id shares its name with the ConstraintLayout class; bind fetches only the view
            // carrying that id, not every ConstraintLayout in the tree.
            id = R.id.constraintLayout;
            ConstraintLayout constraintLayout = rootView.findViewById(id);
            if (constraintLayout == null) {
                break missingId;
            }

            id = R.id.edt_search_by_name;
            EditText edtSearchByName = rootView.findViewById(id);
            if (edtSearchByName == null) {
                break missingId;
            }

            id = R.id.et_no_workers;
            EditText etNoWorkers = rootView.findViewById(id);
            if (etNoWorkers == null) {
                break missingId;
            }

            id = R.id.recyclerView_add_workers;
            RecyclerView recyclerViewAddWorkers = rootView.findViewById(id);
            if (recyclerViewAddWorkers == null) {
                break missingId;
            }

            id = R.id.recyclerViewNoWorkers;
            RecyclerView recyclerViewNoWorkers = rootView.findViewById(id);
            if (recyclerViewNoWorkers == null) {
                break missingId;
            }

            id = R.id.textView13;
            TextView textView13 = rootView.findViewById(id);
            if (textView13 == null) {
                break missingId;
            }

            id = R.id.textView14;
            TextView textView14 = rootView.findViewById(id);
            if (textView14 == null) {
                break missingId;
            }

            // The cast to ScrollView follows all nine checks, so a root of another type fails here
            // with ClassCastException, not with the missing-view message.
            return new FragmentWorkerDetailsBinding((ScrollView) rootView, btnProceed2,
                    cbHidePreviousList, constraintLayout, edtSearchByName, etNoWorkers,
                    recyclerViewAddWorkers, recyclerViewNoWorkers, textView13, textView14);
        }
        // getResourceName yields the package:type/entry form, so the et_no_workers case produces a
        // message ending in id/et_no_workers.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
