/*
 * Downloads courseware packages and lesson videos for a student, as a process-wide singleton.
 * loadResource or loadResourceLiveClass first reloads the locally recorded packages from
 * preferences into mLocalIdHashMap and md5List. It then fetches course models and the
 * common-resource list and turns each package not yet stored or queued into a FilePointH,
 * collected in loadBaseInfos. The result goes to DownLoadResource, and the chosen video URLs go to
 * VideoLoadCheck. When the first course carries X videos, loading runs in stages: that course's
 * pages, then its videos through the routed preload service, then the remaining courses once every
 * video result has arrived. Download callbacks fan out to every listener registered in mCallBacks.
 */
package com.garrora.xol.newclass.newclassroom.courseware.load;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.garrora.xes.app.download.model.FilePoint;
import com.garrora.xes.app.download.operation.DownloadEngine;
import com.garrora.xol.base.business.OnlineApplication;
import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.aliyun.model.AliyunLogModel;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.DeviceType;
import com.garrora.xol.base.business.global.PSPlayerManager;
import com.garrora.xol.base.business.utility.FileUtil;
import com.garrora.xol.base.business.utility.GsonUtils;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.base.business.utility.SpUtil;
import com.garrora.xol.newclass.newclassroom.courseware.CourseFullLinkUtils;
import com.garrora.xol.newclass.newclassroom.courseware.CourseWareTrackLogic;
import com.garrora.xol.newclass.newclassroom.courseware.XVideoFullLinkUtils;
import com.garrora.xol.newclass.newclassroom.courseware.model.FilePointH;
import com.garrora.xol.newclass.newclassroom.courseware.model.FilePointImp;
import com.garrora.xol.newclass.newclassroom.courseware.model.SourceModel;
import com.garrora.xol.newclass.newclassroom.courseware.model.XDownLoadBean;
import com.garrora.xol.newclass.newclassroom.courseware.service.IXDownloadService;
import com.garrora.xol.newclass.newclassroom.peiqi.XPreloadListener;
import com.garrora.xol.thread.AppTaskServiceMan;
import com.garrora.xol.thread.task.RunnableTask;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Singleton holding the state of one load pass; most collections are cleared or rebuilt at the
 * start of each pass rather than reallocated, so callers must not keep references to them across
 * passes.
 */
public class CourseWareLoadManager {
    private static final String TAG = "CourseWareLoadManager";
    private static volatile CourseWareLoadManager INSTANCE;
    private String path = "";
    /**
     * Snapshot made at the end of processResourceInfo with a fresh ArrayList, so a later pass
     * clearing loadBaseInfos does not empty the list already handed to the downloader.
     */
    private ArrayList<FilePoint> loadBaseInfosForDown;//下载用的资源列表，由 loadBaseInfos 复制而来
    /**
     * Working list filled by processCommonSource, processTotalCourseSources, assembleData,
     * assembleBaseData and gameResourceLoader.downCommonRes, and cleared at the start of
     * processResourceInfo.
     */
    private ArrayList<FilePoint> loadBaseInfos = new ArrayList<>();
    /**
     * Report entries kept beside loadBaseInfos: one FilePointImp per package queued here, tagged
     * with level 1 for common, 2 for base or split zips and 3 for page zips.
     */
    private ArrayList<FilePointImp> uploadInfos = new ArrayList<>();
    /**
     * Internal listener given to downLoadResource; it reports state and relays each event to every
     * external callback.
     */
    private DownLoadListener downLoadListener;
    /**
     * External listeners; setDownLoadListener appends without checking, so the same listener added
     * twice is notified twice.
     */
    private List<DownLoadListener> mCallBacks = new ArrayList<>();
    /**
     * Video callbacks attached to videoLoadCheck; they forward to mCourseVideoListeren and record
     * finished video ids.
     */
    private IVideoLoadCheck mIVideoLoadCheck;
    private CourseVideoListeren mCourseVideoListeren;
    /**
     * Read in downloadFileAndSetListener to decide whether videoLoadCheck.startDownload runs for
     * this pass.
     */
    private boolean isDownloadVideo;
    /**
     * Set to null at the start of each load and filled only by a successful course fetch;
     * processResourceInfo reads it, so after a failed fetch only common resources are queued.
     */
    private List<CourseWareModel> totalCourseModels;
    /**
     * Passed as the second argument of setCacheInfo for the X video cache directory.
     */
    private int availableBlocks = 1024;//分配给视频缓存的大小
    /**
     * Reported as the load scene; an empty value falls back to "courseList" in every report built
     * here.
     */
    public String scene;
    //本地下载到的离线包
    public HashMap<String, String> mLocalIdHashMap;
    //在线课程的离线包
    public HashMap<String, String> downLoadIdHashMap;
    //在线课程详情
    private HashMap<String, CourseCacheMode> onlineIdAndCourseHashMap;
    //需要更新的id和版本
    public HashMap<String, String> mLocalUpdateIdAndVersionHashMap;

    //需要下载的视频
    private List<VideoAndLiveIdBean> dowloadVideoUrl;
    //本地的视频的objId
    private List<String> mLocalVideo;
    /**
     * Filled by processXmlToMap; isExistMd5 treats a package as stored only when its md5 is in
     * this list and its id is a key in mLocalIdHashMap.
     */
    private ArrayList<String> md5List;//本地的所有离线包的md5

    /**
     * Candidate video URLs of the current course model: "headRight" entries go to heightTopUrl and
     * "headTopRightCorner" entries to heigthRightTopUrl, as sorted by getm3u8Url.
     */
    private List<VideoAndLiveIdBean> heightTopUrl, heigthRightTopUrl;


    private String videoResourceUrl;//用于标记最后需要下载的视频

    private String courseResourceId;//标记最后需要下载的Id

    /**
     * Number of X video preload results still awaited; set in downLoadXResource and decremented
     * once per success or failure in countDownXResource.
     */
    private int totalXSize = 0;//X卷视频需要下载的数量

    /**
     * Holds the first course model when it has a non-empty video list; downLoadXResource reads
     * only its element 0.
     */
    private List<CourseWareModel> firstXModelList = new ArrayList<>();//带X视频的第一个课件数据

    /**
     * Holds the first course model when it has page resources; the page stage runs only when this
     * is non-empty.
     */
    private List<CourseWareModel> firstYModel = new ArrayList<>(); //第一个课件的页面数据

    /**
     * Course models from index 1 onward, loaded after the X video countdown reaches zero.
     */
    private List<CourseWareModel> lastYModel = new ArrayList<>();//之后的课件数据

    /**
     * Guard so downLoadXResource starts the video stage at most once per pass; it is set to true
     * in processCheckSourceLoadState and set to false when the stage starts.
     */
    private boolean isNeedDownLoadX = true;//标记是否需要继续下载视频

    /**
     * Preload requests of the current video stage, one per video resource that has at least one
     * m3u8 path.
     */
    private ArrayList<XDownLoadBean> downLoadXBean = new ArrayList<>();


    /**
     * Preload callbacks for the X video stage. Success and failure both count down, so the
     * remaining courses still load when a video fails; only failures get an extra state report.
     */
    private XPreloadListener xPreloadListener = new XPreloadListener() {

        @Override
        public void preloadSuccess(String url) {//视频下载完成
            XVideoFullLinkUtils.INSTANCE.aliyunLog("----下载一个视频成功  url =" + url);
            countDownXResource();
            checkThread();

        }

        @Override
        public void preloadFail(String url, int errorCode) {
            XVideoFullLinkUtils.INSTANCE.aliyunLog("----下载一个视频失败 code =" + errorCode + "/url = " + url);
            countDownXResource();
            XVideoFullLinkUtils.INSTANCE.preloadStateLog("false", url, "0");
        }

        @Override
        public void preloadProgress(String url, int progress) {
        }
    };

    private void checkThread() {
    }


    /**
     * Unzip target under internal app storage; every FilePointH built here shares it, while the
     * zip files themselves go to path.
     */
    private String unZipPath = OnlineApplication.APPLICATION.getFilesDir().getAbsoluteFile() + "/course";

    /**
     * Created in the constructor with the same download path; it builds the game and common
     * resource entries and keeps the local game records.
     */
    private GameResourceLoader gameResourceLoader;

