package com.garrora.xol.newclass.newclassroom.classevaluation.view;

/**
 * Told when the in-class evaluation view has hidden itself, so its host can take it off the screen.
 */
public interface EvaluationViewListener {
    void onHide();
}
