package com.obrivex.eptw.api;

import com.obrivex.eptw.api.additional_info.AddAdditionalInfo;
import com.obrivex.eptw.api.cancel.PerformSignatureCancellation;
import com.obrivex.eptw.api.checklists.AllocateChecklists;
import com.obrivex.eptw.api.checklists.GetCheckListsService;
import com.obrivex.eptw.api.closure.AllocateClosingCheckList;
import com.obrivex.eptw.api.closure.GetClosingCheckLists;
import com.obrivex.eptw.api.closure.PerformSignatureScrap;
import com.obrivex.eptw.api.complete_work_permit.GetCompleteWorkPermitData;
import com.obrivex.eptw.api.energizing.PerformSignatureEnergizing;
import com.obrivex.eptw.api.extend.PerformSignatureExtension;
import com.obrivex.eptw.api.firewatch.PerformSignatureFireaWatch;
import com.obrivex.eptw.api.hse_observation.AllocatedHseComments;
import com.obrivex.eptw.api.hse_observation.GetHSECommnetsAll;
import com.obrivex.eptw.api.hse_observation.HseImages;
import com.obrivex.eptw.api.hse_observation.new_observation.AddHSEComments;
import com.obrivex.eptw.api.hse_observation.new_observation.PredefinedHseComments;
import com.obrivex.eptw.api.initial_info.AddInitialInfoService;
import com.obrivex.eptw.api.initial_info.GetInitialInfoService;
import com.obrivex.eptw.api.loto.AddLotoEmployees;
import com.obrivex.eptw.api.loto.AddLotoInfo;
import com.obrivex.eptw.api.meeting_minutes.MeetingMinutes;
import com.obrivex.eptw.api.overview.GetEPTWOverview;
import com.obrivex.eptw.api.ppe.AllocatePPEs;
import com.obrivex.eptw.api.ppe.GetPPEsService;
import com.obrivex.eptw.api.signing.GetRemainingSignature;
import com.obrivex.eptw.api.signing.PerfomSignature;
import com.obrivex.eptw.api.transfer.GetEmployeeList;
import com.obrivex.eptw.api.transfer.PerformSignatureHandOver;
import com.obrivex.eptw.api.update_area.GetAreaList;
import com.obrivex.eptw.api.update_area.UpdateArea;
import com.obrivex.eptw.api.work_permits.GetWorkPermitsAndroid;
import com.obrivex.eptw.api.work_type.AssignWorktype;
import com.obrivex.eptw.api.work_type.GetWorkTypeService;
import com.obrivex.eptw.api.worker_details.AllocateWorkersService;
import com.obrivex.eptw.api.worker_details.GetPreviousWorkersService;

import retrofit2.Retrofit;

/**
 * Hands out Retrofit proxies for every ePTW endpoint interface. Every getter follows the same two
 * steps: fetch the client from RetrofitClient, then create a proxy for one interface.
 */
public class FixitServiceProvider implements IServiceProvider {


    /**
     * volatile is required for the double-checked locking in get(). Without it, another thread
     * could see a non-null reference to an object that is not fully constructed.
     */
    private static volatile FixitServiceProvider retrofitService;


    /**
     * Lazily creates the single instance. Safe to call from any thread.
     */
    public static FixitServiceProvider get() {

        // This first check skips locking once the instance exists, which is the common path.
        if (retrofitService == null) {
            synchronized (FixitServiceProvider.class) {
                // The second check, made under the lock, stops two threads that both passed the
                // first check from each creating an instance.
                if (retrofitService == null) {
                    retrofitService = new FixitServiceProvider();
                }
            }
        }

        return retrofitService;
    }

    @Override
    public GetWorkTypeService getWorkTypesList() {

        // The client is fetched on every call; no Retrofit reference is kept in this class.
        Retrofit retrofit = RetrofitClient.getClient();

        // Retrofit's create builds a new dynamic proxy on each call and throws if the class is not
        // an interface. Callers that make many requests can keep the returned service instead of
        // asking again.
        GetWorkTypeService retrofitApiService = retrofit.create(GetWorkTypeService.class);
        return retrofitApiService;
    }

    @Override
    public GetCheckListsService getCheckLists() {

        Retrofit retrofit = RetrofitClient.getClient();

        GetCheckListsService retrofitApiService = retrofit.create(GetCheckListsService.class);
        return retrofitApiService;
    }