    /**
     * Chooses the download directory: the external app "downloads" folder, or the internal files
     * dir when getExternalFilesDir returns null (external storage unavailable). Either way the
     * path ends with "/".
     */
    private CourseWareLoadManager() {
        initListener();

        File file = OnlineApplication.APPLICATION.getExternalFilesDir("downloads");
        if (file == null) {
            path = OnlineApplication.APPLICATION.getFilesDir().getAbsoluteFile() + "/downloads/";
        } else {
            path = file.getPath() + "/";
        }
        gameResourceLoader = new GameResourceLoader(path);
    }

    private void initListener() {
        // The video callback forwards every event to mCourseVideoListeren when one is set, and on
        // success also records the object id in preferences.
        mIVideoLoadCheck = new IVideoLoadCheck() {
            @Override
            public void loadUrlSuccess(String url, String objId) {
                if (mCourseVideoListeren != null) {
                    mCourseVideoListeren.loadUrlSuccess(url, objId);
                }

                // Keeps a JSON array of finished video ids under "video" without duplicates.
                // Example: stored ["a"] with objId "b" becomes ["a","b"], while objId "a" leaves
                // it unchanged.
                String videoIds = SpUtil.getInstance(OnlineApplication.APPLICATION).getSring("video", null);

                if (!TextUtils.isEmpty(videoIds)) {
                    List<String> listV = GsonUtils.parseJsonArrayWithGson(videoIds, String.class);
                    if (!TextUtils.isEmpty(objId)) {
                        if (!listV.contains(objId)) {
                            listV.add(objId);
                        }
                    }
                    videoIds = GsonUtils.toJsonArrayWithExpose(listV);
                } else {
                    List<String> listV = new ArrayList<>();
                    listV.add(objId);
                    videoIds = GsonUtils.toJsonArrayWithExpose(listV);
                }
                SpUtil.getInstance(OnlineApplication.APPLICATION).put("video", videoIds);
            }

            @Override
            public void getLoadUrlSucccess() {

            }

            @Override
            public void getLoadUrlFail() {

            }

            @Override
            public void loadUrlFail(String url) {
                if (mCourseVideoListeren != null) {
                    mCourseVideoListeren.loadUrlFail(url);
                }
            }

            @Override
            public void loadProgress(long curPosition, long endPostion, long sp, String objId, long progressPosition) {
                if (mCourseVideoListeren != null) {
                    mCourseVideoListeren.loadProgress(curPosition, endPostion, sp, objId, progressPosition);
                }
            }
        };

        // Relays download events to every external callback. Finish, pause and start also report
        // load state, and start additionally opens the full-link download record.
        downLoadListener = new DownLoadListener() {
            @Override
            public void finish(FilePoint mPoint) {
                for (DownLoadListener callBack : mCallBacks) {
                    callBack.finish(mPoint);
                }
                CourseWareTrackLogic.loadStateReport(mPoint.getId(), "finish");
                XVideoFullLinkUtils.INSTANCE.aliyunLog("课件下载完成 finish");
            }

            @Override
            public void onProgress(long soFarBytes, long totalBytes, FilePoint mPoint) {
                for (DownLoadListener callBack : mCallBacks) {
                    callBack.onProgress(soFarBytes, totalBytes, mPoint);
                }
            }

            @Override
            public void onFail(FilePoint mPoint) {
                for (DownLoadListener callBack : mCallBacks) {
                    callBack.onFail(mPoint);
                }
                XVideoFullLinkUtils.INSTANCE.aliyunLog(" 课件下载 onFail");
            }

            @Override
            public void onPause(FilePoint point) {
                CourseWareTrackLogic.loadStateReport(point.getId(), "pause");
            }

            @Override
            public void onStart(FilePoint point) {
                CourseWareTrackLogic.loadStateReport(point.getId(), "start");
                // The liveId comes from onlineIdAndCourseHashMap keyed by the point's classId.
                // Course packages use the course id as classId, and common packages use their md5,
                // so both map to entries built in this pass; a miss leaves the liveId empty.
                String liveId = "";
                if (point != null && onlineIdAndCourseHashMap != null) {
                    CourseCacheMode courseCacheMode = onlineIdAndCourseHashMap.get(point.getClassId());
                    if (courseCacheMode != null) {
                        liveId = courseCacheMode.liveId + "";
                    }
                }

                CourseFullLinkUtils.setLoadFullLinkDownloadBegin(point instanceof FilePointH ? (FilePointH) point : null, point, TextUtils.isEmpty(scene) ? "courseList" : scene, liveId);
            }

        };
    }

    /**
     * Asks the video checker to restart its preload; this has no effect on package downloads.
     */
    public void videoReStart() {
        if (videoLoadCheck != null) {
            videoLoadCheck.reProLoad();
        }
    }

    /**
     * 加载课件资源
     *
     * @param stuId
     */
    public synchronized void loadResource(final String stuId, String scene) {
        this.scene = scene;
        this.isDownloadVideo = true;
        LogUtil.d(TAG, () -> "loadResource stuId " + stuId);
        aliyunLog("loadResource", "stuId " + stuId);
        dealSuccessDownFile();
        // Cleared so a failed fetch cannot reuse the models of an earlier pass.
        totalCourseModels = null;
        if (TextUtils.isEmpty(stuId)) {
            processCourseDownLoad("");
        } else {
            CourseWareLoadLogic.getCourseWareResourcePackage(stuId, new CourseWareLoadLogic.ICourseResourcePackageNetWorkCallBack() {
                @Override
                public void onSuccess(List<CourseWareModel> models) {
                    aliyunLog("loadResource", "getCourseWareResourcePackage success model 数据" + (models == null));
                    totalCourseModels = models;
                    processCheckSourceLoadState(stuId, models);
                }

                @Override
                public void onError() {
                    aliyunLog("loadResource", "getCourseWareResourcePackage error ");
                    getCourseWareDownLoad(stuId, null);
                }
            });
        }
    }

    /**
     * 加载课件资源
     *
     * @param stuId
     */
    public synchronized void loadResourceLiveClass(final String stuId, String scene) {
        this.scene = scene;
        this.isDownloadVideo = true;
        LogUtil.d(TAG, () -> "loadResourceLiveClass stuId " + stuId);
        aliyunLog("loadResourceLiveClass", "stuId " + stuId);
        dealSuccessDownFile();
        totalCourseModels = null;
        if (TextUtils.isEmpty(stuId)) {
            processCourseDownLoad("");
        } else {
            CourseWareLoadLogic.getCourseWareResourceLiveClass(stuId, AppGlobal.getInstance().getmLiveInfo().liveId, new CourseWareLoadLogic.ICourseResourcePackageNetWorkCallBack() {
                @Override
                public void onSuccessSingle(CourseWareModel model) {
                    aliyunLog("loadResourceLiveClass", "getCourseWareResourcePackage success model 数据" + (model == null));
                    List<CourseWareModel> models = new ArrayList<>();
                    models.add(model);
                    totalCourseModels = models;
                    processCheckSourceLoadState(stuId, models);
                }

                @Override
                public void onSuccess(List<CourseWareModel> models) {
                }

                @Override
                public void onError() {
                    aliyunLog("loadResourceLiveClass", "getCourseWareResourcePackage error ");
                    getCourseWareDownLoad(stuId, null);
                }
            });
        }
    }

    /**
     * loadResourceLiveClass sets isDownloadVideo to true, so the caller's value is written after
     * it returns; downloadFileAndSetListener reads the flag only inside the later network
     * callback.
     */
    public synchronized void loadResource(final String stuId, boolean isDownloadVideo, String scene) {
        loadResourceLiveClass(stuId, scene);
        this.isDownloadVideo = isDownloadVideo;
    }

    /**
     * Both branches call processCourseDownLoad with stuId; the list only decides whether the
     * fallback log is written. Package selection reads totalCourseModels, not this argument.
     */
    private void getCourseWareDownLoad(String stuId, List<CourseWareModel> courseWareModels) {
        if (courseWareModels != null) {
            LogUtil.d(TAG, () -> "getCourseWareDownLoad 构造差量数据失败，走全量更新");
            aliyunLog("getCourseWareDownLoad", "构造差量数据失败，走全量更新");
            processCourseDownLoad(stuId);
        } else {
            processCourseDownLoad(stuId);
        }
    }

