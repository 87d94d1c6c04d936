/*
 * Holds the result of a card answer request as one of three int codes; the source-retained IntDef
 * lets lint limit status and the constructor argument to those constants.
 */
package com.garrora.xol.newclass.interact.epointcard.model;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class EPointCardAnswerMessage {

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({NET_ERROR, CODE_ERROR, CODE_SUCCESS})
    public @interface AnswerStatus {}

    public static final int NET_ERROR = 0;
    public static final int CODE_ERROR = 1;
    public static final int CODE_SUCCESS = 2;

    @AnswerStatus
    public int status;

    public EPointCardAnswerMessage(@AnswerStatus int status) {
        this.status = status;
    }
}
