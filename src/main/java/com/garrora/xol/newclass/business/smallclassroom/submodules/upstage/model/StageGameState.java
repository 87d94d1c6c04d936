/*
 * Lists the stage-game states, each paired with the string used in messages and an id equal to its
 * declaration position, 0 to 6.
 */
package com.garrora.xol.newclass.business.smallclassroom.submodules.upstage.model;

public enum StageGameState {
    INIT("INIT",0),
    START("START",1),
    FINISH("FINISH",2),
    QUESTION_SEND("SEND",3),
    QUESTION_TEAM("TEAM",4),
    QUESTION_RECEIVE("RECEIVE",5),
    SETTLEMENT("SETTLEMENT",6);

    private String state;
    private int id;

    StageGameState(String state, int id) {
        this.state = state;
        this.id = id;
    }

    public String getState() {
        return state;
    }

    public int getId() {
        return id;
    }

    /**
     * Matches the message string, not the constant name: "SEND" gives QUESTION_SEND, while
     * "QUESTION_SEND", unknown or null input gives null.
     */
    public static StageGameState getState(String state) {
        for (StageGameState status : StageGameState.values()) {
            if (status.state.equals(state)) {
                return status;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return "StageGameState{" +
                "state='" + state + '\'' +
                ", id=" + id +
                '}';
    }
}
