/*
 * Opens the business web screen with the extras each case needs, and answers the page's bridge
 * calls through AppWebviewPresenter. Every static starter builds its intent through webIntent,
 * adding the new-task flag when the context is not an activity. onCreate makes the presenter
 * before the base setup, then reads the article extras. Each bridge handler stores the page's
 * callback in the field for its kind of request and calls the presenter. The presenter's answer
 * methods turn the result into a small JSON object and hand it to that stored callback through
 * answer(). The student switch runs only through the info-completion aspect, and sending a comment
 * only through the login aspect.
 */
package com.elbevio.jazhanghui.activity.mvp.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.activity.result.ActivityResultLauncher;

import com.garrora.saas.webbusiness.base.BusinessWebViewActivity;
import com.garrora.xes.app.common.ktx.entity.nps.NPSRequestBean;
import com.garrora.xes.app.common.ktx.entity.nps.NPSResponseBean;
import com.garrora.xes.app.common.utils.GsonUtil;
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.app.resource.widget.webview.jsbridge.BridgeHandler;
import com.garrora.xes.app.resource.widget.webview.jsbridge.CallBackFunction;
import com.garrora.xes.app.share.XesShareTool;
import com.garrora.xes.app.share.bean.SHARE_MEDIA;
import com.garrora.xes.app.share.bean.XesShareBean;
import com.garrora.xes.app.share.util.ImageTools;
import com.garrora.xes.app.web.XesWebViewActivity;
import com.garrora.xes.xeslogin.view.dialog.TxtCustomDialog;
import com.elbevio.jazhanghui.activity.app.XesAPPComponent;
import com.elbevio.jazhanghui.activity.mvp.homeworkdt.model.Answer;
import com.elbevio.jazhanghui.activity.mvp.homeworkdt.model.js.JSDialog;
import com.elbevio.jazhanghui.activity.mvp.navigator.model.FeedInfo;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.UnBindeBean;
import com.elbevio.jazhanghui.activity.mvp.web.helper.HomeWorkURL;
import com.elbevio.jazhanghui.activity.mvp.web.model.CommentBean;
import com.elbevio.jazhanghui.activity.mvp.web.model.UpLoadCollectionBean;
import com.elbevio.jazhanghui.activity.mvp.web.presenter.AppWebviewContract;
import com.elbevio.jazhanghui.activity.mvp.web.presenter.AppWebviewPresenter;
import com.elbevio.jazhanghui.activity.mvp.zuoyeonline.bean.brush.SubmitPracticeBrushTurnResponse;
import com.elbevio.jazhanghui.activity.mvp.zuoyeonline.bean.response.GetPracticeDetailListResponse;
import com.elbevio.jazhanghui.activity.mvp.zuoyeonline.bean.response.PracticeTaskResultBean;
import com.elbevio.jazhanghui.activity.mvp.zuoyeonline.bean.seaside.OnLineDetailData;
import com.elbevio.jazhanghui.activity.mvp.zuoyeonline.bean.seaside.PracticeAnswerBean;
import com.elbevio.jazhanghui.activity.utils.XesLocationUtil;
import com.elbevio.jazhanghui.activity.utils.checklogin.CheckLoginAspect;
import com.elbevio.jazhanghui.activity.utils.completeinfo.ToCompleteInfoAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's web screen (route /xes/app/AppWebViewActivity): the business web view with the app's own bridge
 * (dialogs, location, share and save-picture, collections and comments, the NPS survey, the student switch and the
 * online homework's answers), each request going through AppWebviewPresenter and each answer back to the page's
 * callback. The extras are the web base's ("url", "title", "hasToolBar", "isReadH5Title", "THEME_TYPE",
 * "APP_PAGE_FROM", "share_bean"), plus "ARTICLE_ID", "TRACE_ID" and "feed" for a news article and "data" for an
 * online homework's detail.
 * The bridge's handler names are not given in the tree: names chosen in the web base's scheme (xesApp_app_...).
 */
public class AppWebViewActivity extends BusinessWebViewActivity implements AppWebviewContract.View {

