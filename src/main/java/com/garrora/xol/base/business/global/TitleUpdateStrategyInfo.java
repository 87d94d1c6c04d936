/*
 * A Serializable title strategy: a duration string, a float value, a list of TitleModelsInfo and a
 * useNewWin int flag.
 */
package com.garrora.xol.base.business.global;

import java.io.Serializable;
import java.util.List;

public class TitleUpdateStrategyInfo implements Serializable {

    public String duration;
    public float secondValue;
    public List<TitleModelsInfo> titleModels;
    public int useNewWin;
}
