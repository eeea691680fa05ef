/*
 * Shows the terms and conditions screen and only lets the user move on once the accept checkbox is
 * ticked. Its proceed button either pushes InitialInfoFragment into the shared frame container or
 * shows a toast asking for the tick. The host activity is cast to AppCompatActivity and stored
 * before initViews, which uses it for the title and navigation.
 */
package com.obrivex.eptw.ui.new_workpermit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.obrivex.core.utils.UtilClass;
import com.obrivex.eptw.R;
import com.obrivex.eptw.databinding.FragmentTandcBinding;
import com.obrivex.eptw.ui.new_workpermit.initial_info.InitialInfoFragment;

public class TandCFragment extends Fragment {

    private AppCompatActivity activity;
    FragmentTandcBinding fragmentTandcBinding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        fragmentTandcBinding = FragmentTandcBinding.inflate(inflater, container, false);
        ScrollView view = fragmentTandcBinding.getRoot();

        activity = (AppCompatActivity) getActivity();
        initViews();

        return view;

    }

    private void initViews() {
        setHasOptionsMenu(true);

        if (activity.getSupportActionBar() != null) {
            // The title comes from a string resource, so it follows the device language where
            // translations exist.
            activity.getSupportActionBar().setTitle(activity.getResources().getString(R.string.tandc_title));
        }

        // The checkbox state is read at tap time, not when the view is set up, so ticking after
        // the screen opens is enough to proceed.
        fragmentTandcBinding.btnProceed.setOnClickListener(view -> {
            if(fragmentTandcBinding.cbAccept.isChecked()){
                // A new InitialInfoFragment is built on each accepted tap, so it starts with no
                // arguments.
                UtilClass.PushFragment(new InitialInfoFragment(), activity, R.id.shared_frame_container, true);
            }else{
                Toast.makeText(activity, "Mark the check to proceed", Toast.LENGTH_LONG).show();
            }
        });

    }

}
