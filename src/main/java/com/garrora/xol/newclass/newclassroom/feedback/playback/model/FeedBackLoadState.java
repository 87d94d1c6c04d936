package com.garrora.xol.newclass.newclassroom.feedback.playback.model;

/**
 * Where the playback's evaluation page stands: still loading (START), loaded and reported by the
 * page (SUCCESS), or failed to load (ERROR). Only a SUCCESS page is shown when the learner exits.
 */
public enum FeedBackLoadState {
    START,
    SUCCESS,
    ERROR
}
