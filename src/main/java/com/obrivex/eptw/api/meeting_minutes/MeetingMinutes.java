/*
 * Retrofit service posting meeting minutes as a JSON object; the server's reply is read as a
 * Boolean.
 */
package com.obrivex.eptw.api.meeting_minutes;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface MeetingMinutes {
    @POST("WorkPermit/SaveMeetingMinutes")
    Call<Boolean> saveMeetingMinutes(@Body JsonObject object);
}