    /**
     * 处理全量更新的数据
     *
     * @param stuId
     */
    private void processCourseDownLoad(String stuId) {
        CourseWareLoadLogic.getCommonResourcePackage(new CourseWareLoadLogic.IResourcePackageNetWorkCallBack() {
            @Override
            public void onSuccess(List<CommonResourceModel> models) {
                processResourceInfo(models, null);
                upDateLocalTime();
                downloadFileAndSetListener(stuId);
                LogUtil.d(TAG, () -> "开始下载");
                aliyunLog("processCourseDownLoad", "getCommonResourcePackage onSuccess 开始下载 ");
            }

            @Override
            public void onError() {
                aliyunLog("processCourseDownLoad", "getCommonResourcePackage error ");
            }
        });
    }

    /**
     * 设置下载回调，开始下载资源包
     *
     * @param stuId
     */
    private void downloadFileAndSetListener(String stuId) {
        LogUtil.d(TAG, () -> "downloadFileAndSetListener" + loadBaseInfosForDown.size());
        setLoadResList();

        downLoadResource.setScene(scene);
        downLoadResource.startDownLoadFile(loadBaseInfosForDown, onlineIdAndCourseHashMap, uploadInfos);
        downLoadResource.setDownLoadListener(downLoadListener);
        if (isDownloadVideo) {
            videoLoadCheck.startDownload(dowloadVideoUrl, stuId, scene);
            videoLoadCheck.setiVideoLoadCheck(mIVideoLoadCheck);
        }
    }

    /**
     * Builds one SourceModel per queued package for full-link reporting. A plain FilePoint that is
     * not a FilePointH reports its own resType, level 1 and classId in place of the FilePointH
     * fields.
     */
    private void setLoadResList() {
        if (loadBaseInfosForDown != null) {
            ArrayList<SourceModel> sourceModelArrayList = new ArrayList<>();
            for (FilePoint filePoint : loadBaseInfosForDown) {
                FilePointH filePointH = null;
                if (filePoint instanceof FilePointH) {
                    filePointH = (FilePointH) filePoint;
                }
                SourceModel sourceModel = new SourceModel();
                sourceModel.setSpareUrlList(filePoint.getUrl());
                sourceModel.setType(filePointH == null ? filePoint.getResType() : filePointH.fielType);
                sourceModel.setLevel_type(filePointH == null ? 1 : filePointH.levelType);
                sourceModel.setId(filePoint.getFileName());
                sourceModel.setCwId(filePointH == null ? filePoint.getClassId() : filePointH.cwId);
                sourceModel.setMd5(filePoint.getMd5());
                sourceModel.setScene(TextUtils.isEmpty(scene) ? "courseList" : scene);
                sourceModel.setZipSize(filePoint.getFileSize());
                sourceModelArrayList.add(sourceModel);
            }
            CourseFullLinkUtils.setLoadCourseSource(sourceModelArrayList);
        }
    }

    /**
     * Splits the course list into stages when the first model has X videos. Example: models m0
     * (videos and pages), m1, m2 give firstXModelList [m0], firstYModel [m0] and lastYModel [m1,
     * m2]. m0's pages load first, then its videos, then m1 and m2. Without X videos in m0 a single
     * pass handles everything.
     */
    private void processCheckSourceLoadState(String stuId, List<CourseWareModel> list) {

        firstYModel.clear();
        lastYModel.clear();
        firstXModelList.clear();

        if (list != null && !list.isEmpty()) {
            // Only the first model's video source decides the mode; later models' videos are not
            // checked here.
            if (CourseWareVideoUtils.getVideoSource(list.get(0)) == null) {//不存在X视频
                isNeedDownLoadX = false;
                getCourseWareDownLoad(stuId, list);
            } else {

                // The checker's finish callback starts the video stage once the first stage's
                // courseware reports done.
                CourseWareLoadCheck courseWareLoadCheck = new CourseWareLoadCheck();
                courseWareLoadCheck.setCourseLoadFinish(new ICourseWareLoadFinish() {
                    @Override
                    public void onLoadFinished() {
                        XVideoFullLinkUtils.INSTANCE.aliyunLog("CourseWareLoadManager 课件下载完成");
                        downLoadXResource();

                    }
                });

                for (int i = 0; i < list.size(); i++) {
                    if (i == 0) {
                        CourseWareModel courseWareModel = list.get(0);
                        if (courseWareModel != null && courseWareModel.getVideoResource() != null && !courseWareModel.getVideoResource().isEmpty()) {
                            firstXModelList.add(courseWareModel);
                        }
                        if (courseWareModel != null && courseWareModel.getCourseWarePageResource() != null) {
                            firstYModel.add(courseWareModel);
                        }

                    } else {
                        lastYModel.add(list.get(i));
                    }
                }

                // Video cache lives in xvideo/<liveId of the first model>; the sibling folders of
                // every other live are removed in the background.
                String cachePath = FileUtil.crateFile("xvideo");
                String title = list.get(0).getLiveId() + "";
                String dirPath = cachePath + File.separator + title;
                /**
                 * 删除其它liveID存储
                 * */
                deleteFiles(cachePath, title);

                XVideoFullLinkUtils.INSTANCE.playerSetCacheLog(dirPath, FileUtil.getAvailableSize(dirPath) + "");
                if (getDownLoadServer() != null) {
                    // Skipped when the preload service is missing or not yet initialized, as
                    // getDownLoadServer then returns null.
                    getDownLoadServer().setCacheInfo(dirPath, availableBlocks);
                }
                File file = new File(dirPath);
                XVideoFullLinkUtils.INSTANCE.aliyunLog("本地问地址" + dirPath + "/--isDir=" + file.isDirectory());

                // Re-armed for this pass so downLoadXResource can start the video stage once.
                isNeedDownLoadX = true;

                // When the first model has no page resources there is nothing to wait for, so the
                // video stage starts at once.
                if (firstYModel != null && !firstYModel.isEmpty()) {
                    getCourseWareDownLoad(stuId, firstYModel);
                } else {
                    downLoadXResource();
                }
            }

            //打印当前课件数据
            int total = firstXModelList != null && !firstXModelList.isEmpty() && firstXModelList.get(0) != null && firstXModelList.get(0).getVideoResource() != null ? firstXModelList.get(0).getVideoResource().size() : 0;
            XVideoFullLinkUtils.INSTANCE.aliyunLog("total = 当前课件size" + firstYModel.size() + "/当前课件视频size " + total + "/之后课件size=" + lastYModel.size());
        }

    }

    /**
     * 开始 下载X视频
     */

    private void downLoadXResource() {
        XVideoFullLinkUtils.INSTANCE.aliyunLog("开始下载X视频/isNeedDownLoadX = " + isNeedDownLoadX + "/firstXModelList=" + firstXModelList.size());
        downLoadXBean.clear();
        totalXSize = 0;
        if (firstXModelList != null && !firstXModelList.isEmpty() && isNeedDownLoadX) {
            // Cleared before the requests go out, so a repeated trigger cannot queue the same
            // videos twice.
            isNeedDownLoadX = false;
            CourseWareModel mcourseWareModel = firstXModelList.get(0);
            List<CourseWareModel.VideoResource> videoResourceList = mcourseWareModel.getVideoResource();
            if (videoResourceList != null) {
                for (int i = 0; i < videoResourceList.size(); i++) {
                    CourseWareModel.VideoResource videoResource = videoResourceList.get(i);
                    List<String> m3u8Paths = videoResource.m3u8Path;
                    if (m3u8Paths != null && !m3u8Paths.isEmpty()) {
                        XDownLoadBean xDownLoadBean = new XDownLoadBean();
                        String m3u8Path = m3u8Paths.get(0);
                        xDownLoadBean.setUrl(m3u8Path);
                        downLoadXBean.add(xDownLoadBean);
                    }
                }

                totalXSize = downLoadXBean.size();
                XVideoFullLinkUtils.INSTANCE.aliyunLog("X长度 = " + totalXSize);
                if (getDownLoadServer() != null) {
                    getDownLoadServer().preLoadFiles(downLoadXBean, false);
                    getDownLoadServer().setPreLoadListener(xPreloadListener);
                }
            }
        } else {
            XVideoFullLinkUtils.INSTANCE.aliyunLog("下载视频 逻辑没走");
        }
    }

