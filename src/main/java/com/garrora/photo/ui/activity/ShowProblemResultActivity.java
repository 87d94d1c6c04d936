/*
 * Shows the answers for a photographed question, either by uploading a freshly captured image file
 * or by fetching a stored search record by its id. Both requests send their response string to
 * initPageData. It parses the JSON and decrypts the question list, then either builds a ViewPager
 * with one ResultFragment and one numbered tab per question or switches to the empty view. The
 * fields recordId, filePath and recordImgUrl are set from the launching intent, read when choosing
 * a request and preview, and passed into each fragment. loadRes, initData and addEvent all use
 * views looked up in initView, so initView has to run before them.
 */
package com.garrora.photo.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garrora.photo.QZDataCollectionListener;
import com.garrora.photo.QZPhotoService;
import com.garrora.photo.R;
import com.garrora.photo.SourceLoadManager;
import com.garrora.photo.camera.widget.CircleIndicator;
import com.garrora.photo.logic.net.OkHttpUtils;
import com.garrora.photo.logic.net.ResultHandler;
import com.garrora.photo.logic.widget.MultiTouchViewPager;
import com.garrora.photo.ui.adapter.PhotoResultAdapter;
import com.garrora.photo.ui.bean.DescContentBean;
import com.garrora.photo.ui.bean.TakePhotoRecognitionResult;
import com.garrora.photo.ui.fragment.ResultFragment;
import com.garrora.photo.util.CommonUtil;
import com.garrora.photo.util.DrawableUtils;
import com.garrora.photo.util.OnClickListener2;
import com.garrora.photo.util.QZUrl;
import com.garrora.photo.util.ResUtils;
import com.garrora.photo.util.Utils;
import com.garrora.photo.util.status.AppManager;
import com.garrora.photo.util.status.StatusBarCompat;
import com.garrora.tiku.lib.TalCrypt;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述:
 * 搜题结果
 * 组件：loadingImg,viewpager
 */
public class ShowProblemResultActivity extends BaseActivity {


    /**
     * Preview of the photographed or stored image; tapping it opens ZommActivity with the same
     * image.
     */
    private ImageView img_back;
    private RelativeLayout btnBack;
    private RelativeLayout loading;
    private ImageView ivLoad;
    private View loadLine;
    /**
     * Loaded and started on loadLine in initData, and cancelled in onDestroy.
     */
    private TranslateAnimation animation;
    private MultiTouchViewPager vp;
    private CircleIndicator mCircleIndicator;
    private LinearLayout indicatorNum;
    /**
     * Holds one ResultFragment per question, appended in initViewPager in question order, and
     * handed to PhotoResultAdapter as its page list.
     */
    private List<Fragment> fragList = new ArrayList<>();
    TextView title;
    RelativeLayout emptyView;
    TextView tip;
    /**
     * Question list parsed from the decrypted response; a null or empty result leads to the empty
     * view instead of the pager.
     */
    private List<TakePhotoRecognitionResult.Question> questionList;
    /**
     * Indexes of pages the user has selected, each added at most once.
     */
    private List<Integer> gaPosition = new ArrayList<>();
    /**
     * Index of the highlighted numbered tab; starts at 0, matching createNumTitle, which
     * highlights tab "1".
     */
    private int currentPosition;

    LinearLayout load_container;
    private TextView photoAgain;

    //get an answer
    private TextView tvGetHelp;

    //jump to answer
    private String tppUrl;


    // 相机传过来的图片地址
    private String filePath;
    //图片旋转角度
    private int rotateAngle;
    /**
     * Intent extra key; a non-null value selects the history path (loadRecordDetail) instead of
     * uploading a new photo.
     */
    public static final String RECORD_ID = "record_id";
    /**
     * Intent extra key for a stored image URL; when non-empty it is used for the preview and zoom
     * instead of filePath.
     */
    public static final String RECORD_IMG="record_img";
    private String recordId;

