/*
 * Maps the stage action names onStage, offStage and moveStage to the short event codes on, off and
 * move.
 */
package com.tormetra.lele.seats.stagewindow.model;

public class StageWindowTrackLogic {

    /**
     * 接收到消息
     * @param msg
     */
    public static void receiveMsg(String msg,int role){
    }

    /**
     * 移动完成
     * @param moveType
     */
    public static void moveFinish(String moveType,int role){
    }

    /**
     * 解析事件类型
     * @param action
     * @return
     */
    private static String dealAction(String action){
        // Stays empty when the action matches no case, so unknown actions give an empty string
        // rather than null; a null action throws in the switch.
        String element = "";
        switch (action){
            //上麦
            case "onStage":
                element = "on";
                break;
            //下麦
            case "offStage":
                element = "off";
                break;
            //移动
            case "moveStage":
                element = "move";
                break;

        }
        return element;
    }
}
