/*
 * Activity-scoped holder for the selected from and to dates, exposed as LiveData so several
 * fragments can observe the same range.
 */
package com.obrivex.eptw.ui.work_permits;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class SharedViewModel extends ViewModel {
    private MutableLiveData<CharSequence> fromDate = new MutableLiveData<>();
    private MutableLiveData<CharSequence> toDate = new MutableLiveData<>();

    /**
     * setValue must run on the main thread; observers are notified with the new value.
     */
    public void setFromDate(CharSequence input){ fromDate.setValue(input); }
    public MutableLiveData<CharSequence> getFromDate(){ return  fromDate; }

    public void setToDate(CharSequence date){ toDate.setValue(date); }
    public MutableLiveData<CharSequence> getToDate(){ return  toDate; }
}
