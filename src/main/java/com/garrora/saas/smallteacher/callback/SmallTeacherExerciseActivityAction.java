/*
 * Hooks an exercise activity exposes for showing its page, load errors, a top-right refresh, and
 * going back.
 */
package com.garrora.saas.smallteacher.callback;

public interface SmallTeacherExerciseActivityAction {

    void showPage();

    void onLoadError();

    void onRightTopRefresh();

    void onActivityBack();
}