    /**
     * 由于是异步操作，所以需要判断 视频是否下载完成
     */
    private void countDownXResource() {
        totalXSize = totalXSize - 1;
        XVideoFullLinkUtils.INSTANCE.aliyunLog(" 视频下载 totalXSize =" + totalXSize);
        if (totalXSize == 0) {
            if (lastYModel != null && !lastYModel.isEmpty()) {
                isNeedDownLoadX = false;
                getCourseWareDownLoad("", lastYModel);
                XVideoFullLinkUtils.INSTANCE.aliyunLog("开始 二次 下载 Y");
            }
        }

        if (totalXSize == 0 && (lastYModel == null || lastYModel.isEmpty())) {
            XVideoFullLinkUtils.INSTANCE.aliyunLog(" 二次 下载 课件 数据 为 null");
        }
    }

    /**
     * Stops pending X video preloads on the routed service, if available, and halts player
     * playback.
     */
    public void cancelXDownLoad() {
        if (getDownLoadServer() != null) {
            getDownLoadServer().preLoadStop();
        }
        PSPlayerManager._instance.stopPlayback();
    }

    /**
     * Rebuilds the local view from the "course2" preference. mLocalIdHashMap and mLocalVideo are
     * emptied, the game loader reloads its local records, and processXmlToMap refills the id and
     * md5 records. It must run before processResourceInfo, whose skip checks rely on these
     * records.
     */
    public void dealSuccessDownFile() {
        String course = SpUtil.getInstance(OnlineApplication.APPLICATION).getSring("course2", null);
        String videoId = SpUtil.getInstance(OnlineApplication.APPLICATION).getSring("video", null);
        LogUtil.d(TAG, () -> "dealSuccessDownFile course " + course);
        aliyunLog("dealSuccessDownFile", "课件下载文件记录 " + course);
        if (mLocalIdHashMap == null) {
            mLocalIdHashMap = new HashMap<>();
        } else {
            mLocalIdHashMap.clear();
        }
        if (mLocalVideo == null) {
            mLocalVideo = new ArrayList<>();
        } else {
            mLocalVideo.clear();
        }
        gameResourceLoader.initLocalGameSource();
        processXmlToMap(course);
    }


    /**
     * Rewrites the stored course records so that a course present both locally and in this pass
     * takes the new start time, end time and version. Example: stored A with version "1" and start
     * 5, online A with version "2" and start 3, is saved as version "2" and start 3. Courses not
     * online are parsed and saved unchanged.
     */
    public void upDateLocalTime() {
        if (onlineIdAndCourseHashMap == null || onlineIdAndCourseHashMap.size() == 0) {
            LogUtil.d(TAG, () -> "upDateLocalTime hashMap is null or size is 0 return");
            return;
        }
        String course = SpUtil.getInstance(OnlineApplication.APPLICATION).getSring("course2", null);
        LogUtil.d(TAG, () -> "upDateLocalTime course " + course);
        aliyunLog("upDateLocalTime", "刷新本地课间时间，本地保存数据 " + course);
        if (TextUtils.isEmpty(course)) {
            LogUtil.d(TAG, () -> "upDateLocalTime course is null return");
            return;
        }
        Gson gson = new Gson();
        // An untyped Gson parse yields nested maps; each value is turned back into JSON through
        // JSONObject so it can be parsed as a CourseCacheMode.
        HashMap<String, Object> hashMap = gson.fromJson(course, HashMap.class);
        if (hashMap == null) {
            return;
        }

        HashMap<String, CourseCacheMode> courseCacheModeHashMap = new HashMap<>();
        for (String key : hashMap.keySet()) {
            if (onlineIdAndCourseHashMap.containsKey(key)) {
                CourseCacheMode courseCacheMode = onlineIdAndCourseHashMap.get(key);
                CourseCacheMode mode = GsonUtils.parseJsonWithGson(new JSONObject((Map) hashMap.get(key)).toString(), CourseCacheMode.class);
                if (mode != null && courseCacheMode != null) {
                    mode.starttime = courseCacheMode.starttime;
                    mode.endtime = courseCacheMode.endtime;
                    mode.version = courseCacheMode.version;
                }
                // A record that fails to parse is stored as null under its key.
                courseCacheModeHashMap.put(key, mode);
            } else {
                courseCacheModeHashMap.put(key, GsonUtils.parseJsonWithGson(new JSONObject((Map) hashMap.get(key)).toString(), CourseCacheMode.class));
            }
        }
        LogUtil.d(TAG, () -> "upDateLocalTime hashMap1 " + courseCacheModeHashMap.toString());
        aliyunLog("upDateLocalTime", "刷新课间时间数据 " + courseCacheModeHashMap);
        CourseDownLoadUtils.processListToJSONAndSave(courseCacheModeHashMap);

    }

    /**
     * 处理课件资源
     *
     * @param commonResourceModels 公共资源数据
     * @param courseWareDownLoads  差分下载数据
     */
    private void processResourceInfo(List<CommonResourceModel> commonResourceModels, List<CourseWareDifferenceDownLoadBean> courseWareDownLoads) {
        synchronized (this) {
            LogUtil.d(TAG, () -> "processResourceInfo 下载课件资源 " + courseWareDownLoads);
            loadBaseInfos.clear();
            uploadInfos.clear();
            if (dowloadVideoUrl == null) {
                dowloadVideoUrl = new ArrayList<>();
            } else {
                dowloadVideoUrl.clear();
            }
            if (downLoadIdHashMap == null) {
                downLoadIdHashMap = new HashMap<>();
            } else {
                downLoadIdHashMap.clear();
            }

            if (onlineIdAndCourseHashMap == null) {
                onlineIdAndCourseHashMap = new HashMap<>();
            } else {
                onlineIdAndCourseHashMap.clear();
            }


            if (mLocalUpdateIdAndVersionHashMap == null) {
                mLocalUpdateIdAndVersionHashMap = new HashMap<>();
            } else {
                mLocalUpdateIdAndVersionHashMap.clear();
            }

            processCommonSource(commonResourceModels);
            aliyunLog("processResourceInfo", "处理下载全量课件资源 ");
            processTotalCourseSources(totalCourseModels);

            // A new list is created rather than cleared, so the list given to an earlier download
            // stays intact.
            loadBaseInfosForDown = new ArrayList<>();
            loadBaseInfosForDown.addAll(loadBaseInfos);

            LogUtil.d(TAG, () -> "processResourceInfo end 下载课件资源数量： " + loadBaseInfosForDown.size());
            aliyunLog("processResourceInfo", "下载课件资源： " + loadBaseInfosForDown.size());
        }

    }

    /**
     * 通过本地文件 获取已下载的数据
     * 这里会根据传入的版本数据，替换本地记录中的版本
     *
     * @param course
     * @param updateMap 需要更新的id和版本
     * @return
     */
    public HashMap<String, CourseCacheMode> getLocalDownToMap(String course, HashMap updateMap) {
        HashMap<String, CourseCacheMode> courseCacheModeHashMap;
        Gson gson = new Gson();
        HashMap<String, Object> hashMap = gson.fromJson(course, HashMap.class);
        if (hashMap == null) {
            aliyunLog("getLocalDownToMap", "getLocalDownToMap error");
            return null;
        }
        HashMap<String, CourseCacheMode> courseCacheModeHashMap1 = new HashMap<>();
        LogUtil.d(TAG, () -> "getLocalDownToMap 获取本地已下载的课件数据begin hashMap " + hashMap.toString());
        for (String key : hashMap.keySet()) {
            CourseCacheMode courseCacheMode = GsonUtils.parseJsonWithGson(new JSONObject((Map) hashMap.get(key)).toString(), CourseCacheMode.class);

            if (courseCacheMode.getIdInfoModelHashMap() != null && courseCacheMode.getIdInfoModelHashMap().size() > 0) {
                for (String tempKey : courseCacheMode.getIdInfoModelHashMap().keySet()) {
                    if (updateMap.containsKey(tempKey)) {
                        String version = (String) updateMap.get(tempKey);
                        if (!TextUtils.isEmpty(version)) {
                            if (!version.equals(courseCacheMode.getIdInfoModelHashMap().get(tempKey))) {
                                //更新版本不同，替换掉本地的已下载课件资源中的版本数据
                                courseCacheMode.getIdInfoModelHashMap().put(tempKey, version);
                            }
                        }
                    }
                }
            }
            courseCacheModeHashMap1.put(key, courseCacheMode);

        }
        courseCacheModeHashMap = courseCacheModeHashMap1;

        LogUtil.d(TAG, () -> "getLocalDownToMap 获取本地已下载的课件数据end  hashMap " + courseCacheModeHashMap.toString());
        aliyunLog("getLocalDownToMap", "获取本地已下载的课件数据end  hashMap " + courseCacheModeHashMap.toString());
        return courseCacheModeHashMap;
    }

