/*
 * Hands out Retrofit implementations of the ePTW endpoint interfaces through one process-wide
 * instance. get() creates that instance lazily with double-checked locking. Every other method
 * takes the client from RetrofitClient.getClient() and calls create with one interface class,
 * returning the generated proxy. No method keeps what it builds, so each call yields a new proxy,
 * and callers decide whether to hold on to it.
 */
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

public class FixitServiceProvider implements IServiceProvider {


    /**
     * volatile makes a thread that reads a non-null value also see the fully constructed instance.
     * Without it, the unlocked first check in get() could hand out a partly built object.
     */
    private static volatile FixitServiceProvider retrofitService;


    public static FixitServiceProvider get() {

        // The first check skips the lock once the instance exists, so only the earliest calls
        // synchronize.
        if (retrofitService == null) {
            synchronized (FixitServiceProvider.class) {
                // Rechecked under the lock because another thread may have created the instance
                // between the first check and taking the lock; without this, two instances could
                // be made.
                if (retrofitService == null) {
                    retrofitService = new FixitServiceProvider();
                }
            }
        }

        return retrofitService;
    }

    /**
     * Pattern shared by every method below: the client is fetched on each call rather than stored,
     * so whatever getClient returns at that moment is used. create then builds a proxy whose
     * methods map to the interface's annotated HTTP calls.
     */
    @Override
    public GetWorkTypeService getWorkTypesList() {

        // If getClient() ever returned null, the create call below would throw
        // NullPointerException out of whichever factory method was called.
        Retrofit retrofit = RetrofitClient.getClient();

        // create throws IllegalArgumentException if the class is not an interface. Errors in the
        // annotations of its methods normally show up when a method is first invoked, not here.
        return retrofit.create(GetWorkTypeService.class);
    }

    @Override
    public GetCheckListsService getCheckLists() {

        Retrofit retrofit = RetrofitClient.getClient();

        return retrofit.create(GetCheckListsService.class);
    }

    @Override
    public GetInitialInfoService getInitialInfo() {

        Retrofit retrofit = RetrofitClient.getClient();

        return retrofit.create(GetInitialInfoService.class);
    }

    @Override
    public AddInitialInfoService addInitialInfo() {

        Retrofit retrofit = RetrofitClient.getClient();

        return retrofit.create(AddInitialInfoService.class);
    }


    /**
     * Each call repeats the client lookup and the proxy creation. A caller making many requests
     * can keep the returned proxy instead of calling this again.
     */
    @Override
    public GetPPEsService getPpes() {

        Retrofit retrofit = RetrofitClient.getClient();

        return retrofit.create(GetPPEsService.class);
    }

    @Override
    public GetPreviousWorkersService getPreviousWorkers() {

        Retrofit retrofit = RetrofitClient.getClient();

        return retrofit.create(GetPreviousWorkersService.class);
    }

    @Override
    public AllocateWorkersService allocateWorkers() {

        Retrofit retrofit = RetrofitClient.getClient();

        return retrofit.create(AllocateWorkersService.class);
    }

    @Override
    public AssignWorktype assignWorkType() {

        Retrofit retrofit = RetrofitClient.getClient();

        return retrofit.create(AssignWorktype.class);
    }

    @Override
    public AllocateChecklists allocateChecklists() {

        Retrofit retrofit = RetrofitClient.getClient();

        return retrofit.create(AllocateChecklists.class);
    }

    @Override
    public AllocatePPEs allocatePPEs() {

        Retrofit retrofit = RetrofitClient.getClient();

        return retrofit.create(AllocatePPEs.class);
    }

    /**
     * The signing actions here and below (plain, energizing, scrap, handover, cancellation,
     * extension, fire watch) each use their own interface, so each gets a separate proxy with its
     * own annotations.
     */
    @Override
    public PerfomSignature performSignature() {

        Retrofit retrofit = RetrofitClient.getClient();

        return retrofit.create(PerfomSignature.class);
    }

    @Override
    public MeetingMinutes meetingMinutes() {

        Retrofit retrofit = RetrofitClient.getClient();

        return retrofit.create(MeetingMinutes.class);
    }

    @Override
    public AllocatedHseComments getAllocatedHseComments() {

        Retrofit retrofit = RetrofitClient.getClient();

        return retrofit.create(AllocatedHseComments.class);
    }

    @Override
    public PredefinedHseComments getPreDefinedHseComments() {

        Retrofit retrofit = RetrofitClient.getClient();

        return retrofit.create(PredefinedHseComments.class);
    }

