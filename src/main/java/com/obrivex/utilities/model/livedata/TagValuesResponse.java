/*
 * Gson target for one group of live tag values: a group name and its list of name and value pairs,
 * read back only through getters.
 */
package com.obrivex.utilities.model.livedata;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One group of the "TransferData" push: the group name and its tags.
 */
public class TagValuesResponse {

    @SerializedName("groupName")
    private String groupName;

    /**
     * Stays null when the JSON has no tags field.
     */
    @SerializedName("tags")
    private List<TagValue> tags;

    public String getGroupName() {
        return groupName;
    }

    public List<TagValue> getTags() {
        return tags;
    }

    public static class TagValue {

        @SerializedName("tagName")
        private String tagName;

        /**
         * Boxed, so a missing or null JSON value stays null instead of 0.
         */
        @SerializedName("value")
        private Double value;

        public String getTagName() {
            return tagName;
        }

        public Double getValue() {
            return value;
        }
    }
}
