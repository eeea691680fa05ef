/*
 * Screen that lists a work permit's remaining signatures. The permit is read from the "WorkPermit"
 * argument, its remaining signatures are fetched, and the unsigned count and the index of the row
 * to sign next are computed before the list is handed to `RequiredSignatureFragmentAdapter`. A row
 * click pushes `UndertakingFragment` when the enabled row is the last one and `SigningFragment`
 * otherwise. The PDF icon fetches the full permit as JSON and pushes `PrintPreviewFragment`, and a
 * button opens the checklist of the loaded signature data. `signatureObject` stays null until the
 * first successful response, so the button and row clicks depend on that request having completed.
 */
package com.obrivex.eptw.ui.new_workpermit.signature;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obrivex.core.utils.UtilClass;
import com.obrivex.eptw.R;
import com.obrivex.eptw.api.FixitServiceProvider;
import com.obrivex.eptw.api.signing.GetRemainingSignature;
import com.obrivex.eptw.databinding.FragmentSignaturesListBinding;
import com.obrivex.eptw.model.new_workpermit.WorkPermit;
import com.obrivex.eptw.model.signatures.Signature;
import com.obrivex.eptw.ui.new_workpermit.PrintPreviewFragment;
import com.obrivex.eptw.ui.new_workpermit.UndertakingFragment;
import com.obrivex.eptw.ui.new_workpermit.checklists.CheckListsFragment;

