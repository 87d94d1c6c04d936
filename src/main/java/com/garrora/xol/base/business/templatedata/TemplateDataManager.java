/*
 * Downloads interaction template data for the current live session, caches it on external storage
 * and passes the parsed list to InteractionTemplateNetLogic.dealTemplateData, falling back to a
 * getInteractionTemplate request on failure. initClassTemplateData, updateTemplateData and
 * recoverUpdateTemplateData set mMessageTraceId and fetch template addresses, which doLoad tries
 * in order on IO tasks. Files sit in <ONLINE_TEMPLATE external files
 * dir>/<stuId>_<liveId>_<liveEndtime>/ as md5(address).data, plus an md5(address).success marker
 * written after a completed download. The singleton shares the active downloader, trace id and a
 * one-entry loaded-file cache across calls; release prunes old session directories.
 */
package com.garrora.xol.base.business.templatedata;

import android.os.Environment;
import android.text.TextUtils;

import com.garrora.xol.base.business.OnlineApplication;
import com.garrora.xol.base.business.SyncTimerManager;
import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.codec.digest.DigestUtils;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.InteractionTemplateInfo;
import com.garrora.xol.base.business.global.TemplateStorage;
import com.garrora.xol.base.business.http.FileDownLoad;
import com.garrora.xol.base.business.templatedata.model.InteractionTemplateFileNetLogic;
import com.garrora.xol.base.business.templatedata.model.InteractionTemplateNetLogic;
import com.garrora.xol.base.business.utility.FileUtil;
import com.garrora.xol.base.business.utility.GsonUtils;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.thread.AppTaskServiceMan;
import com.garrora.xol.thread.task.RunnableTask;

import java.io.File;
import java.io.IOException;
import java.util.HashSet;
import java.util.List;

public class TemplateDataManager {

    private static final String TAG = "TemplateDataManager";

    /**
     * Type name passed to getExternalFilesDir; every session directory is created under it.
     */
    private static final String FILE_NAME = "ONLINE_TEMPLATE";

    public interface LoadStatus{
        void onSuccess();
        void onError();
    }

    /**
     * 模板数据文件的后缀名
     */
    private static final String FILE_DATA_SUFFIX = ".data";

    /**
     * 模板文件加载成功标记
     */
    private static final String FILE_DATA_LOAD_SUCCESS_SUFFIX = ".success";

    /**
     * Only one downloader is kept; starting a download for a different address stops the current
     * one (see downLoadDataFile).
     */
    private FileDownLoad fileDownLoad;

    /**
     * 上课前模板的获取
     */
    private static final String DEFAULT_MESSAGE_ID = "xxx_online_xxx";

    /**
     * 用于指令恢复不至于重复加载
     */
    private String mMessageTraceId = null;

    /**
     * 只缓存当前一次的模版，防止同一个模版反复加载
     */
    private HashSet<String> mCacheFirstLoad = new HashSet<>();

    /**
     * Created eagerly at class load, and the private constructor keeps it the only instance.
     */
    private static TemplateDataManager instance = new TemplateDataManager();

    private TemplateDataManager() {
    }

    public static TemplateDataManager getInstance() {
        return instance;
    }

    public void initClassTemplateData( ){
        LogUtil.d(TAG, () -> "initClassTemplateData");
        AliyunLogManager.logger()
                .addMainModule(TAG)
                .addSubModule("initClassTemplateData")
                .log();
        // The placeholder id marks loading as started, so a later recoverUpdateTemplateData call
        // with any non-empty, different id triggers a reload.
        mMessageTraceId = DEFAULT_MESSAGE_ID;
        getTemplateData();
    }

    /**
     * 试题指令刷新模板
     */
    public void updateTemplateData(String messageTraceId) {
        LogUtil.d(TAG, () -> "recoverUpdateTemplateData");
        // Unlike the recovery path, this reloads even when the id equals the current one.
        mMessageTraceId = messageTraceId;
        getTemplateData();

        AliyunLogManager.logger()
                .addMainModule(TAG)
                .addSubModule("updateTemplateData")
                .addObjContent(messageTraceId)
                .log();
    }

    /**
     * 断线恢复/进入直播 时 刷新试题模板
     */
    public void recoverUpdateTemplateData(final String messageTraceId) {
        LogUtil.d(TAG, () -> "recoverUpdateTemplateData");
        if (mMessageTraceId == null){//尚未开始获取模板时不处理
            return;
        }
        if (TextUtils.isEmpty(messageTraceId)){
            return;
        }

        // An equal id means this template set was already requested; e.g. with current "a", a call
        // with "a" does nothing, while "b" stores "b" and fetches again.
        if (!TextUtils.equals(messageTraceId, mMessageTraceId)) {
            //加载试题模板
            mMessageTraceId = messageTraceId;
            AliyunLogManager.logger()
                    .addMainModule(TAG)
                    .addSubModule("initClassTemplateData")
                    .addContent(messageTraceId)
                    .log();
            getTemplateData();
        }
    }

