/*
 * Manages course-game resource packages on disk under one root folder, with one subfolder per
 * package md5. downGameRes first prunes entries more than a day old. It then scans the stored
 * templates for course-game tasks, skips packages already marked complete or whose md5 would leave
 * the root, and queues the rest for download. Each finished download gets an empty "success"
 * marker file in its md5 folder. getGameResPath later matches an md5 against those folders, trusts
 * only a folder carrying the marker, and returns the path of its student index page.
 */
package com.garrora.xol.newclass.interact.coursegame.model;

import android.text.TextUtils;
import android.util.Log;

import com.garrora.xol.base.business.SyncTimerManager;
import com.garrora.xol.base.business.global.InteractionTemplateInfo;
import com.garrora.xol.base.business.global.InteractionTemplateMapInfo;
import com.garrora.xol.base.business.global.TemplateStorage;
import com.garrora.xol.base.business.http.DownLoadManager;
import com.garrora.xol.base.business.utility.FileUtil;
import com.garrora.xol.newclass.newclassroom.interact.InteractEventType;
import com.garrora.xol.thread.AppTaskServiceMan;
import com.garrora.xol.thread.task.RunnableTask;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CourseGameResLogic {

    /**
     * Root folder under DownLoadManager.formatPath; every package lives in a direct child folder
     * named by its md5.
     */
    private static final String GAME_RES_PATH = "/coursegame";
    private static final String urlTail = "/student/index.html";
    /**
     * Marker file name; its presence is the only sign that a package finished downloading and
     * unzipping.
     */
    private static final String successFile = "success";

    private CourseGameResLogic() {
    }

    /**
     * The singleton is created only when getInstance first touches this holder class.
     */
    private static class Holder {
        private static final CourseGameResLogic INSTANCE = new CourseGameResLogic();
    }

    public static CourseGameResLogic getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * 启动加载交互游戏资源
     */
    public void downGameRes() {
        // Runs synchronously first, so stale folders are gone before the completion checks below,
        // and those packages are queued again if still needed.
        deleteUselessResFile();
        List<DownLoadManager.DownLoadBean> list = new ArrayList<>();
        Map<String, InteractionTemplateMapInfo> templatesMap = TemplateStorage.getInstance().getAllTemplates();
        // With no templates, nothing is queued and downloadFile is not called at all.
        if (null != templatesMap) {
            Iterator<String> keys = templatesMap.keySet().iterator();
            String key = null;
            while (keys.hasNext()) {
                key = keys.next();
                InteractionTemplateMapInfo infoMap = templatesMap.get(key);
                // Only course-game templates that list tasks are scanned.
                if (TextUtils.equals(infoMap.actType, InteractEventType.COURSE_GAME.getType())
                        && null != infoMap.tasks) {
                    for (Map.Entry<String, InteractionTemplateInfo.QueBodyModel> entry : infoMap.tasks.entrySet()) {
                        if (null == entry || null == entry.getValue()) {
                            continue;
                        }
                        InteractionTemplateInfo.QueBodyModel body = entry.getValue();
                        InteractionTemplateInfo.InteractGame game = body.game;
                        if (null != game && null != game.getDownLoadUrls() && game.getDownLoadUrls().length != 0) {
                            InteractionTemplateInfo.InteractGame.InteractGameDownLoadUrls[] urls = game.getDownLoadUrls();
                            DownLoadManager.DownLoadBean bean = new DownLoadManager.DownLoadBean();
                            // The first URL entry's md5 names both the package and its unzip
                            // folder.
                            bean.md5 = urls[0].getGameMd5();

                            //验证资源是否已经下载
                            if (checkLoadSuccess(bean.md5)) {
                                continue;//已经下载过
                            }

                            //资源目录必须位于游戏资源根目录下
                            if (!isInsideResPath(bean.md5)) {
                                continue;
                            }

                            List<String> urlList = new ArrayList<>();
                            for (InteractionTemplateInfo.InteractGame.InteractGameDownLoadUrls singleUrl : urls) {
                                // Every URL passes through replaceUrlHost before download.
                                urlList.add(replaceUrlHost(singleUrl.getUrl()));
                            }
                            bean.url = urlList;
                            bean.ignoreSRAVerify = true;
                            // The file name is the text after the last slash of the first URL, so
                            // ".../pkg/game.zip" gives "game.zip".
                            bean.fileName = urlList.get(0).substring(urlList.get(0).lastIndexOf("/") + 1);
                            bean.savePath = DownLoadManager.formatPath(GAME_RES_PATH);
                            // Unzips into root/md5, the same folder that checkLoadSuccess and
                            // getGameResPath look for.
                            bean.unZipPath = DownLoadManager.formatPath(GAME_RES_PATH + "/" + bean.md5);
                            list.add(bean);
                        }
                    }
                }
            }

            DownLoadManager.downloadFile(list, new DownLoadManager.SimpleDownLoadCallBack() {
                @Override
                public void onSuccess(DownLoadManager.DownLoadBean bean) {
                    // The marker is written only after DownLoadManager reports success, so a
                    // download that never succeeds leaves no marker and is queued again on the
                    // next run.
                    File resPath = new File(bean.unZipPath, successFile);
                    if (!resPath.exists()) {
                        try {
                            resPath.createNewFile();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }

    /**
     * 通过回调获取交互游戏资源home路径
     */
    public void getGameResPath(String[] md5s, GetGameResPathCallBack callBack) {
        // A null callback makes this a no-op; otherwise onPath is called exactly once,
        // synchronously, with an empty string when nothing matches.
        if (null == callBack)
            return;

        String path = "";
        if (null == md5s || md5s.length == 0) {
            callBack.onPath(path);
            return;
        }

        // Only the first md5 is used for matching.
        String md5 = md5s[0];
        Log.d("HB", "匹配MD5：" + md5);

        File resPath = new File(DownLoadManager.formatPath(GAME_RES_PATH));
        if (resPath.exists()) {
            File[] files = resPath.listFiles();
            if (null != files && files.length > 0) {
                for (File f : files) {
                    if (!TextUtils.equals(f.getName(), md5)) {
                        continue;
                    }
                    // The first folder named by the md5 ends the search once it has the marker,
                    // even if no index page is found inside it.
                    if (checkHaveSuccessFile(f)) {
                        if (f.isDirectory()) {
                            File[] files1 = f.listFiles();
                            if (null != files1 && files1.length > 0) {
                                // Looks one level down, and the first child that contains
                                // student/index.html wins, as in root/abc/game/student/index.html.
                                for (File f1 : files1) {
                                    File home = new File(f1, urlTail);
                                    if (home.exists()) {
                                        path = home.getAbsolutePath();
                                        break;
                                    }
                                }
                            }
                        }
                        break;
                    }

                }
            }
        }
        Log.d("HB", "匹配path:" + path);

        callBack.onPath(path);
    }

    /**
     * 判断资源是否已经下载完毕
     */
    private boolean checkHaveSuccessFile(File file) {
        // Only a directory can hold the marker, so plain files and missing paths return false.
        if (file.exists() && file.isDirectory()) {
            File[] files = file.listFiles();
            if (null == files || files.length == 0) {
                return false;
            }
            for (File f : files) {
                if (TextUtils.equals(f.getName(), successFile)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * 判断资源目录是否位于游戏资源根目录下
     */
    private static boolean isInsideResPath(String name) {
        // Resolves both paths canonically so that "..", "." and symbolic links are expanded before
        // comparing. The name passes only if it resolves to the root itself or a direct child:
        // "abc" passes, but "../abc" and "a/b" do not. Any IO failure rejects the name.
        try {
            File base = new File(DownLoadManager.formatPath(GAME_RES_PATH)).getCanonicalFile();
            File target = new File(base, String.valueOf(name)).getCanonicalFile();
            return base.equals(target) || base.equals(target.getParentFile());
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * 判断游戏资源是否已经下载成功
     */
    private boolean checkLoadSuccess(String md5) {
        // Same lookup as getGameResPath without finding the index page: the package counts as
        // loaded only if a folder named by the md5 holds the marker.
        File resPath = new File(DownLoadManager.formatPath(GAME_RES_PATH));
        if (!resPath.exists()) {
            return false;
        }

        File[] files = resPath.listFiles();
        if (null == files || files.length == 0) {
            return false;
        }

        for (File f : files) {
            if (!TextUtils.equals(f.getName(), md5)) {
                continue;
            }
            if (checkHaveSuccessFile(f)) {
                return true;
            }
        }
        return false;
    }


    /**
     * 删除用不到的资源文件，完成后再返回
     */
    private void deleteUselessResFile() {
        // runTask is invoked directly on this instance, so the deletion happens on the calling
        // thread before downGameRes continues.
        new RunnableTask("deleteUselessResFile") {
            @Override
            public void runTask() {
                File rootPath = new File(DownLoadManager.formatPath(GAME_RES_PATH));
                if (!rootPath.exists()) return;
                File[] files = rootPath.listFiles();
                if (null == files || files.length == 0)
                    return;

                for (File f : files) {
                    // Any file or folder whose last-modified time is at least 86,400,000 ms (24
                    // hours) behind the synced clock is deleted.
                    if (SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp() - f.lastModified()
                            >= 86400 * 1000) {
                        FileUtil.deleteFile(f);
                    }
                }
            }
        }.runTask();
    }

    /**
     * 转换地址
     */
    public static String replaceUrlHost(String url) {
        // Only the first matching host is rewritten; null or empty URLs and URLs matching neither
        // host are returned unchanged.
        if (!TextUtils.isEmpty(url) && url.contains("game-cdn-a.example")) {
            return url.replace("game-cdn-a.example", "game-cdn-b.example");
        } else if (!TextUtils.isEmpty(url) && url.contains("vod-cdn-a.example")) {
            return url.replace("vod-cdn-a.example", "vod-cdn-b.example");
        }
        return url;
    }


    /**
     * Receives the resolved index page path, or an empty string when none is found.
     */
    public interface GetGameResPathCallBack {
        void onPath(String path);
    }
}
