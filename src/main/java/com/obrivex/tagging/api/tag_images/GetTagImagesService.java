/*
 * Fetches the image records of one tag with a GET that passes the id as a query parameter, so
 * tagId 7 requests Tagging/GetTagImages?ID=7.
 */
package com.obrivex.tagging.api.tag_images;

import com.obrivex.core.api_helpers.Retry;
import com.obrivex.tagging.model.tag_images.TagImages;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface GetTagImagesService {
    @Retry
    @GET("Tagging/GetTagImages")
    Call<List<TagImages>> getTagImages(@Query("ID") int tagId);
}
