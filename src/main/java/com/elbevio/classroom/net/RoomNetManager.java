/*
 * Same lazy holder singleton, typed to RoomApis; NewSchedulePresenter takes its API object from
 * getInstance().
 */
package com.elbevio.classroom.net;

import com.garrora.saas.corebusiness.network.NetManager;

public class RoomNetManager extends NetManager<RoomApis> {

    public static RoomNetManager getInstance() {
        return Inner.mInstance;
    }

    private static class Inner {
        private static final RoomNetManager mInstance = new RoomNetManager();
    }

}
