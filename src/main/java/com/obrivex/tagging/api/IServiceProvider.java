/*
 * Declares the typed HTTP clients the tagging module uses, one accessor per endpoint group, so
 * callers can get a client without building it themselves.
 */
package com.obrivex.tagging.api;

import com.obrivex.tagging.api.areas.AddAreaService;
import com.obrivex.tagging.api.areas.CompletedTagsByArea;
import com.obrivex.tagging.api.livedata.TagsLiveDataService;
import com.obrivex.tagging.api.points.PointsDataService;
import com.obrivex.tagging.api.tag_audio.GetTagAudiosService;
import com.obrivex.tagging.api.tag_audio.UploadAudioService;
import com.obrivex.tagging.api.tag_images.GetTagImagesService;
import com.obrivex.tagging.api.tag_images.UploadImageService;
import com.obrivex.tagging.api.tags.TagsService;

/**
 * Each accessor hands back a client; a request is sent only when the returned Call is executed or
 * enqueued.
 */
public interface IServiceProvider {
    TagsService getTagsClient();
    TagsLiveDataService getTagsLiveData();
    UploadImageService uploadImage();
    UploadAudioService uploadAudio();
    GetTagImagesService getTagImages();
    GetTagAudiosService getTagAudios();
    AddAreaService addArea();
    CompletedTagsByArea getCompletedTagsByAreas();
    PointsDataService getPointsData();
}