import java.io.IOException;
import java.io.Serializable;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RequiredSignaturesFragment extends Fragment implements RequiredSignatureFragmentAdapter.OnItemClickListener, RequiredSignatureFragmentAdapter.OnPdfClickListener {

    WorkPermit workPermitFromPreviousFragment;
    private AppCompatActivity activity;
    private FragmentSignaturesListBinding fragmentSignaturesListBinding;
    private GetRemainingSignature getRemainingSignatureService;
    private RequiredSignatureFragmentAdapter adapter;
    private Signature signatureObject;
    /**
     * Field rather than local, so totals from successive `getRemainingSignatureCount` calls build
     * on each other.
     */
    private Integer count = 0;
    /**
     * Starts at 0 and keeps its last value when no entry matches in `getEnabledIndex`.
     */
    private Integer enabelIndex = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        fragmentSignaturesListBinding = FragmentSignaturesListBinding.inflate(inflater, container, false);
        View root = fragmentSignaturesListBinding.getRoot();
        activity = (AppCompatActivity) getActivity();
        // Must be read before `initView`, which uses the permit for the title and the request.
        workPermitFromPreviousFragment = (WorkPermit) getArguments().getSerializable("WorkPermit");
        initView();
        return root;
    }

    public void initView() {
        setHasOptionsMenu(true);
        if (activity.getSupportActionBar() != null) {
            // Title is the signature title string, then "/", then the permit's work type name.
            activity.getSupportActionBar().setTitle(activity.getResources().getString(R.string.txt_signature_title) +
                    "/" + workPermitFromPreviousFragment.getWorkTypeName());
        }
        getRemainingSignatureService = FixitServiceProvider.get().getRemainingSignature();


        // Runs asynchronously; the list appears only when the response arrives.
        getRemainingSignatures();

        fragmentSignaturesListBinding.btnViewCheckList2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Does nothing until signatures have loaded and the checklist is non-empty.
                if(signatureObject !=null && !signatureObject.getCheckList().isEmpty()) {
                    Bundle bundle = new Bundle();
                    CheckListsFragment checkListsFragment = new CheckListsFragment();
                    bundle.putSerializable("List", (Serializable) signatureObject.getCheckList());
                    bundle.putString("CalledFrom","RequiredSignatureFragment");
                    checkListsFragment.setArguments(bundle);
                    UtilClass.PushFragment(checkListsFragment, activity, R.id.shared_frame_container, true);
                }
            }
        });
    }

    public void populateRecyclerView(RecyclerView mRecyclerView, List<Signature.Remainig> remainigList, int remainingSignatureCount, int enableIndex) {
        // This fragment handles both row clicks and PDF clicks; "inreview" is stored by the
        // adapter as the caller tag.
        adapter = new RequiredSignatureFragmentAdapter(activity, remainigList, remainingSignatureCount, enableIndex, this::onItemClick, "inreview", this);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    public void getRemainingSignatures() {
        getRemainingSignatureService.getRemainingSignature(workPermitFromPreviousFragment.getSeqId()).enqueue(new Callback<Signature>() {
            @Override
            public void onResponse(Call<Signature> call, Response<Signature> response) {
                // Only a 200 builds the list; a 500 shows the server message and other failure
                // codes show nothing.
                if (response.isSuccessful() && response.code() == 200) {
                    signatureObject = response.body();
                    // Count and enabled index are both derived from the same remaining list, using
                    // its full size as the bound.
                    populateRecyclerView(fragmentSignaturesListBinding.recyclerViewSignautersList, signatureObject.getRemainigList(), getRemainingSignatureCount(signatureObject.getRemainigList(), signatureObject.getRemainigList().size()),
                            getEnabledIndex(signatureObject.getRemainigList(), signatureObject.getRemainigList().size()));
                } else if (response.code() == 500) {
                    Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<Signature> call, Throwable t) {
                Toast.makeText(activity, "OnFailure", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Adds to the `count` field instead of starting from zero. With two unsigned entries the first
     * call returns 2, and a second call on the same fragment would return 4.
     */
    public Integer getRemainingSignatureCount(List<Signature.Remainig> remainigList, int remainingSignatureCount) {
        for (int i = 0; i < remainingSignatureCount; i++) {
            if (remainigList.get(i).getSigned() == false)
                count = count + 1;
        }
        return count;
    }

    /**
     * Picks the first unsigned entry that is not an operator, or an unsigned operator whose next
     * entry is also unsigned. An unsigned operator followed by a signed entry is passed over, so
     * [Operator unsigned, Contractor signed, Supervisor unsigned] gives 2; an unsigned operator in
     * the last row is picked. Type matching ignores case and matches substrings.
     */
    public Integer getEnabledIndex(List<Signature.Remainig> remainigList, int remainingSignatureCount) {
        for (int i = 0; i < remainingSignatureCount; i++) {
            if(remainigList.get(i).getSigned() == false && remainigList.get(i).getSignatureType().toLowerCase().contains("operator") == false) {
                enabelIndex = i;
                break;
            }else if (remainigList.get(i).getSigned() == false && remainigList.get(i).getSignatureType().toLowerCase().contains("operator") && (i + 1 == remainingSignatureCount || !remainigList.get(i+1).getSigned())) {
                enabelIndex = i;
                break;
           }else if (remainigList.get(i).getSigned() == false && remainigList.get(i).getSignatureType().toLowerCase().contains("operator") && i + 1 < remainingSignatureCount && remainigList.get(i+1).getSigned()) {
                // next signer has already signed; keep searching
            }
        }
        // With nothing matched, e.g. every entry signed, the previous value is returned, which is
        // 0 on the first call.
        return enabelIndex;
    }

    private int getIndex(List<Signature.Remainig> remainigList, int remainingSignatureCount){
        int index = 0;
        int contractorIndex = 0;
        for (int i = 0; i < remainingSignatureCount; i++) {
            if(remainigList.get(i).getSignatureType().toLowerCase().contains("contractor") && index == 0) {
                contractorIndex = index++;
            }else{
                index++;
            }

        }
        return contractorIndex;
    }

    @Override
    public void onItemClick(String signatureType, Integer enabelIndex) {
        // The parameter shadows the field. With three rows and enabled index 2, the last row leads
        // to the undertaking; indexes 0 and 1 lead to signing.
        if(enabelIndex == signatureObject.getRemainigList().size() - 1) {
            Bundle bundle = new Bundle();
            // Both destinations get the same permit, the signature type and a caller tag.
            bundle.putSerializable("WorkPermit", workPermitFromPreviousFragment);
            bundle.putString("SignatureType", signatureType);
            bundle.putString("CalledFrom", "RequiredSignatureFragment");
            UndertakingFragment undertakingFragment = new UndertakingFragment();
            undertakingFragment.setArguments(bundle);
            UtilClass.PushFragment(undertakingFragment, activity, R.id.shared_frame_container, true);
        }else{
            Bundle bundle = new Bundle();
            bundle.putSerializable("WorkPermit", workPermitFromPreviousFragment);
            bundle.putString("SignatureType", signatureType);
            bundle.putString("CalledFrom", "RequiredSignatureFragment");
            SigningFragment signingFragment = new SigningFragment();
            signingFragment.setArguments(bundle);
            UtilClass.PushFragment(signingFragment, activity, R.id.shared_frame_container, true);
        }
    }

    @Override
    public void onShowPdfClick() {
        getCompleteWorkPermit(workPermitFromPreviousFragment.getSeqId());
    }

    /**
     * Fetches the complete permit as a raw response body and passes the body text to the preview
     * as the "WorkPermit" string.
     */
    public void getCompleteWorkPermit(Integer workPermitSeqID) {
        FixitServiceProvider.get().getCompleteWorkPermitData().getCompleteWorkPermitDataAsJson(workPermitSeqID).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful() && response.code() == 200) {
                    String workPermit = null;
                    try {
                        // If reading the body throws, the preview is still pushed with a null
                        // "WorkPermit" string.
                        workPermit = response.body().string();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    PrintPreviewFragment printPreviewFragment = new PrintPreviewFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("WorkPermit", workPermit);
                    printPreviewFragment.setArguments(bundle);
                    UtilClass.PushFragment(printPreviewFragment, activity, R.id.shared_frame_container, true);
                } else if (response.code() == 401) {
                    Toast.makeText(activity, "Session expired, please login", Toast.LENGTH_LONG).show();
                } else if (response.code() == 500) {
                    Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(activity, response.message(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Network or conversion failures show the throwable's message.
                Toast.makeText(activity, t.getMessage(), Toast.LENGTH_SHORT).show();
                t.printStackTrace();
            }
        });
    }
}