    /**
     * 处理全量课件资源
     * onlineIdAndCourseHashMap 本次下载的所有全量课程
     * downLoadIdHashMap 本次下载的所有全量课程和资源
     * loadBaseInfos 所有需要下载的资源
     * dowloadVideoUrl 要下载的视频
     * uploadInfos 资源上报信息
     *
     * @param courseWareModels
     */
    private void processTotalCourseSources(List<CourseWareModel> courseWareModels) {
        if (courseWareModels != null) {

            for (int i = 0; i < courseWareModels.size(); i++) {
                // Only the first model gets priorities 201, 202 and 203; later models keep the
                // FilePoint default.
                boolean isPriorityRes = i == 0 ? true : false;
                CourseWareModel courseWareModel = courseWareModels.get(i);
                if (courseWareModel == null) {
                    continue;
                }
                if (courseWareModel.getCourseWarePageResource() != null) {
                    if (courseWareModel.getCourseWarePageResource().getGameCustomResourceList() != null ||
                            courseWareModel.getCourseWarePageResource().getGameTemplateResourceList() != null
                            || courseWareModel.getCourseWarePageResource().getCommonResourceList() != null) {
                        gameResourceLoader.dealGameListCacheMode(onlineIdAndCourseHashMap, courseWareModel);
                    }
                    if (courseWareModel.getCourseWarePageResource().getCommonResourceList() != null) {
                        gameResourceLoader.downCommonRes(isPriorityRes, courseWareModel.getCourseWarePageResource().getCommonResourceList(), downLoadIdHashMap, loadBaseInfos, courseWareModel.getLiveStarttime(), uploadInfos, courseWareModel.getCourseWarePageResource().getId(), courseWareModel.getLiveId(), 3);
                    }

                    if (onlineIdAndCourseHashMap.containsKey(courseWareModel.getCourseWarePageResource().getId())) {
                        CourseCacheMode courseCacheMode = onlineIdAndCourseHashMap.get(courseWareModel.getCourseWarePageResource().getId());
                        if (courseCacheMode != null) {
                            // A course seen in several models keeps the widest time window and the
                            // last version and liveId. Example: stored start 100 and end 200 with
                            // a model of start 80 and end 150 gives start 80 and end 200.
                            if (courseWareModel.getLiveStarttime() < courseCacheMode.getStartTime()) {
                                courseCacheMode.setStarttime(courseWareModel.getLiveStarttime());
                            }
                            if (courseWareModel.getLiveEndtime() > courseCacheMode.getEndtime()) {
                                courseCacheMode.setEndtime(courseWareModel.getLiveEndtime());
                            }
                            courseCacheMode.version = courseWareModel.getCourseWarePageResource().getCoursewareVersion();
                            courseCacheMode.liveId = courseWareModel.getLiveId();
                        }
                    } else {
                        CourseCacheMode courseCacheMode = new CourseCacheMode();
                        courseCacheMode.filename = courseWareModel.getCourseWarePageResource().getCatalog();
                        courseCacheMode.setStarttime(courseWareModel.getLiveStarttime());
                        courseCacheMode.setEndtime(courseWareModel.getLiveEndtime());
                        courseCacheMode.liveId = courseWareModel.getLiveId();
                        courseCacheMode.courseId = courseWareModel.getCourseWarePageResource().getId();
                        courseCacheMode.version = courseWareModel.getCourseWarePageResource().getCoursewareVersion();
                        onlineIdAndCourseHashMap.put(courseWareModel.getCourseWarePageResource().getId(), courseCacheMode);
                    }

                    CourseWareModel.CwSplitZip cwSplitZip = courseWareModel.getCourseWarePageResource().getCwSplitZip();
                    long startTime = courseWareModel.getLiveStarttime();
                    // A split package queues a base zip plus three extra zips with file types 11,
                    // 10 and 9; otherwise only the single base zip is queued.
                    if (cwSplitZip != null) {

                        assembleBaseData(isPriorityRes, cwSplitZip.getBaseZipMd5(), courseWareModel.getCourseWarePageResource().getId(), cwSplitZip.getBaseZipUrl(), cwSplitZip.getBaseZipUrlSpareList(), startTime, courseWareModel.getCourseWarePageResource().getCoursewareVersion(), cwSplitZip.getBaseZipSize(), courseWareModel.getLiveId());

                        assembleData(isPriorityRes, cwSplitZip.getJieTuZipMd5(), courseWareModel.getCourseWarePageResource().getId(), cwSplitZip.getJieTuZipUrl(), cwSplitZip.getJieTuZipUrlSpareList(), 11, courseWareModel.getCourseWarePageResource().getCoursewareVersion(), cwSplitZip.getJieTuZipSize(), courseWareModel.getLiveId());

                        assembleData(isPriorityRes, cwSplitZip.getImgZipMd5(), courseWareModel.getCourseWarePageResource().getId(), cwSplitZip.getImgZipUrl(), cwSplitZip.getImgZipUrlSpareList(), 10, courseWareModel.getCourseWarePageResource().getCoursewareVersion(), cwSplitZip.getImgZipSize(), courseWareModel.getLiveId());

                        assembleData(isPriorityRes, cwSplitZip.getFontZipMd5(), courseWareModel.getCourseWarePageResource().getId(), cwSplitZip.getFontZipUrl(), cwSplitZip.getFontZipUrlSpareList(), 9, courseWareModel.getCourseWarePageResource().getCoursewareVersion(), cwSplitZip.getFontZipSize(), courseWareModel.getLiveId());

                    } else {
                        assembleBaseData(isPriorityRes, courseWareModel.getCourseWarePageResource().getBaseZipMd5(), courseWareModel.getCourseWarePageResource().getId(), courseWareModel.getCourseWarePageResource().getBaseZipUrl(), courseWareModel.getCourseWarePageResource().getBaseZipUrlSpareList(), startTime, courseWareModel.getCourseWarePageResource().getCoursewareVersion(), courseWareModel.getCourseWarePageResource().getBaseZipSize(), courseWareModel.getLiveId());
                    }

                    //课件详情不存在时补充
                    if (courseWareModel.getCourseWarePageResource().getPageResourceList() != null) {
                        CourseCacheMode courseCacheMode = onlineIdAndCourseHashMap.get(courseWareModel.getCourseWarePageResource().getId());
                        if (courseCacheMode == null) {
                            courseCacheMode = new CourseCacheMode();
                            courseCacheMode.filename = courseWareModel.getCourseWarePageResource().getCatalog();
                            courseCacheMode.setStarttime(courseWareModel.getLiveStarttime());
                            courseCacheMode.setEndtime(courseWareModel.getLiveEndtime());
                            courseCacheMode.liveId = courseWareModel.getLiveId();
                            courseCacheMode.courseId = courseWareModel.getCourseWarePageResource().getId();
                            courseCacheMode.version = courseWareModel.getCourseWarePageResource().getCoursewareVersion();
                            onlineIdAndCourseHashMap.put(courseWareModel.getCourseWarePageResource().getId(), courseCacheMode);
                        }

                        for (CourseWareModel.PageResourceList pageResourceList : courseWareModel.getCourseWarePageResource().getPageResourceList()) {


                            /**
                             * 异常情况 打点
                             * */
                            if (TextUtils.isEmpty(pageResourceList.getZipMd5())) {
                                // Missing md5 or url are logged before the skip checks, so they
                                // are recorded even for entries that are skipped.
                                CourseFullLinkUtils.setFullLinkLog(-1, "缺md5", "2", "2", "zip_info_error");
                            }
                            if (TextUtils.isEmpty(pageResourceList.getZipUrl())) {
                                CourseFullLinkUtils.setFullLinkLog(-1, "缺url", "2", "2", "zip_info_error");
                            }

                            //已下载过相同md5的资源或已加入下载列表时跳过
                            if (isExistMd5(pageResourceList.getZipMd5(), pageResourceList.getId()) || downLoadIdHashMap.containsKey(pageResourceList.getId())) {
                                continue;
                            }
                            if (TextUtils.isEmpty(pageResourceList.getZipMd5())) {
                                continue;
                            }

                            // Page packages use the page id as id and file name, with file type 8
                            // and level 3. The URL list is the main URL followed by the spares.
                            FilePointH filePoint = new FilePointH();
                            List<String> fileUrl = new ArrayList<>();
                            fileUrl.add(pageResourceList.getZipUrl());
                            if (pageResourceList.getZipUrlSpareList() != null && !pageResourceList.getZipUrlSpareList().isEmpty()) {
                                fileUrl.addAll(pageResourceList.getZipUrlSpareList());
                            }
                            filePoint.setUrl(fileUrl);
                            filePoint.setMd5(pageResourceList.getZipMd5());
                            String challengeName = pageResourceList.getZipUrl().substring(pageResourceList.getZipUrl().lastIndexOf("/") + 1);
                            filePoint.setFileName(pageResourceList.getId());
                            filePoint.setDeleteResAfterDownloadOverAndUnzip(false);
                            filePoint.setFilePath(path);
                            filePoint.setUnZipPath(unZipPath);
                            filePoint.setFileSize((long) pageResourceList.getZipSize());
                            filePoint.setUnZipFileSize((long) pageResourceList.getUnZipSize());
                            if (isPriorityRes) {
                                filePoint.setPriority(203);
                            }
                            filePoint.setIgnoreSRAVerify(true);
                            filePoint.setClassId(courseWareModel.getCourseWarePageResource().getId());
                            filePoint.setVersion(courseWareModel.getCourseWarePageResource().getCoursewareVersion());
                            filePoint.setId(pageResourceList.getId());
                            filePoint.liveId = courseWareModel.getLiveId();
                            filePoint.cwId = courseWareModel.getCourseWarePageResource().getId();
                            filePoint.fielType = 8;
                            filePoint.levelType = 3;
                            filePoint.md5 = pageResourceList.getZipMd5();

                            FilePointImp filePointImp = new FilePointImp(courseWareModel.getCourseWarePageResource().getId(), "", 3, pageResourceList.getZipMd5());
                            uploadInfos.add(filePointImp);
                            loadBaseInfos.add(filePoint);
                            // Records the page id with its course version so later models that
                            // share the page skip it.
                            downLoadIdHashMap.put(pageResourceList.getId(), courseWareModel.getCourseWarePageResource().getCoursewareVersion());
                        }
                    }

                    if (courseWareModel.getCourseWarePageResource().getGameTemplateResourceList() != null) {
                        gameResourceLoader.downCommonRes(isPriorityRes, courseWareModel.getCourseWarePageResource().getGameTemplateResourceList(), downLoadIdHashMap, loadBaseInfos, courseWareModel.getLiveStarttime(), uploadInfos, courseWareModel.getCourseWarePageResource().getId(), courseWareModel.getLiveId(), 6);
                    }
                    if (courseWareModel.getCourseWarePageResource().getGameCustomResourceList() != null) {
                        gameResourceLoader.downCommonRes(isPriorityRes, courseWareModel.getCourseWarePageResource().getGameCustomResourceList(), downLoadIdHashMap, loadBaseInfos, courseWareModel.getLiveStarttime(), uploadInfos, courseWareModel.getCourseWarePageResource().getId(), courseWareModel.getLiveId(), 7);
                    }


                }

                NewVideoResource newVideoResource = courseWareModel.getNewVideoResource();
                if (newVideoResource != null) {
                    List<NewVideoResource.VideoResource> videoResourceList = newVideoResource.getVideoResource();
                    if (videoResourceList != null) {
                        // Cleared per model, so only the current model's candidates are
                        // considered.
                        if (heightTopUrl == null) {
                            heightTopUrl = new ArrayList<>();
                        } else {
                            heightTopUrl.clear();
                        }
                        if (heigthRightTopUrl == null) {
                            heigthRightTopUrl = new ArrayList<>();
                        } else {
                            heigthRightTopUrl.clear();
                        }
                        for (NewVideoResource.VideoResource videoResource : videoResourceList) {
                            // 720p entries of each resource are added before its 1080p entries.
                            // Example: a resource with both, under "headRight", makes
                            // heightTopUrl[0] the 720p URL.
                            getm3u8Url(videoResource, "720p", newVideoResource.getLiveId());
                            getm3u8Url(videoResource, "1080p", newVideoResource.getLiveId());
                        }

                        // A pad takes the first "headTopRightCorner" candidate and a phone the
                        // first "headRight" one; other device types queue no video. mLocalVideo,
                        // cleared by dealSuccessDownFile, keeps a video id from being queued twice
                        // in a pass.
                        if (OnlineApplication.deviceType == DeviceType.PAD && heigthRightTopUrl.size() > 0) {
                            VideoAndLiveIdBean videoAndLiveIdBean = heigthRightTopUrl.get(0);
                            if (!mLocalVideo.contains(videoAndLiveIdBean.getVideoId())) {
                                mLocalVideo.add(videoAndLiveIdBean.getVideoId());
                                dowloadVideoUrl.add(videoAndLiveIdBean);
                            }

                        } else if (OnlineApplication.deviceType == DeviceType.PHONE && heightTopUrl.size() > 0) {
                            VideoAndLiveIdBean videoAndLiveIdBean = heightTopUrl.get(0);
                            if (!mLocalVideo.contains(videoAndLiveIdBean.getVideoId())) {
                                mLocalVideo.add(videoAndLiveIdBean.getVideoId());
                                dowloadVideoUrl.add(videoAndLiveIdBean);
                            }

                        }
                    }
                }

            }

            LogUtil.d(TAG, () -> "processTotalCourseSources 处理课件资源包下载 " + onlineIdAndCourseHashMap);

            LogUtil.d(TAG, () -> "dowloadVideoUrl 下载视频数量: " + dowloadVideoUrl.size());

            LogUtil.d(TAG, () -> "本讲最后一个课件资源：" + courseResourceId + "本讲最后一个视频url：" + videoResourceUrl);
        }

    }

