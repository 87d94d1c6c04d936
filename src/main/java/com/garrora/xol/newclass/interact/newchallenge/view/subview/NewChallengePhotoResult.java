/*
 * Receives the answer JSON, including its images array, that NewChallengePhotoHandler builds.
 */
package com.garrora.xol.newclass.interact.newchallenge.view.subview;

import org.json.JSONObject;

public interface NewChallengePhotoResult {
    void onPhotoResult(JSONObject jsonObject);
}
