/*
 * Bundles title update settings with a list of TitleModelsInfo tiers; Serializable, as its
 * elements are.
 */
package com.tormetra.lele.lib_base.business.global;

import java.io.Serializable;
import java.util.List;

public class TitleUpdateStrategyInfo implements Serializable {
    public float secondValue;
    public int useNewWin;
    public String duration;
    public List<TitleModelsInfo> titleModels;
}
