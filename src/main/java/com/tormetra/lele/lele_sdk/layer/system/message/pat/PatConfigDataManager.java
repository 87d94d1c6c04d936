/*
 * Supplies the fallback pat configuration list used when the server sends none. It builds three
 * entries once, for display types 1, 2 and 3, each with a sound URL, and returns that same static
 * list on every call.
 */
package com.tormetra.lele.lele_sdk.layer.system.message.pat;

import com.tormetra.lele.lib_base.business.global.LeLeCommonStuFuncInfo;

import java.util.ArrayList;
import java.util.List;

public class PatConfigDataManager {

    /**
     * Shared by all callers, so a change made to the returned list is seen by every later call.
     */
    private static final List<LeLeCommonStuFuncInfo.LelePatConfig> defaultPatConfigList = new ArrayList<>();

    public static List<LeLeCommonStuFuncInfo.LelePatConfig> getDefaultPatConfig() {
        // An empty list means it has not been filled yet; the order matters because
        // PatBaseViewHolder uses the second entry as its default sound.
        if (defaultPatConfigList.size() == 0) {
            LeLeCommonStuFuncInfo.LelePatConfig lelePatConfig = new LeLeCommonStuFuncInfo.LelePatConfig();
            lelePatConfig.setSound("https://cdn.example/excitation/emblem/pat/sound1.mp3");
            lelePatConfig.setDisplayType(1);

            defaultPatConfigList.add(lelePatConfig);

            LeLeCommonStuFuncInfo.LelePatConfig lelePatConfig1 = new LeLeCommonStuFuncInfo.LelePatConfig();
            lelePatConfig1.setSound("https://cdn.example/excitation/emblem/pat/sound2.mp3");
            lelePatConfig1.setDisplayType(2);
            
            defaultPatConfigList.add(lelePatConfig1);
            LeLeCommonStuFuncInfo.LelePatConfig lelePatConfig2 = new LeLeCommonStuFuncInfo.LelePatConfig();
            lelePatConfig2.setSound("https://cdn.example/excitation/emblem/pat/sound3.mp3");
            lelePatConfig2.setDisplayType(3);

            defaultPatConfigList.add(lelePatConfig2);
        }
        return defaultPatConfigList;
    }
}