    public void stopLoadTemplateFile(){
        if (fileDownLoad != null){
            fileDownLoad.stopDownLoad();
        }
        // Resetting to null makes recoverUpdateTemplateData ignore calls until init or update runs
        // again.
        mMessageTraceId = null;
    }

    /**
     * 释放当前加载的模版文件的缓存
     */
    public void release(){
        // Emptying the cache lets the next load of the same data file parse it again instead of
        // returning early.
        mCacheFirstLoad.clear();
        // 清理过期的模版文件
        clearTemplateFile();

        TemplateStorage.getInstance().clearAll();
    }

    private void getTemplateData(){
        // Without mounted external storage, the fallback request runs directly.
        if (!TextUtils.equals(Environment.getExternalStorageState(), Environment.MEDIA_MOUNTED)){
            LogUtil.d(TAG, () ->"file_not_user");
            dealLoadFileDataErr(null);
            return;
        }
        InteractionTemplateFileNetLogic.getTemplateFileInfo(new InteractionTemplateFileNetLogic.NetResult<List<String>>() {
            @Override
            public void onSuccess(List<String> list) {
                // A null or empty address list has nothing to download, so it also goes to the
                // fallback.
                if (list != null && list.size() != 0){
                    doLoad(0, list);
                }else {
                    dealLoadFileDataErr(null);
                }
            }

            @Override
            public void onErr(String errContent) {
                dealLoadFileDataErr(null);
            }
        });
    }

    /**
     * 依次加载列表中的模板地址，当前地址失败时尝试下一个
     */
    private void doLoad(final int begin, List<String> list){
        // Past the last address; each failed download has already issued the fallback request in
        // dealLoadFileDataErr.
        if (begin >= list.size()){
            return;
        }

        LogUtil.d("HB", () -> "doLoad："+begin);

        // Each attempt runs as its own IO task, and the next one starts from onError. With two
        // addresses, a failed first download calls doLoad(1), and a failed second calls doLoad(2),
        // which stops.
        AppTaskServiceMan.getInstance().getIOTaskService().execute(new RunnableTask("TemplateLoad") {
            @Override
            public void runTask() {
                dealLoadFile(list.get(begin), new LoadStatus() {
                    @Override
                    public void onSuccess() {
                        LogUtil.d("HB", () -> "成功");
                    }

                    @Override
                    public void onError() {
                        LogUtil.d("HB", () -> "失败");
                        // Only download failures reach onError. Other errors in dealLoadFile
                        // report with a null status and end the chain, and an address that is
                        // already downloading returns without either callback.
                        doLoad(begin+1, list);
                    }
                });
            }
        });
    }

