package com.hpplay.sdk.source.browse.api;

import java.util.List;

/**
 * Stand-in for the HPPlay (Lelink) cast SDK's search result: the receivers found so far
 * (BROWSE_SUCCESS), or that the search could not run (BROWSE_ERROR).
 */
public interface IBrowseListener {
    int BROWSE_SUCCESS = 1;
    int BROWSE_ERROR = -1;

    void onBrowse(int resultCode, List<LelinkServiceInfo> list);
}
