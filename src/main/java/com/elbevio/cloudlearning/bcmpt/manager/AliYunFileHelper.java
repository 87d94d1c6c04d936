/*
 * Uploads a local file to object storage by working through a list of upload policies that the
 * server supplies and that is cached in BcmptConstant. A caller takes the shared instance from
 * getInstance and may pick an object-key style with setIdentifyPath or setPreFilePath. It then
 * calls initData, which checks the network and the file, then either reuses the cached policy list
 * or fetches and sorts a new one. uploadRule looks at the policy at policyIndex. An ALICLOUD
 * policy gets an STS token if none is cached, then initOssClient builds an OSSClient and
 * asyncPutFile starts the put. Most failures advance policyIndex and call uploadRule again, so
 * policies are tried in order until one works or the list runs out. Results reach the
 * AliYunUploadListener through a Handler, and policyIndex and originalCurrentSize are reset to 0
 * after a success and on every failure report.
 */
package com.elbevio.cloudlearning.bcmpt.manager;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.common.utils.BinaryUtil;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.garrora.xes.app.common.utils.GsonUtil;
import com.garrora.xes.app.common.utils.LogUtil;
import com.garrora.xes.app.common.utils.ecryption.EncryptUtil;
import com.garrora.xes.app.common.utils.manager.ActivityManager;
import com.garrora.xes.log.L;
import com.garrora.xes.xesapm.TalApm;
import com.elbevio.cloudlearning.bcmpt.R;
import com.elbevio.cloudlearning.bcmpt.base.BcmptInitor;
import com.elbevio.cloudlearning.bcmpt.bean.AliYunPolicyBean;
import com.elbevio.cloudlearning.bcmpt.bean.AliYunTokenBean;
import com.elbevio.cloudlearning.bcmpt.bean.ClUserInfo;
import com.elbevio.cloudlearning.bcmpt.bean.FileUploadSuccessModule;
import com.elbevio.cloudlearning.bcmpt.constant.BcmptConstant;
import com.elbevio.cloudlearning.bcmpt.net.ClHttpException;
import com.elbevio.cloudlearning.bcmpt.net.HttpCommonHeader;
import com.elbevio.cloudlearning.bcmpt.net.HttpError;
import com.elbevio.cloudlearning.bcmpt.net.NetDialogCallback;
import com.elbevio.cloudlearning.bcmpt.net.request.QueryAliYunPolicyRequest;
import com.elbevio.cloudlearning.bcmpt.net.request.QueryAliYunPolicyRequestErrorBook;
import com.elbevio.cloudlearning.bcmpt.net.request.QueryAliYunTokenRequest;
import com.elbevio.cloudlearning.bcmpt.utils.CommonUtils;
import com.elbevio.cloudlearning.bcmpt.utils.DateUtils;
import com.elbevio.cloudlearning.bcmpt.utils.DesUtils;
import com.elbevio.cloudlearning.bcmpt.utils.LoadingHelper;
import com.elbevio.cloudlearning.bcmpt.utils.Logger;
import com.elbevio.cloudlearning.bcmpt.utils.StringUtils;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

/**
 * Keeps the per-upload context in instance fields that the async callbacks read later. A second
 * initData on the same instance while an upload is still running overwrites the fields that the
 * first upload reads.
 */
public class AliYunFileHelper {
    private static final String TAG = "[AliYunFileHelper]";
    /**
     * Shared instance created on the first getInstance call. initOssClient writes the client and
     * credential fields through this static reference.
     */
    private static AliYunFileHelper helper;
    /**
     * fileType values. getFilePath returns an empty object key for fileTypeLog and
     * fileTypeHighlight, and setSuffixName maps each of these values to a fallback file suffix.
     */
    public static final String fileTypeImage = "image";
    public static final String fileTypeAudio = "audio";
    public static final String fileTypeVideo = "video";
    public static final String fileTypeTxt = "txt";
    public static final String fileTypeWeb = "web";
    public static final String fileTypeLog = "ips-app-logs";
    public static final String fileTypeHighlight = "ips-app-highlights";
    public static final String fileTypeAvatar = "head";
    public static final String fileTypeNone = "other";
    /**
     * businessType values. getFilePath puts them into the object key, and addHeader joins them
     * with fileType as "fileType/businessType".
     */
    public static final String fileBusinessTypeOralEglish = "online";
    public static final String fileBusinessTypeSubjective = "subjective";
    public static final String fileBusinessTypeRecordVideoVideo = "other";
    public static final String fileBusinessTypeRecordVideoImage = "other";
    public static final String fileBusinessTypeHighlight = "";
    public static final String fileBusinessTypeLog = "";
    public static final String fileBusinessTypeNone = "other";

    /**
     * businessCode values. They are stored in the success module and sent in the businessCode
     * header.
     */
    public static final String BUSINESS_CODE_ANSWER_IMG_UPLOAD = "1";
    public static final String BUSINESS_CODE_ORAL_VIDEO_UPLOAD ="2";
    public static final String BUSINESS_CODE_ORAL_IMG_UPLOAD ="3";
    public static final String BUSINESS_CODE_ORAL_AUDIO_UPLOAD ="6";

    /**
     * Values of a policy's uploadType compared in uploadRule. ALICLOUD leads to an OSS upload,
     * SERVER ends the upload with a failure, and any other value skips to the next policy.
     */
    private static final String ALI_CLOUD = "ALICLOUD";
    private static final String IPS_SERVER = "SERVER";

    /**
     * OSS client settings applied in initOssClient. The timeouts are in milliseconds, so 30 * 1000
     * is 30 seconds.
     */
    public static final int MAX_CONCURRENT_REQUEST = 5;
    public static final int MAX_ERROR_RETRY = 3;
    public static final int CONNECTION_TIMEOUT = 30 * 1000;
    public static final int SOCKET_TIMEOUT = 30 * 1000;

    /**
     * Message.what codes handled by handler. Despite the names, they carry upload success,
     * progress and failure.
     */
    private static final int DOWNLOAD_SUCCESS = 1000;
    private static final int DOWNLOAD_PROGRESS = 1001;
    private static final int DOWNLOAD_FAILURE = 1002;

    /**
     * Rebuilt on every initOssClient call. asyncPutFile refuses to start a put while this is null.
     */
    private OSS oss;
    private OSSCredentialProvider credentialProvider;
    private ClientConfiguration conf;
    /**
     * Plain credentials decrypted with DesUtils.decryptString from the cached token bean. They
     * feed the STS credential provider.
     */
    private String accessKeyId;
    private String secretKeyId;
    private String securityToken;
    private String endpoint;
    /**
     * Local path of the file being uploaded. It is read by getFilePath, addHeader, asyncPutFile
     * and both success modules.
     */
    private String uploadFilePath;