    private String recordImgUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Trace entries bracket the lifecycle call, one marked true before the super call and one
        // marked false after it.
        ActivityAgent.onTrace("com.garrora.photo.ui.activity.ShowProblemResultActivity", "onCreate", true);
        super.onCreate(savedInstanceState);
        // Makes the status bar transparent with icons in the mode chosen by the true flag.
        StatusBarCompat.transparent(this);
        StatusBarCompat.setIconMode(this,true);
        // Registers the activity with AppManager.
        AppManager.addActivity(this);
        // The collection listener is optional, so every report in this class checks it for null
        // first.
        if(QZPhotoService.getInstance().dataCollectionListener != null){
            QZPhotoService.getInstance().dataCollectionListener.onPageShow(QZDataCollectionListener.QZModule.RESULT);
        }
        ActivityAgent.onTrace("com.garrora.photo.ui.activity.ShowProblemResultActivity", "onCreate", false);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.psdk_result_activity;
    }

    @Override
    protected void loadRes() {
        // A single indicator colour drives the selected indicator dot and the rounded backgrounds
        // of both buttons, with radii of 22 for photoAgain and 16 for tvGetHelp.
        int indicatorBackgound=ResUtils.getIndicatorColor(this);
        mCircleIndicator.setIndicatorSelectedBackground(indicatorBackgound);
        //photoAgain bg

        GradientDrawable drawable=DrawableUtils.getDrawable(indicatorBackgound,22);
        photoAgain.setBackground(drawable);
        ResUtils.setButtonTextColor(this,photoAgain);

        GradientDrawable drawable2=DrawableUtils.getDrawable(indicatorBackgound, 16);
        tvGetHelp.setBackground(drawable2);
        ResUtils.setButtonTextColor(this,tvGetHelp);
        // Loads the image resource named psdk_bg_result_loading into the loading ImageView.
        SourceLoadManager.getInstance().loadResource(this, "psdk_bg_result_loading", ivLoad);
    }

    @Override
    public void initView() {
        // Looks up all views once; the later setup methods use these fields.
        btnBack = (RelativeLayout) findViewById(R.id.back);
        mCircleIndicator = (CircleIndicator) findViewById(R.id.indicator);
        vp = (MultiTouchViewPager) findViewById(R.id.view_pager);
        indicatorNum = (LinearLayout) findViewById(R.id.indicator_num);
        img_back = (ImageView) findViewById(R.id.result_img);
        loading = (RelativeLayout) findViewById(R.id.loading);
        ivLoad = (ImageView) findViewById(R.id.iv_laod);
        loadLine = findViewById(R.id.load_line);
        title = (TextView) findViewById(R.id.title);
        emptyView = (RelativeLayout) findViewById(R.id.empty_view);
        tip = (TextView) findViewById(R.id.tip);
        load_container = (LinearLayout) findViewById(R.id.load_container);

        photoAgain=(TextView)findViewById(R.id.take_photo_again);
        tvGetHelp=(TextView)findViewById(R.id.tv_get_helper);
    }

    @Override
    public void initData() {
        // With no extras, neither request is started, so the page keeps its initial layout state.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            recordId = extras.getString(RECORD_ID);
            recordImgUrl=extras.getString(RECORD_IMG);
            filePath = extras.getString("param_file_path");
            rotateAngle=extras.getInt("rotate_angle");
            //刷新图片角度
            if(rotateAngle!=0){
                Bitmap oldBitmap= BitmapFactory.decodeFile(filePath);
                Bitmap newBitmap=Utils.rotate(oldBitmap,360-rotateAngle);
                CommonUtil.saveBitmap(newBitmap,filePath);
            }
            // A non-null recordId means a history record is being viewed; otherwise the captured
            // file is uploaded for recognition.
            if (recordId != null) {//查看历史记录结果页
                loadRecordDetail();
            } else {//拍照结果页
                recognition();
            }
        }

        //Glide 加载图片
        if (!TextUtils.isEmpty(recordImgUrl)) {//查看历史记录结果页
            Glide.with(this).load(recordImgUrl).into(img_back);
        }else{//拍照结果页
            File file=new File(filePath);
            Glide.with(this).load(file).into(img_back);
        }


        //判断是否显示问辅导老师按钮
        tppUrl = ResUtils.getTppUrl();
        // The tutor-help button appears only when ResUtils returns a non-empty URL; tvGetHelp
        // opens that same URL later.
        if (!TextUtils.isEmpty(tppUrl)) {
            tvGetHelp.setVisibility(View.VISIBLE);
        } else {
            tvGetHelp.setVisibility(View.GONE);
        }

        // The translate animation runs on loadLine while a request is in flight.
        animation = (TranslateAnimation)AnimationUtils.loadAnimation(this, R.anim.result_translate);
        loadLine.startAnimation(animation);
    }

    @Override
    protected void addEvent() {
        btnBack.setOnClickListener(new OnClickListener2() {
            @Override
            public void onClick2(View view) {
                finish();
            }
        });
        photoAgain.setOnClickListener(new OnClickListener2() {
            @Override
            public void onClick2(View view) {
                // Reports the click, opens the camera screen and finishes this activity, so Back
                // from the camera does not return here.
                if(QZPhotoService.getInstance().dataCollectionListener != null){
                    QZPhotoService.getInstance().dataCollectionListener.onTick(QZDataCollectionListener.QZModule.RESULT, QZDataCollectionListener.QZAction.RESULT_TAKE_PHOTO_AGAIN, QZDataCollectionListener.QZActionType.CLICK);
                }
                Intent intent=new Intent(ShowProblemResultActivity.this,TakePhotoActivity.class);
                startActivity(intent);
                finish();
            }
        });
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                // While MethodAgent.trackSwitch is true the click is only recorded, and neither
                // the zoom screen nor the report happens.
                if (MethodAgent.trackSwitch) {
                    return;
                }
                Intent intent=new Intent(ShowProblemResultActivity.this,ZommActivity.class);
                // Example: with recordImgUrl empty the zoom screen gets the local filePath; with a
                // stored URL it gets that URL.
                String path=TextUtils.isEmpty(recordImgUrl)?filePath:recordImgUrl;
                intent.putExtra("PATH",path);
                startActivity(intent);

                if(QZPhotoService.getInstance().dataCollectionListener != null){
                    QZPhotoService.getInstance().dataCollectionListener.onTick(QZDataCollectionListener.QZModule.RESULT, QZDataCollectionListener.QZAction.RESULT_CLOSE, QZDataCollectionListener.QZActionType.CLICK);
                }
            }
        });

        tvGetHelp.setOnClickListener(new OnClickListener2() {
            @Override
            public void onClick2(View v) {
                // Opens tppUrl in a web page, then reports the request-answer click.
                Utils.startWeb(ShowProblemResultActivity.this,tppUrl);

                if(QZPhotoService.getInstance().dataCollectionListener != null){
                    QZPhotoService.getInstance().dataCollectionListener.onTick(QZDataCollectionListener.QZModule.RESULT, QZDataCollectionListener.QZAction.RESULT_REQUEST_ANWSWER, QZDataCollectionListener.QZActionType.CLICK);
                }
            }
        });
    }


    /**
     * Fetches a stored search record with a GET that carries the id in the query string, then
     * hands a non-null body to initPageData or shows the empty view.
     */
    private void loadRecordDetail() {
        Map<String, String> params = new HashMap<>();
        params.put("image_id", recordId);
        String url = QZUrl.host() + "/search/record/detail" + "?image_id=" + recordId;
        OkHttpUtils.getInstance().getDataAsyn(url, null, new ResultHandler<String>() {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                if (data != null) {
                    initPageData(data);
                } else {
                    showEmptyData();
                }
            }
            @Override
            public void onFail(String message) {
                super.onFail(message);
                showEmptyData();
                if (!TextUtils.isEmpty(message)) {
                    Toast.makeText(ShowProblemResultActivity.this, message, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 接口请求成功
     * 更新页面内容
     *
     * @param result
     */
    private void initPageData(String result) {
        // Parses the response into DescContentBean and shows the empty view on a parse error. When
        // the bean is non-null, an empty or undecryptable question string, a parse error, or an
        // empty list each lead to the empty view.
        String data = result.toString();
        if(!TextUtils.isEmpty(data)) {
            DescContentBean bean;
            try {
                bean = new Gson().fromJson(data, DescContentBean.class);
            } catch (Exception e) {
                e.printStackTrace();
                showEmptyData();
                return;
            }

            if (bean != null) {

                // After an upload, the server's image id replaces recordId, so initViewPager
                // stamps that id onto every question.
                if(!TextUtils.isEmpty(bean.getImage_id())){
                   recordId = bean.getImage_id();
                }

                //题目数据加密
                /** res:
                *{
                *
                *'questionArr':'加密串'
                *}
                */
                String questionArrStr = bean.getQuestionArr();

                //题目信息返回值
                if (!TextUtils.isEmpty(questionArrStr)) {
                    // The server sends the question list as an encrypted string that must be
                    // decrypted before it can be parsed. If decryption gives an empty string,
                    // the empty view is shown.
                    String questionArr = TalCrypt.decrypt(questionArrStr,ShowProblemResultActivity.this);
                    if (!TextUtils.isEmpty(questionArr)) {
                        try {
                            // A TypeToken carries the generic List element type to Gson, which
                            // cannot get it from a plain class literal.
                            questionList = new Gson().fromJson(questionArr, new TypeToken<List<TakePhotoRecognitionResult.Question>>() {
                            }.getType());

                            // Only a list with at least one question produces pages.
                            if (questionList != null && questionList.size() > 0) {
                                showData(questionList);
                            } else {
                                showEmptyData();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            showEmptyData();
                        }
                    } else {
                        showEmptyData();
                    }
                } else {
                    //当返回加密串为空的时候 也显示默认值
                    showEmptyData();
                }
            }
        }
    }

    /**
     * Uploads the captured image for recognition and returns without a request when no file path
     * was passed. A non-null result is converted with toString and parsed by initPageData.
     */
    private void recognition() {
        if (TextUtils.isEmpty(filePath)) {
            return;
        }

        String url = QZUrl.host() + "/search/question/picture";
        OkHttpUtils.getInstance().upLoadFile(url, new File(filePath), new ResultHandler() {
            @Override
            public void onSuccess(Object data) {
                super.onSuccess(data);
                if (data != null) {
                    initPageData(data.toString());
                } else {
                    showEmptyData();
                }
            }

            @Override
            public void onFail(String message) {
                super.onFail(message);
                showEmptyData();
                if (!TextUtils.isEmpty(message)) {
                    Toast.makeText(ShowProblemResultActivity.this, message, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Needs title and emptyView to be present; it then hides both and builds the pager for the
     * given questions.
     */
    private void showData(List<TakePhotoRecognitionResult.Question> question) {
        if (title == null || emptyView == null) {
            return;
        }
        title.setVisibility(View.GONE);
        initViewPager(question);
        emptyView.setVisibility(View.GONE);
    }

    /**
     * Hides the loading overlay, the preview image and the load container, and stops the overlay's
     * animation.
     */
    public void dissLoading() {
        loading.clearAnimation();
        img_back.setVisibility(View.GONE);
        loading.setVisibility(View.GONE);
        load_container.setVisibility(View.GONE);
    }

    private void showEmptyData() {
        // Network callbacks can arrive after the user has left, so view changes are skipped once
        // the activity is finishing or destroyed.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
        }
        // The tip text is replaced only when there is no connection; otherwise it keeps the text
        // from the layout.
        if (!Utils.isConnected(this)) {//没网
            tip.setText("请检查网络重试");
        }
        if (title != null) {
            title.setVisibility(View.VISIBLE);
        }
        if (vp != null) {
            vp.setVisibility(View.GONE);
        }
        if (mCircleIndicator != null) {
            mCircleIndicator.setVisibility(View.GONE);
        }
        if (loading != null) {
            loading.setVisibility(View.GONE);
            loading.clearAnimation();
        }
    }

    /**
     * Builds one fragment and one 28dp numbered tab per question. The first tab has no left margin
     * and each later tab has 5dp, so three questions give tabs 1, 2, 3 with margins 0, 5 and 5.
     * Each fragment gets filePath, or recordImgUrl when filePath is null.
     */
    private void initViewPager(List<TakePhotoRecognitionResult.Question> question) {
        for (int i = 0; i < question.size(); i++) {
            TakePhotoRecognitionResult.Question item = question.get(i);
            // Stamps the current record id on each question so its fragment can refer to the
            // stored record.
            if (!TextUtils.isEmpty(recordId)) {
                item.setImageId(recordId);
            }
            LinearLayout.LayoutParams num = new LinearLayout.LayoutParams(CommonUtil.dpToPx(28), CommonUtil.dpToPx(28));
            if (i != 0) {
                num.leftMargin = CommonUtil.dpToPx(5);
            }
            if (indicatorNum != null) {
                indicatorNum.addView(createNumTitle(i + 1), num);
            }
            ResultFragment fragment = ResultFragment.newInstance(filePath==null?recordImgUrl:filePath,item);
            fragList.add(fragment);
        }
        PhotoResultAdapter adapter = new PhotoResultAdapter(getSupportFragmentManager(), fragList);
        // The fragments are already created here, but the adapter is attached only when the pager,
        // indicator and tab row all exist.
        if (vp == null || mCircleIndicator == null || indicatorNum == null) {
            return;
        }
        vp.setAdapter(adapter);
        // Keeps up to five pages on each side of the current one alive, so switching between
        // nearby answers does not recreate fragments.
        vp.setOffscreenPageLimit(5);
        mCircleIndicator.setViewPager(vp);
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                MethodAgent.onViewPagerPageSelected(i);
                // Ignores indexes that have no matching numbered tab.
                if (i < 0 || i >= indicatorNum.getChildCount()) {
                    return;
                }
                if (!gaPosition.contains(i)) {
                    gaPosition.add(i);
                }
                // Moves the highlight from the previously selected tab to the new one. For
                // example, going from page 0 to page 2 colours tab 2 with the button text colour,
                // resets tab 0 to the title colour, and sets currentPosition to 2.
                int buttonTextColor= ResUtils.getButtonTextColor(ShowProblemResultActivity.this);
                int titleColor=ResUtils.getTitleColor(ShowProblemResultActivity.this);
                ((TextView) indicatorNum.getChildAt(i)).setTextColor(buttonTextColor);
                ((TextView) indicatorNum.getChildAt(currentPosition)).setTextColor(titleColor);
                currentPosition = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * 创建小标题
     */
    private TextView createNumTitle(int count) {
        // The count is 1-based; only tab 1 starts in the highlighted colour, because page 0 is
        // shown first.
        TextView num = new TextView(this);
        num.setText(String.valueOf(count));
        int buttonTextColor=ResUtils.getButtonTextColor(this);
        int titileColor=ResUtils.getTitleColor(this);
        int color = count == 1 ? buttonTextColor : titileColor ;
        num.setTextColor(color);
        // The text size is set in sp so the tab numbers follow the user's font scale inside the
        // fixed 28dp boxes.
        num.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        num.setGravity(Gravity.CENTER);
        return num;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the loading line animation when the activity is destroyed.
        if (animation != null) {
            animation.cancel();
        }
    }

    @Override
    public void onRestart() {
        ActivityAgent.onTrace("com.garrora.photo.ui.activity.ShowProblemResultActivity", "onRestart", true);
        super.onRestart();
        ActivityAgent.onTrace("com.garrora.photo.ui.activity.ShowProblemResultActivity", "onRestart", false);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.garrora.photo.ui.activity.ShowProblemResultActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.garrora.photo.ui.activity.ShowProblemResultActivity", "onResume", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.garrora.photo.ui.activity.ShowProblemResultActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.garrora.photo.ui.activity.ShowProblemResultActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Records a trace entry before delegating the focus change to the superclass.
        ActivityAgent.onTrace("com.garrora.photo.ui.activity.ShowProblemResultActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }

}
