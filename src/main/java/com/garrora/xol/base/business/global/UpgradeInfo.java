package com.garrora.xol.base.business.global;

import java.util.List;

public class UpgradeInfo {
    public static final String UPGRADE_STATE_FORCE="force";
    public static final String UPGRADE_STATE_PROMPT="prompt";
    public static final String UPGRADE_STATE_CUSTOM="custom";

    public String upgradeType;
    public String upgradeForm;
    public String versionRange;
    public String targetVersion;
    public String titleText;
    public String bodyText;
    public List<BtnInfo> buttonConfigList;

    public enum BtnAction {
        BACK("back"), ENTER("enter"), HREF("href"), UPGRADE("upgrade");

        private String action;
        private BtnAction(String action){
            this.action = action;
        }

        public String value(){
            return action;
        }
    }

    public static class BtnInfo{
        public String id;
        public String text;
        public String action;
        public String href;
    }

    /**
     * True only for the exact string "native". A null or any other form counts as not an app
     * upgrade.
     */
    public boolean isAppUpgrade(){
        return "native".equals(upgradeForm);
    }

    /**
     * Any upgradeType other than "normal", including null, counts as an upgrade.
     */
    public boolean isUpgrade(){
        if ("normal".equals(upgradeType)){
            return false;
        }
        return true;
    }

    /**
     * Maps force to "1" and prompt to "0". Anything else, such as custom, normal or null, gives
     * "".
     */
    public String getUpgradeType(){
        if ("force".equals(upgradeType)){
            return "1";
        }else if ("prompt".equals(upgradeType)){
            return "0";
        }else{
            return "";
        }
    }


}