    /**
     * Per-upload context written by initData and read later by getFilePath, addHeader and the
     * success modules.
     */
    private String fileType;
    private String businessType;
    private String studentId;
    private String classId;
    private String courseId;
    private String courseLevelId;
    private String businessCode;

    /**
     * Index of the policy being tried in the current list. Each failed attempt moves it forward; a
     * success resets it to 0, and so does every failure report, so the next upload starts at the
     * first policy.
     */
    private int policyIndex = 0;

    /**
     * Used only as a holder for the int constants that the getFilePath switch compares
     * objectKeyType against.
     */
    private @interface PathType {
        int normalPath = 0;

        int identifyPath = 1;

        int customPath = 2;
    }

    /**
     * Static and reset to normalPath by every getInstance call. setIdentifyPath or setPreFilePath
     * must therefore be chained after getInstance and before initData, or they have no effect.
     */
    private static int objectKeyType = 0;

    /**
     * Key prefix built by setPreFilePath. getFilePath uses it when objectKeyType is customPath.
     */
    private String objectCustomKey = "";


    /**
     * Filled in onFailure only while policyIndex is 0, so they describe the first policy's
     * failure. addHeader sends them, dealIpsFileSuccess stores requestId, and a successful OSS put
     * clears requestId.
     */
    private String requestId;
    private String errorCodeFirstPolicy;
    private String errorMessageFirstPolicy;

    /**
     * Receives every callback on the handler's thread. release sets it to null, after which the
     * handler drops messages.
     */
    private AliYunUploadListener uploadListener;

    /**
     * Creates the instance lazily on first use and resets the object-key style to normalPath on
     * every call.
     */
    public static AliYunFileHelper getInstance() {
        if (helper == null) {
            helper = new AliYunFileHelper();
        }
        objectKeyType = 0;
        return helper;
    }




    /**
     * Entry point for uploads that carry class and course context. The listener is stored first,
     * so even the no-network failure reaches it. Then the fields are stored and the path is
     * checked in order: not empty, file exists, length above zero. Each check reports its own
     * message through failureListener. This variant does not assign studentId, so studentId keeps
     * its previous value until getFilePath replaces it with the logged-in user's id when classId
     * is non-empty.
     */
    public void initData(String fileType, String businessType,
                         String classId,
                         String courseId, String courseLevelId,
                         String uploadFilePath, String businessCode, AliYunUploadListener uploadListener) {
        this.uploadListener = uploadListener;
        // Without a network the call returns before any field is stored and also hides the loading
        // view on the top activity.
        if (!CommonUtils.isNetWorkAvailable(BcmptInitor.context)) {
            failureListener(HttpError.CODE_SERVER_ERROR, HttpError.MESSAGE_SERVER_ERROR, "无网络");
            LoadingHelper.getInstance().hideLoading(ActivityManager.getInstance().getTopActivity());
            return;
        }
        this.fileType = fileType;
        this.businessType = businessType;
        this.classId = classId;
        this.uploadFilePath = uploadFilePath;
        this.courseId = courseId;
        this.courseLevelId = courseLevelId;
        this.businessCode = businessCode;
        if (TextUtils.isEmpty(uploadFilePath)) {
            failureListener(HttpError.CODE_NO_DATA, BcmptInitor.context.getString(R.string.bcm_file_not_exist),
                    BcmptInitor.context.getString(R.string.bcm_file_not_exist));
            return;
        }
        File file = new File(uploadFilePath);
        if (!file.exists()) {
            failureListener(HttpError.CODE_NO_DATA, BcmptInitor.context.getString(R.string.bcm_file_not_exist),
                    BcmptInitor.context.getString(R.string.bcm_file_not_exist));
            return;
        }
        // A zero-length file gets the bcm_file_empty message rather than bcm_file_not_exist.
        if (file.length() <= 0) {
            failureListener(HttpError.CODE_NO_DATA, BcmptInitor.context.getString(R.string.bcm_file_empty),
                    BcmptInitor.context.getString(R.string.bcm_file_empty));
            return;
        }
        aliYunUpload();
    }

    /**
     * Variant that takes a student id and returns this for chaining. It does not assign classId,
     * courseId, courseLevelId or businessCode, so those keep the values of an earlier call on the
     * shared instance.
     */
    public AliYunFileHelper initData(String fileType, String businessType,
                                     String studentId, String uploadFilePath, AliYunUploadListener uploadListener) {
        this.uploadListener = uploadListener;
        if (!CommonUtils.isNetWorkAvailable(BcmptInitor.context)) {
            failureListener(HttpError.CODE_SERVER_ERROR, HttpError.MESSAGE_SERVER_ERROR, "无网络");
            LoadingHelper.getInstance().hideLoading(ActivityManager.getInstance().getTopActivity());
            return this;
        }
        this.fileType = fileType;
        this.businessType = businessType;
        this.studentId = studentId;
        this.uploadFilePath = uploadFilePath;
        if (TextUtils.isEmpty(uploadFilePath)) {
            failureListener(HttpError.CODE_NO_DATA, BcmptInitor.context.getString(R.string.bcm_file_not_exist),
                    BcmptInitor.context.getString(R.string.bcm_file_not_exist));
            return this;
        }
        File file = new File(uploadFilePath);
        if (!file.exists()) {
            failureListener(HttpError.CODE_NO_DATA, BcmptInitor.context.getString(R.string.bcm_file_not_exist),
                    BcmptInitor.context.getString(R.string.bcm_file_not_exist));
            return this;
        }
        if (file.length() <= 0) {
            failureListener(HttpError.CODE_NO_DATA, BcmptInitor.context.getString(R.string.bcm_file_empty),
                    BcmptInitor.context.getString(R.string.bcm_file_empty));
            return this;
        }
        // Only the exact businessType "errorbookh5" uses the separate error-book policy list and
        // request. A null businessType takes the normal path.
        if(businessType != null && businessType.equals("errorbookh5")){
            aliYunUploadErrorBook();
        }else{
            aliYunUpload();
        }
        return this;
    }


    /**
     * Uses the cached policy list when it has entries. Otherwise getAliYunPolicy fills the cache,
     * so later uploads skip the policy request.
     */
    private void aliYunUpload() {
        if (BcmptConstant.aliYunPolicyList.size() > 0) {
            uploadRule(BcmptConstant.aliYunPolicyList);
        } else {
            getAliYunPolicy();
        }
    }

