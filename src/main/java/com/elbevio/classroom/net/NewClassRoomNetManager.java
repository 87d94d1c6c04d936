/*
 * Lazily created singleton NetManager typed to NewClassRoomApis, built through a holder class on
 * the first getInstance call.
 */
package com.elbevio.classroom.net;

import com.garrora.saas.corebusiness.network.NetManager;

public class NewClassRoomNetManager extends NetManager<NewClassRoomApis> {

    public static NewClassRoomNetManager getInstance() {
        return Inner.mInstance;
    }

    private static class Inner {
        private static final NewClassRoomNetManager mInstance = new NewClassRoomNetManager();
    }

}
