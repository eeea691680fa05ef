/*
 * Gson fills closedTagsList from the JSON array under the key "Table"; if that key is absent, the
 * list stays null.
 */
package com.obrivex.tagging.model.tags.get_tags;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ClosedTagsResponse {
    @Expose
    @SerializedName("Table")
    private List<TagsTable> closedTagsList;

    public void setClosedTagsList(List<TagsTable> closedTagsList) {
        this.closedTagsList = closedTagsList;
    }

    public List<TagsTable> getClosedTagsList() {
        return closedTagsList;
    }
}
