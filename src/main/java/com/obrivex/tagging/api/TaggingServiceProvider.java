/*
 * Provides the service clients through one lazily created, process-wide instance reached by get().
 * Every accessor asks TaggingRetrofitClient.getClient() for its Retrofit instance, and Retrofit
 * then generates an implementation of the requested interface. The provider keeps no per-client
 * state, so callers may fetch a client each time or hold on to one.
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

public class TaggingServiceProvider implements IServiceProvider {
    /**
     * volatile makes sure other threads see the fully built instance once the reference is
     * written; the unlocked first check in get() relies on this.
     */
    private static volatile TaggingServiceProvider retrofitService;

    /**
     * Double-checked locking: once the instance exists, the unsynchronized test skips the lock, so
     * only the first callers pay for synchronization.
     */
    public static TaggingServiceProvider get() {
        if (retrofitService == null) {
            synchronized (TaggingServiceProvider.class) {
                // Checked again under the lock because another thread may have created the
                // instance while this one waited; without it, two instances could be made.
                if (retrofitService == null) {
                    retrofitService = new TaggingServiceProvider();
                }
            }
        }
        return retrofitService;
    }

    /**
     * Private, so get() is the only way to obtain an instance.
     */
    private TaggingServiceProvider() {

    }

    @Override
    public TagsService getTagsClient() {
        // create() runs on every call, so each accessor call returns a new proxy rather than a
        // cached one.
        return TaggingRetrofitClient.getClient().create(TagsService.class);
    }

    @Override
    public TagsLiveDataService getTagsLiveData() {
        return TaggingRetrofitClient.getClient().create(TagsLiveDataService.class);
    }

    @Override
    public UploadImageService uploadImage() {
        return TaggingRetrofitClient.getClient().create(UploadImageService.class);
    }

    @Override
    public UploadAudioService uploadAudio() {
        return TaggingRetrofitClient.getClient().create(UploadAudioService.class);
    }

    @Override
    public GetTagImagesService getTagImages() {
        return TaggingRetrofitClient.getClient().create(GetTagImagesService.class);
    }

    @Override
    public GetTagAudiosService getTagAudios() {
        return TaggingRetrofitClient.getClient().create(GetTagAudiosService.class);
    }

    @Override
    public AddAreaService addArea() {
        return TaggingRetrofitClient.getClient().create(AddAreaService.class);
    }

    @Override
    public CompletedTagsByArea getCompletedTagsByAreas() {
        return TaggingRetrofitClient.getClient().create(CompletedTagsByArea.class);
    }

    @Override
    public PointsDataService getPointsData() {
        return TaggingRetrofitClient.getClient().create(PointsDataService.class);
    }
}
