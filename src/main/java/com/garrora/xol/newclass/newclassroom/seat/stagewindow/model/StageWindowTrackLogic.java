/*
 * Holds stage-window tracking helpers: dealAction turns the three stage status constants into
 * short log labels, and the two public static hooks take a type string and a role.
 */
package com.garrora.xol.newclass.newclassroom.seat.stagewindow.model;

public class StageWindowTrackLogic {


    /**
     * 处理动作的发生
     */
    private static String dealAction(String action) {
        // An unmatched action, for example cancleOnStage, returns the initial empty string. A null
        // action throws a NullPointerException, because a switch on a String cannot take null.
        String logAction = "";
        switch (action) {
            case ActionModel.STAGE_STATUS_ONSTAGE:
                logAction = "on";
                break;
            case ActionModel.STAGE_STATUS_OFFSTAGE:
                logAction = "off";
                break;
            case ActionModel.STAGE_STATUS_MOVESTAGE:
                logAction = "move";
                break;
            default:
                break;
        }
        return logAction;
    }

    public static void moveFinish(String moveType, int role) {

    }

    public static void receiveMsg(String msgType, int role) {

    }
}