    /**
     * Deletes entries whose last underscore-separated part, the live end time for session
     * directories, is more than 86,400,000 ms behind the synced clock; e.g. with now 90,000,000
     * and end 1,000,000 the gap of 89,000,000 exceeds the limit.
     */
    private void clearTemplateFile(){
        long nowTime = SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp();
        File fatherFile = getSaveDirFile();
        if (fatherFile != null){
            File[] fileList = fatherFile.listFiles();
            if(fileList == null){
                return;
            }
            for (File fileItem: fileList){
                String name = fileItem.getName();
                String[] nameList = name.split("_");
                // Names without an underscore are skipped, and a last part that is not a number
                // throws inside the try and is only printed.
                if (nameList.length > 1){
                    try{
                        long fileTimer = Long.parseLong(nameList[nameList.length - 1]);
                        LogUtil.d(()->"delete:"+ fileTimer);
                        if (nowTime - fileTimer > 24 * 60 * 60 * 1000){
                            FileUtil.deleteFile(fileItem);
                        }

                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        }

    }

    /**
     * 处理这个下载的文件
     */
    private void dealLoadFile(String onlineTemplateInfo, LoadStatus status) {
        // An empty address, an empty session name or a missing storage directory goes straight to
        // the fallback with a null status.
        if (TextUtils.isEmpty(onlineTemplateInfo)){
            dealLoadFileDataErr(null);
            return;
        }
        File fatherFile = getSaveDirFile();
        String nameChild = getLiveIdDirFileName();

        if (TextUtils.isEmpty(nameChild) || fatherFile == null){
            dealLoadFileDataErr(null);
            return;
        }

        // If no session directory exists yet, it is created and a new data file is downloaded into
        // it; a failed mkdir falls back.
        File[] fileList = fatherFile.listFiles();
        //判断是否需要下载
        if (fileList == null || fileList.length == 0
                || !isExitFile(fileList, nameChild)){
            File file = new File(fatherFile, nameChild);
            if (file.mkdir()){
                createDataFileAndDownLoad(file, onlineTemplateInfo, status);
            }else {
                dealLoadFileDataErr(null);
            }
        }else {
            // If the session directory exists but is empty, it is treated as a fresh start.
            // Otherwise the success marker decides between loading from disk and resuming or
            // replacing the download.
            File loadFile = new File(fatherFile, nameChild);
            //判断下载是否完成
            File[] loadFileList = loadFile.listFiles();
            if (loadFileList == null || loadFileList.length == 0){
                //创建文件并开始加载
                createDataFileAndDownLoad(loadFile, onlineTemplateInfo, status);
            }else {
                //判断模板是否已经被下载了
                if (checkFileExist(loadFileList, onlineTemplateInfo)){
                    //进行模版的加载
                    File targetFile = getDataFile(loadFileList, onlineTemplateInfo);
                    if (targetFile != null){
                        String templateCode = targetFile.getAbsolutePath();
                        LogUtil.d(TAG, () -> "模板文件已经存在");
                        // The cache holds at most one path because it is cleared before each add.
                        // Repeated calls for the same file skip the reparse, while a different
                        // file replaces the entry.
                        if (mCacheFirstLoad.contains(templateCode)){
                            LogUtil.d(TAG, () -> "模板已经加载");
                            return;
                        }
                        loadFileData(getDataFile(loadFileList, onlineTemplateInfo));
                        mCacheFirstLoad.clear();
                        mCacheFirstLoad.add(templateCode);
                    }else {
                        dealLoadFileDataErr(null);
                    }

                }else {
                    //比较一下文件名
                    File fileName = loadFileList[0];
                    LogUtil.d(TAG, () -> "fileName: "+fileName.getName());
                    // With no success marker, a first entry named md5(address).data is a partial
                    // download of this address and is continued in place. Any other name means a
                    // different address, so it and a second entry are deleted before a new data
                    // file is created.
                    if (fileName.getName().equals(getTemplateFileName(onlineTemplateInfo))){
                        //继续进行下载
                        downLoadDataFile(fileName, onlineTemplateInfo, status);
                    }else {
                        //删除文件并重新下载新的文件
                        if (fileName.delete()){
                            LogUtil.d(TAG, () -> "无效文件删除成功");
                        }
                        if (loadFileList.length > 1){
                            loadFileList[1].delete(); //删除可能存在的success 文件
                        }
                        //然后创建下载
                        createDataFileAndDownLoad(loadFile, onlineTemplateInfo, status);
                    }
                }
            }
        }
    }

    /**
     * 返回文件的存储父目录
     */
    private File getSaveDirFile(){
        // Null before the application object is set. getExternalFilesDir can also return null when
        // storage is unavailable, and callers check for both.
        if (OnlineApplication.APPLICATION == null){
            return null;
        }

        return OnlineApplication.APPLICATION.getExternalFilesDir(FILE_NAME);
    }

    /**
     * 判断是否存在模板下载成功的标记文件，存在则直接加载
     * @param fileItem file文件
     * @param templateFileName 模板地址
     * @return true 存在成功标记
     */
    private boolean checkFileExist(File[] fileItem, String templateFileName){
        //模板是否被下载了，直接进行加载
        boolean result = false;
        for (File fileTp : fileItem){
            if (TextUtils.equals(fileTp.getName(), getTemplateFileSuccessName(templateFileName))){
                result = true;
                break;
            }
        }
        return result;
    }

    private File getDataFile(File[] fileItem, String templateFileName){
        for (File fileTp : fileItem){
            if (TextUtils.equals(fileTp.getName(), getTemplateFileName(templateFileName))){
                return fileTp;
            }
        }
        return null;
    }

    /**
     * 返回子文件目录的名称
     */
    private String getLiveIdDirFileName(){
        // Missing user or live info throws before the assignment, leaving the empty name that
        // dealLoadFile treats as an error.
        String nameChild = "";
        try {
            nameChild = AppGlobal.getInstance().getUserInfo().stuId
                    + "_" + AppGlobal.getInstance().getmLiveInfo().liveId + "_" + AppGlobal.getInstance().getmLiveInfo().liveEndtime;
        }catch (NullPointerException e){
            e.printStackTrace();
        }

        return nameChild;
    }

    /**
     * 以md5命名模板文件
     */
    private  String getTemplateFileName(String templateFileName){
       // The digest maps each address to one fixed-length name, so the same address always finds
       // the same .data file.
       return DigestUtils.md5Hex(templateFileName)+FILE_DATA_SUFFIX;
    }

    /**
     * 创建下载模板成功的标记
     */
    private void createTemplateFileLoadSuccessFile(File parentFile, String templateFileName){
        if (parentFile != null){
            File file = new File(parentFile, getTemplateFileSuccessName(templateFileName));
            try {
                if (file.createNewFile()){
                    LogUtil.d(TAG, () -> "createSuccessFile");
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private String getTemplateFileSuccessName(String templateFileName){
        return DigestUtils.md5Hex(templateFileName)+FILE_DATA_LOAD_SUCCESS_SUFFIX;
    }

    private boolean isExitFile(File[] listFile, String nameChild){
        for (File fileChild : listFile){
            if (fileChild.getName().equals(nameChild)){
                return true;
            }
        }

        return false;
    }

    /**
     * 在目录下创建模板数据文件并开始下载
     */
    private void createDataFileAndDownLoad(File listFile, String templateFileName, LoadStatus status){
        String templateName = getTemplateFileName(templateFileName);
        File file = new File(listFile, templateName);
        try {
            // If the file already exists, createNewFile returns false, which is treated as an
            // error rather than reusing the file.
            if (file.createNewFile()){
                downLoadDataFile(file, templateFileName, status);
            }else {
                dealLoadFileDataErr(null);
            }
        } catch (IOException e) {
            e.printStackTrace();
            dealLoadFileDataErr(null);
        }
    }

    private void downLoadDataFile(File saveFile, String templateFileName, LoadStatus loadStatus){
        if (fileDownLoad != null){
            // A request for the address already downloading is dropped without calling loadStatus,
            // so this call reports neither success nor error. Any other running download is
            // stopped and replaced.
            if (fileDownLoad.isDownLoading(templateFileName)){
                LogUtil.d(TAG, () -> "isLoading-return");
                return;
            }
            fileDownLoad.stopDownLoad();
        }

        fileDownLoad = new FileDownLoad();
        fileDownLoad.downLoadFile(saveFile, templateFileName);
        // On completion the marker is written before parsing, so a later call for this address
        // loads from disk. If parsing fails, loadFileData deletes the whole session directory,
        // marker included.
        fileDownLoad.setListener(new FileDownLoad.FileDownloadListener() {
            @Override
            public void complete(String fileName) {
                File file1 = new File(fileName);
                File parentFile = file1.getParentFile();
                createTemplateFileLoadSuccessFile(parentFile, templateFileName);
                loadFileData(file1);

                AliyunLogManager.logger()
                        .addMainModule(TAG)
                        .addSubModule("dealLoadFileDataSuccess")
                        .log();
                if (loadStatus != null){
                    loadStatus.onSuccess();
                }
            }

            @Override
            public void fail(int errId, String message) {
                // Both failure callbacks hand loadStatus to dealLoadFileDataErr, which lets doLoad
                // move on to the next address.
                dealLoadFileDataErr(loadStatus);
            }

            @Override
            public void loadFail(String message) {
                dealLoadFileDataErr(loadStatus);
            }
        });
    }

    private void loadFileData(File file){
        String json = FileUtil.readUTFFileToString(file);
        // Non-empty text that fails to parse gets its session directory deleted, with the error
        // already reported by jsonToTemplateMode. Empty text deletes the directory and reports
        // here, so the next load starts with a fresh download.
        if (!TextUtils.isEmpty(json)){
            if (!jsonToTemplateMode(json)){
               File parentFile = file.getParentFile();
               LogUtil.d(TAG, () -> "loadFileData"+parentFile.getName());
               FileUtil.deleteFile(parentFile);
            }
        }else {
            FileUtil.deleteFile(file.getParentFile());
            dealLoadFileDataErr(null);
        }
    }

    /**
     * 将json转换为模板数据
     */
    private boolean jsonToTemplateMode(String json){

        // A null parse result counts as a bad file: the error is reported, and false tells
        // loadFileData to delete the directory.
        List<InteractionTemplateInfo> list = GsonUtils.parseJsonArrayWithGson(json, InteractionTemplateInfo.class);

        InteractionTemplateNetLogic.dealTemplateData(list);
        if (list == null){
            dealLoadFileDataErr(null);
            LogUtil.d(TAG, () -> "文件错误！");
            return false;
        }else {
            LogUtil.d(TAG, () -> "模板文件加载成功");
        }
        return true;
    }

    /**
     * Failure paths end here: the error is logged, a non-null status is told so doLoad can try the
     * next address, and the template list is then requested through InteractionTemplateNetLogic
     * instead of from files.
     */
    private void dealLoadFileDataErr(LoadStatus status){
        AliyunLogManager.logger()
                .addMainModule(TAG)
                .addSubModule("dealLoadFileDataErr")
                .addObjContent("")
                .log();

        if (status != null){
            status.onError();
        }
        //文件无效，使用接口请求数据
        InteractionTemplateNetLogic.getInteractionTemplate(null);
    }
}
