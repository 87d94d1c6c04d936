/*
 * Holds a progress record made of a status string, a start time and a free-form JSON body, and
 * converts it to and from a Gson JsonObject. toJson writes the keys liveStartTime, progressStatus
 * and body, and from reads the same keys back. The body crosses between org.json and Gson as text
 * that is serialized and then reparsed. from never throws: a missing or malformed key stops the
 * filling at that point, and the fields read so far are returned.
 */
package com.tormetra.lele.lib_base.business.global;

import com.google.gson.JsonObject;
import com.tormetra.lele.lib_base.business.utility.GsonUtils;

import org.json.JSONObject;

public class IntroductoryClassProgressInfo {
        public String progressStatus;
        public long liveStartTime;
        public JSONObject body;

        public boolean isCompleted() {
                // The match is exact and case-sensitive, and a null status gives false rather than
                // throwing.
                return "completed".equals(progressStatus);
        }

        public JsonObject toJson(){
                JsonObject nDate = new JsonObject();
                nDate.addProperty("liveStartTime", liveStartTime);
                nDate.addProperty("progressStatus", progressStatus);
                // The org.json body is written out as text and reparsed as a Gson JsonObject; a
                // null body passes null into that parse.
                nDate.add("body", GsonUtils.parseJsonWithGson(body==null?null:body.toString(), JsonObject.class));
                return nDate;
        }

        public static IntroductoryClassProgressInfo from(JsonObject jo){
                IntroductoryClassProgressInfo info = new IntroductoryClassProgressInfo();
                try {
                        // If the key is absent, get returns null and getAsString throws, so the
                        // catch returns an instance with status null, liveStartTime 0 and body
                        // null.
                        info.progressStatus = jo.get("progressStatus").getAsString();
                        // A value that is not a number throws here; the status read on the line
                        // above is kept.
                        info.liveStartTime = jo.get("liveStartTime").getAsLong();
                        if(jo.has("body")){
                                // The Gson element is turned back into JSON text for org.json; a
                                // JSON null body gives the text null, which JSONObject rejects, so
                                // body stays null after the catch.
                                info.body = new JSONObject(jo.get("body").toString());
                        }
                } catch (Exception e) {
                        e.printStackTrace();
                }
                return info;
        }

}
