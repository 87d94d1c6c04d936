/*
 * Manages an SDK bundle kept under the files directory in paper_sdk, with one subfolder per zip
 * MD5. getPaperSdkFromServer keeps models of type 11. For each one, a folder named after its MD5
 * that already contains a "success" file makes that MD5 current; otherwise a download that unzips
 * into that folder is queued. After each successful download, the root is pruned to that MD5's
 * entry, and outcomes go to AliyunLogManager.
 */
package com.garrora.xol.base.business.paper;

import android.text.TextUtils;

import com.garrora.xol.base.business.OnlineApplication;
import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.http.DownLoadManager;
import com.garrora.xol.base.business.paper.model.PaperSdkModel;
import com.garrora.xol.base.business.paper.model.PaperSdkNetLogic;
import com.garrora.xol.base.business.utility.FileUtil;
import com.garrora.xol.base.business.utility.LogUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * @describe：点读sdk相关管理器
 */

public class PaperSdkManager {

    private static final String TAG = "PaperSdkManager";

    /**
     * getPaperSdkIndexStr appends "index.html" directly to this value, so it must end with a
     * separator. It is reset to null whenever a new MD5 becomes current.
     */
    private String mPaperSdkHost;

    /**
     * Set either from a verified local folder or from a successful download.
     */
    private String mPaperSdkMd5;

    private static PaperSdkManager instance = new PaperSdkManager();

    public static PaperSdkManager getInstance() {
        return instance;
    }

    public void initPaperSdk() {
    }

    public String getPaperSdkIndexStr() {
        LogUtil.e(TAG, () -> "getPaperSdkIndexStr");

        getPaperSdkHost("");
        String indexStr = "";
        // With an empty or null host, this returns "" without touching disk. Otherwise it reads
        // host + "index.html"; for example, "/x/paper_sdk/abc/" gives
        // "/x/paper_sdk/abc/index.html".
        if (!TextUtils.isEmpty(mPaperSdkHost)) {
            String filePath = mPaperSdkHost + "index.html";
            indexStr = FileUtil.readUTFFileToString(new File(filePath));
        }
        return indexStr;
    }

    public String getPaperSdkHost(String localHost) {
            return localHost;
    }

    private void getPaperSdkFromServer() {
        PaperSdkNetLogic.getPaperSdkSource(new PaperSdkNetLogic.NetResult<List<PaperSdkModel>>() {

            @Override
            public void onSuccess(List<PaperSdkModel> paperSdkModels) {
                // Skipped models produce no bean, so the list may be empty, which startDown treats
                // as nothing to do.
                List<DownLoadManager.DownLoadBean> downLoadBeans = new ArrayList<>();
                for (PaperSdkModel paperSdkModel : paperSdkModels) {
                    DownLoadManager.DownLoadBean gameDownloadBean = null;
                    // Only models whose type equals 11 are considered.
                    if ( 11 == paperSdkModel.getType()) {

                        gameDownloadBean = getGameDownloadBean(paperSdkModel);
                    }
                    if (gameDownloadBean != null) {
                        downLoadBeans.add(gameDownloadBean);
                    }
                }
                startDown(downLoadBeans);
            }

            @Override
            public void onErr(String err) {
                aliYunLog("getPaperSdkFromServer onErr", err);
            }
        });
    }

    private void startDown(List<DownLoadManager.DownLoadBean> downLoadBeans) {
        if (downLoadBeans.isEmpty()) {
            return;
        }
        // "success" is the same name that checkHaveSuccessFile looks for inside an MD5 folder.
        PaperSdkNetLogic.startDown(downLoadBeans, "success", new DownLoadManager.SimpleDownLoadCallBack() {
            @Override
            public void onSuccess(DownLoadManager.DownLoadBean downLoadBean) {
                // This runs for each bean that succeeds. With several beans, the last one to
                // succeed sets mPaperSdkMd5, and each success deletes every root entry not named
                // after its own MD5.
                mPaperSdkMd5 = downLoadBean.md5;
                mPaperSdkHost = null;
                //删除无用资源
                deleteUselessResFile(downLoadBean.md5);
                aliYunLog("startDown onSuccess", mPaperSdkMd5);
            }
        });
    }

