/*
 * Forwards graffiti start and end events to TrackManager under two fixed event ids, logging each
 * data map at debug level first.
 */
package com.garrora.xol.newclass.newclassroom.graffiti.track;

import com.garrora.online.graffiti.vm.IGraffitiTrack;
import com.garrora.xol.base.business.log.OnlineLog;
import com.garrora.xol.base.business.track.TrackManager;

import java.util.HashMap;

public class GraffitiTrack implements IGraffitiTrack {

    private static final String TAG = "GraffitiTrack";

    @Override
    public void trackGraffitiStart(HashMap<String, String> data) {
        // Calls toString on the map, so data must not be null here or in trackGraffitiEnd.
        OnlineLog.logD(TAG,"graffitiTrack: ",data.toString());
        TrackManager.track("146-3362",data,null);
    }



    @Override
    public void trackGraffitiEnd(HashMap<String, String> data) {
        OnlineLog.logD(TAG,"graffitiTrack: "+data.toString());
        TrackManager.track("146-3361",data,null);
    }

    @Override
    public void trackGraffiti(HashMap<String, String> dataMap, HashMap<String, String> extMap) {

    }
}