    @Override
    public GetInitialInfoService getInitialInfo() {

        Retrofit retrofit = RetrofitClient.getClient();

        GetInitialInfoService retrofitApiService = retrofit.create(GetInitialInfoService.class);
        return retrofitApiService;
    }

    @Override
    public AddInitialInfoService addInitialInfo() {

        Retrofit retrofit = RetrofitClient.getClient();

        AddInitialInfoService retrofitApiService = retrofit.create(AddInitialInfoService.class);
        return retrofitApiService;
    }


    @Override
    public GetPPEsService getPpes() {

        Retrofit retrofit = RetrofitClient.getClient();

        GetPPEsService retrofitApiService = retrofit.create(GetPPEsService.class);
        return retrofitApiService;
    }

    @Override
    public GetPreviousWorkersService getPreviousWorkers() {

        Retrofit retrofit = RetrofitClient.getClient();

        GetPreviousWorkersService retrofitApiService = retrofit.create(GetPreviousWorkersService.class);
        return retrofitApiService;
    }

    @Override
    public AllocateWorkersService allocateWorkers() {

        Retrofit retrofit = RetrofitClient.getClient();

        AllocateWorkersService retrofitApiService = retrofit.create(AllocateWorkersService.class);
        return retrofitApiService;
    }

    @Override
    public AssignWorktype assignWorkType() {

        Retrofit retrofit = RetrofitClient.getClient();

        AssignWorktype retrofitApiService = retrofit.create(AssignWorktype.class);
        return retrofitApiService;
    }

    @Override
    public AllocateChecklists allocateChecklists() {

        Retrofit retrofit = RetrofitClient.getClient();

        AllocateChecklists retrofitApiService = retrofit.create(AllocateChecklists.class);
        return retrofitApiService;
    }

    @Override
    public AllocatePPEs allocatePPEs() {

        Retrofit retrofit = RetrofitClient.getClient();

        AllocatePPEs retrofitApiService = retrofit.create(AllocatePPEs.class);
        return retrofitApiService;
    }

    /**
     * The return type is spelled PerfomSignature; keep that spelling when referring to it.
     */
    @Override
    public PerfomSignature performSignature() {

        Retrofit retrofit = RetrofitClient.getClient();

        PerfomSignature retrofitApiService = retrofit.create(PerfomSignature.class);
        return retrofitApiService;
    }

    @Override
    public MeetingMinutes meetingMinutes() {

        Retrofit retrofit = RetrofitClient.getClient();

        MeetingMinutes retrofitApiService = retrofit.create(MeetingMinutes.class);
        return retrofitApiService;
    }

    @Override
    public AllocatedHseComments getAllocatedHseComments() {

        Retrofit retrofit = RetrofitClient.getClient();

        AllocatedHseComments retrofitApiService = retrofit.create(AllocatedHseComments.class);
        return retrofitApiService;
    }

    @Override
    public PredefinedHseComments getPreDefinedHseComments() {

        Retrofit retrofit = RetrofitClient.getClient();

        PredefinedHseComments retrofitApiService = retrofit.create(PredefinedHseComments.class);
        return retrofitApiService;
    }

    @Override
    public AddHSEComments addHSEComments() {

        Retrofit retrofit = RetrofitClient.getClient();

        AddHSEComments retrofitApiService = retrofit.create(AddHSEComments.class);
        return retrofitApiService;
    }

    @Override
    public PerformSignatureEnergizing performSignatureEnergizing() {

        Retrofit retrofit = RetrofitClient.getClient();

        PerformSignatureEnergizing retrofitApiService = retrofit.create(PerformSignatureEnergizing.class);
        return retrofitApiService;
    }

    @Override
    public AddLotoInfo addLotoInfo() {

        Retrofit retrofit = RetrofitClient.getClient();

        AddLotoInfo retrofitApiService = retrofit.create(AddLotoInfo.class);
        return retrofitApiService;
    }

    @Override
    public GetWorkPermitsAndroid getWorkPermitsAndroid() {

        Retrofit retrofit = RetrofitClient.getClient();

        GetWorkPermitsAndroid retrofitApiService = retrofit.create(GetWorkPermitsAndroid.class);
        return retrofitApiService;
    }

    @Override
    public AddLotoEmployees addLotoEmployees() {

        Retrofit retrofit = RetrofitClient.getClient();

        AddLotoEmployees retrofitApiService = retrofit.create(AddLotoEmployees.class);
        return retrofitApiService;
    }

    @Override
    public GetEPTWOverview getEPTWOverview() {

        Retrofit retrofit = RetrofitClient.getClient();

        GetEPTWOverview retrofitApiService = retrofit.create(GetEPTWOverview.class);
        return retrofitApiService;
    }