    /**
     * Same as aliYunUpload but with the error-book cache and request, which are kept apart from
     * the normal ones.
     */
    private void aliYunUploadErrorBook() {
        if (BcmptConstant.aliYunPolicyListErrorBook.size() > 0) {
            uploadRule(BcmptConstant.aliYunPolicyListErrorBook);
        } else {
             getAliYunPolicyErrorBook();
        }
    }

    // numeric policy numbers compare by value and come before any other, which compare as strings
    private static int comparePolicyNum(String lhs, String rhs) {
        // At most 18 digits are treated as numbers, so Long.valueOf cannot overflow: the largest
        // long has 19 digits. For example, "2" against "10" compares 2 with 10 and returns a
        // negative value, and "2" against "x" returns -1.
        boolean lhsNum = lhs != null && lhs.matches("\\d{1,18}");
        boolean rhsNum = rhs != null && rhs.matches("\\d{1,18}");
        if (lhsNum && rhsNum) {
            return Long.valueOf(lhs).compareTo(Long.valueOf(rhs));
        }
        if (lhsNum != rhsNum) {
            return lhsNum ? -1 : 1;
        }
        // Two non-numeric values compare as strings, so "P10" sorts before "P2".
        return lhs.compareTo(rhs);
    }

    /**
     * Fetches the policy list. A non-empty response is sorted, copied into the shared cache and
     * used right away through uploadRule, starting at the current policyIndex. An empty list is
     * reported as a failure. The response bean is logged either way.
     */
    private void getAliYunPolicy() {
        new QueryAliYunPolicyRequest().enqueue(new NetDialogCallback<AliYunPolicyBean>() {

            @Override
            public void onSuccess(AliYunPolicyBean bean) {
                if (bean.getPolicyList().size() > 0) {
                    // Policies are ordered by policyNum, numeric values by value, so "2" sorts
                    // before "10". The fallback order follows this order.
                    Collections.sort(bean.getPolicyList(),
                            new Comparator<AliYunPolicyBean.PolicyListBean>() {

                                @Override
                                public int compare(AliYunPolicyBean.PolicyListBean lhs, AliYunPolicyBean.PolicyListBean rhs) {
                                    return comparePolicyNum(lhs.getPolicyNum(), rhs.getPolicyNum());
                                }
                            });
                    // clear before addAll makes the cache hold exactly the latest response, with
                    // no entries left over from an earlier fetch.
                    BcmptConstant.aliYunPolicyList.clear();
                    BcmptConstant.aliYunPolicyList.addAll(bean.getPolicyList());
                    uploadRule(bean.getPolicyList());

                } else {
                    failureListener(HttpError.CODE_SERVER_ERROR, "上传失败，请重试",
                            "获取阿里云上传策略集合是空");
                }
                CLLogReportManager.log()
                        .addMainModule("云学习")
                        .addSubModule("AliYunFileHelper")
                        .addContent("获取阿里云上传策略成功")
                        .addObject("aliYunPolicyBean", GsonUtil.gson().toJson(bean))
                        .report();
            }

            @Override
            public void onError(ClHttpException e, String failureString) {
                // A kicked-out account passes the server's own code and message to the listener.
                // Any other error is reported with the generic server-error code and a retry
                // message.
                if (e.getCode().equals(HttpError.CODE_LOGIN_ON_ORTHER)) {
                    failureListener(e.getCode(), e.getMessage(), "帐号被踢");
                } else {
                    failureListener(HttpError.CODE_SERVER_ERROR, "上传失败，请重试", e.getCode() + "---" + e.getMessage());
                }
                CLLogReportManager.log()
                        .addMainModule("云学习")
                        .addSubModule("AliYunFileHelper")
                        .addContent("获取阿里云上传策略失败")
                        .addObject("clHttpException", GsonUtil.gson().toJson(e))
                        .addObject("failureString", failureString)
                        .report();
            }
        });
    }

    /**
     * Error-book counterpart of getAliYunPolicy. It fills aliYunPolicyListErrorBook and sends
     * request errors to TalApm.reportRealTimeLog before the failure callback.
     */
    private void getAliYunPolicyErrorBook() {
        new QueryAliYunPolicyRequestErrorBook().enqueue(new NetDialogCallback<AliYunPolicyBean>() {

            @Override
            public void onSuccess(AliYunPolicyBean bean) {
                if (bean.getPolicyList().size() > 0) {
                    Collections.sort(bean.getPolicyList(),
                            new Comparator<AliYunPolicyBean.PolicyListBean>() {

                                @Override
                                public int compare(AliYunPolicyBean.PolicyListBean lhs, AliYunPolicyBean.PolicyListBean rhs) {
                                    return comparePolicyNum(lhs.getPolicyNum(), rhs.getPolicyNum());
                                }
                            });
                    BcmptConstant.aliYunPolicyListErrorBook.clear();
                    BcmptConstant.aliYunPolicyListErrorBook.addAll(bean.getPolicyList());
                    uploadRule(bean.getPolicyList());

                } else {
                    failureListener(HttpError.CODE_SERVER_ERROR, "上传失败，请重试",
                            "获取阿里云上传策略集合是空");
                }
            }

            @Override
            public void onError(ClHttpException e, String failureString) {
                HashMap map = new HashMap<>();
                map.put("title", "阿里云相关");
                map.put("clHttpException-code", e.getCode());
                map.put("clHttpException-message", e.getMessage());
                map.put("failureString", failureString);
                map.put("type", "获取阿里云上传策略getAliYunPolicyErrorBook-onError");
                TalApm.reportRealTimeLog(map);
                if (e.getCode().equals(HttpError.CODE_LOGIN_ON_ORTHER)) {
                    failureListener(e.getCode(), e.getMessage(), "帐号被踢");
                } else {
                    failureListener(HttpError.CODE_SERVER_ERROR, "上传失败，请重试", e.getCode() + "---" + e.getMessage());
                }
            }
        });
    }

