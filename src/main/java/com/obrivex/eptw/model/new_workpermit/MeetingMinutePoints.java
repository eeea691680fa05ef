package com.obrivex.eptw.model.new_workpermit;

import com.google.gson.annotations.SerializedName;

/**
 * One point of a permit's meeting minutes, sent in MEETING_MINUTES_POINTS_LIST.
 */
public class MeetingMinutePoints {
    @SerializedName("MINUTE_POINT")
    private String points;

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }
}