    /**
     * Adds the first encrypted URL of each m3u8 detail matching the requested resolution to the
     * list for its template; templates other than "headTopRightCorner" and "headRight" are
     * ignored.
     */
    private void getm3u8Url(NewVideoResource.VideoResource videoResource, String resolutionRatio, String liveId) {
        if (videoResource.getM3u8() != null && videoResource.getM3u8().size() > 0) {
            for (NewVideoResource.VideoResourceDetail videoResourceDetail : videoResource.getM3u8()) {
                if (TextUtils.equals(videoResourceDetail.getResolutionRatio(), resolutionRatio)) {
                    if (videoResourceDetail.getEncUrl() != null && videoResourceDetail.getEncUrl().size() > 0) {
                        if (TextUtils.equals(videoResource.getResourceTemplateId(), "headTopRightCorner")) {
                            heigthRightTopUrl.add(new VideoAndLiveIdBean(videoResourceDetail.getEncUrl().get(0), liveId, videoResourceDetail.getVideoId()));
                        } else if (TextUtils.equals(videoResource.getResourceTemplateId(), "headRight")) {
                            heightTopUrl.add(new VideoAndLiveIdBean(videoResourceDetail.getEncUrl().get(0), liveId, videoResourceDetail.getVideoId()));
                        }
                    }
                }
            }
        }
    }

