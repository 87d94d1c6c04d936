package com.garrora.xol.newclass.interact.photowall.subview;

import android.view.View;

import java.util.List;

/**
 * The photo wall's answer screen (BScreenView) as the fragment drives it: my answer, the likes it
 * gets, the recommended answers of others, and clearing it all.
 */
public interface IBscreenView {

    /** Hides the screen and forgets this round's answers and likes. */
    void setClearState();

    /** The view that shows my answer. */
    View getMyAnswerView();

    /** Shows my answer picture. */
    void setMyAnswer(String picUrl);

    /** My like of another's answer went through. */
    void onLikeSuccess();

    /** My like of another's answer failed. */
    void onLikeErr(String err);

    /** The ids of the students whose answers are recommended. */
    void onRecommendAnswer(List<String> answers);
}