    private DownLoadManager.DownLoadBean getGameDownloadBean(PaperSdkModel paperSdkModel) {
        // Null models and models without a zip MD5 yield no bean.
        if (paperSdkModel == null || TextUtils.isEmpty(paperSdkModel.getZipMd5())) {
            return null;
        }
        // An existing verified copy makes a download unnecessary, and as a side effect its MD5
        // becomes current.
        if (checkSdkResource(paperSdkModel.getZipMd5())) {
            mPaperSdkMd5 = paperSdkModel.getZipMd5();
            mPaperSdkHost = null;
            return null;
        }
        List<String> urlList = Collections.singletonList(paperSdkModel.getUrl());
        DownLoadManager.DownLoadBean downLoadBean = new DownLoadManager.DownLoadBean();
        downLoadBean.md5 = paperSdkModel.getZipMd5();
        downLoadBean.url = urlList;
        // The MD5 doubles as the download id.
        downLoadBean.id = downLoadBean.md5;
        // The file name is the URL's last path segment, so ".../sdk/v2.zip" gives "v2.zip". A URL
        // without a slash keeps the whole string, because lastIndexOf returns -1.
        downLoadBean.fileName = urlList.get(0).substring(urlList.get(0).lastIndexOf("/") + 1);
        downLoadBean.savePath = getPaperSdkRootPath();
        downLoadBean.ignoreSRAVerify = true;
        // The zip is unpacked into root/<md5>, the folder name that checkSdkResource later
        // matches.
        downLoadBean.unZipPath = getPaperSdkRootPath() + "/" + downLoadBean.md5;
        return downLoadBean;
    }

    /**
     * 检查预览游戏相关文件
     * - 文件夹名为游戏新md5
     * - 里面要有success文件
     */
    private boolean checkSdkResource(String gameMD5) {
        File gameRootFile = new File(getPaperSdkRootPath());
        if (!gameRootFile.exists()) {
            return false;
        }

        // listFiles returns null for a missing or unreadable directory. Both null and empty count
        // as no resource.
        File[] resChild = gameRootFile.listFiles();
        if (resChild == null || resChild.length == 0) {
            return false;
        }

        for (File file : resChild) {
            // A match needs both the exact MD5 name and a "success" child. A folder without the
            // marker is treated as incomplete.
            if (TextUtils.equals(file.getName(), gameMD5) && checkHaveSuccessFile(file)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 删除根目录下无用的资源文件
     */
    private void deleteUselessResFile(String md5) {
        File gameRootFile = new File(getPaperSdkRootPath());
        if (!gameRootFile.exists()) {
            return;
        }

        File[] resChild = gameRootFile.listFiles();
        if (resChild == null || resChild.length == 0) {
            return;
        }

        for (File file : resChild) {
            // Every root entry whose name differs from md5 is deleted, files and folders alike,
            // and each name is logged.
            if (file != null && !TextUtils.equals(file.getName(), md5)) {
                FileUtil.deleteFile(file);
                aliYunLog("deleteUselessResFile", file.getName());
            }
        }
    }

    private String getPaperSdkRootPath() {
        // The path is rebuilt on each call from OnlineApplication.APPLICATION, which must already
        // be set.
        return OnlineApplication.APPLICATION.getFilesDir().getAbsoluteFile() + "/" + "paper_sdk";
    }

    /**
     * 验证本地资源是否可用
     */
    private boolean checkHaveSuccessFile(File file) {
        // Only direct children count; nested folders are not searched.
        if (file.exists() && file.isDirectory()) {
            File[] successChild = file.listFiles();
            if (successChild != null && successChild.length != 0) {
                for (File childFile : successChild) {
                    if (TextUtils.equals(childFile.getName(), successFile)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private void aliYunLog(String subModule, String content) {
        // Every remote entry uses TAG as its main module.
        AliyunLogManager.logger().addMainModule(TAG).addSubModule(subModule).addContent(content).log();
    }

    /**
     * This is a compile-time constant, so its late position in the class doesn't matter when
     * methods read it.
     */
    private final String successFile = "success";
}
