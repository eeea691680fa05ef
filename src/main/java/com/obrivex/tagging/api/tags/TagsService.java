/*
 * Groups the tag endpoints: listing open and closed generated tags, deleting a tag, loading the
 * data for adding a tag to a factory, and saving a tag. Each one posts a JSON body except
 * getAddTagData, which is a GET.
 */
package com.obrivex.tagging.api.tags;

import com.obrivex.core.api_helpers.Retry;
import com.obrivex.tagging.model.tags.add_tag_data.GetAddTagDataResponse;
import com.obrivex.tagging.model.tags.get_tags.ClosedTagsResponse;
import com.obrivex.tagging.model.tags.get_tags.TagsResponse;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface TagsService {
    @Retry
    @POST("Tagging/GetGeneratedTagsNew")
    Call<TagsResponse> getTags(@Body JsonObject jsonObject);

    @Retry
    @POST("Tagging/GetGeneratedTagsClosed")
    Call<ClosedTagsResponse> getClosedTags(@Body JsonObject jsonObject);

    @Retry
    @POST("Tagging/DeleteTag")
    Call<Boolean> deleteTag(@Body JsonObject jsonObject);

    /**
     * The factory id goes in the query string, so factorySeqId 3 requests
     * Tagging/GetAddTagData?factorySeqId=3.
     */
    @Retry
    @GET("Tagging/GetAddTagData")
    Call<GetAddTagDataResponse> getAddTagData(@Query("factorySeqId") int factorySeqId);

    @Retry
    @POST("Tagging/UpdateTagNew")
    Call<Integer> saveTag(@Body JsonObject jsonObject);
}
