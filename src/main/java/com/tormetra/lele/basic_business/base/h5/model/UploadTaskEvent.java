package com.tormetra.lele.basic_business.base.h5.model;

import java.util.List;

/**
 * A step of picture uploads told to the page: eventName is "taskCount" (the tasks started), "taskUploading",
 * "taskSuccess" (url is the uploaded picture's address) or "taskFailed"; taskIds names the tasks concerned.
 */
public class UploadTaskEvent {
    private final List<String> taskIds;
    private final String eventName;
    private final String url;

    public UploadTaskEvent(List<String> taskIds, String eventName, String url) {
        this.taskIds = taskIds;
        this.eventName = eventName;
        this.url = url;
    }

    public List<String> getTaskIds() {
        return taskIds;
    }

    public String getEventName() {
        return eventName;
    }

    public String getUrl() {
        return url;
    }
}
