/*
 * Collects the number of hours to extend a work permit and sends it, with the permit, to the
 * signing screen as an authorizer signature. onCreateView reads the permit from the arguments and
 * calls initView. initView wires the authorizer tile: a non-empty hours field opens
 * SigningFragment with a filled bundle, and an empty field shows a toast.
 */
package com.obrivex.eptw.ui.extension;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.obrivex.core.utils.UtilClass;
import com.obrivex.eptw.R;
import com.obrivex.eptw.databinding.FragmentExtensionBinding;
import com.obrivex.eptw.model.new_workpermit.WorkPermit;
import com.obrivex.eptw.ui.new_workpermit.signature.SigningFragment;

public class ExtensionFragment extends Fragment {

    private FragmentExtensionBinding fragmentExtensionBinding;
    private AppCompatActivity activity;
    private WorkPermit workPermitFromPreviousFragment;

    public ExtensionFragment() {
        // Required empty public constructor
    }

    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        fragmentExtensionBinding = FragmentExtensionBinding.inflate(inflater, container, false);
        View view = fragmentExtensionBinding.getRoot();
        activity = (AppCompatActivity) getActivity();
        // The fragment must be created with arguments holding a "WorkPermit" entry. With no
        // arguments set, getArguments() returns null and this line throws.
        workPermitFromPreviousFragment = (WorkPermit) getArguments().getSerializable("WorkPermit");
        initView();
        return view;
    }

    public void initView() {
        setHasOptionsMenu(false);
        if (activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().setTitle("Extension");
        }
        fragmentExtensionBinding.authorizerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the emptiness test decides here. Any text, even a single space, counts as
                // hours given.
                if (fragmentExtensionBinding.etSpecialInstructions.getText().toString()!=null&&!fragmentExtensionBinding.etSpecialInstructions.getText().toString().isEmpty()) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("WorkPermit", workPermitFromPreviousFragment);
                    // CalledFrom and SignatureType tell the signing screen which flow started it
                    // and which signature it collects.
                    bundle.putString("CalledFrom", "ExtensionFragment");
                    bundle.putString("SignatureType", "Authorizer");
                    // The hours go on as the raw field text and are not parsed or range-checked
                    // here.
                    bundle.putString("HoursToExtend",fragmentExtensionBinding.etSpecialInstructions.getText().toString());
                    SigningFragment signingFragment = new SigningFragment();
                    signingFragment.setArguments(bundle);
                    UtilClass.PushFragment(signingFragment, activity, R.id.shared_frame_container, true);
                }
                else {
                    Toast.makeText(activity,"provide hours to extend ",Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

}
