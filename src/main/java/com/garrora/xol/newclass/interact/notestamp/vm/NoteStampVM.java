/*
 * Loads note lists for a note-stamp interaction and publishes them through LiveData for the view
 * to observe. getMyNotes and getStudentNotes each send one request through AnyNetWorkManager.
 * Their callbacks parse the response's "notes" string into a NoteListAdapterData or a show/hide
 * flag and post it into one of the three LiveData fields. A network error posts an empty adapter
 * or false, so observers still get a value. A JSON parsing error is only logged remotely through
 * aLiYunLog. isAnswer separately checks a restored interaction message for a stored answer.
 */
package com.garrora.xol.newclass.interact.notestamp.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.aliyun.model.AliyunLogModel;
import com.garrora.xol.base.business.http.AnyNetWorkManager;
import com.garrora.xol.base.business.http.CustomResourceSubscriber;
import com.garrora.xol.base.business.utility.GsonUtils;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.interact.base.model.RevertInteractMessage;
import com.garrora.xol.newclass.interact.base.vm.BaseInteractFragmentVM;
import com.garrora.xol.newclass.interact.notestamp.model.NoteListAdapterData;
import com.garrora.xol.newclass.interact.notestamp.model.NoteListItemData;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NoteStampVM extends BaseInteractFragmentVM {
    private static final String TAG="NoteStampVM";
    /**
     * Holds the current user's notes and is set only from the getMyNotes callbacks.
     */
    private final MutableLiveData<NoteListAdapterData> myNoteList=new MutableLiveData<>();
    /**
     * Tells whether the control for other students' notes should be shown; it is set only when
     * getStudentNotes runs with isShow false.
     */
    private final MutableLiveData<Boolean> showOther=new MutableLiveData<>();
    /**
     * Holds classmates' notes and is set only when getStudentNotes runs with isShow true.
     */
    private final MutableLiveData<NoteListAdapterData> studentNoteList=new MutableLiveData<>();

    public NoteStampVM(Application application) {
        super(application);
    }

    public MutableLiveData<NoteListAdapterData> getMyNoteList() {
        return myNoteList;
    }

    public MutableLiveData<NoteListAdapterData> getStudentNoteList() {
        return studentNoteList;
    }

    public MutableLiveData<Boolean> getShowOther() {
        return showOther;
    }

    /**
     * Returns true only when upMessage has an "ANSWER" map whose own "ANSWER" entry is a non-empty
     * list. A null message or a value of an unexpected type throws inside the try and ends as
     * false.
     */
    public boolean isAnswer(RevertInteractMessage message){
        try {
            if (message.upMessage != null) {
                Map<String, Object> answerMap = (Map<String, Object>) message.upMessage.get("ANSWER");
                if (answerMap != null) {
                    List<Map<String, String>> answerList = (List<Map<String, String>>) answerMap.get("ANSWER");
                    if (answerList != null && answerList.size() > 0) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public void getMyNotes(){
        AnyNetWorkManager.getInstance().request(AnyNetWorkManager.getInstance().getApi().getNoteSealMyNotes()
                , new CustomResourceSubscriber<String>() {
                    @Override
                    public void onResponse(String data) {
                        try {
                            LogUtil.e(TAG,()->"我的笔记"+data);
                            // If parsing throws JSONException, the catch logs it and myNoteList
                            // keeps its previous value, while onErr posts an empty list instead.
                            NoteListAdapterData myNoteListAdapterData = getNoteListAdapterData(data);
                            myNoteList.setValue(myNoteListAdapterData);
                        }catch (JSONException e){
                            aLiYunLog("getMyNotes","catch "+e.getMessage());
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onErr(Throwable err) {
                        aLiYunLog("getMyNotes","onErr:"+err.getMessage());
                        // An empty adapter is posted so observers still receive a value after a
                        // failed request.
                        myNoteList.setValue(new NoteListAdapterData());
                    }
                });
    }

    /**
     * isShow decides what the same response feeds: true fills studentNoteList with the parsed
     * notes, and false only sets showOther from whether any notes exist.
     */
    public void getStudentNotes(String actId, boolean isShow){
        AnyNetWorkManager.getInstance().request(AnyNetWorkManager.getInstance().getApi().getNoteSealClassNotes(actId)
                , new CustomResourceSubscriber<String>() {
                    @Override
                    public void onResponse(String data) {
                        LogUtil.e(TAG,()->"同学笔记"+data);
                        try {
                            if(isShow){
                                NoteListAdapterData myNoteListAdapterData = getNoteListAdapterData(data);
                                studentNoteList.setValue(myNoteListAdapterData);
                            }else{
                                isShowOtherButton(data);
                            }
                        }catch (JSONException e){
                            aLiYunLog("getMyNotes","catch "+e.getMessage());
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onErr(Throwable err) {
                        aLiYunLog("getMyNotes","onErr:"+err.getMessage());
                        // A failure follows the same isShow choice: an empty list for the list
                        // view, or false for showOther.
                        if(isShow){
                            studentNoteList.setValue(new NoteListAdapterData());
                        }else{
                            showOther.setValue(false);
                        }
                    }
                });
    }

    /**
     * Parses "notes" as a JSON array of NoteListItemData and posts true only for a non-empty
     * result. An empty string, or a null or empty list, posts false. A missing "notes" key throws
     * JSONException to the caller before anything is posted.
     */
    private void isShowOtherButton(String data)throws JSONException{
        JSONObject jsonObject = new JSONObject(data);
        String notes = jsonObject.getString("notes");
        List<NoteListItemData> itemData = null;
        if (TextUtils.isEmpty(notes)) {
            showOther.setValue(false);
        } else {
            itemData =
                    GsonUtils.parseJsonArrayWithGson(notes, NoteListItemData.class);
            if(itemData!=null && itemData.size()>0){
                showOther.setValue(true);
            }else{
                showOther.setValue(false);
            }
        }
    }

    /**
     * Builds an adapter from the response's "notes" string. When that string is empty,
     * setAdapterList is never called and the adapter keeps its default list. The Gson result is
     * passed on even if it is null.
     */
    private NoteListAdapterData getNoteListAdapterData(String data)throws JSONException{
        NoteListAdapterData myNoteListAdapterData =
                new NoteListAdapterData();
        JSONObject jsonObject1 = new JSONObject(data);
        String notes = jsonObject1.getString("notes");
        List<NoteListItemData> itemData = null;
        if (!TextUtils.isEmpty(notes)) {
            itemData =
                    GsonUtils.parseJsonArrayWithGson(notes, NoteListItemData.class);
            myNoteListAdapterData.setAdapterList(itemData);
        }
        return myNoteListAdapterData;
    }

    /**
     * Sends one remote log entry with TAG as its main module, so every entry from this view model
     * shares that module.
     */
    private void aLiYunLog(String subModule, String contentStr) {
        AliyunLogModel model = new AliyunLogModel();
        model.mainModule = TAG;
        model.subModule = subModule;
        model.content = contentStr;
        AliyunLogManager.log(model);
    }

}
