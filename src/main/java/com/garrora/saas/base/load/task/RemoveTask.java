/*
 * Runs a named background task that deletes downloaded files through a new ResourcesRemover,
 * passing a private copy of the retain list and the callback; a null retain list becomes an empty
 * list.
 */
package com.garrora.saas.base.load.task;

import com.garrora.saas.base.load.ResourcesRemover;
import com.garrora.xol.thread.task.RunnableTask;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RemoveTask extends RunnableTask {

    private List<String> retains;

    private ResourcesRemover.Callback listener;

    public RemoveTask(List<String> retains, ResourcesRemover.Callback listener) {
        super("RemoveTask");
        this.retains = retains == null ? Collections.emptyList() : new ArrayList<>(retains);
        this.listener = listener;
    }

    @Override
    public void runTask() {
        new ResourcesRemover().removeDownloadFiles(retains, listener);
    }

}
