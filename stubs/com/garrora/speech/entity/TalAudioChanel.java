/*
 * Stand-in for the speech evaluation SDK (com.garrora.speech), whose native assessment engine and
 * authorization service are not in this build. Written from its callers in the tree.
 */
package com.garrora.speech.entity;

/** Channel layout of the audio handed to the engine. */
public enum TalAudioChanel {
    CHANEL_SINGLE,
    CHANEL_DOUBLE
}
