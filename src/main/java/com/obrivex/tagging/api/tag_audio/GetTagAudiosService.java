/*
 * Fetches the audio records of one tag with a GET that passes the id as a query parameter, so
 * tagId 42 requests Tagging/GetTagAudio?ID=42.
 */
package com.obrivex.tagging.api.tag_audio;

import com.obrivex.core.api_helpers.Retry;
import com.obrivex.tagging.model.tag_audios.TagAudios;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface GetTagAudiosService {
    @Retry
    @GET("Tagging/GetTagAudio")
    Call<List<TagAudios>> getTagAudios(@Query("ID") int tagId);
}
