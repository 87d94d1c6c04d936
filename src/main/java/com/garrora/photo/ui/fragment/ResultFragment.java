/*
 * Shows the result for one recognized question: the captured or downloaded image at the top, an
 * optional help button, and a web page below it. newInstance stores the image path and the
 * question in the arguments, and onCreateView reads them back before initView loads the image,
 * builds the web view and loads the page. When the page finishes loading on the expected origin, a
 * JSON payload of device, account, theme and question fields is passed to the page's onReady
 * function, and then the host activity's loading animation is dismissed. Page scripts call back
 * through the JsBridge object to open links, show toasts, report whether the answer helped, and
 * open an action sheet whose choice is sent back to the page.
 */
package com.garrora.photo.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.garrora.photo.QZDataCollectionListener;
import com.garrora.photo.QZPhotoService;
import com.garrora.photo.R;
import com.garrora.photo.SourceLoadManager;
import com.garrora.photo.camera.widget.ResultFeedDialog;
import com.garrora.photo.logic.widget.TalWebView;
import com.garrora.photo.ui.activity.ShowProblemResultActivity;
import com.garrora.photo.ui.activity.TalWebActivity;
import com.garrora.photo.ui.activity.ZommActivity;
import com.garrora.photo.ui.bean.TakePhotoRecognitionResult;
import com.garrora.photo.util.DrawableUtils;
import com.garrora.photo.util.LogUtils;
import com.garrora.photo.util.OnClickListener2;
import com.garrora.photo.util.QZUrl;
import com.garrora.photo.util.ResUtils;
import com.garrora.photo.util.Utils;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 显示搜题结果
 */
public class ResultFragment extends Fragment {

    /**
     * Image location from the "DATA" argument, either an http(s) URL or a local file path; it is
     * also handed to the zoom screen.
     */
    private String filePath;
    private ImageView ivHelpImg;
    private TextView tvGetHelper;
    private View viewHelpParent;

    /**
     * Read from the "QUESTION" argument and may be null, in which case the page gets no question
     * fields.
     */
    private TakePhotoRecognitionResult.Question question;
    /**
     * Created in code rather than inflated, added to layout_2 in initView and torn down in
     * onDestroy.
     */
    private WebView bridgeWebView;
    private LinearLayout layout_2;
    /**
     * Help page link set by loadRes; when it is empty the help area is hidden, otherwise the help
     * button opens it.
     */
    private String tppUrl;
    /**
     * URL the web view was asked to load; isLoadedPage compares each finished URL against it to
     * decide whether the onReady payload is sent.
     */
    private Uri pageUri;

    /**
     * Values go into the arguments bundle rather than fields, so they are still there when the
     * fragment is recreated, and onCreateView reads them back from it.
     */
    public static ResultFragment newInstance(String content, TakePhotoRecognitionResult.Question question) {
        ResultFragment fragment = new ResultFragment();
        Bundle bundle = new Bundle();
        bundle.putString("DATA", content);
        bundle.putSerializable("QUESTION", question);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MethodAgent.FragmentXManager(this, 2, getActivity());
        View view = inflater.inflate(R.layout.psdk_result_fragment, container, false);
        // getArguments() is only non-null when the fragment was built through newInstance.
        filePath = getArguments().getString("DATA");
        question = (TakePhotoRecognitionResult.Question) getArguments().getSerializable("QUESTION");
        initView(view);
        return view;
    }

