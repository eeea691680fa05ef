/*
 * Gson model of the data for the add-tag form. Five JSON arrays, whose keys are named by position
 * rather than meaning, map onto typed lists that are read through getters. A list is null when its
 * key is missing from the reply, so code that iterates over a list must check it first.
 */
package com.obrivex.tagging.model.tags.add_tag_data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Choices of the add-tag form: "Table" areas, "Table1" departments, "Table2" employees, "Table3"
 * tag classifications and "Table4" tag types.
 */
public class GetAddTagDataResponse {
    /**
     * The table keys must match the reply exactly. A field can be renamed freely, but changing its
     * annotation changes which array fills it.
     */
    @Expose
    @SerializedName("Table")
    private List<Area> areaList;
    @Expose
    @SerializedName("Table1")
    private List<Department> departmentList;
    @Expose
    @SerializedName("Table2")
    private List<Employee> employeeList;
    @Expose
    @SerializedName("Table3")
    private List<TagClassification> tagClassificationList;
    @Expose
    @SerializedName("Table4")
    private List<TagType> tagTypeList;

    public List<Area> getAreaList() {
        return areaList;
    }

    public List<Department> getDepartmentList() {
        return departmentList;
    }

    public List<Employee> getEmployeeList() {
        return employeeList;
    }

    public List<TagClassification> getTagClassificationList() {
        return tagClassificationList;
    }

    public List<TagType> getTagTypeList() {
        return tagTypeList;
    }
}