    /**
     * Requests an STS token for the id of the policy at policyIndex. On success the token is
     * cached for every later upload and uploadRule runs again; because the token is now set, it
     * goes on to initOssClient. On error, the last policy ends the upload with a failure, and any
     * earlier policy moves policyIndex forward and tries again.
     */
    private void getAliYunToken(final List<AliYunPolicyBean.PolicyListBean> aliYunPolicyList) {
        // Clamps an index that ran past the end back to the last policy. For example, index 3 on a
        // list of 3 becomes 2.
        if (aliYunPolicyList != null && aliYunPolicyList.size() > 0
                && policyIndex >= aliYunPolicyList.size()) {
            policyIndex = aliYunPolicyList.size() - 1;
        }
        new QueryAliYunTokenRequest(aliYunPolicyList.get(policyIndex).getId()).enqueue(new NetDialogCallback<AliYunTokenBean>() {

            @Override
            public void onSuccess(AliYunTokenBean aliYunTokenBean) {

                // The token is shared and static. uploadRule fetches a new one only while it is
                // null, and otherwise a 403 from OSS in onFailure triggers a new fetch.
                BcmptConstant.aliYunTokenBean = aliYunTokenBean;
                uploadRule(aliYunPolicyList);
                CLLogReportManager.log()
                        .addMainModule("云学习")
                        .addSubModule("AliYunFileHelper")
                        .addContent("getAliYunToken成功")
                        .report();
            }

            @Override
            public void onError(ClHttpException e, String failureString) {
                CLLogReportManager.log()
                        .addMainModule("云学习")
                        .addSubModule("AliYunFileHelper")
                        .addContent("getAliYunToken失败")
                        .addObject("method", "onError")
                        .addObject("clHttpException", e)
                        .addObject("failureString", failureString)
                        .report();
                // With 3 policies, an error at index 2 ends the upload here, while an error at
                // index 0 or 1 moves on to the next policy.
                if (policyIndex >= aliYunPolicyList.size() - 1) {
                    CLLogReportManager.log()
                            .addMainModule("云学习")
                            .addSubModule("AliYunFileHelper")
                            .addObject("method", "onError")
                            .addContent("getAliYunToken失败,policyIndex >= aliYunPolicyList.size() - 1")
                            .addObject("clHttpException", e)
                            .addObject("failureString", failureString)
                            .report();
                    failureListener(HttpError.CODE_SERVER_ERROR, "上传失败，请重试", e.getCode() + "---" + e.getMessage());
                } else {
                    policyIndex++;
                    uploadRule(aliYunPolicyList);
                }
            }
        });
    }

    /**
     * Decides what to do with the policy at policyIndex. Every fallback path in this class comes
     * back here after changing policyIndex, so this is where the fallback chain either continues
     * or ends.
     */
    private void uploadRule(final List<AliYunPolicyBean.PolicyListBean> aliYunPolicyList) {
        if (aliYunPolicyList == null) {
            failureListener(HttpError.CODE_SERVER_ERROR, "上传失败，请重试",
                    "上传规则aliYunPolicyList是空");
            CLLogReportManager.log()
                    .addMainModule("云学习")
                    .addSubModule("AliYunFileHelper")
                    .addContent("uploadRule----aliYunPolicyList == null---->上传失败，请重试")
                    .addObject("aliYunPolicyList", aliYunPolicyList)
                    .report();
            return;
        }
        // Reached when every policy has been tried. For example, index 3 on a 3-entry list ends
        // the upload here with a failure.
        if (policyIndex >= aliYunPolicyList.size()) {
            policyIndex = aliYunPolicyList.size() - 1;
            failureListener(HttpError.CODE_SERVER_ERROR, "上传失败，请重试",
                    "policyIndex >= aliYunPolicyList.size()所以错误");
            CLLogReportManager.log()
                    .addMainModule("云学习")
                    .addSubModule("AliYunFileHelper")
                    .addContent("uploadRule----aliYunPolicyList == null----->上传失败，请重试")
                    .addObject("aliYunPolicyList", aliYunPolicyList)
                    .report();
            return;
        }
        // An ALICLOUD policy needs a token before the client can be built, so a missing token
        // first goes through getAliYunToken, which calls back into this method.
        if (aliYunPolicyList.get(policyIndex).getUploadType().equals(ALI_CLOUD)) {
            if (BcmptConstant.aliYunTokenBean == null) {
                getAliYunToken(aliYunPolicyList);
            } else {
                initOssClient(aliYunPolicyList);
            }
        } else if (aliYunPolicyList.get(policyIndex).getUploadType().equals(IPS_SERVER)) {
            failureListener(HttpError.CODE_SERVER_ERROR, "上传失败，请重试",
                    "aliYunPolicyList.get(policyIndex).getUploadType().equals(IPS_SERVER)所以错误");
        } else {
            // An unknown uploadType on the last policy ends the upload. On an earlier policy, the
            // next one is tried.
            if (policyIndex >= aliYunPolicyList.size() - 1) {
                failureListener(HttpError.CODE_SERVER_ERROR, "上传失败，请重试",
                        "policyIndex >= aliYunPolicyList.size() - 1所以错误");
            } else {
                // unknown upload type: move on to the next policy
                policyIndex++;
                uploadRule(aliYunPolicyList);
            }
        }
    }

    /**
     * Reused between calls: addHeader clears the map and refills it, so it holds only the latest
     * upload's values.
     */
    private Map<String, String> headers = new HashMap<>();

    /**
     * Builds per-upload metadata from the user, the upload context, the file and the policy list.
     * The current policy comes from policyIndex, so the values describe the attempt in progress.
     */
    private Map<String, String> addHeader(final List<AliYunPolicyBean.PolicyListBean> aliYunPolicyList) {
        headers.clear();
        headers.put("areaCode", StringUtils.getFiltedNullStr(ClUserInfo.getInstance().getAreaCode(), "-1"));
        headers.put("studentId", StringUtils.getFiltedNullStr(ClUserInfo.getInstance().getStudentId(), "abc"));
        headers.put("classId", StringUtils.getFiltedNullStr(classId, "0"));
        headers.put("courseId", StringUtils.getFiltedNullStr(courseId, "0"));
        headers.put("courseLevelId", StringUtils.getFiltedNullStr(courseLevelId, "0"));
        headers.put("businessCode", StringUtils.getFiltedNullStr(businessCode, "1"));
        headers.put("policyNum", "-1");
        // MD5 of the file contents as a lowercase hex string, taken from
        // EncryptUtil.encryptMD5File2String.
        String md5File = EncryptUtil.encryptMD5File2String(uploadFilePath).toLowerCase();
        headers.put("md5", StringUtils.getFiltedNullStr(md5File, "abc"));
        String imgName = "abc";
        if (!TextUtils.isEmpty(uploadFilePath)) {
            // The last "/" segment is the file name, so "/sdcard/a/pic.jpg" gives "pic.jpg".
            String[] arrayImgName = uploadFilePath.split("/");
            int length = arrayImgName.length;
            imgName = arrayImgName[length - 1];
        }
        headers.put("imgName", StringUtils.getFiltedNullStr(imgName, "abc"));
        headers.put("fileType", StringUtils.getFiltedNullStr(fileType + "/" + businessType, "abc"));
        // sentNumber is the zero-based index of the policy being tried, for example "1" for the
        // second policy.
        headers.put("sentNumber", StringUtils.getFiltedNullStr(String.valueOf(policyIndex), "-1"));
        headers.put("uploadType", StringUtils.getFiltedNullStr(fileType, "abc"));
        headers.put("requestId", StringUtils.getFiltedNullStr(requestId, "abc"));
        headers.put("errorCodeFirstPolicy", StringUtils.getFiltedNullStr(errorCodeFirstPolicy, "-1"));
        headers.put("errorMessageFirstPolicy", StringUtils.getFiltedNullStr(errorMessageFirstPolicy, "abc"));
        // First and current endpoint and bucket are sent together, so the values show which policy
        // was used after a fallback.
        if (aliYunPolicyList != null && aliYunPolicyList.size() > 0) {
            headers.put("endpointFirst", StringUtils.getFiltedNullStr(aliYunPolicyList.get(0).getEndpoint(), "abc"));
            headers.put("bucketNameFirst", StringUtils.getFiltedNullStr(aliYunPolicyList.get(0).getBucketName(), "abc"));
            headers.put("endpointNow", StringUtils.getFiltedNullStr(aliYunPolicyList.get(policyIndex).getEndpoint(), "abc"));
            headers.put("bucketNameNow", StringUtils.getFiltedNullStr(aliYunPolicyList.get(policyIndex).getBucketName(), "abc"));
            headers.put("policyId", StringUtils.getFiltedNullStr(aliYunPolicyList.get(policyIndex).getPolicyNum(), "abc"));
        } else {
            headers.put("endpointFirst", "abc");
            headers.put("bucketNameFirst", "abc");
            headers.put("endpointNow", "abc");
            headers.put("bucketNameNow", "abc");
            headers.put("policyId", "-1");
        }
        // The common headers are added last, so they replace any entry above that has the same
        // key.
        headers.putAll(HttpCommonHeader.commonHeaders());
        return headers;
    }