    /**
     * 拼装 拆分包下载数据
     *
     * @param isPriorityRes
     * @param zipMd5
     * @param id
     * @param url
     * @param urlSpareList
     * @param fileType
     * @param version
     * @param zipSize
     * @param live_id
     */
    private void assembleData(boolean isPriorityRes, String zipMd5, String id, String url, List<String> urlSpareList, int fileType, String version, double zipSize, long live_id) {
        // Empty md5 counts as existing in isExistMd5, so entries without an md5 return here.
        if (isExistMd5(zipMd5, zipMd5) || downLoadIdHashMap.containsKey(zipMd5)) {
            return;
        }
        if (TextUtils.isEmpty(zipMd5)) {
            return;
        }
        FilePointH filePoint = new FilePointH();
        List<String> zipUrl = new ArrayList<>();
        zipUrl.add(url);
        if (urlSpareList != null && !urlSpareList.isEmpty()) {
            zipUrl.addAll(urlSpareList);
        }
        filePoint.setUrl(zipUrl);
        filePoint.setMd5(zipMd5);

        filePoint.setFileName(zipMd5);
        filePoint.setDeleteResAfterDownloadOverAndUnzip(false);
        filePoint.setFilePath(path);
        filePoint.setUnZipPath(unZipPath);
        if (isPriorityRes) {
            filePoint.setPriority(202);
        }
        filePoint.setFileSize((long) zipSize);
        filePoint.setIgnoreSRAVerify(true);
        filePoint.setId(zipMd5);
        filePoint.setVersion(version);
        filePoint.setClassId(id);
        filePoint.liveId = live_id;
        filePoint.cwId = id;
        filePoint.fielType = fileType;
        filePoint.levelType = 2;
        filePoint.md5 = zipMd5;

        FilePointImp filePointImp = new FilePointImp(id, "", 2, zipMd5);
        uploadInfos.add(filePointImp);
        loadBaseInfos.add(filePoint);
        downLoadIdHashMap.put(zipMd5, version);
    }

    /**
     * Queues a course's base zip keyed by the course id, at level 1 and file type 2, with priority
     * 201 for the first model.
     */
    private void assembleBaseData(boolean isPriorityRes, String baseZipMd52, String id, String baseZipUrl2, List<String> spareList, long startTime, String version, double baseZipSize, long live_id) {
        // Written before the skip checks, so after the model loop these preferences hold the last
        // model's course id and base md5, even when that package is already stored.
        SpUtil.getInstance(OnlineApplication.APPLICATION).put("common_resource_id", id);
        SpUtil.getInstance(OnlineApplication.APPLICATION).put("base_resource_online_md5", baseZipMd52);
        //基础包以课件id为key
        if (isExistMd5(baseZipMd52, id) || downLoadIdHashMap.containsKey(id)) {
            return;
        }
        if (TextUtils.isEmpty(baseZipMd52)) {
            return;
        }
        FilePointH basefilePoint = new FilePointH();
        List<String> zipUrl = new ArrayList<>();
        zipUrl.add(baseZipUrl2);
        if (spareList != null && !spareList.isEmpty()) {
            zipUrl.addAll(spareList);
        }
        basefilePoint.setUrl(zipUrl);
        basefilePoint.setMd5(baseZipMd52);
        basefilePoint.setFileName(id);
        basefilePoint.setDeleteResAfterDownloadOverAndUnzip(false);
        basefilePoint.setFilePath(path);
        basefilePoint.setUnZipPath(unZipPath);
        if (isPriorityRes) {
            basefilePoint.setPriority(201);
        }
        basefilePoint.setFileSize((long) baseZipSize);
        basefilePoint.setIgnoreSRAVerify(true);
        basefilePoint.setId(id);
        basefilePoint.setVersion(version);
        basefilePoint.setClassId(id);
        basefilePoint.liveId = live_id;
        basefilePoint.cwId = id;
        basefilePoint.fielType = 2;
        basefilePoint.levelType = 1;
        basefilePoint.md5 = baseZipMd52;

        FilePointImp filePointImp2 = new FilePointImp(id, "", 2, baseZipMd52);
        uploadInfos.add(filePointImp2);

        loadBaseInfos.add(basefilePoint);
        downLoadIdHashMap.put(id, version);
    }


    /**
     * 处理公共资源服务数据
     *
     * @param commonResourceModels
     */
    private void processCommonSource(List<CommonResourceModel> commonResourceModels) {
        if (commonResourceModels != null) {
            LogUtil.d(TAG, () -> "处理公共资源服务数据size:" + commonResourceModels.size());
            CourseCacheMode courseCacheMode;
            for (CommonResourceModel commonResourceModel : commonResourceModels) {
                if (commonResourceModel == null) {
                    continue;
                }
                LogUtil.d(TAG, () -> "processCommonSource type " + commonResourceModel.getType() + " md5" + commonResourceModel.getZipMd5());

                if (commonResourceModel.getType() != 2) {
                    continue;
                }
                if (isExistMd5(commonResourceModel.getZipMd5(), commonResourceModel.getZipMd5()) || downLoadIdHashMap.containsKey(commonResourceModel.getZipMd5())) {
                    continue;
                }

                if(TextUtils.isEmpty(commonResourceModel.getZipMd5())){
                    CourseFullLinkUtils.setFullLinkLog(-1, "缺md5", "2", "2", "zip_info_error");
                    continue;
                }

                // On a pad, an entry whose md5 equals the fixed constant is not downloaded;
                // copyCommonResource is called instead. Any other common package clears
                // "common_resource_md5". This check reads AppGlobal's device type, while video
                // selection reads OnlineApplication.deviceType.
                if (DeviceType.PAD.equals(AppGlobal.getInstance().getmDeviceType())) {
                    if (TextUtils.equals("1e91824c63150f146cce2d6097039a80", commonResourceModel.getZipMd5())) {
                        CourseDownLoadUtils.copyCommonResource();
                        continue;
                    }
                    SpUtil.getInstance(OnlineApplication.APPLICATION).put("common_resource_md5", "");
                }

                FilePointH filePoint = new FilePointH();
                List<String> url = new ArrayList<>();
                url.add(commonResourceModel.getUrl());
                if (commonResourceModel.getUrlSpareList() != null && !commonResourceModel.getUrlSpareList().isEmpty()) {
                    url.addAll(commonResourceModel.getUrlSpareList());
                }
                filePoint.setUrl(url);
                filePoint.setClassId(commonResourceModel.getZipMd5());
                filePoint.setId(commonResourceModel.getZipMd5());
                String challengeName = commonResourceModel.getUrl().substring(commonResourceModel.getUrl().lastIndexOf("/") + 1);
                filePoint.setFileName(commonResourceModel.getZipMd5());
                filePoint.setDeleteResAfterDownloadOverAndUnzip(false);
                filePoint.setMd5(commonResourceModel.getZipMd5());
                filePoint.setVersion(commonResourceModel.getVersion());
                filePoint.setFilePath(path);
                filePoint.setUnZipPath(unZipPath);
                filePoint.setFileSize(commonResourceModel.getZipSize());
                filePoint.setUnZipFileSize(commonResourceModel.getUnzipSize());
                filePoint.setPriority(201);
                filePoint.setIgnoreSRAVerify(true);
                filePoint.fielType = 1;
                filePoint.levelType = 1;
                filePoint.md5 = commonResourceModel.getZipMd5();

                loadBaseInfos.add(filePoint);
                FilePointImp filePointImp = new FilePointImp("", "", 1, commonResourceModel.getZipMd5());
                uploadInfos.add(filePointImp);
                downLoadIdHashMap.put(commonResourceModel.getZipMd5(), commonResourceModel.getVersion());

                // Reuses an existing record for the same md5 so any fields set elsewhere survive;
                // filename, version and courseId are overwritten.
                if (onlineIdAndCourseHashMap.containsKey(commonResourceModel.getZipMd5())) {
                    courseCacheMode = onlineIdAndCourseHashMap.get(commonResourceModel.getZipMd5());
                } else {
                    courseCacheMode = new CourseCacheMode();
                }

                courseCacheMode.filename = commonResourceModel.getCatalog();
                courseCacheMode.version = commonResourceModel.getVersion();
                courseCacheMode.courseId = commonResourceModel.getZipMd5();

                onlineIdAndCourseHashMap.put(commonResourceModel.getZipMd5(), courseCacheMode);
            }
            LogUtil.d(TAG, () -> "处理公共资源服务数据 " + onlineIdAndCourseHashMap);
            aliyunLog("processCommonSource", "处理公共资源服务数据");
        }

    }


