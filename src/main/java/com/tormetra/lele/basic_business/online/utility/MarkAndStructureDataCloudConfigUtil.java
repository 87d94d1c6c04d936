/*
 * Reads three feature switches from the server config held in the app-wide global instance. Each
 * getter walks the same null-checked chain down to markEntryConfig and returns false if any link
 * in it is null. The three flags all come from markEntryConfig, so one missing section turns all
 * three off together.
 */
package com.tormetra.lele.basic_business.online.utility;

import com.tormetra.lele.lib_base.business.global.AppGlobal;

public class MarkAndStructureDataCloudConfigUtil {

    /**
     * 是否展示看课时打标入口
     */
    public static boolean getMarkEntryShowCloudConfig(){
        boolean enableLearningMark = false;
        // The chain is fetched again from the global instance at each step instead of being stored
        // in a local variable.
        if(AppGlobal.getInstance().getServerConfig() != null
                && AppGlobal.getInstance().getServerConfig().mClassConfig != null
                && AppGlobal.getInstance().getServerConfig().mClassConfig.markEntryConfig != null){
            enableLearningMark = AppGlobal.getInstance().getServerConfig().mClassConfig.markEntryConfig.enableLearningMark;
        }
        return enableLearningMark;
    }

    /**
     * 看课时是否展示知识点列表
     */
    public static boolean getMarkListShowCloudConfig(){
        boolean enableMarkList = false;
        if(AppGlobal.getInstance().getServerConfig() != null
                && AppGlobal.getInstance().getServerConfig().mClassConfig != null
                && AppGlobal.getInstance().getServerConfig().mClassConfig.markEntryConfig != null){
            // Reads enableLearningContentList from the same markEntryConfig object as the previous
            // getter.
            enableMarkList = AppGlobal.getInstance().getServerConfig().mClassConfig.markEntryConfig.enableLearningContentList;
        }
        return enableMarkList;
    }

    /**
     * 是否展示课堂板书列表
     */
    public static boolean getStructureListShowCloudConfig(){
        boolean enableStructureList = false;
        if(AppGlobal.getInstance().getServerConfig() != null
                && AppGlobal.getInstance().getServerConfig().mClassConfig != null
                && AppGlobal.getInstance().getServerConfig().mClassConfig.markEntryConfig != null){
            // Reads enableStructureOutlineList, also from markEntryConfig.
            enableStructureList = AppGlobal.getInstance().getServerConfig().mClassConfig.markEntryConfig.enableStructureOutlineList;
        }
        return enableStructureList;
    }

}
