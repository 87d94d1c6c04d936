/*
 * Loads a user's photo search history from the server ten records at a time and keeps every loaded
 * record in dataList. dealResult stamps each record with a day label and marks the first record of
 * each day for a header, using timeStampList to remember which labels already have one. Selection
 * state lives on the records, and deleteSelectedPhotoSearchList removes the checked ones on the
 * server and then locally. Results and failures reach the view through PSPresenterCallback, which
 * must be set for anything to be reported. Request the first page with an empty lastIndex and
 * later pages with the lastIndex field.
 */
package com.garrora.photo.ui.adapter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.garrora.photo.logic.net.OkHttpUtils;
import com.garrora.photo.logic.net.ResultHandler;
import com.garrora.photo.ui.bean.PhotoSearchHistoryBean;
import com.garrora.photo.ui.bean.PhotoSearchHistoryListWrapperBean;
import com.garrora.photo.util.QZUrl;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class PhotoSearchHistoryListPresenter {
    public PSPresenterCallback callback;
    private ArrayList<PhotoSearchHistoryBean> dataList = new ArrayList<>();
    /**
     * Holds day labels that already have a header; it persists across pages, so a day continuing
     * onto the next page gets no second header.
     */
    private ArrayList<String> timeStampList = new ArrayList<>();
    /**
     * Paging cursor set by dealResult from each response's last_index.
     */
    public String lastIndex = null;

    /**
     * An empty lastIndex means a fresh first page: the stored list and header labels are reset
     * before the new records are added. The callback receives the lastIndex this request was sent
     * with, while the field is updated to the response's value.
     */
    public void getPSList(final int tag, final String lastIndex) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("limit", 10);
        if(!TextUtils.isEmpty(lastIndex)){
            map.put("last_index", lastIndex);
        }
        map.put("tag", tag);
        String url = QZUrl.host() + "/search/record/list";
        OkHttpUtils.getInstance().getDataAsyn(url, map, new ResultHandler<String>(){
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                if(callback == null){
                    return;
                }
                if(TextUtils.isEmpty(s)){
                    callback.loadPSHistoryFailed("未获取到数据");
                    return;
                }
                try{
                    PhotoSearchHistoryListWrapperBean wrapperBean = new Gson().fromJson(s,PhotoSearchHistoryListWrapperBean.class);
                    if(TextUtils.isEmpty(lastIndex)){
                        dataList.clear();
                        timeStampList.clear();
                    }
                    List<PhotoSearchHistoryBean> list = dealResult((ArrayList<PhotoSearchHistoryBean>) wrapperBean.getData(),wrapperBean.getLast_index());
                    // A full page of 10, matching the limit sent, signals that more may exist; for
                    // example, 10 records give hasMore true and 7 give false.
                    boolean hasMore = list.size() == 10;
                    if(list == null||list.size() == 0){
                        callback.loadPSHistorySuccess(new ArrayList<PhotoSearchHistoryBean>(),false,lastIndex);
                    }else{
                        callback.loadPSHistorySuccess(list,hasMore,lastIndex);
                    }
                }catch(Exception e){
                    callback.loadPSHistoryFailed("未获取到数据");
                }
            }

            @Override
            public void onFail(String s) {
                super.onFail(s);
                if(callback != null){
                    callback.loadPSHistoryFailed(s);
                }
            }
        });
    }

    public void deleteSelectedPhotoSearchList() {
        final ArrayList<String> deleteImgArray = new ArrayList<>();
        // Builds a comma-joined id list. For example, checked ids a and b give "a,b," and the
        // trailing comma is removed below to give "a,b".
        StringBuffer idList = new StringBuffer();
        for(PhotoSearchHistoryBean bean : dataList){
            if(bean.isChecked()){
                idList.append(bean.getImage_id());
                idList.append(",");
                deleteImgArray.add(bean.getImage_id());
            }
        }
        // Sends no request when nothing is checked, and then no callback fires either.
        if(idList.toString().length() < 1){
            return;
        }
        idList.deleteCharAt(idList.length() -1);
        HashMap<String, Object> map = new HashMap<>();
        map.put("image_id", idList);
        String url = QZUrl.host() + "/search/record/delete";
        OkHttpUtils.getInstance().postDataAsyn(url, map, new ResultHandler<String>(){
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                if(callback == null){
                    return;
                }
                // Local pruning happens before the view is told which ids were deleted, so the
                // view reads an already updated dataList.
                deleteSuccess();
                callback.deleteSuccess(deleteImgArray);
            }

            @Override
            public void onFail(String s) {
                super.onFail(s);
                if(callback != null){
                    callback.deleteFailed(s);
                }
            }
        });
    }

    private void deleteSuccess() {
        ArrayList<PhotoSearchHistoryBean> remainingList = new ArrayList<>();
        for(PhotoSearchHistoryBean bean: dataList){
            if(!bean.isChecked()){
                // When at least one record remains, the header labels are reset so dealResult can
                // place headers afresh over the remaining records. The cursor is passed through
                // unchanged, so paging continues from where it was.
                timeStampList.clear();
                bean.setShow_time_stamp(false);
                remainingList.add(bean);
            }
        }
        dataList.clear();
        dealResult(remainingList,lastIndex);
    }

    private ArrayList<PhotoSearchHistoryBean> dealResult(ArrayList<PhotoSearchHistoryBean> result,String index){
        // The cursor is updated even when the page is empty.
        lastIndex = index;
        if(result == null || result.size() == 0){
            return new ArrayList<>();
        }
        String todayTime = longToString(System.currentTimeMillis(), "MM月dd日");
        for(PhotoSearchHistoryBean bean : result){
            // search_time is parsed as yyyy-MM-dd HH:mm:ss; an unparsable value becomes 0 rather
            // than an error. For example, records from today 10:00, today 08:00 and 03-04 get
            // headers on the first and third records only.
            String time = longToString(stringToLong(bean.getSearch_time()), "MM月dd日");
            if(time.equals(todayTime)){
                time = "今天";
            }
            bean.setFormated_time(time);
            if(!timeStampList.contains(time)){
                timeStampList.add(time);
                bean.setShow_time_stamp(true);
            }else{
                bean.setShow_time_stamp(false);
            }
        }
        // Appends the very objects that are returned, so later checks or flag changes show up in
        // both.
        dataList.addAll(result);
        return result;
    }

    /**
     * Returns true for an empty list.
     */
    public boolean isSelectAll() {
        for(PhotoSearchHistoryBean bean : dataList){
            if(!bean.isChecked()){
                return false;
            }
        }
        return true;
    }

    public boolean hasData() {
        return dataList.size() > 0;
    }

    public boolean selectAtLeastOne() {
        for(PhotoSearchHistoryBean bean : dataList){
            if(bean.isChecked()){
                return true;
            }
        }
        return false;
    }

    public void selectAll() {
        for(PhotoSearchHistoryBean bean : dataList){
            bean.setChecked(true);
        }
    }

    public void clearSelect() {
        for(PhotoSearchHistoryBean bean : dataList){
            bean.setChecked(false);
        }
    }

    /**
     * Returns the live list that the presenter itself changes.
     */
    public ArrayList<PhotoSearchHistoryBean> getDataList() {
        return dataList;
    }

    /**
     * Walks backwards so removing an element does not shift indexes not yet visited. It returns
     * whether anything was removed; header flags and labels are left as they were.
     */
    public boolean deleteLocalIds(ArrayList<String> delList) {
        boolean hasDelete = false;
        if(delList == null || delList.size() == 0){
            return hasDelete;
        }
        for(int i = dataList.size() -1;i >=0;i--){
            if(delList.contains(dataList.get(i).getImage_id())){
                dataList.remove(i);
                hasDelete = true;
            }
        }
        return hasDelete;
    }

    private static String longToString(long currentTime, String formatType) {
        String strTime = "";
        try {
            Date date = new Date(currentTime);
            SimpleDateFormat sdf = new SimpleDateFormat(formatType);
            strTime = sdf.format(date);
        } catch (Exception e) {
        }
        return strTime;
    }

    /**
     * Returns 0 for a null or unparsable string instead of throwing.
     */
    public static long stringToLong(String strTime) {
        long currentTime = 0;
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date date = formatter.parse(strTime);
            currentTime = date.getTime();
        } catch (Exception e) {
        }
        return currentTime;
    }

    public interface PSPresenterCallback{
        void loadPSHistorySuccess(List<PhotoSearchHistoryBean> resultList, boolean hasMore, String lastIndex);

        void loadPSHistoryFailed(String msg);

        void deleteSuccess(ArrayList<String> deleteList);

        void deleteFailed(String msg);

    }
}