    /**
     * 初始化 本地离线包的map
     */
    public void processXmlToMap(String course) {
        if (TextUtils.isEmpty(course)) {
            return;
        }
        Gson gson = new Gson();
        HashMap<String, Object> hashMap = gson.fromJson(course, HashMap.class);
        if (hashMap == null) {
            return;
        }
        LogUtil.d(TAG, () -> "processXmlToMap hashMap " + hashMap.toString());
        if (md5List == null) {
            md5List = new ArrayList<>();
        } else {
            md5List.clear();
        }
        for (String key : hashMap.keySet()) {
            CourseCacheMode courseCacheMode = GsonUtils.parseJsonWithGson(new JSONObject((Map) hashMap.get(key)).toString(), CourseCacheMode.class);

            if (TextUtils.equals(key, "cdd92f595e5a61b64b668a399e88bf89")) {
                if (courseCacheMode != null && courseCacheMode.getIdInfoModelHashMap() != null) {
                    for (Map.Entry<String, String> entry : courseCacheMode.getIdInfoModelHashMap().entrySet()) {
                        gameResourceLoader.putToLocalGameHashMap(entry);
                    }
                }
                continue;
            }

            if (courseCacheMode != null && courseCacheMode.getIdInfoModelHashMap() != null) {
                mLocalIdHashMap.putAll(courseCacheMode.getIdInfoModelHashMap());
            }
            if (courseCacheMode != null && courseCacheMode.md5List != null && !courseCacheMode.md5List.isEmpty()) {
                md5List.addAll(courseCacheMode.md5List);
            }

        }
        LogUtil.d(TAG, () -> "processXmlToMap  已下载的本地数据md5List " + md5List.size());
        LogUtil.d(TAG, () -> "processXmlToMap  已下载的本地数据mLocalIdHashMap " + (mLocalIdHashMap == null ? "" : mLocalIdHashMap));
    }

    /**
     * An empty md5 counts as present, so callers skip such entries. Otherwise both the md5 must be
     * in md5List and challengeId must be a key in mLocalIdHashMap. Example: a stored md5 under an
     * unknown id returns false, so the package is queued.
     */
    private boolean isExistMd5(String md5, String challengeId) {
        if (TextUtils.isEmpty(md5)) {
            return true;
        }
        if (md5List == null || md5List.size() == 0) {
            LogUtil.d(TAG, () -> "isExistMd5 当前不存在对应Md5 ");
            return false;
        }
        if (mLocalIdHashMap == null || mLocalIdHashMap.size() == 0) {
            return false;
        }
        boolean isExistIdMap = mLocalIdHashMap.containsKey(challengeId);
        boolean isExist = md5List.contains(md5) && isExistIdMap;

        LogUtil.d(TAG, () -> "isExistMd5 是否已下载当前课件 " + md5 + ":  " + (isExist ? "存在" : "不存在"));
        return isExist;
    }

    /**
     * Returns false only when the id is recorded locally with a different version and a non-empty
     * version is given. An empty id, empty local records, an unknown id or an empty version all
     * return true.
     */
    private boolean isExistIdAndVersion(String id, String version) {
        LogUtil.d(TAG, () -> "isExistIdAndVersion id " + id + " version " + version);
        if (TextUtils.isEmpty(id)) {
            return true;
        }
        if (mLocalIdHashMap == null || mLocalIdHashMap.size() == 0) {
            LogUtil.d(TAG, () -> "isExistIdAndVersion 当前无下载到本地课件资源 返回true ");
            return true;
        }
        boolean isExist = true;
        if (mLocalIdHashMap.containsKey(id)) {
            if (!TextUtils.isEmpty(version)) {
                String tempVersion = mLocalIdHashMap.get(id);
                isExist = version.equals(tempVersion);
            }
        }
        return isExist;
    }

    /**
     * True when the id is recorded locally or is empty; empty local records return false.
     */
    private boolean isUpdateExistVersion(String id) {
        LogUtil.d(TAG, () -> "isUpdateExistVersion id " + id);
        if (TextUtils.isEmpty(id)) {
            return true;
        }
        if (mLocalIdHashMap == null || mLocalIdHashMap.size() == 0) {
            LogUtil.d(TAG, () -> "isUpdateExistVersion 不存在本地，需要下载全量");
            return false;
        }
        return mLocalIdHashMap.containsKey(id);
    }


    public String getPath() {
        return path;
    }

    /**
     * Double-checked locking; the volatile field makes the constructed instance visible to other
     * threads before they skip the lock.
     */
    public static CourseWareLoadManager getInstance() {
        if (INSTANCE == null) {
            synchronized (CourseWareLoadManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new CourseWareLoadManager();
                }
            }
        }
        return INSTANCE;
    }


    /**
     * Sends a structured remote log entry under this class's module name.
     */
    private static void aliyunLog(String subModule, String content) {
        AliyunLogModel aliyunLogModel = new AliyunLogModel();
        aliyunLogModel.mainModule = "CourseWareLoadManager";
        aliyunLogModel.subModule = subModule;
        aliyunLogModel.content = content;
        AliyunLogManager.log(aliyunLogModel);
    }

    /**
     * 删除本地其它liveID的视频文件夹，只保留当前的文件夹
     *
     * @param fileContentPath  根文件夹目录
     * @param firstlLiveIdPath 首条live文件夹名
     */
    private void deleteFiles(String fileContentPath, String firstlLiveIdPath) {
        AppTaskServiceMan.getInstance().getIOTaskService().execute(new RunnableTask("deleteThread") {
            @Override
            public void runTask() {
                File[] childFile = FileUtil.getChildFile(fileContentPath);

                for (int i = 0; childFile != null && i < childFile.length; i++) {
                    File file = childFile[i];
                    XVideoFullLinkUtils.INSTANCE.aliyunLog("--childFileName=toString" + file.toString() + "--bsolutePath=" + file.getAbsolutePath() + "--isDirectory" + file.isDirectory());

                    // Only the folder whose name equals the title is kept.
                    if (file != null && !TextUtils.equals(file.getName(), firstlLiveIdPath)) {
                        FileUtil.deleteFile(file);
                        XVideoFullLinkUtils.INSTANCE.aliyunLog("删除本地文件=" + file.getAbsolutePath());
                        XVideoFullLinkUtils.INSTANCE.player_clearCacheLog();
                    }

                }
            }
        });

    }

    /**
     * Resolves the preload service by route on each call. It returns null when routing throws or
     * the service is not yet initialized, so every caller null-checks.
     */
    public IXDownloadService getDownLoadServer() {
        IXDownloadService downLoadService = null;
        try {
            downLoadService = (IXDownloadService) ARouter.getInstance().build("/peiqi/xdownload").navigation();
        } catch (Exception e) {
            aliyunLog("getDownLoadServer", "downloadService = null ");

        }
        if (downLoadService != null && downLoadService.getIsInited()) {
            return downLoadService;
        } else {
            return null;
        }
    }


    /**
     * Field initializers run before the constructor body, so both helpers exist by the time any
     * load method is called.
     */
    private VideoLoadCheck videoLoadCheck = new VideoLoadCheck();
    private DownLoadResource downLoadResource = new DownLoadResource();

    /**
     * Appends an external listener; it takes effect on the next event without replacing earlier
     * listeners.
     */
    public void setDownLoadListener(DownLoadListener downLoadListener) {
        mCallBacks.add(downLoadListener);
    }

    public void removeDownLoadListener(DownLoadListener downLoadListener) {
        mCallBacks.remove(downLoadListener);

    }

    /**
     * Drops only the external callbacks; the internal listeners and download state stay.
     */
    public void onRelease() {
        mCallBacks.clear();
    }


    /**
     * Sends the given points straight to the download engine with downLoadResource's
     * implementation, without the dedupe, course records or reporting of a full pass.
     */
    public void reloadResource(ArrayList<FilePoint> fileList) {
        DownloadEngine.getInstance().download(fileList, downLoadResource.getDownloadImpl());
    }


    public void setmCourseVideoListeren(CourseVideoListeren courseVideoListeren) {
        mCourseVideoListeren = courseVideoListeren;
    }

    /**
     * Releases the video checker under the given tag and detaches the video listener, so later
     * video events are not forwarded.
     */
    public void removeVideoListeren() {
        if (videoLoadCheck != null) {
            videoLoadCheck.release("CourseReadyTaskViewModel");
        }

        mCourseVideoListeren = null;
    }
}