    @Override
    public AddHSEComments addHSEComments() {

        Retrofit retrofit = RetrofitClient.getClient();

        return retrofit.create(AddHSEComments.class);
    }

    @Override
    public PerformSignatureEnergizing performSignatureEnergizing() {

        Retrofit retrofit = RetrofitClient.getClient();

        return retrofit.create(PerformSignatureEnergizing.class);
    }

    @Override
    public AddLotoInfo addLotoInfo() {

        Retrofit retrofit = RetrofitClient.getClient();

        return retrofit.create(AddLotoInfo.class);
    }

    @Override
    public GetWorkPermitsAndroid getWorkPermitsAndroid() {

        Retrofit retrofit = RetrofitClient.getClient();

        return retrofit.create(GetWorkPermitsAndroid.class);
    }

    @Override
    public AddLotoEmployees addLotoEmployees() {

        Retrofit retrofit = RetrofitClient.getClient();

        return retrofit.create(AddLotoEmployees.class);
    }

    @Override
    public GetEPTWOverview getEPTWOverview() {

        Retrofit retrofit = RetrofitClient.getClient();

        return retrofit.create(GetEPTWOverview.class);
    }

    @Override
    public GetRemainingSignature getRemainingSignature() {

        Retrofit retrofit = RetrofitClient.getClient();

        return retrofit.create(GetRemainingSignature.class);
    }

    @Override
    public PerformSignatureScrap performSignatureScrap() {

        Retrofit retrofit = RetrofitClient.getClient();

        return retrofit.create(PerformSignatureScrap.class);
    }

    @Override
    public PerformSignatureHandOver performSignatureHandover() {

        Retrofit retrofit = RetrofitClient.getClient();

        return retrofit.create(PerformSignatureHandOver.class);
    }

    @Override
    public GetEmployeeList getEmployeeList() {

        Retrofit retrofit = RetrofitClient.getClient();

        return retrofit.create(GetEmployeeList.class);
    }

    @Override
    public PerformSignatureCancellation performSignatureCancellation() {

        Retrofit retrofit = RetrofitClient.getClient();

        return retrofit.create(PerformSignatureCancellation.class);
    }

    @Override
    public PerformSignatureExtension performSignatureExtension() {

        Retrofit retrofit = RetrofitClient.getClient();

        return retrofit.create(PerformSignatureExtension.class);
    }

    @Override
    public PerformSignatureFireaWatch performSignatureFireaWatch() {

        Retrofit retrofit = RetrofitClient.getClient();

        return retrofit.create(PerformSignatureFireaWatch.class);
    }

    /**
     * These two closure methods share a package with performSignatureScrap but return separate
     * interfaces, so a call on one proxy never goes through another.
     */
    @Override
    public GetClosingCheckLists getClosingChecklists() {

        Retrofit retrofit = RetrofitClient.getClient();

        return retrofit.create(GetClosingCheckLists.class);
    }

    @Override
    public AllocateClosingCheckList allocateClosingChecklist() {

        Retrofit retrofit = RetrofitClient.getClient();

        return retrofit.create(AllocateClosingCheckList.class);
    }

    @Override
    public GetCompleteWorkPermitData getCompleteWorkPermitData() {

        Retrofit retrofit = RetrofitClient.getClient();

        return retrofit.create(GetCompleteWorkPermitData.class);
    }

    @Override
    public AddAdditionalInfo addAdditionalInfo() {

        Retrofit retrofit = RetrofitClient.getClient();

        return retrofit.create(AddAdditionalInfo.class);
    }

    @Override
    public GetAreaList getAreaList() {

        Retrofit retrofit = RetrofitClient.getClient();

        return retrofit.create(GetAreaList.class);
    }

    /**
     * updateArea and getAreaList build independent proxies, so fetching the area list never
     * requires creating the update proxy, or the other way round.
     */
    @Override
    public UpdateArea updateArea() {

        Retrofit retrofit = RetrofitClient.getClient();

        return retrofit.create(UpdateArea.class);
    }

    @Override
    public GetHSECommnetsAll getHSECommentsAll() {

        Retrofit retrofit = RetrofitClient.getClient();

        return retrofit.create(GetHSECommnetsAll.class);
    }

    /**
     * Images are fetched through their own interface, separate from the comment interfaces, so
     * loading comments does not create this proxy.
     */
    @Override
    public HseImages getHSEImages() {

        Retrofit retrofit = RetrofitClient.getClient();

        return retrofit.create(HseImages.class);
    }

    /**
     * Private, so instances come only from get(). Outside reflection, at most one instance exists
     * per class loader.
     */
    private FixitServiceProvider() {
    }


}