    /**
     * Handles a JSON reply from a server upload. An empty reply, a missing "code" or a code
     * outside the accepted set goes to ipsUploadFailure. A reply with a "data" object becomes a
     * success module whose remote URL is data.serverPath and whose image source status is "1". A
     * parse exception also goes to ipsUploadFailure.
     */
    private void dealIpsFileSuccess(final List<AliYunPolicyBean.PolicyListBean> aliYunPolicyList, boolean isRequestNetSuccess, String responseString) {
        if (TextUtils.isEmpty(responseString)) {
            ipsUploadFailure(aliYunPolicyList, isRequestNetSuccess, null);
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(responseString.toString());
            String code = jsonObject.optString("code");
            if (TextUtils.isEmpty(code)) {
                ipsUploadFailure(aliYunPolicyList, isRequestNetSuccess, responseString);
                return;
            }
            // Accepted success codes: "0", "10000", "0000", "00000", "000000" and "A00000". Any
            // other value, such as "1", counts as a failure.
            if (!"0".equals(code) && !"10000".equals(code) && !"0000".equals(code)
                    && !"00000".equals(code) && !"000000".equals(code)
                    && "A00000".equals(code) == false) {
                ipsUploadFailure(aliYunPolicyList, isRequestNetSuccess, responseString);
                return;
            }
            JSONObject foundObj = jsonObject.optJSONObject("data");
            if (foundObj != null) {
                String serverPath = foundObj.optString("serverPath");
                FileUploadSuccessModule successModule = new FileUploadSuccessModule();
                successModule.setLocalURL(uploadFilePath);
                successModule.setFileType(fileType);
                successModule.setBusinessType(businessType);
                successModule.setAreaCode(ClUserInfo.getInstance().getAreaCode());
                successModule.setStudentId(ClUserInfo.getInstance().getStudentId());
                successModule.setClassId(classId);
                successModule.setCourseId(courseId);
                successModule.setCourseLevelId(courseLevelId);
                successModule.setBusinessCode(businessCode);
                successModule.setImgSourceStatus("1");
                successModule.setRemoteURL(serverPath);
                if (aliYunPolicyList != null && aliYunPolicyList.size() > 0
                        && policyIndex >= aliYunPolicyList.size()) {
                    policyIndex = aliYunPolicyList.size() - 1;
                    successModule.setPolicy(aliYunPolicyList.get(policyIndex).getPolicyNum());
                }
                successModule.setAliyunRequestId(requestId);
                successListener(successModule);
                // Reset so the next upload starts with the first policy and a fresh progress
                // marker.
                policyIndex = 0;
                originalCurrentSize = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
            ipsUploadFailure(aliYunPolicyList, isRequestNetSuccess, responseString);
        }
    }

    /**
     * Handles a failed server upload. Without a network it reports a failure at once. When the
     * request itself reached the server (isRequestNetSuccess), the next policy is tried. Otherwise
     * the upload ends, using the reply's showMessageApp and code when the reply parses, or
     * bcm_upload_fail when it does not.
     */
    private void ipsUploadFailure(final List<AliYunPolicyBean.PolicyListBean> aliYunPolicyList, boolean isRequestNetSuccess, String errorResponse) {
        if (!CommonUtils.isNetWorkAvailable(BcmptInitor.context)) {
            failureListener(HttpError.CODE_SERVER_ERROR, HttpError.MESSAGE_SERVER_ERROR, "无网络");
            return;
        }
        if (aliYunPolicyList != null && aliYunPolicyList.size() > 0) {
            if (policyIndex >= aliYunPolicyList.size()) {
                policyIndex = aliYunPolicyList.size() - 1;
            }
        }
        if (isRequestNetSuccess) {
            policyIndex++;
            uploadRule(aliYunPolicyList);
        } else {
            String showMessageApp;
            String errorCode = "";
            try {

                // With no reply body, the default message is used and errorCode stays an empty
                // string.
                if (errorResponse == null) {
                    showMessageApp = BcmptInitor.context.getString(R.string.bcm_upload_fail);
                } else {
                    JSONObject errorJson = new JSONObject(errorResponse);
                    showMessageApp = errorJson.optString("showMessageApp");
                    errorCode = errorJson.optString("code");
                }
            } catch (Exception e) {
                e.printStackTrace();
                showMessageApp = BcmptInitor.context.getString(R.string.bcm_upload_fail);
            }
            failureListener(errorCode, showMessageApp, "ipsUploadFailure上传失败");
            policyIndex = 0;
            originalCurrentSize = 0;
        }
    }

    /**
     * Clamps policyIndex, reads the endpoint and bucket of the current policy, and decrypts the
     * three token values. It then builds the STS credential provider and client settings, creates
     * the OSSClient, computes the object key and starts the put. Any exception on the way is
     * reported as a failure, with no fallback to later policies.
     */
    private void initOssClient(final List<AliYunPolicyBean.PolicyListBean> aliYunPolicyList) {
        try {
            if (aliYunPolicyList != null && aliYunPolicyList.size() > 0
                    && policyIndex >= aliYunPolicyList.size()) {
                policyIndex = aliYunPolicyList.size() - 1;
            }
            // Writes the fields of the shared instance. asyncPutFile reads oss from this, so the
            // two agree when this is the instance getInstance returns.
            AliYunFileHelper.helper.endpoint = aliYunPolicyList.get(policyIndex).getEndpoint();
            AliYunFileHelper.helper.accessKeyId = DesUtils.decryptString(BcmptConstant.aliYunTokenBean.getAccessKeyId());
            AliYunFileHelper.helper.secretKeyId = DesUtils.decryptString(BcmptConstant.aliYunTokenBean.getAccessKeySecret());
            AliYunFileHelper.helper.securityToken = DesUtils.decryptString(BcmptConstant.aliYunTokenBean.getToken());
            AliYunFileHelper.helper.credentialProvider = new OSSStsTokenCredentialProvider(AliYunFileHelper.helper.accessKeyId, AliYunFileHelper.helper.secretKeyId, AliYunFileHelper.helper.securityToken);
            AliYunFileHelper.helper.conf = new ClientConfiguration();
            AliYunFileHelper.helper.conf.setConnectionTimeout(CONNECTION_TIMEOUT);
            AliYunFileHelper.helper.conf.setSocketTimeout(SOCKET_TIMEOUT);
            AliYunFileHelper.helper.conf.setMaxConcurrentRequest(MAX_CONCURRENT_REQUEST);
            AliYunFileHelper.helper.conf.setMaxErrorRetry(MAX_ERROR_RETRY);
            // Turns on the SDK's HTTP DNS resolution for the new client.
            AliYunFileHelper.helper.conf.setHttpDnsEnable(true);
            AliYunFileHelper.helper.oss = new OSSClient(BcmptInitor.context, AliYunFileHelper.helper.endpoint, helper.credentialProvider, helper.conf);
            OSSLog.enableLog();
            String objectKey = getFilePath();
            String bucketName = aliYunPolicyList.get(policyIndex).getBucketName();
            asyncPutFile(bucketName, objectKey, uploadFilePath, aliYunPolicyList);
        } catch (Exception e) {
            e.printStackTrace();
            failureListener(HttpError.CODE_SERVER_ERROR, "上传失败，请重试", e.getMessage());
        }
    }


    /**
     * Byte count at the last progress report. It limits how often progress messages are posted and
     * is reset after a finished upload, a success or a failure.
     */
    private long originalCurrentSize = 0;

    /**
     * Returns null, logs and reports a failure when there is no client or no bucket name.
     */
    public OSSAsyncTask asyncPutFile(final String bucketName, final String objectKey, final String uploadFilePath,
                                     final List<AliYunPolicyBean.PolicyListBean> aliYunPolicyList) {
        if (oss == null || StringUtils.isNullOrEmpty(bucketName)) {
            L.d("oss is null or bucketName is null");
            CLLogReportManager.log()
                    .addMainModule("云学习")
                    .addSubModule("AliYunFileHelper")
                    .addContent("oss is null or bucketName is null")
                    .addObject("method", "asyncPutFile")
                    .addObject("bucketName", bucketName)
                    .addObject("objectKey", objectKey)
                    .addObject("uploadFilePath", uploadFilePath)
                    .report();
            failureListener(HttpError.CODE_SERVER_ERROR, "上传失败，请重试", "oss is null or bucketName is null");
            return null;
        }
        // The object is sent as application/octet-stream with a base64 Content-MD5 header. If
        // hashing the file throws IOException, the MD5 is simply left unset and the put still goes
        // ahead.
        PutObjectRequest put = new PutObjectRequest(bucketName, objectKey, uploadFilePath);
        ObjectMetadata metadata = new ObjectMetadata();
        metadata.setContentType("application/octet-stream");
        try {
            metadata.setContentMD5(BinaryUtil.calculateBase64Md5(uploadFilePath));
        } catch (IOException e) {
            e.printStackTrace();
        }
        put.setMetadata(metadata);
        // Runs on the SDK's thread. Progress reaches the listener only through progressListener
        // and the handler.
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                if (currentSize == 0 || currentSize == totalSize) {
                    Logger.d("currentSize=" + currentSize + ";totalSize=" + totalSize + ";originalCurrentSize=" + originalCurrentSize);
                }
                // A marker larger than the total is left over from a bigger earlier file. For
                // example, a marker of 800 KB for a 300 KB file is reset to 0 so that this file's
                // progress can be reported.
                if (originalCurrentSize > totalSize) {
                    originalCurrentSize = 0;
                }
                // report progress only after more than 500 KB since the last report, or when done
                if (currentSize - originalCurrentSize > 500 * 1024 || currentSize == totalSize) {
                    // With a total of 1,200,000 bytes, callbacks at 400,000 and 600,000 report
                    // only at 600,000 (more than 512,000 since 0). The next report comes at
                    // 1,200,000, where the marker is reset to 0 for the next upload.
                    if (currentSize == totalSize) {
                        originalCurrentSize = 0;
                    } else {
                        originalCurrentSize = currentSize;
                    }
                    progressListener(currentSize, totalSize);
                }
            }
        });
        // Starts the put without blocking. Its completion callbacks also run on an SDK thread, and
        // the returned task lets the caller track or cancel it.
        OSSAsyncTask task = oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                try {
                    // The success module takes its request id from the put result instead, so the
                    // request id kept from an earlier first-policy failure is cleared here.
                    requestId = "";
                    // Asks the server whether the object now exists. If it does not, the put
                    // counts as failed and the next policy is tried.
                    if (oss.doesObjectExist(bucketName, objectKey)) {
                        L.d("UploadSuccess" + Thread.currentThread().getName());

                        // Clamps policyIndex so the get calls below read the last policy instead
                        // of running past the end.
                        if (aliYunPolicyList != null && aliYunPolicyList.size() > 0) {
                            if (policyIndex >= aliYunPolicyList.size()) {
                                policyIndex = aliYunPolicyList.size() - 1;
                            }
                        }
                        FileUploadSuccessModule successModule = new FileUploadSuccessModule();
                        successModule.setLocalURL(uploadFilePath);
                        successModule.setFileType(fileType);
                        successModule.setBusinessType(businessType);
                        successModule.setAreaCode(ClUserInfo.getInstance().getAreaCode());
                        successModule.setStudentId(ClUserInfo.getInstance().getStudentId());
                        successModule.setClassId(classId);
                        successModule.setCourseId(courseId);
                        successModule.setCourseLevelId(courseLevelId);
                        successModule.setBusinessCode(businessCode);
                        // The remote URL is built from the current policy's endpoint, the bucket
                        // and the key. The image source status "0" marks an OSS upload, where a
                        // server upload uses "1".
                        successModule.setRemoteURL(getFinalEndpoint(aliYunPolicyList.get(policyIndex).getEndpoint(), bucketName, objectKey));
                        successModule.setPolicy(aliYunPolicyList.get(policyIndex).getPolicyNum());
                        successModule.setAliyunRequestId(result.getRequestId());
                        successModule.setImgSourceStatus("0");
                        L.d("successModule=" + successModule);
                        successListener(successModule);
                        // Reset after the listener is told of success, so the next upload starts
                        // from the first policy.
                        policyIndex = 0;
                        originalCurrentSize = 0;
                        L.d("policyIndex=" + policyIndex);
                        LogUtil.d(TAG, "上传成功 " + successModule.getRemoteURL());
                    } else {
                        policyIndex++;
                        uploadRule(aliYunPolicyList);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    policyIndex++;
                    uploadRule(aliYunPolicyList);
                    CLLogReportManager.log()
                            .addMainModule("云学习")
                            .addSubModule("AliYunFileHelper")
                            .addContent("阿里云上传成功后发生异常")
                            .addObject("method", "asyncPutFile")
                            .addObject("e", e.getMessage())
                            .addObject("aliYunPolicyList", aliYunPolicyList)
                            .report();
                    LogUtil.e(TAG, "上传失败 " + e.getMessage());
                }
            }

            @Override
            public void onFailure(PutObjectRequest request,
                                  ClientException clientExcepion, ServiceException serviceException) {
                LogUtil.e(TAG, "上传失败 ");
                // Without a network the upload ends at once with the client exception's message,
                // and no other policy is tried.
                if (!CommonUtils.isNetWorkAvailable(BcmptInitor.context)) {
                    failureListener(HttpError.CODE_SERVER_ERROR, HttpError.MESSAGE_SERVER_ERROR, clientExcepion.getMessage());
                    return;
                }
                if (serviceException != null) {
                    // The request id, status code and message of the first policy's failure are
                    // kept for addHeader. Failures on later policies leave them unchanged.
                    if (policyIndex == 0) {
                        requestId = serviceException.getRequestId();
                        errorCodeFirstPolicy = String.valueOf(serviceException.getStatusCode());
                        errorMessageFirstPolicy = serviceException.getMessage();
                    }
                    if (aliYunPolicyList != null && aliYunPolicyList.size() > 0
                            && policyIndex >= aliYunPolicyList.size()) {
                        policyIndex = aliYunPolicyList.size() - 1;
                    }
                    // The index moves past the failing policy before either branch. On the last
                    // policy it goes one past the end, and uploadRule then fails, also on a 403.
                    policyIndex++;
                    // A 403 with a policy still left refreshes the token for the new index before
                    // retrying. For example, on a 3-policy list a 403 at index 0 moves to index 1
                    // and fetches a token for policy 1's id, which replaces the cached one.
                    if (serviceException != null && serviceException.getStatusCode() == 403
                            && aliYunPolicyList != null && policyIndex < aliYunPolicyList.size()) {
                        LogUtil.e(TAG, "阿里云Token失效403");
                        getAliYunToken(aliYunPolicyList);
                    } else {
                        LogUtil.d(TAG, "继续下一个策略");
                        uploadRule(aliYunPolicyList);
                    }
                    CLLogReportManager.log()
                            .addMainModule("云学习")
                            .addSubModule("AliYunFileHelper")
                            .addContent("阿里云上传失败")
                            .addObject("method", "onFailure")
                            .addObject("clientException", clientExcepion != null ? clientExcepion.getMessage() : null)
                            .addObject("serviceException", serviceException)
                            .report();
                } else {
                    // A client-side error with no service exception, while the network is up, ends
                    // the upload without trying other policies.
                    failureListener(HttpError.CODE_SERVER_ERROR, "上传失败，请重试", clientExcepion.getMessage());
                }
            }
        });
        return task;
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that creates this instance, so all
     * listener callbacks run on that thread. Creating the instance on a thread without a Looper
     * throws.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // After release, or before any initData, messages are dropped and only the loading
            // view on the top activity is hidden.
            if (uploadListener == null) {
                LoadingHelper.getInstance().hideLoading(ActivityManager.getInstance().getTopActivity());
                return;
            }
            switch (msg.what) {
                case DOWNLOAD_SUCCESS:
                    uploadListener.success((FileUploadSuccessModule) msg.getData()
                            .getSerializable("successModule"));
                    break;
                case DOWNLOAD_PROGRESS:
                    long currentLength = msg.getData().getLong("currentLength");
                    long totalLength = msg.getData().getLong("totalLength");
                    uploadListener.progress(currentLength, totalLength);
                    break;
                case DOWNLOAD_FAILURE:
                    LogUtil.e(TAG, "没网络失败了");
                    // The three strings are the ones failureListener put into the bundle, passed
                    // on in the same order.
                    String codeServerError = msg.getData().getString(
                            "codeServerError");
                    String messageServerError = msg.getData().getString(
                            "messageServerError");
                    String clientExceptionMessage = msg.getData().getString(
                            "clientExceptionMessage");
                    uploadListener.failure(codeServerError, messageServerError,
                            clientExceptionMessage);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Posts the success at the front of the queue, so it is handled before any progress or failure
     * message still waiting.
     */
    private void successListener(FileUploadSuccessModule successModule) {
        Message msg = Message.obtain();
        Bundle bundle = new Bundle();
        bundle.putSerializable("successModule", successModule);
        msg.setData(bundle);
        msg.what = DOWNLOAD_SUCCESS;
        handler.sendMessageAtFrontOfQueue(msg);
    }

    /**
     * Resets policyIndex and the progress marker before posting, so any later attempt starts from
     * the first policy. The failure is also logged and sent to CLLogReportManager with all three
     * strings.
     */
    private void failureListener(String codeServerError,
                                 String messageServerError, String clientExceptionMessage) {
        policyIndex = 0;
        originalCurrentSize = 0;
        Message msg = Message.obtain();
        Bundle bundle = new Bundle();
        bundle.putString("codeServerError", codeServerError);
        bundle.putString("messageServerError", messageServerError);
        bundle.putString("clientExceptionMessage", clientExceptionMessage);
        msg.setData(bundle);
        msg.what = DOWNLOAD_FAILURE;
        LogUtil.e("上传失败回调 codeServerError=" + codeServerError + ";messageServerError="
                + messageServerError);
        handler.sendMessage(msg);
        CLLogReportManager.log()
                .addMainModule("云学习")
                .addSubModule("AliYunFileHelper")
                .addContent("AliYunFileHelper上传失败回调")
                .addObject("method", "failureListener")
                .addObject("codeServerError", codeServerError)
                .addObject("messageServerError", messageServerError)
                .addObject("clientExceptionMessage", clientExceptionMessage)
                .report();
    }

    /**
     * Posts the raw byte counts to the listener. The percentage is computed only for logging:
     * 256,000 of 1,024,000 bytes gives 25, and only 0 and 100 are logged.
     */
    private void progressListener(long currentLength, long totalLength) {
        Message msg = Message.obtain();
        Bundle bundle = new Bundle();
        bundle.putLong("currentLength", currentLength);
        bundle.putLong("totalLength", totalLength);
        msg.setData(bundle);
        msg.what = DOWNLOAD_PROGRESS;
        handler.sendMessage(msg);
        int progress = (int) (currentLength * 100 / totalLength);
        if (progress == 0 || progress == 100) {
            L.d("progress=" + progress);
        }
    }







    /**
     * Sets a custom key prefix joined with "/". For example, "image", "subjective", "s1", "a1"
     * gives "image/subjective/s1/a1". getFilePath still appends the class id, student id and a
     * random file name to it.
     */
    public AliYunFileHelper setPreFilePath(String fileTypePath, String businessTypePath, String studentId, String areaCode) {
        objectKeyType = 2;
        objectCustomKey = fileTypePath + "/" + businessTypePath + "/" + studentId + "/" + areaCode;
        return this;
    }

    /**
     * Selects the key layout that starts with businessType instead of the area code.
     */
    public AliYunFileHelper setIdentifyPath() {
        objectKeyType = 1;
        return this;
    }

    // builds the OSS object key; logs, highlights and an unknown area code get an empty key
    private String getFilePath() {
        String filePath;
        try {
            String areaPath = ClUserInfo.getInstance().getAreaCode();
            if (fileType.equals(fileTypeLog) || fileType.equals(fileTypeHighlight) || TextUtils.isEmpty(areaPath)) {
                return "";
            }
            // Normal layout: area/fileType/businessType/yyyyMMdd. Identify layout:
            // businessType/area/fileType/yyyyMMdd. Custom layout: the prefix from setPreFilePath.
            // The date part is today's date in yyyyMMdd form.
            switch (objectKeyType) {
                case PathType.identifyPath:
                    filePath = businessType + "/" + areaPath + "/"
                            + fileType + "/"
                            + DateUtils.getCurrentDate("yyyyMMdd");
                    break;
                case PathType.customPath:
                    filePath = objectCustomKey;
                    break;
                default:
                    filePath = areaPath + "/" + fileType
                            + "/" + businessType + "/"
                            + DateUtils.getCurrentDate("yyyyMMdd");
                    break;
            }
            // A non-empty classId is appended, and studentId is replaced by the logged-in user's
            // id, which is then appended below.
            if (!TextUtils.isEmpty(classId)) {
                filePath = filePath + "/" + classId;
                studentId = ClUserInfo.getInstance().getStudentId();
            }
            // Without a student id the key ends at the folder and gets no file name appended.
            if (TextUtils.isEmpty(studentId)) {
                return filePath;
            }
            filePath = filePath + "/" + studentId;
            if (TextUtils.isEmpty(uploadFilePath)) {
                return filePath;
            }
            // The suffix is what follows the last dot in the file name, so "/sdcard/a/pic.jpg"
            // keeps "jpg".
            String[] arraySuffix = new File(uploadFilePath).getName().split("\\.");
            String suffixName = arraySuffix[arraySuffix.length - 1];
            // The random UUID gives each upload of the same file a distinct key. A name without a
            // dot keeps its whole name as the suffix, so "record" gives "<uuid>.record".
            filePath = filePath + "/" + (UUID.randomUUID().toString() + "." + suffixName);
            return filePath;
        } catch (Exception e) {
            e.printStackTrace();
            // If building the key throws, the key becomes just a random UUID plus a suffix chosen
            // from fileType, for example "<uuid>.image" for images.
            filePath = UUID.randomUUID().toString() + setSuffixName();
        }
        return filePath;
    }

    /**
     * Maps fileType to a suffix for the fallback key: web pages get ".html", log and highlight
     * files get ".log", and "other" or any unknown type gets no suffix.
     */
    private String setSuffixName() {
        if (fileType.equals(fileTypeNone)) {
            return "";
        } else if (fileType.equals(fileTypeImage)) {
            return ".image";
        } else if (fileType.equals(fileTypeAudio)) {
            return ".audio";
        } else if (fileType.equals(fileTypeVideo)) {
            return ".video";
        } else if (fileType.equals(fileTypeTxt)) {
            return ".txt";
        } else if (fileType.equals(fileTypeWeb)) {
            return ".html";
        } else if (fileType.equals(fileTypeLog) || fileType.equals(fileTypeHighlight)) {
            return ".log";
        } else {
            return "";
        }
    }

    // for Aliyun OSS endpoints the bucket name is put in front of the host
    private String getFinalEndpoint(String endpoint, String bucketName, String objectKey) {
        String finalEndPoint = "";
        // Only endpoints that contain both "aliyuncs.com" and "oss-cn" get the bucket prefix. Any
        // other endpoint is used as is, with "/" and the key appended.
        if (endpoint.contains("aliyuncs.com") && endpoint.contains("oss-cn")) {
            if (endpoint.contains("//")) {
                String[] endpoints = endpoint.split("//");
                if (endpoints.length >= 2) {
                    finalEndPoint = endpoints[0] + "//" + bucketName + "." + endpoints[1] + "/" + objectKey;
                } else {
                    finalEndPoint = endpoint + "/" + objectKey;
                }
            } else {
                finalEndPoint = "https://" + bucketName + "." + endpoint + "/" + objectKey;
            }
        } else {
            finalEndPoint = endpoint + "/" + objectKey;
        }
        return finalEndPoint;
    }

    /**
     * Clears the listener and any pending messages, but does not stop an upload already running.
     * Its later results find no listener, so they only hide the loading view.
     */
    public void release() {
        if (uploadListener != null) {
            uploadListener = null;
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        LogUtil.d(TAG, "销毁阿里云监听和Handler");
    }

    /**
     * Callbacks for one upload, all delivered on the handler's thread. Each upload ends in either
     * success or failure, with progress calls possibly in between.
     */
    public interface AliYunUploadListener {

        public void success(FileUploadSuccessModule successModule);

        public void progress(long currentLength, long totalLength);

        public void failure(String codeServerError, String messageServerError, String clientExceptionMessage);

    }
}
