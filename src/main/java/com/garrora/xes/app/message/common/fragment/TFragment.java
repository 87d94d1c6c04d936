package com.garrora.xes.app.message.common.fragment;

import androidx.fragment.app.Fragment;

/**
 * A fragment that knows the view it is shown in: the hosting UI screen puts it into that
 * container (UI.switchContent).
 */
public class TFragment extends Fragment {

    private int containerId;

    public int getContainerId() {
        return containerId;
    }

    public void setContainerId(int containerId) {
        this.containerId = containerId;
    }
}
