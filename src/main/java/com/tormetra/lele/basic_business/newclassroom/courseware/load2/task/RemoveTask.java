/*
 * Wraps a resource cleanup as a named task: the constructor keeps the ids to retain and the
 * callback, and runTask hands both to a fresh ResourcesRemover's removeDownloadFiles.
 */
package com.tormetra.lele.basic_business.newclassroom.courseware.load2.task;

import com.tormetra.lele.basic_business.newclassroom.courseware.load2.ResourcesRemover;
import com.garrora.xol.thread.task.RunnableTask;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 清理目录下资源任务
 */
public class RemoveTask extends RunnableTask {
    private ResourcesRemover.Callback listener;
    private List<String> retains;

    /**
     * @param retains retainIds：保留ID，不会清理
     */
    public RemoveTask(List<String> retains, ResourcesRemover.Callback listener) {
        super("RemoveTask");
        // Copying the list keeps later changes to the caller's list from reaching this task; a
        // null list becomes an empty immutable list.
        this.retains = retains == null ? Collections.<String>emptyList() : new ArrayList<>(retains);
        this.listener = listener;
    }

    @Override
    public void runTask() {
        ResourcesRemover remover = new ResourcesRemover();
        remover.removeDownloadFiles(retains, listener);
    }
}
