/*
 * Collects a cancellation reason for a work permit, then hands off to the signing screen for the
 * authorizer's signature. The permit comes from the "WorkPermit" argument. It is forwarded
 * together with the typed reason, "CancellationFragment" as the caller and "Authorizer" as the
 * signature type. Tapping the authorizer area without a reason only shows a toast.
 */
package com.obrivex.eptw.ui.cancellation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.obrivex.core.utils.UtilClass;
import com.obrivex.eptw.R;
import com.obrivex.eptw.databinding.FragmentCancellationBinding;
import com.obrivex.eptw.model.new_workpermit.WorkPermit;
import com.obrivex.eptw.ui.new_workpermit.signature.SigningFragment;

public class CancellationFragment extends Fragment {
    private FragmentCancellationBinding fragmentCancellationBinding;
    private AppCompatActivity activity;
    private WorkPermit workPermitFromPreviousFragment;

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        fragmentCancellationBinding = FragmentCancellationBinding.inflate(inflater, container, false);
        View view = fragmentCancellationBinding.getRoot();
        activity = (AppCompatActivity) getActivity();
        // The arguments must contain a WorkPermit under "WorkPermit"; initView does not read it,
        // but the click handler forwards it.
        workPermitFromPreviousFragment = (WorkPermit) getArguments().getSerializable("WorkPermit");
        initView();
        return view;
    }

    public void initView() {
        // Turns off this fragment's options-menu contributions while it is shown.
        setHasOptionsMenu(false);
        if (activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().setTitle("Cancellation");
        }

        fragmentCancellationBinding.authorizerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only an empty reason is rejected; whitespace such as "  " is non-empty and
                // passes, because the text is not trimmed.
                if (fragmentCancellationBinding.etSpecialInstructions.getText().toString() != null && !fragmentCancellationBinding.etSpecialInstructions.getText().toString().isEmpty()) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("WorkPermit", workPermitFromPreviousFragment);
                    bundle.putString("CalledFrom", "CancellationFragment");
                    bundle.putString("SignatureType", "Authorizer");
                    // The reason is read again at click time, so the signing screen gets exactly
                    // what the field holds at that moment.
                    bundle.putString("CancellationReason", fragmentCancellationBinding.etSpecialInstructions.getText().toString());
                    SigningFragment fragment = new SigningFragment();
                    fragment.setArguments(bundle);
                    UtilClass.PushFragment(fragment, activity, R.id.shared_frame_container, true);
                } else {
                    Toast.makeText(activity, "provide cancellation reason ", Toast.LENGTH_SHORT).show();
                }
            }
        });


    }
}