    /**
     * Join point descriptions of check2CompleteInfo and showCommentView. They are built once when
     * the class loads and reused on every call to those methods.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;

    static {
        // This must run before either woven method is called, or their join points would be built
        // from null static parts.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("AppWebViewActivity.java", AppWebViewActivity.class);
        // Describes the private void check2CompleteInfo(Runnable runnable). The aspect sees the
        // method through this signature.
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "check2CompleteInfo",
                        "com.elbevio.jazhanghui.activity.mvp.web.AppWebViewActivity", "java.lang.Runnable", "runnable", "", "void"), 0);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "showCommentView",
                        "com.elbevio.jazhanghui.activity.mvp.web.AppWebViewActivity", "", "", "", "void"), 0);
    }

    /** Result code the page sets when its job is done (e.g. a signed contract); callers refresh on it. */
    public static final int RESULT_PAGE_DONE = 100;

    /** Online homework task lists of a class (startWebView with a type). Paths chosen. */
    private static final String URL_ONLINE_WORK_LIST = "/exercise/online/list?classId=%s";
    /**
     * Both list paths take the class id through String.format.
     */
    private static final String URL_DOUBLE_TEACHER_WORK_LIST = "/exercise/dbTeacher/list?classId=%s";

    /**
     * Created in onCreate and detached in onDestroy. Every bridge request goes through it.
     */
    private AppWebviewPresenter mPresenter;
    private XesLocationUtil locationUtil;
    /** The news article shown, if any ("feed"). */
    private FeedInfo feedInfo;
    private String articleId;
    private String traceId;
    /** The comment the page asked to send, sent once the login check lets showCommentView run. */
    private Map<String, String> commentParams;
    private Map<String, String> commentBody;

    /** The page's callbacks waiting for a presenter answer, one per kind of request. */
    private CallBackFunction answerCallBack;
    /**
     * A new request of one kind overwrites that kind's field, so its answer goes to the latest
     * callback of that kind.
     */
    private CallBackFunction nextTaskCallBack;
    private CallBackFunction practiceListCallBack;
    /**
     * Shared by collecting and deleting a collection, so both kinds of answer arrive through this
     * one field.
     */
    private CallBackFunction collectionCallBack;
    private CallBackFunction commentCallBack;
    private CallBackFunction changeStudentCallBack;
    private CallBackFunction npsCallBack;

    // ------------------------------------------------------------------ starters

    public static void startWebView(Context context, String title, String url) {
        // Title and url only, with the base screen's defaults for everything else.
        context.startActivity(webIntent(context, title, url));
    }

    public static void startWebView(Context context, String title, String url, XesWebViewActivity.ThemeType themeType) {
        Intent intent = webIntent(context, title, url);
        intent.putExtra("THEME_TYPE", themeType);
        context.startActivity(intent);
    }

    /** from: the page the web screen was opened from ("push", ...), told to the page as its page-from. */
    public static void startWebView(Context context, String title, String url, String from) {
        Intent intent = webIntent(context, title, url);
        intent.putExtra("APP_PAGE_FROM", from);
        context.startActivity(intent);
    }

    /** isReadH5Title: the toolbar shows the page's own title (the callers pass no title then). Meaning chosen. */
    public static void startWebView(Context context, String title, String url, boolean isReadH5Title) {
        Intent intent = webIntent(context, title, url);
        intent.putExtra("isReadH5Title", isReadH5Title);
        context.startActivity(intent);
    }

    /**
     * The homework tasks of a class: type 1 the online ones, 2 the double-teacher ones.
     */
    public static void startWebView(Context context, String className, String classId, int type) {
        // Any type other than 2 picks the online list. For example, type 1 with classId "C1" opens
        // URL_HOST + "/exercise/online/list?classId=C1", and a null classId leaves the value
        // empty.
        String path = type == 2 ? URL_DOUBLE_TEACHER_WORK_LIST : URL_ONLINE_WORK_LIST;
        // Goes on through startHomeWorkListActivity to the themed startWebView, always with the
        // white theme.
        startHomeWorkListActivity(context, className, HomeWorkURL.URL_HOST + String.format(path, classId == null ? "" : classId),
                XesWebViewActivity.ThemeType.white);
    }

