/*
 * Pairs one live session's id and start and end times with a courseware resource description and a
 * video resource object. It is a plain holder with no logic of its own.
 */
package com.garrora.xol.newclass.newclassroom.courseware.load;

public class ResourceCheckModelV2 {
    /**
     * The three long fields are primitives, so they read 0 when never set. The code states no unit
     * for the two times.
     */
    private long liveId;
    private long liveStarttime;
    private long liveEndtime;
    private ResourceCheckModel courseWarePageResource;
    private NewVideoResource newVideoResource;

    public long getLiveId() {
        return liveId;
    }

    public void setLiveId(long liveId) {
        this.liveId = liveId;
    }

    public long getLiveStarttime() {
        return liveStarttime;
    }

    public void setLiveStarttime(long liveStarttime) {
        this.liveStarttime = liveStarttime;
    }

    public long getLiveEndtime() {
        return liveEndtime;
    }

    public void setLiveEndtime(long liveEndtime) {
        this.liveEndtime = liveEndtime;
    }

    public ResourceCheckModel getCourseWarePageResource() {
        return courseWarePageResource;
    }

    public void setCourseWarePageResource(ResourceCheckModel courseWarePageResource) {
        this.courseWarePageResource = courseWarePageResource;
    }

    /**
     * This is a getter with no setter, so nothing here assigns the field. It is distinct from the
     * newVideoResource inside courseWarePageResource.
     */
    public NewVideoResource getNewVideoResource() {
        return newVideoResource;
    }


}
