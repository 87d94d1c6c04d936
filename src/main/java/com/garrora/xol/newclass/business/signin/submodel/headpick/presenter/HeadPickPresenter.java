/*
 * Builds the avatar picker grid and carries a chosen avatar to the server for the attached
 * IHeadPickView. start lays out two action cells followed by avatar cells from server config, or a
 * built-in default list when config yields none, and marks the one matching the user's avatar. A
 * picked local file is uploaded first, and the uploaded path then goes through updateImage, which
 * posts it with the user name; success goes to the view's onSuccess and failures are routed
 * through dealErr.
 */
package com.garrora.xol.newclass.business.signin.submodel.headpick.presenter;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.aliyun.AliyunUploadManager;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.mvp.Presenter.BasePresenter;
import com.tormetra.lele.lib_base.business.mvp.View.IBaseView;
import com.garrora.xol.newclass.business.signin.submodel.headpick.mode.HeadPickMode;
import com.garrora.xol.newclass.business.signin.submodel.headpick.mode.logic.UpdateUserAvatarLogic;
import com.garrora.xol.newclass.business.signin.submodel.headpick.view.IHeadPickView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class HeadPickPresenter extends BasePresenter<IHeadPickView> implements IHeadPickPresenter {

    @Override
    public void uploadImage(File file) {
        AliyunUploadManager.getInstance().uploadFile(file.getAbsolutePath(), AliyunUploadManager.FileType.PICTURE,
                new AliyunUploadManager.PostResultListener() {
                    @Override
                    public void path(String filePath) {

                    }

                    @Override
                    public void onSuccess(String uploadFilePath) {
                        // Chains upload into the profile update: the uploaded path becomes the
                        // avatar URL sent to the server.
                        updateImage(uploadFilePath);
                    }

                    @Override
                    public void onFailure() {
                        dealErr("uploadErr");
                    }
                });
    }

    @Override
    public void updateImage(String url) {
        // Catches both null and empty URLs, such as an upload reporting success without a path,
        // before any request is made.
        if (TextUtils.isEmpty(url)) {
            dealErr("url is empty");
            return;
        }
        String userName = "";
        try {
            // Missing user info throws NullPointerException, which is caught so the request still
            // goes out with an empty name.
            String name_temp = AppGlobal.getInstance().getUserInfo().userName;
            if (name_temp != null) {
                userName = name_temp;
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        UpdateUserAvatarLogic.updateUserAvatar(url, userName, new UpdateUserAvatarLogic.NetResult<String>() {
            @Override
            public void onSuccess(String content) {
                getView().onSuccess(content);
            }

            @Override
            public void onErr(String err) {
                dealErr(err);
            }
        });
    }

    private void dealErr(final String err) {
        // Callbacks may arrive on a background thread, so errors reach the view on the main
        // thread: directly when already there, otherwise posted to a main-looper Handler.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            getView().onErr(err);
        } else {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    getView().onErr(err);
                }
            });
        }
    }

    @Override
    public void attachView(IBaseView view) {
        super.attachView(view);
    }

    @Override
    public void start() {
        dealImageData();
    }

    private void dealImageData() {

        //拍照
        List<HeadPickMode> dataModel = new ArrayList<>();
        // The camera and file cells come first, in that order, ahead of every avatar cell.
        HeadPickMode headPickModeVH = new HeadPickMode();
        headPickModeVH.setCameraPickType();
        //选择文件
        HeadPickMode headPickModeF = new HeadPickMode();
        headPickModeF.setFilePickType();
        dataModel.add(headPickModeVH);
        dataModel.add(headPickModeF);

        //配置头像

        List<HeadPickMode> configDataModel = new ArrayList<>();
        try {
            // A break anywhere in the config chain, or a null list, throws and is caught, leaving
            // configDataModel empty so the defaults below apply; blank entries are skipped.
            List<String> imgList = AppGlobal.getInstance().getServerConfig().mClassConfig.appConfigAvatar.data;
            for (String value : imgList) {
                if (!TextUtils.isEmpty(value)) {
                    HeadPickMode headPickMode = new HeadPickMode();
                    headPickMode.setHeadUrl(value);
                    configDataModel.add(headPickMode);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Logs that no config images arrived, then falls back to the built-in default avatars.
        if (configDataModel.size() < 1) {
            AliyunLogManager.logger().addMainModule("HeadPickPresenter")
                    .addSubModule("dealImageData")
                    .addObjContent("config image no get")
                    .log();
            String[] urlArray = new String[]{
                    "https://avatar-store.example/classrecord/images/avatar/default/beautifulgirl.png",
                    "https://avatar-store.example/classrecord/images/avatar/default/doctor.png",
                    "https://avatar-store.example/classrecord/images/avatar/default/freshgirl.png",
                    "https://avatar-store.example/classrecord/images/avatar/default/prettygirl.png",
                    "https://avatar-store.example/classrecord/images/avatar/default/shinyboy.png",
                    "https://avatar-store.example/classrecord/images/avatar/default/sportsboy.png",
                    "https://avatar-store.example/classrecord/images/avatar/default/trendygirl.png",
            };
            for (String url : urlArray) {
                HeadPickMode headPickMode = new HeadPickMode();
                headPickMode.setHeadUrl(url);
                configDataModel.add(headPickMode);
            }
        }
        // Selection is settled before the avatar cells are appended, because setAvatarSelected may
        // insert the user's own avatar at the front of the avatar list.
        setAvatarSelected(configDataModel);
        dataModel.addAll(configDataModel);
        getView().showPickView(dataModel);
    }

    /**
     * Marks the selected cell and tells the view whether the preview shows a config avatar not yet
     * applied (isConfig true) or the user's current avatar.
     */
    private void setAvatarSelected(List<HeadPickMode> configDataMode) {
        String head = AppGlobal.getInstance().getUserInfo().avatar;
        boolean isConfig = false;
        String url = head;
        if (!TextUtils.isEmpty(head)) {
            //选中第一个与当前头像相同的配置头像
            boolean found = false;
            // Only the first matching cell is selected, even if the config repeats a URL.
            for (HeadPickMode headPickMode : configDataMode) {
                if (TextUtils.equals(headPickMode.getHeadUrl(), head)) {
                    headPickMode.setSelected(true);
                    found = true;
                    break;
                }
            }
            // The current avatar is not among the offered ones, for example a custom upload, so it
            // is added as a selected cell at index 0 of the avatar list.
            if (!found) {
                //用户头像不在线上
                HeadPickMode headPickMode = new HeadPickMode();
                headPickMode.setHeadUrl(head);
                headPickMode.setSelected(true);
                configDataMode.add(0, headPickMode);
            }

        } else {
            // With no current avatar, the first avatar cell is preselected and reported as a
            // config choice, so the fragment treats it as a pending pick.
            if (!configDataMode.isEmpty()) {
                configDataMode.get(0).setSelected(true);
                url = configDataMode.get(0).getHeadUrl();
                isConfig = true;
            }
        }
        getView().showPickAvatar(isConfig, url);
    }

}
