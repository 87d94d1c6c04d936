/*
 * Reads a restored interaction message to recover the class photo URL for the current class and
 * whether this client has already uploaded an answer. Both methods walk nested maps by fixed keys
 * and fall back to a neutral result when data is absent.
 */
package com.tormetra.lele.interact.interact.classphoto.component.vm;

import android.app.Application;

import com.tormetra.lele.interact.base.model.RevertInteractMessage;
import com.tormetra.lele.interact.interact.base.countdown.BaseCountDownVM;
import com.tormetra.lele.lib_base.business.global.AppGlobal;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ClassPhotoVM extends BaseCountDownVM {
    public ClassPhotoVM(Application application) {
        super(application);
    }

    /**
     * Walks `DISPLAY.afterAnswer` in order. Each entry's `body` is parsed as JSON, and its
     * `ext.answer` is returned for the first entry whose `ext.classId` equals the current class's
     * `stdClassId`. Entries with no body or no `ext` are skipped, and so are bodies that fail to
     * parse, which only print a stack trace. If nothing matches, the result is "".
     */
    public String recoverPhotoUrl(RevertInteractMessage message) {
        Map displayResult = (Map) message.downMessage.get("DISPLAY");
        if (displayResult != null) {
            List<Map> photos = (List<Map>) displayResult.get("afterAnswer");
            if (photos != null && photos.size() > 0) {
                for (int i = 0; i < photos.size(); i++) {
                    Map map = photos.get(i);
                    String body = (String) map.get("body");
                    if(body!=null){
                        JSONObject bodyObject = null;
                        try {
                            bodyObject = new JSONObject(body);
                            JSONObject jsonObject = bodyObject.optJSONObject("ext");
                            if(jsonObject!=null){
                                String classId = jsonObject.optString("classId");
                                String photoUrl = jsonObject.optString("answer");
                                if (classId.equals(AppGlobal.getInstance().getmClassInfo().stdClassId)) {
                                    return photoUrl;
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }
            }
        }
        return "";
    }

    /**
     * Returns true only when `upMessage.ANSWER.ANSWER` is a non-empty list. Any exception, such as
     * a cast failure on an unexpected shape, is printed and yields false.
     */
    public boolean recoverIsMyAnswer(RevertInteractMessage message) {

        try{
            if (message.upMessage != null) {
                Map result = (Map) message.upMessage.get("ANSWER");

                if (result != null) {
                    List<Map> photos = (List<Map>) result.get("ANSWER");
                    if (photos != null && photos.size() > 0) {
                        return true;
                    }

                }
            }
        }catch (Exception e){

            e.printStackTrace();
        }
        return false;
    }
}
