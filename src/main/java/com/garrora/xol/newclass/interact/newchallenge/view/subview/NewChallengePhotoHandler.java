/*
 * Handles the challenge photo: it uploads a single image and turns the first returned URL into an
 * answer. postPhoto uploads under the online-exam event type and uses the interact ID from the
 * InteractInfo bound earlier. answer parses the JSON string given to the constructor, adds an
 * images array, posts the result on the JudgeSuccess bus channel and hands it to the registered
 * NewChallengePhotoResult.
 */
package com.garrora.xol.newclass.interact.newchallenge.view.subview;

import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.newclass.interact.base.takephoto.IPhotoHandler;
import com.garrora.xol.newclass.newclassroom.interact.InteractEventType;

import java.io.File;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewChallengePhotoHandler extends IPhotoHandler {

    private NewChallengePhotoResult newChallengePhotoResult;
    private String data;

    public NewChallengePhotoHandler(String data) {
        this.data = data;
    }

    @Override
    public int getMaxImageTake() {
        return 1;
    }

    @Override
    public void postPhoto(File file, PostPhotoListener postPhotoListener) {
        // mInteractInfo must already be bound through bindData, as NewChallengeTakePhotoView does,
        // before an upload starts.
        ossUploadImage(mInteractInfo.interactID, file, InteractEventType.QUESTION_ONLINE_EXAM.getType(), postPhotoListener);
    }

    @Override
    public void answer(List<String> url, String imageToken, IAnswerResult iAnswerResult) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            JSONArray array = new JSONArray();
            // Only the first URL is kept; an empty list throws IndexOutOfBoundsException, which
            // the JSONException catch does not handle.
            array.put(url.get(0));
            jsonObject.put("images", array);
            LiveDataBus.get().with("JudgeSuccess").postValue(jsonObject);
            // The bus post happens either way, but onSuccess is reported only when a result
            // listener has been set.
            if (newChallengePhotoResult != null) {
                newChallengePhotoResult.onPhotoResult(jsonObject);
                iAnswerResult.onSuccess();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void setNewChallengePhotoResult(NewChallengePhotoResult newChallengePhotoResult) {
        this.newChallengePhotoResult = newChallengePhotoResult;
    }
}
