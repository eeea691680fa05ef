/*
 * Gson fills one response holding four tables: the JSON keys Table, Table1 and Table2 become the
 * rejected, completed and open tag lists, and Table3 becomes the department list. Any key missing
 * from the JSON leaves its list null, so every getter here may return null.
 */
package com.obrivex.tagging.model.tags.get_tags;

import com.obrivex.tagging.model.tags.add_tag_data.Department;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TagsResponse {

    /**
     * The key "Table" holds rejected tags here, while ClosedTagsResponse reads the same key as
     * closed tags. What "Table" means depends on which class the JSON is parsed into.
     */
    @Expose
    @SerializedName("Table")
    private  List<TagsTable> rejectedTagsList;

    public List<TagsTable> getRejectedTagsList() {
        return rejectedTagsList;
    }

    public void setRejectedTagsList(List<TagsTable> rejectedTagsList) {
        this.rejectedTagsList = rejectedTagsList;
    }

    @Expose
    @SerializedName("Table1")
    private List<TagsTable> completedTagsList;
    @Expose
    @SerializedName("Table2")
    private List<TagsTable> openTagsList;
    @Expose
    @SerializedName("Table3")
    private List<Department> departmentList;

    public void setCompletedTagsList(List<TagsTable> completedTagsList) {
        this.completedTagsList = completedTagsList;
    }

    public List<TagsTable> getCompletedTagsList() {
        return completedTagsList;
    }

    public List<TagsTable> getOpenTagsList() {
        return openTagsList;
    }

    public void setOpenTagsList(List<TagsTable> openTagsList) {
        this.openTagsList = openTagsList;
    }

    public List<Department> getDepartmentList() {
        return departmentList;
    }

    public void setDepartmentList(List<Department> departmentList) {
        this.departmentList = departmentList;
    }
}