    private void initView(View view) {
        layout_2 = view.findViewById(R.id.ll_parent);
        ImageView imageView = view.findViewById(R.id.img_result);

        if (!TextUtils.isEmpty(filePath)) {
            LogUtils.d("==path==", filePath);
            // Strings starting with "http" load as URLs and anything else as a local file. loadRes
            // runs on both success and failure, so the help area is set up either way, and
            // returning false leaves Glide's normal handling in place.
            Glide.with(getActivity())
                    .load(filePath.startsWith("http") ? filePath : new File(filePath))
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            loadRes();
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            loadRes();
                            return false;
                        }
                    })
                    .into(imageView);
        } else {
            // With no image path there is nothing to wait for, so the help area is set up at once.
            loadRes();
        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                // While trackSwitch is set, the click is only recorded and the zoom screen does
                // not open.
                if (MethodAgent.trackSwitch) {
                    return;
                }
                Intent intent = new Intent(getContext(), ZommActivity.class);
                intent.putExtra("PATH", filePath);
                startActivity(intent);
            }
        });

        viewHelpParent = view.findViewById(R.id.fl_help_parent);
        tvGetHelper = view.findViewById(R.id.tv_get_helper);
        ivHelpImg = view.findViewById(R.id.iv_help_img);
        // Match-parent width with wrap-content height lets the page's content height drive the
        // height of the parent layout.
        bridgeWebView = new TalWebView(getContext());
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layout_2.addView(bridgeWebView,layoutParams);
        bridgeWebView.getSettings().setJavaScriptEnabled(true);//设置使用够执行JS脚本
        bridgeWebView.getSettings().setAllowFileAccess(true);
        bridgeWebView.getSettings().setAllowContentAccess(true);
        bridgeWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // setMixedContentMode exists only from API 21; compatibility mode lets an https page load
        // some http subresources.
        if (Build.VERSION.SDK_INT >= 21) {
            bridgeWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Exposes the @JavascriptInterface methods of JS2AndroidUtil to page scripts as the global
        // object JsBridge.
        bridgeWebView.addJavascriptInterface(new JS2AndroidUtil(getContext()), "JsBridge");
        bridgeWebView.setWebViewClient(new WebViewClient() {


            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                // A finish from another origin, such as a redirect, only dismisses the loading
                // animation and sends no data.
                if (!isLoadedPage(url)) {
                    dismissLoading();
                    return;
                }

                JSONObject jsonObject = new JSONObject();
                // Any exception while building or sending the payload is caught below, and the
                // loading animation is still dismissed.
                try {
                    // If the config options are missing, deviceId and accountId are sent as empty
                    // strings.
                    jsonObject.put("deviceId", QZPhotoService.getInstance().getConfigOptions() == null ? "" : QZPhotoService.getInstance().getConfigOptions().getDeviceId());
                    jsonObject.put("accountId", QZPhotoService.getInstance().getConfigOptions() == null ? "" : QZPhotoService.getInstance().getConfigOptions().getTalUserId());
                    jsonObject.put("secret", QZPhotoService.getInstance().getAppSecret());
                    jsonObject.put("appkey", QZPhotoService.getInstance().getAppkey());
                    //皮肤参数
                    jsonObject.put("theme", ResUtils.getKey());
                    jsonObject.put("version", ResUtils.getVersion());
                    jsonObject.put("themeColor", ResUtils.getThemeColorH5(getContext()));
                    jsonObject.put("textColor", ResUtils.getTitleColorH5(getContext()));
                    jsonObject.put("tipColor", ResUtils.getSubtitleColorH5(getContext()));
                    jsonObject.put("seperatrorColor", ResUtils.getDividerColorH5(getContext()));
                    // With no question, loading is dismissed here, but the payload without
                    // question fields is still delivered below, so dismissLoading can run twice.
                    if (question != null) {
                        jsonObject.put("questionStr", question.question);
                        jsonObject.put("answer", question.answer);
                        jsonObject.put("hint", question.hint);
                        jsonObject.put("question_id", question.question_id);
                        // image_id is added only when non-empty, so otherwise the key is absent
                        // from the payload.
                        if (!TextUtils.isEmpty(question.getImageId())) {
                            jsonObject.put("image_id", question.getImageId());
                        }
                    } else {
                        dismissLoading();
                    }

                    // 日志中不输出 secret
                    JSONObject logObject = new JSONObject(jsonObject.toString());
                    logObject.remove("secret");
                    LogUtils.d("TtSy", "json:" + logObject.toString());

                    // evaluateJavascript exists from API 19, and its callback dismisses the
                    // loading animation only after onReady has returned. Older versions go through
                    // a javascript: URL that gives no result, so loading is dismissed right away.
                    if (Build.VERSION.SDK_INT > 18) {
                        //callback只有执行完成之后才关闭显示动画
                        bridgeWebView.evaluateJavascript("javascript:onReady(" + jsonObject.toString() + ")", new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String s) {
                                dismissLoading();
                            }
                        });
                    } else {
                        bridgeWebView.loadUrl("javascript:onReady(" + jsonObject.toString() + ")");
                        dismissLoading();
                    }
                } catch (Exception e) {
                    //关闭显示动画
                    dismissLoading();
                }

            }
        });

        String h5Path = QZUrl.h5url(getContext());
        LogUtils.d("TtSy", "url:" + h5Path);
        if (!TextUtils.isEmpty(h5Path) && h5Path.startsWith("http")) {
            LogUtils.d("==apath", "在线:" + bridgeWebView.getUrl());
            // The current time is appended as the t parameter, so each load uses a distinct URL.
            String pageUrl = h5Path + "?t=" + System.currentTimeMillis();
            pageUri = Uri.parse(pageUrl);
            bridgeWebView.loadUrl(pageUrl);
        } else {
            String pageUrl = "file:///" + h5Path;
            pageUri = Uri.parse(pageUrl);
            bridgeWebView.loadUrl(pageUrl);
            LogUtils.d("==apath", "离线 " + bridgeWebView.getUrl());
        }


    }

    /**
     * onActivityCreated runs after onCreateView, so tvGetHelper has already been found when the
     * listener is attached.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        addListener();
    }

    private void addListener() {
        tvGetHelper.setOnClickListener(new OnClickListener2() {
            @Override
            public void onClick2(View view) {
                // tppUrl comes from loadRes, and the button is only visible when it is non-empty.
                Utils.startWeb(getActivity(),tppUrl);
                // The click is reported only when a data collection listener is registered.
                if (QZPhotoService.getInstance().dataCollectionListener != null) {
                    QZPhotoService.getInstance().dataCollectionListener().onTick(QZDataCollectionListener.QZModule.RESULT, QZDataCollectionListener.QZAction.RESULT_REQUEST_ANWSWER, QZDataCollectionListener.QZActionType.CLICK);
                }
            }
        });
    }


    /**
     * For a file page, any finished file URL counts as loaded. Otherwise the scheme and authority
     * must match, ignoring case, while path and query are ignored. A page on the same host over
     * https with another path matches; the same host over http does not. A null pageUri or url
     * never matches.
     */
    private boolean isLoadedPage(String url) {
        if (pageUri == null || url == null) return false;
        Uri uri = Uri.parse(url);
        String scheme = pageUri.getScheme();
        if ("file".equalsIgnoreCase(scheme)) {
            return "file".equalsIgnoreCase(uri.getScheme());
        }
        String authority = pageUri.getAuthority();
        return scheme != null && scheme.equalsIgnoreCase(uri.getScheme())
                && authority != null && authority.equalsIgnoreCase(uri.getAuthority());
    }

    private void loadRes() {
        // Glide callbacks can arrive after the fragment has left its activity; returning early
        // then avoids touching views and resources without a context.
        if (isDetached() || getActivity() == null) return;
        tppUrl = ResUtils.getTppUrl();
        if (!TextUtils.isEmpty(tppUrl)) {
            viewHelpParent.setVisibility(View.VISIBLE);
            GradientDrawable background = DrawableUtils.getDrawable(ResUtils.getAppColor(getContext()), 16);
            tvGetHelper.setBackground(background);
            ResUtils.setButtonTextColor(getContext(), tvGetHelper);
            // The help icon is loaded by name through SourceLoadManager instead of a fixed
            // resource id.
            SourceLoadManager.getInstance().loadResource(getContext(),"psdk_ic_helper",ivHelpImg);
        } else {
            viewHelpParent.setVisibility(View.GONE);
        }
    }

    /**
     * 隐藏展示最终结果的动画
     */
    private void dismissLoading() {
        // Does nothing when the fragment is detached; otherwise the host must be a
        // ShowProblemResultActivity for the cast to succeed.
        if (getActivity() != null)
            ((ShowProblemResultActivity) getActivity()).dissLoading();
    }

    /**
     * 跳转
     */
    private void toBannerDetail(String link) {
        // The argument is a JSON string with link and title. optString yields "" for a missing
        // key, so a missing link opens nothing, and malformed JSON is printed and ignored.
        try {
            JSONObject obj = new JSONObject(link);
            String url = obj.optString("link");
            String title = obj.optString("title");
            if (TextUtils.isEmpty(url)) {
                return;
            }
            Intent intent = new Intent(getActivity(), TalWebActivity.class);
            intent.putExtra("url_param", url);
            intent.putExtra("title_param", title);
            startActivity(intent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing tells the page to hide itself through hidePage.
        stopMusic();
    }

    /**
     * Calls the page's hidePage function and ignores its result; with no web view it does nothing.
     */
    private void stopMusic() {
        if (bridgeWebView != null) {
            if (Build.VERSION.SDK_INT > 18) {
                bridgeWebView.evaluateJavascript("javascript:hidePage()", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {

                    }
                });

            } else {
                bridgeWebView.loadUrl("javascript:hidePage()");

            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The view is detached from its parent before loading stops and JavaScript is turned off;
        // history and content are then cleared, and destroy comes last.
        if (bridgeWebView != null) {
            ViewParent parent = bridgeWebView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(bridgeWebView);
            }
            bridgeWebView.stopLoading();
            bridgeWebView.getSettings().setJavaScriptEnabled(false);
            bridgeWebView.clearHistory();
            bridgeWebView.clearView();
            bridgeWebView.removeAllViews();
            bridgeWebView.destroy();
        }
        stopMusic();
    }

    @Override
    public void onAttach(Context context) {
        // Each lifecycle override passes its own stage number to MethodAgent: 0 attach, 1 create,
        // 2 create view, 3 start, 4 resume.
        MethodAgent.FragmentXManager(this, 0, getActivity());
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodAgent.FragmentXManager(this, 1, getActivity());
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        MethodAgent.FragmentXManager(this, 4, getActivity());
    }

    @Override
    public void onStart() {
        MethodAgent.FragmentXManager(this, 3, getActivity());
        super.onStart();
    }

    /**
     * Bridge object added to the page as JsBridge; each method takes one string from page scripts.
     */
    public class JS2AndroidUtil {

        /**
         * Context given at construction, used to show toasts.
         */
        private Context mActivity;

        public JS2AndroidUtil(Context context) {
            mActivity = context;
        }

        /**
         * h5界面点击跳转
         */
        @JavascriptInterface
        public void redirectTo(String jsonData) {
            // redirectTo, navigateTo and navigateBack all do the same thing: they open the link
            // from the JSON in TalWebActivity.
            toBannerDetail(jsonData);
        }

        @JavascriptInterface
        public void navigateTo(String jsonData) {
            toBannerDetail(jsonData);
        }

        //是否对解析结果有帮助
        @JavascriptInterface
        public void isHelpfulSensor(String jsonData) {
            // Only the exact string "yes" is reported as a correct answer; any other non-empty
            // value is reported as incorrect. Empty input, or no registered listener, reports
            // nothing.
            if (!TextUtils.isEmpty(jsonData) && QZPhotoService.getInstance().dataCollectionListener != null) {
                if (jsonData.equals("yes")) {
                    QZPhotoService.getInstance().dataCollectionListener.onTick(QZDataCollectionListener.QZModule.RESULT, QZDataCollectionListener.QZAction.RESULT_ANSWER_CORRECT, QZDataCollectionListener.QZActionType.CLICK);
                } else {
                    QZPhotoService.getInstance().dataCollectionListener.onTick(QZDataCollectionListener.QZModule.RESULT, QZDataCollectionListener.QZAction.RESULT_ANSWER_UNCORRECT, QZDataCollectionListener.QZActionType.CLICK);
                }
            }
        }

        @JavascriptInterface
        public void navigateBack(String jsonData) {
            toBannerDetail(jsonData);
        }

        @JavascriptInterface
        public void toast(String jsonData) {
            // The text is shown as given, for the long duration; empty text shows nothing.
            if (!TextUtils.isEmpty(jsonData)) {
                Toast.makeText(mActivity, jsonData, Toast.LENGTH_LONG).show();
            }
        }

        @JavascriptInterface
        public void showActionsheet(String jsonData) {
            // jsonData is passed to the dialog unchanged. The chosen keyValue is inserted raw into
            // the actionsheetChange call, so it must be a valid JavaScript expression, such as a
            // number or a quoted string. The dialog is dismissed after each choice, with state
            // loss allowed.
            ResultFeedDialog resultFeedDialog = ResultFeedDialog.newInstance(jsonData);
            resultFeedDialog.setOnItemClickListener(new ResultFeedDialog.OnItemClickListener() {
                @Override
                public void onItemClick(String keyValue) {
                    if (bridgeWebView != null) {
                        if (Build.VERSION.SDK_INT > 18) {
                            bridgeWebView.evaluateJavascript("javascript:actionsheetChange(" + keyValue + ")", new ValueCallback<String>() {
                                @Override
                                public void onReceiveValue(String s) {

                                }
                            });
                        } else {
                            bridgeWebView.loadUrl("javascript:actionsheetChange(" + keyValue + ")");
                        }
                    }
                    resultFeedDialog.dismissAllowingStateLoss();
                }
            });
            if (!resultFeedDialog.isShowing())
                resultFeedDialog.show(getFragmentManager());
        }


    }
}
