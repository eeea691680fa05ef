/*
 * Declares the factory methods that hand out the ePTW endpoint interfaces: one method per
 * interface, and none of them takes parameters. FixitServiceProvider implements it, returning a
 * fresh Retrofit proxy from each method. Code written against this type can therefore be given a
 * different implementation without changing its calls.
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

/**
 * Adding an endpoint means adding its import and a method here, then the matching override in
 * FixitServiceProvider. Until that override exists, FixitServiceProvider does not compile.
 */
public interface IServiceProvider {
    /**
     * The first ten methods pair a get method with an add, assign or allocate method from the same
     * package: work type, checklists, initial info, PPEs and workers.
     */
    GetWorkTypeService getWorkTypesList();

    GetCheckListsService getCheckLists();

    GetInitialInfoService getInitialInfo();

    AddInitialInfoService addInitialInfo();

    GetPPEsService getPpes();

    GetPreviousWorkersService getPreviousWorkers();

    AllocateWorkersService allocateWorkers();

    AssignWorktype assignWorkType();

    AllocateChecklists allocateChecklists();

    AllocatePPEs allocatePPEs();

    /**
     * The signature actions are spread over seven methods from separate packages (signing,
     * energizing, closure, transfer, cancel, extend and firewatch), each returning its own
     * interface.
     */
    PerfomSignature performSignature();

    MeetingMinutes meetingMinutes();

    /**
     * The HSE methods come from two packages. hse_observation supplies allocated comments, all
     * comments and images, and its new_observation subpackage supplies predefined and added
     * comments.
     */
    AllocatedHseComments getAllocatedHseComments();

    PredefinedHseComments getPreDefinedHseComments();

    AddHSEComments addHSEComments();

    PerformSignatureEnergizing performSignatureEnergizing();

    AddLotoInfo addLotoInfo();

    GetWorkPermitsAndroid getWorkPermitsAndroid();

    AddLotoEmployees addLotoEmployees();

    GetEPTWOverview getEPTWOverview();

    GetRemainingSignature getRemainingSignature();

    PerformSignatureScrap performSignatureScrap();

    PerformSignatureHandOver performSignatureHandover();

    GetEmployeeList getEmployeeList();

    PerformSignatureCancellation performSignatureCancellation();

    PerformSignatureExtension performSignatureExtension();

    PerformSignatureFireaWatch performSignatureFireaWatch();

    /**
     * The closure package supplies these two checklist methods as well as performSignatureScrap
     * above.
     */
    GetClosingCheckLists getClosingChecklists();

    AllocateClosingCheckList allocateClosingChecklist();

    GetCompleteWorkPermitData getCompleteWorkPermitData();

    AddAdditionalInfo addAdditionalInfo();

    /**
     * getAreaList and updateArea share the update_area package, just as getEmployeeList shares the
     * transfer package with performSignatureHandover.
     */
    GetAreaList getAreaList();

    UpdateArea updateArea();

    GetHSECommnetsAll getHSECommentsAll();

    HseImages getHSEImages();
}
