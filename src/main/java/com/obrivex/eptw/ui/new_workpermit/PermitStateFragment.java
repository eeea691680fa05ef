/*
 * Shows the permit extend, cancel and transfer screen by inflating its view binding and setting
 * the action bar title. The fragment must be hosted by an AppCompatActivity, because the host
 * activity is cast to that type.
 */
package com.obrivex.eptw.ui.new_workpermit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.obrivex.eptw.databinding.FragmentTransCancelExtendBinding;

public class PermitStateFragment extends Fragment {

    private AppCompatActivity activity;
    private FragmentTransCancelExtendBinding fragmentTransCancelExtendBinding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        fragmentTransCancelExtendBinding = FragmentTransCancelExtendBinding.inflate(inflater, container, false);
        ConstraintLayout view = fragmentTransCancelExtendBinding.getRoot();

        // The activity has to be stored before initViews runs, since initViews reads its action
        // bar.
        activity = (AppCompatActivity) getActivity();

        initViews(view);

        return view;

    }

    public void initViews(View view) {
        setHasOptionsMenu(true);

        // The title is set only when the host has a support action bar; without one the call is
        // skipped.
        if (activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().setTitle("Permit Extend/Cancel/Transfer");
        }

    }

}
