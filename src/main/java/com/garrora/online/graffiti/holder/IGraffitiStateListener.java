/*
 * A single callback that receives a list of GraffitiState entries from its caller.
 */
package com.garrora.online.graffiti.holder;

import com.garrora.online.graffiti.mode.GraffitiState;

import java.util.List;

/**
 * 涂鸦状态回调；没有涂鸦时为null
 */
public interface IGraffitiStateListener {

    void onGraffitiState(List<GraffitiState> graffitiStates);
}
