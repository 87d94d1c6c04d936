/*
 * Stand-in for the speech evaluation SDK (com.garrora.speech), whose native assessment engine and
 * authorization service are not in this build. Written from its callers in the tree.
 */
package com.garrora.speech.Interface;

/** Events of one assessment session. */
public interface TalEvaluatorListener {
    void onAssessInitialLocalEngine();

    void onVolumeUpdate(int volume);

    void onAssessPartialResults(String partialResult);

    void onAssessResults(String result);

    void onAssessError(int errCode, String errMsg);

    void onStopListening();
}
