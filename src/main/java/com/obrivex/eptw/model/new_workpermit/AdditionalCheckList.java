/*
 * Pairs a checklist name, set by the constructor, with a status String that stays null until
 * setChecked_status is called.
 */
package com.obrivex.eptw.model.new_workpermit;

public class AdditionalCheckList {
    private String checklist_name;
    private String checked_status;
    public AdditionalCheckList(String checklist_name) {
        this.checklist_name = checklist_name;
    }
    public String getChecked_status() {
        return checked_status;
    }
    public void setChecked_status(String checked_status) {
        this.checked_status = checked_status;
    }
    public String getChecklist_name() {

        return checklist_name;
    }
    public void setChecklist_name(String checklist_name) {
        this.checklist_name = checklist_name;
    }
}
