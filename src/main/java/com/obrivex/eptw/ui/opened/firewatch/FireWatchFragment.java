/*
 * Shows the fire-watch signing screen for the permit passed under the "WorkPermit" argument,
 * enabling the authorizer or invigilator area from the count of remaining fire-watch signatures
 * and the work type. onCreateView inflates the binding and reads the permit. initView then sets
 * which areas are enabled and attaches their listeners. Either tap sends the same permit to a new
 * SigningFragment, shown in shared_frame_container, with the signature role and "CalledFrom" set
 * to this fragment.
 */
package com.obrivex.eptw.ui.opened.firewatch;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.obrivex.core.utils.UtilClass;
import com.obrivex.eptw.R;
import com.obrivex.eptw.databinding.FragmentFireWatchBinding;
import com.obrivex.eptw.model.new_workpermit.WorkPermit;
import com.obrivex.eptw.ui.new_workpermit.signature.SigningFragment;

public class FireWatchFragment extends Fragment {

    private FragmentFireWatchBinding fragmentFireWatchBinding;
    private View view;

    private AppCompatActivity activity;
    /**
     * Read from the arguments in onCreateView and needed by initView, so the arguments must carry
     * a serializable WorkPermit under "WorkPermit".
     */
    private WorkPermit workPermitFromPreviousFragment;
    private int remainingSignatureFireWatch;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        fragmentFireWatchBinding = FragmentFireWatchBinding.inflate(inflater, container, false);
        view = fragmentFireWatchBinding.getRoot();

        activity = (AppCompatActivity) getActivity();
        workPermitFromPreviousFragment = (WorkPermit) getArguments().getSerializable("WorkPermit");

        initView();

        return view;
    }

    public void initView() {
        setHasOptionsMenu(false);
        remainingSignatureFireWatch = workPermitFromPreviousFragment.getRemainingSignaturesFireWatch();
        // Two remaining means the authorizer signs first, so only the invigilator area is
        // disabled.
        if (remainingSignatureFireWatch == 2) {
            fragmentFireWatchBinding.invigilatorConstraintLayout.setEnabled(false);
        }else if(remainingSignatureFireWatch == 1 && workPermitFromPreviousFragment.getWorkTypeName().toLowerCase().contains("hot work")){
            // One remaining on a hot-work permit leaves the invigilator to sign. The match ignores
            // case and finds the text anywhere, so a work type of "Hot Work - Welding" counts.
            fragmentFireWatchBinding.authorizerConstraintLayout.setEnabled(false);
        } else if(remainingSignatureFireWatch == 1){
            // One remaining on any other work type hides the invigilator area as well as disabling
            // it.
            fragmentFireWatchBinding.invigilatorConstraintLayout.setEnabled(false);
            fragmentFireWatchBinding.invigilatorConstraintLayout.setVisibility(View.GONE);
        }else{
            // Any other count, such as zero, disables both areas.
            fragmentFireWatchBinding.authorizerConstraintLayout.setEnabled(false);
            fragmentFireWatchBinding.invigilatorConstraintLayout.setEnabled(false);
        }

        // Listeners are attached whatever the enabled state set above. The two listeners differ
        // only in the SignatureType value they send.
        fragmentFireWatchBinding.authorizerConstraintLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle args = new Bundle();
                args.putSerializable("WorkPermit", workPermitFromPreviousFragment);
                args.putSerializable("SignatureType", "Authorizer");
                args.putString("CalledFrom", "FireWatchFragment");

                SigningFragment signingFragment = new SigningFragment();
                signingFragment.setArguments(args);
                UtilClass.PushFragment(signingFragment, activity, R.id.shared_frame_container, true);
            }
        });

        fragmentFireWatchBinding.invigilatorConstraintLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle args = new Bundle();
                args.putSerializable("WorkPermit", workPermitFromPreviousFragment);
                args.putSerializable("SignatureType", "Invigilator");
                args.putString("CalledFrom", "FireWatchFragment");

                SigningFragment signingFragment = new SigningFragment();
                signingFragment.setArguments(args);
                UtilClass.PushFragment(signingFragment, activity, R.id.shared_frame_container, true);
            }
        });

    }
}