    /** An online homework's detail page; the detail is handed on as "data". */
    public static void startWebView(Context context, String title, String url, OnLineDetailData data) {
        Intent intent = webIntent(context, title, url);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }

    public static void startHomeWorkListActivity(Context context, String title, String url) {
        startHomeWorkListActivity(context, title, url, XesWebViewActivity.ThemeType.white);
    }

    public static void startHomeWorkListActivity(Context context, String title, String url, XesWebViewActivity.ThemeType themeType) {
        startWebView(context, title, url, themeType);
    }

    /** The entrance test: its url with the test's parameters as query. */
    public static void startRuXueCePingActivity(Context context, String url, Map<String, ?> params) {
        Uri.Builder builder = Uri.parse(url).buildUpon();
        if (params != null) {
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                // Each entry is appended in the map's iteration order, with a null value as an
                // empty string and others as String.valueOf. For example, {grade=3} adds grade=3.
                builder.appendQueryParameter(entry.getKey(), entry.getValue() == null ? "" : String.valueOf(entry.getValue()));
            }
        }
        // The title is empty and isReadH5Title is set, so the toolbar is left to the page's own
        // title.
        Intent intent = webIntent(context, "", builder.build().toString());
        intent.putExtra("isReadH5Title", true);
        context.startActivity(intent);
    }

    /**
     * A news article: requestCode is the request the opener waits on when it is an activity.
     */
    public static void startNewsDetailActivity(Context context, int requestCode, FeedInfo feedInfo, String pageFrom) {
        // getUrl may write the article id into the feed from the url's query, so it runs before
        // ARTICLE_ID is read on the next line.
        Intent intent = webIntent(context, feedInfo.getTitle(), getUrl(feedInfo));
        intent.putExtra("ARTICLE_ID", feedInfo.getArticle_id());
        intent.putExtra("TRACE_ID", feedInfo.getTrace_id());
        intent.putExtra("APP_PAGE_FROM", pageFrom);
        intent.putExtra("feed", feedInfo);
        // Only an activity can wait on a request code. Any other context starts the screen
        // plainly, with the new-task flag webIntent added.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * The article's address: its content url (whose articleId query value is read into the feed
     * when it has none), or the news page of its article id.
     */
    public static String getUrl(FeedInfo feedInfo) {
        if (!TextUtils.isEmpty(feedInfo.content_url)) {
            Uri uri = Uri.parse(feedInfo.content_url);
            // For example, a content url ending in ?articleId=42 on a feed with no id sets the id
            // to "42". An id already present is kept.
            if (TextUtils.isEmpty(feedInfo.getArticle_id())) {
                feedInfo.setArticle_id(uri.getQueryParameter("articleId"));
            }
            return feedInfo.content_url;
        }
        // With no content url, the news detail format is filled with "app" and the feed's article
        // id, which may be empty.
        return String.format(HomeWorkURL.URL_NEWS_DETAIL, "app", feedInfo.getArticle_id());
    }

    public static void startWebViewForResult(Activity activity, String url, int requestCode) {
        startWebViewForResult(activity, "", url, requestCode);
    }

    public static void startWebViewForResult(Activity activity, String title, String url, int requestCode) {
        activity.startActivityForResult(webIntent(activity, title, url), requestCode);
    }

    /** levelId: the course's level, handed to the page as "level_id" (extra name chosen). */
    public static void startWebViewForResult(Activity activity, String title, String url, String levelId, int requestCode) {
        Intent intent = webIntent(activity, title, url);
        intent.putExtra("level_id", levelId);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startWebViewForResult(Activity activity, ActivityResultLauncher<Intent> launcher, String url) {
        launcher.launch(webIntent(activity, "", url));
    }

    private static Intent webIntent(Context context, String title, String url) {
        Intent intent = new Intent(context, AppWebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        if (!(context instanceof Activity)) {
            // A non-activity context has no task of its own to start the screen in, so it gets a
            // new one.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    // ------------------------------------------------------------------ screen

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The presenter is set before super.onCreate, so mPresenter already exists while the base
        // setup runs.
        mPresenter = new AppWebviewPresenter(XesAPPComponent.appComponent.retrofitHelper(), this);
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // A missing "feed" extra, or one that is not a FeedInfo, leaves feedInfo null. The ids
        // stay null when absent.
        if (intent != null) {
            articleId = intent.getStringExtra("ARTICLE_ID");
            traceId = intent.getStringExtra("TRACE_ID");
            Object feed = intent.getSerializableExtra("feed");
            if (feed instanceof FeedInfo) {
                feedInfo = (FeedInfo) feed;
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }

    /** The share bean the page set (its source tells the invite shares apart). */
    public XesShareBean getShareBean() {
        return mShareBean;
    }

    @Override
    public void registerOthersJsBridgerHandler() {
        // The base screen's handlers are registered first, then the app's own names.
        super.registerOthersJsBridgerHandler();
        registerCustomerJsBridgerHandler("xesApp_app_showDialog", showDialogHandler());
        registerCustomerJsBridgerHandler("xesApp_app_getLocation", (data, function) -> {
            // The location helper is made on the first request and reused. Each request gives it a
            // new permission handler that carries that request's callback.
            if (locationUtil == null) {
                locationUtil = new XesLocationUtil(this);
            }
            locationUtil.setiPermission(new LocationPermissionHandler(this, function));
            locationUtil.getPermission(1);
        });
        registerCustomerJsBridgerHandler("xesApp_app_share", shareHandler());
        // This callback is never answered. showShareBoard does nothing when the page has set no
        // share bean.
        registerCustomerJsBridgerHandler("xesApp_app_showShareBoard", (data, function) -> showShareBoard());
        registerCustomerJsBridgerHandler("xesApp_app_collect", collectHandler());
        registerCustomerJsBridgerHandler("xesApp_app_deleteCollection", (data, function) -> {
            collectionCallBack = function;
            // The page's JSON fields are flattened to strings by toStringMap. An invalid payload
            // sends an empty map.
            mPresenter.deleteCollections(toStringMap(data));
        });
        registerCustomerJsBridgerHandler("xesApp_app_comment", commentHandler());
        registerCustomerJsBridgerHandler("xesApp_app_changeStudent", (data, function) -> {
            changeStudentCallBack = function;
            String targetUid = optString(data, "uid");
            // The uid is read right away, but the presenter call only runs once check2CompleteInfo
            // lets the job proceed.
            check2CompleteInfo(() -> mPresenter.changeStudent(targetUid));
        });
        registerCustomerJsBridgerHandler("xesApp_app_requestNPS", (data, function) -> {
            npsCallBack = function;
            // The request JSON is parsed into NPSRequestBean. The answer comes back through
            // requestNPSSuccess.
            mPresenter.requestNPS(GsonUtil.gson().fromJson(data, NPSRequestBean.class));
        });
        registerCustomerJsBridgerHandler("xesApp_app_submitAnswer", submitAnswerHandler());
        registerCustomerJsBridgerHandler("xesApp_app_submitDtAnswer", (data, function) -> {
            // This shares answerCallBack with the submitAnswer handler, so the latest of the two
            // requests gets the answer.
            answerCallBack = function;
            mPresenter.submitDtAnswer(GsonUtil.gson().fromJson(data, Answer.AnswerRequest.class));
        });
        registerCustomerJsBridgerHandler("xesApp_app_getNextTaskId", (data, function) -> {
            nextTaskCallBack = function;
            // optString gives "" for a missing key or invalid JSON, so absent ids are sent as
            // empty strings.
            mPresenter.getNextTaskId(optString(data, "id"), optString(data, "id1"), optString(data, "id2"));
        });
        registerCustomerJsBridgerHandler("xesApp_app_getPracticeDetailList", (data, function) -> {
            practiceListCallBack = function;
            mPresenter.getPracticeDetailList(optString(data, "cardSeriesId"));
        });
        registerCustomerJsBridgerHandler("xesApp_app_setResult", (data, function) -> {
            // The page's data is ignored. The opener gets RESULT_PAGE_DONE and the screen closes.
            setResult(RESULT_PAGE_DONE);
            finish();
        });
    }

    /** A dialog of the page's: one button (ok only) or two (ok, cancel), each telling the page its type. */
    private BridgeHandler showDialogHandler() {
        return (data, function) -> {
            JSDialog jsDialog = GsonUtil.gson().fromJson(data, JSDialog.class);
            // With no buttons no dialog is shown, and the page's callback is never called.
            if (jsDialog == null || jsDialog.button == null || jsDialog.button.isEmpty()) {
                return;
            }
            TxtCustomDialog dialog = new TxtCustomDialog(this);
            dialog.setTitle(jsDialog.title);
            dialog.setContent(jsDialog.content);
            // One button becomes the only button. Two or more become ok and cancel from the first
            // two, and any further buttons are ignored.
            if (jsDialog.button.size() == 1) {
                dialog.setHasCancel(false);
                dialog.setOnlyBtnText(jsDialog.button.get(0).text);
                dialog.setItemClick(new JsDialogOkItemClick(this, function, jsDialog));
            } else {
                dialog.setOkBtnText(jsDialog.button.get(0).text);
                dialog.setCancelBtnText(jsDialog.button.get(1).text);
                dialog.setItemClick(new JsDialogItemClick(this, function, jsDialog));
            }
            dialog.show();
        };
    }

    /** Shares (or saves) the page's picture or link to the first target it names; the result goes back as navToFeShare. */
    private BridgeHandler shareHandler() {
        return (data, function) -> {
            XesShareBean shareBean = GsonUtil.gson().fromJson(data, XesShareBean.class);
            // Without share types nothing is shown or shared.
            if (shareBean == null || shareBean.shareTypes == null || shareBean.shareTypes.length == 0) {
                return;
            }
            showLoadingDialog();
            // Only the first type is used. For example, types [1, 2] share to SHARE_MEDIA.WEIXIN
            // alone.
            SHARE_MEDIA media = jsIntToShareMedia(shareBean.shareTypes[0]);
            // A type outside 0 to 2 gives no media, so the share image is loaded and handed to
            // ShareResultCallBack instead of being shared.
            if (media == null) {
                ImageTools.loadImage(shareBean.shareImage, new ShareResultCallBack(this, shareBean), this);
            } else if (TextUtils.isEmpty(shareBean.shareURL)) {
                XesShareTool.shareImg(this, shareBean, media, new ShareResultListener(this, shareBean));
            } else {
                XesShareTool.shareLink(this, shareBean, media, new ShareResultListener(this, shareBean));
            }
        };
    }

    /** The page's share bean on the share board; each target reports through SnsShareListener. */
    private void showShareBoard() {
        if (mShareBean == null) {
            return;
        }
        // The page is told the share dialog is opening before the board appears.
        notifyH5OpenShareDialog();
        XesShareTool.showShareBoard(this, (platform, media) -> {
            // A choice with no media shares nothing.
            if (media != null) {
                XesShareTool.shareLink(this, mShareBean, media, new SnsShareListener(this, platform));
            }
        }, mShareBean);
    }

    /**
     * The JS share types of the web base (0 QQ, 1 WeChat, 2 moments); any other asks to save the picture.
     */
    private static SHARE_MEDIA jsIntToShareMedia(int type) {
        switch (type) {
            case 0:
                return SHARE_MEDIA.QQ;
            case 1:
                return SHARE_MEDIA.WEIXIN;
            case 2:
                return SHARE_MEDIA.WEIXIN_CIRCLE;
            default:
                return null;
        }
    }

    private BridgeHandler collectHandler() {
        return (data, function) -> {
            collectionCallBack = function;
            Map<String, String> params = new HashMap<>();
            // Article and trace ids are sent only when present. The page's own fields go as the
            // second map.
            if (!TextUtils.isEmpty(articleId)) {
                params.put("articleId", articleId);
            }
            if (!TextUtils.isEmpty(traceId)) {
                params.put("traceId", traceId);
            }
            mPresenter.upLoadCollection(params, toStringMap(data));
        };
    }

    private BridgeHandler commentHandler() {
        return (data, function) -> {
            commentCallBack = function;
            // Fresh maps for every request, so a comment still waiting on login is replaced by the
            // newer one.
            commentParams = new HashMap<>();
            if (!TextUtils.isEmpty(articleId)) {
                commentParams.put("articleId", articleId);
            }
            commentBody = toStringMap(data);
            // The send goes through the login aspect. commentBody stays set until onCommentSuccess
            // clears it.
            showCommentView();
        };
    }

    /** The online homework's answers: a list of PracticeAnswerBean, handed to the server as their JSON. */
    private BridgeHandler submitAnswerHandler() {
        return (data, function) -> {
            answerCallBack = function;
            try {
                JSONObject json = new JSONObject(data);
                // "answer" is itself a JSON text of a list, parsed with the list type token.
                List<PracticeAnswerBean> answers = GsonUtil.gson().fromJson(json.optString("answer"),
                        new PracticeAnswerListTypeToken(this).getType());
                // An answer that parses to null is sent as "[]".
                String answer = GsonUtil.gson().toJson(answers == null ? new ArrayList<PracticeAnswerBean>() : answers);
                String stuId = json.optString("stuId");
                // An empty or missing stuId sends a homework submit. Otherwise a brush submit
                // carries the student and appType.
                if (TextUtils.isEmpty(stuId)) {
                    mPresenter.toSubmitHomeworkAnswer(json.optString("nextTaskId"), json.optString("taskId"), answer);
                } else {
                    mPresenter.toSubmitBrushAnswer(json.optString("nextTaskId"), json.optString("taskId"), stuId,
                            json.optString("appType"), answer);
                }
            } catch (JSONException e) {
                // On invalid JSON nothing is submitted, and the stored callback gets no answer
                // from this request.
                e.printStackTrace();
            }
        };
    }

    // ------------------------------------------------------------------ woven calls (ajc's shape)

    /** Runs the job once the user's info is complete (ToCompleteInfoAspect asks for it first when not). */
    private void check2CompleteInfo(Runnable runnable) {
        try {
            // The join point carries this activity as both this and target, and the runnable as
            // its one argument.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, runnable);
            ToCompleteInfoAspect aspect = ToCompleteInfoAspect.aspectOf();
            Object[] state = {this, runnable, joinPoint};
            // The aspect decides whether to go on. The job itself is
            // check2CompleteInfo_aroundBody0, which runs a non-null runnable.
            aspect.opPoint(new AppWebViewActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any throwable from the aspect is passed on unchanged, checked or not.
            throw rethrow$(throwable);
        }
    }

    static final void check2CompleteInfo_aroundBody0(AppWebViewActivity activity, Runnable runnable, JoinPoint joinPoint) {
        // A null runnable is skipped.
        if (runnable != null) {
            runnable.run();
        }
    }

    /** Sends the page's comment; a guest logs in first (CheckLoginAspect). */
    private void showCommentView() {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this);
            CheckLoginAspect aspect = CheckLoginAspect.aspectOf();
            Object[] state = {this, joinPoint};
            aspect.weaveJoinPoint(new AppWebViewActivity$AjcClosure3(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    static final void showCommentView_aroundBody2(AppWebViewActivity activity, JoinPoint joinPoint) {
        // Nothing is sent when there is no comment pending, for example after a successful send
        // has cleared it.
        if (activity.commentBody != null) {
            activity.mPresenter.comment(activity.commentParams, activity.commentBody);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as it is. The
        // RuntimeException return type only lets callers write `throw rethrow$(...)`.
        throw (T) thrown;
    }

    // ------------------------------------------------------------------ presenter answers

    @Override
    public void onSubmitAnswerSucc(String taskId, PracticeTaskResultBean practiceTaskResultBean) {
        hideLoadingDialog();
        // The page gets {"nextTaskId": taskId, "data": result}, the same shape as the brush answer
        // below.
        answer(answerCallBack, result("nextTaskId", taskId, "data", practiceTaskResultBean));
    }

    @Override
    public void onSubmitBrushAnswerSucc(String taskId, SubmitPracticeBrushTurnResponse response) {
        hideLoadingDialog();
        answer(answerCallBack, result("nextTaskId", taskId, "data", response));
    }

    @Override
    public void onGetNextTaskidFail(String cardSeriesId) {
        // "result" is "1" on failure and "0" on success, and the failure echoes the card series id
        // as nextTaskId.
        answer(nextTaskCallBack, result("nextTaskId", cardSeriesId, "result", "1"));
    }

    @Override
    public void onGetNextTaskid(String nextTaskid) {
        answer(nextTaskCallBack, result("nextTaskId", nextTaskid, "result", "0"));
    }

    @Override
    public void ongetPracticeDetailListSucc(GetPracticeDetailListResponse data) {
        // The response is sent whole as its own JSON, not wrapped by result().
        answer(practiceListCallBack, GsonUtil.gson().toJson(data));
    }

    @Override
    public void onUpLoadCollectionSuccess(UpLoadCollectionBean.DataEntity data) {
        answer(collectionCallBack, result("result", "0", "data", data));
    }

    @Override
    public void onUpLoadCollectionFaild() {
        // Failures carry result "1" and null data.
        answer(collectionCallBack, result("result", "1", "data", null));
    }

    @Override
    public void deleteCollectionsSuccess() {
        answer(collectionCallBack, result("result", "0", "data", null));
    }

    @Override
    public void onDeleteCollectionFaild() {
        answer(collectionCallBack, result("result", "1", "data", null));
    }

    @Override
    public void onCommentSuccess(BaseResponse<CommentBean.DataEntity> response) {
        // Cleared so that a later pass through showCommentView does not send the same comment
        // again. A failed send keeps it.
        commentBody = null;
        answer(commentCallBack, result("result", "0", "data", response.getData()));
    }

    @Override
    public void onCommentError() {
        answer(commentCallBack, result("result", "1", "data", null));
    }

    @Override
    public void changeCardInfo(BaseResponse<UnBindeBean> response) {
        // Only a non-null response with status "0" counts as success. A failure with a message
        // also shows it as a toast.
        boolean ok = response != null && "0".equals(response.getStatus());
        if (!ok && response != null && !TextUtils.isEmpty(response.getMsg())) {
            ToastUtil.show(this, response.getMsg());
        }
        answer(changeStudentCallBack, result("result", ok ? "0" : "1", "data", response == null ? null : response.getData()));
    }

    @Override
    public void requestNPSSuccess(BaseResponse<ArrayList<NPSResponseBean>> response) {
        // A null response is sent as the JSON of null.
        answer(npsCallBack, GsonUtil.gson().toJson(response == null ? null : response.getData()));
    }

    @Override
    public void onSubmitDtAnswerSuccess() {
        hideLoadingDialog();
        answer(answerCallBack, result("result", "0", "data", null));
    }

    @Override
    public void onSubmitDtAnswerFailed(int msg) {
        hideLoadingDialog();
        // msg is a string resource id, shown as a toast before the page hears of the failure.
        ToastUtil.show(this, getString(msg));
        answer(answerCallBack, result("result", "1", "data", null));
    }

    // ------------------------------------------------------------------ helpers

    private void answer(CallBackFunction function, String json) {
        // With no stored callback, the JSON goes to the page's h5RegisterHandler instead, and is
        // dropped if there is no web view.
        if (function != null) {
            function.onCallBack(json);
        } else if (mWebView != null) {
            mWebView.callHandler("h5RegisterHandler", json, new EmptyCallBackFunction(this));
        }
    }

    /**
     * Builds a two-key JSON object. For example, ("result", "0", "data", null) is the answer to a
     * successful deletion.
     */
    private static String result(String key1, Object value1, String key2, Object value2) {
        Map<String, Object> map = new HashMap<>();
        map.put(key1, value1);
        map.put(key2, value2);
        return GsonUtil.gson().toJson(map);
    }

    /**
     * "" for empty data, invalid JSON or a missing key, so callers never get null.
     */
    private static String optString(String data, String key) {
        if (TextUtils.isEmpty(data)) {
            return "";
        }
        try {
            return new JSONObject(data).optString(key);
        } catch (JSONException e) {
            return "";
        }
    }

    /**
     * Every value becomes its optString form, with nested objects as their JSON text. Empty or
     * invalid data gives an empty map.
     */
    private static Map<String, String> toStringMap(String data) {
        Map<String, String> map = new HashMap<>();
        if (TextUtils.isEmpty(data)) {
            return map;
        }
        try {
            JSONObject json = new JSONObject(data);
            java.util.Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, json.optString(key));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return map;
    }
}