    @Override
    public GetRemainingSignature getRemainingSignature() {

        Retrofit retrofit = RetrofitClient.getClient();

        GetRemainingSignature retrofitApiService = retrofit.create(GetRemainingSignature.class);
        return retrofitApiService;
    }

    /**
     * The scrap-signature service lives in the closure package, next to the closing checklists.
     */
    @Override
    public PerformSignatureScrap performSignatureScrap() {

        Retrofit retrofit = RetrofitClient.getClient();

        PerformSignatureScrap retrofitApiService = retrofit.create(PerformSignatureScrap.class);
        return retrofitApiService;
    }

    @Override
    public PerformSignatureHandOver performSignatureHandover() {

        Retrofit retrofit = RetrofitClient.getClient();

        PerformSignatureHandOver retrofitApiService = retrofit.create(PerformSignatureHandOver.class);
        return retrofitApiService;
    }

    @Override
    public GetEmployeeList getEmployeeList() {

        Retrofit retrofit = RetrofitClient.getClient();

        GetEmployeeList retrofitApiService = retrofit.create(GetEmployeeList.class);
        return retrofitApiService;
    }

    @Override
    public PerformSignatureCancellation performSignatureCancellation() {

        Retrofit retrofit = RetrofitClient.getClient();

        PerformSignatureCancellation retrofitApiService = retrofit.create(PerformSignatureCancellation.class);
        return retrofitApiService;
    }

    @Override
    public PerformSignatureExtension performSignatureExtension() {

        Retrofit retrofit = RetrofitClient.getClient();

        PerformSignatureExtension retrofitApiService = retrofit.create(PerformSignatureExtension.class);
        return retrofitApiService;
    }

    /**
     * The method name repeats the type's spelling, PerformSignatureFireaWatch.
     */
    @Override
    public PerformSignatureFireaWatch performSignatureFireaWatch() {

        Retrofit retrofit = RetrofitClient.getClient();

        PerformSignatureFireaWatch retrofitApiService = retrofit.create(PerformSignatureFireaWatch.class);
        return retrofitApiService;
    }

    @Override
    public GetClosingCheckLists getClosingChecklists() {

        Retrofit retrofit = RetrofitClient.getClient();

        GetClosingCheckLists retrofitApiService = retrofit.create(GetClosingCheckLists.class);
        return retrofitApiService;
    }

    @Override
    public AllocateClosingCheckList allocateClosingChecklist() {

        Retrofit retrofit = RetrofitClient.getClient();

        AllocateClosingCheckList retrofitApiService = retrofit.create(AllocateClosingCheckList.class);
        return retrofitApiService;
    }

    @Override
    public GetCompleteWorkPermitData getCompleteWorkPermitData() {

        Retrofit retrofit = RetrofitClient.getClient();

        GetCompleteWorkPermitData retrofitApiService = retrofit.create(GetCompleteWorkPermitData.class);
        return retrofitApiService;
    }

    @Override
    public AddAdditionalInfo addAdditionalInfo() {

        Retrofit retrofit = RetrofitClient.getClient();

        AddAdditionalInfo retrofitApiService = retrofit.create(AddAdditionalInfo.class);
        return retrofitApiService;
    }

    @Override
    public GetAreaList getAreaList() {

        Retrofit retrofit = RetrofitClient.getClient();

        GetAreaList retrofitApiService = retrofit.create(GetAreaList.class);
        return retrofitApiService;
    }

    @Override
    public UpdateArea updateArea() {

        Retrofit retrofit = RetrofitClient.getClient();

        UpdateArea retrofitApiService = retrofit.create(UpdateArea.class);
        return retrofitApiService;
    }

    /**
     * The method name is spelled Comments, but the returned type is GetHSECommnetsAll.
     */
    @Override
    public GetHSECommnetsAll getHSECommentsAll() {

        Retrofit retrofit = RetrofitClient.getClient();

        GetHSECommnetsAll retrofitApiService = retrofit.create(GetHSECommnetsAll.class);
        return retrofitApiService;
    }

    @Override
    public HseImages getHSEImages() {

        Retrofit retrofit = RetrofitClient.getClient();

        HseImages retrofitApiService = retrofit.create(HseImages.class);
        return retrofitApiService;
    }

    /**
     * Private, so get() is the only way to obtain an instance.
     */
    private FixitServiceProvider() {
    }


}
