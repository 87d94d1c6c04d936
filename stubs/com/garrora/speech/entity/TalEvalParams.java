/*
 * Stand-in for the speech evaluation SDK (com.garrora.speech), whose native assessment engine and
 * authorization service are not in this build. Written from its callers in the tree.
 */
package com.garrora.speech.entity;

/** Settings of one assessment session (voice activity limits in seconds, engine, language, audio). */
public class TalEvalParams {
    public float vadMaxSec;
    public float vadPauseSec;
    public float vadStSilSec;
    public float suffixPenalQuick;
    public TalServerType serverType;
    public TalLanguageType languageType;
    public TalAudioChanel audioChanel;
    public String saveFilePath;
}
