/*
 * Commands the app sends to the paper page. The three setters return this for chaining and only
 * store values that load() reads later, and answer queries report back asynchronously through
 * CallBack.
 */
package com.garrora.xol.newclass.interact.newquestion.paper;

import org.json.JSONObject;

public interface IProxy {
   IProxy setAnalysis(boolean isShow);

   IProxy setQuestionData(String data);

   IProxy setCacheData(String data);

   void load();

   void setUserData(String userData);

   void renderAnalyze(String userData);

   void clear();

   void getUserData(boolean isComplexSwitch, CallBack callBack);

   void getUserDataComplexSwitching(CallBack callBack);

   void uploadImage(JSONObject data);

   void scrollToQuestion(String queId);

   void dispose();

   interface CallBack {
      void onJudgeData(String data);
   }
}
