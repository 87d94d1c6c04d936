/*
 * Renders one teacher's profile sections from a TeacherInfo passed in the fragment arguments, then
 * switches the status layout to content or to an empty message. initEventAndData binds every view,
 * picks the TeacherInfo (a JSON string wins over the serialized object), and hands it to
 * getTeacherInfoSucc. That method toggles each section by whether its field is non-empty and
 * records in one local flag whether anything was shown. The video and farewell-words block also
 * sends tracking events that carry the teacher id, gradeName and values read from the host
 * TeacherDetailActivity.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.view.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.TeacherInfo;
import com.garrora.xes.app.common.utils.ListUtils;
import com.garrora.xes.app.common.utils.ScreenUtil;
import com.garrora.xes.app.common.utils.StringUtil;
import com.garrora.xes.app.resource.base.BaseBKFragment;
import com.garrora.xes.app.resource.widget.MultipleStatusLayout;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.TeacherDetailActivity;
import com.elbevio.jazhanghui.activity.mvp.web.SchemeManagerActivity;
import com.elbevio.jazhanghui.activity.utils.TrackUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TeacherInfoFragment extends BaseBKFragment {
    TextView tvTeachExprience;
    LinearLayout llTeachExprience;
    TextView tvTeachFeature;
    LinearLayout llTeachFeature;
    TextView tvTeachResult;
    LinearLayout llTeachResult;
    LinearLayout mLlCertification;
    TextView mTvCertification;
    LinearLayout llTeachIntro;
    TextView tvTeachIntro;
    ConstraintLayout layoutTeacherVideo;
    FrameLayout flTeacherVideo;
    TextView teacherWords;
    TextView teacherWordSign;
    ImageView videoBtn;
    LinearLayout teacherSignLl;
    MultipleStatusLayout multipleStatusLayout;
    /**
     * Comma-joined grade names, filled in by getTeacherInfoSucc and read again later inside the
     * video click listener, so it must be a field rather than a local.
     */
    String gradeName = "";

    public TeacherInfoFragment() {
    }


    /**
     * Stores the object under "teacherInfo", the key initEventAndData reads; the "teacherInfoGson"
     * key is not set here.
     */
    public static TeacherInfoFragment newInstance(TeacherInfo teacherInfo) {
        Bundle args = new Bundle();
        args.putSerializable("teacherInfo", teacherInfo);
        TeacherInfoFragment fragment = new TeacherInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Lets the host drive the empty/content state of this fragment's status layout.
     */
    public MultipleStatusLayout getMultipleStatusLayout() {
        return multipleStatusLayout;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_teacher_info;
    }

    @Override
    protected void initEventAndData() {
        // Every lookup goes through getView(), so this needs the fragment's root view to exist
        // already.
        tvTeachExprience = getView().findViewById(R.id.tv_teach_exprience);
        llTeachExprience = getView().findViewById(R.id.ll_teach_exprience);
        tvTeachFeature = getView().findViewById(R.id.tv_teach_feature);
        llTeachFeature = getView().findViewById(R.id.ll_teach_feature);
        tvTeachResult = getView().findViewById(R.id.tv_teach_result);
        llTeachResult = getView().findViewById(R.id.ll_teach_result);
        mLlCertification = getView().findViewById(R.id.ll_certification_num);
        mTvCertification = getView().findViewById(R.id.tv_certification_num);
        llTeachIntro = getView().findViewById(R.id.ll_teach_intro);
        tvTeachIntro = getView().findViewById(R.id.tv_teach_intro);
        multipleStatusLayout = getView().findViewById(R.id.teacher_info_fragment_multipStatusLayout);
        layoutTeacherVideo = getView().findViewById(R.id.cl_teacher_info_video);
        flTeacherVideo = getView().findViewById(R.id.fl_teacher_info_video);
        teacherWords = getView().findViewById(R.id.tv_teacher_words);
        teacherWordSign = getView().findViewById(R.id.tv_teacher_words_sign);
        videoBtn = getView().findViewById(R.id.teacher_video_btn_iv);
        teacherSignLl = getView().findViewById(R.id.teacher_info_teacher_sign_ll);

        // getArguments() must be non-null here, which newInstance guarantees.
        TeacherInfo teacherInfo = (TeacherInfo) getArguments().getSerializable("teacherInfo");
        String teacherInfoGson = getArguments().getString("teacherInfoGson");

        // A non-empty JSON string replaces the serialized object; if both are missing, data is
        // null and the empty state is shown.
        if (!StringUtil.isEmpty(teacherInfoGson)) {
            teacherInfo = new Gson().fromJson(teacherInfoGson, new TypeToken<TeacherInfo>() {
            }.getType());
        }
        getTeacherInfoSucc(teacherInfo);
    }

    /**
     * Each section sets isEmpty to false when it shows something; the empty message appears only
     * if none did.
     */
    private void getTeacherInfoSucc(final TeacherInfo data) {
        if (data == null) {
            multipleStatusLayout.showEmpty(getString(R.string.teacher_info_no_data_msg),
                    com.garrora.xes.app.resource.R.drawable.ic_common_no_result);
            return;
        } else {
            List<String> grade_type_names = data.grade_type_names;
            // For ["Grade 3", "Grade 4"] the builder holds "Grade 3,Grade 4," and the trailing
            // comma is cut, giving "Grade 3,Grade 4".
            if (!ListUtils.isEmpty(grade_type_names)) {
                StringBuilder builder = new StringBuilder();
                // This loop variable shadows the gradeName field; only the assignment below writes
                // the field.
                for (String gradeName : grade_type_names) {
                    builder.append(gradeName);
                    builder.append(",");
                }
                // A list holding one empty string yields just ",", length 1, so gradeName keeps
                // its previous value.
                if (builder.length() > 1) {
                    gradeName = builder.substring(0, builder.length() - 1);
                }
            }
        }
        gradeName = SchemeManagerActivity.checkTextIsNull(gradeName);
        boolean isEmpty = true;
        //老师资质
        if (!TextUtils.isEmpty(data.qualification_certificate)) {
            mLlCertification.setVisibility(View.VISIBLE);
            mTvCertification.setText(data.qualification_certificate);
            isEmpty = false;
        } else {
            mLlCertification.setVisibility(View.GONE);
        }
        // The block appears if there is a video URL or farewell words; either alone is enough.
        if (!TextUtils.isEmpty(data.getTea_video_url()) || !TextUtils.isEmpty(data.send_words)) {

            videoBtn.getLayoutParams().height = ScreenUtil.dip2px(getActivity(), 46.0F);
            videoBtn.getLayoutParams().width = ScreenUtil.dip2px(getActivity(), 46.0F);
            layoutTeacherVideo.setVisibility(View.VISIBLE);
            // Padding and margin used when there is no video frame: 16dp top, 12dp bottom, 8dp
            // under the words.
            int btm = ScreenUtil.dip2px(getActivity(), 12.0F);
            int top = ScreenUtil.dip2px(getActivity(), 16.0F);
            int wordsMargin = ScreenUtil.dip2px(getActivity(), 8.0F);
            if (!TextUtils.isEmpty(data.getTea_video_url())) {
                flTeacherVideo.setVisibility(View.VISIBLE);
                flTeacherVideo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // When MethodAgent.trackSwitch is set, the click stops after these two
                        // calls and neither navigates nor tracks.
                        MethodAgent.onViewClicked(v);
                        MethodAgent.visualizedOnViewClicked(v);
                        if (MethodAgent.trackSwitch) {
                            return;
                        }
                        // Opens the video route with the teacher's URL and a single-space title.
                        Bundle bundle = new Bundle();
                        bundle.putString("VIDEO_URL", data.getTea_video_url());
                        bundle.putString("VIDEO_TITLE", " ");
                        ARouter.getInstance().build("/viewtools/video").with(bundle).navigation(getActivity());
                        Map<String, String> map = new HashMap<>();
                        map.put("teacher_id", data.getTea_id());
                        map.put("grade_name", gradeName);
                        map.put("subject_name", getSubjectName());
                        map.put("type", getTeacherType());
                        TrackUtil.track("11-004-004$0.0.6", map);
                    }
                });
                // Sent each time the data is bound and a video exists, unlike the click event
                // above.
                Map<String, String> map = new HashMap<>();
                map.put("teacher_id", data.getTea_id());
                map.put("subject_name", getSubjectName());
                map.put("grade_name", gradeName);
                map.put("type", getTeacherType());
                TrackUtil.track("11-004-009$0.0.6", map);
                // With a video frame shown, the top padding and the words margin drop to 0 and the
                // bottom padding rises to 16dp.
                top = 0;
                wordsMargin = 0;
                btm = ScreenUtil.dip2px(getActivity(), 16.0F);
            }
            ((ViewGroup.MarginLayoutParams) teacherWords.getLayoutParams()).bottomMargin = wordsMargin;
            layoutTeacherVideo.setPadding(0, top, 0, btm);
            String words = data.send_words;
            // With no words, a default string is shown, centred vertically against the video
            // frame, and the signature row is hidden.
            if (TextUtils.isEmpty(words)) {
                words = getString(R.string.teacher_detail_video_words);
                ConstraintSet constraintSet = new ConstraintSet();
                constraintSet.clone(layoutTeacherVideo);
                constraintSet.centerVertically(teacherWords.getId(), flTeacherVideo.getId());
                constraintSet.applyTo(layoutTeacherVideo);
                teacherSignLl.setVisibility(View.GONE);
            } else {
                // Given words are wrapped in curly quotes, for example hello becomes “hello”.
                words = "“" + words + "”";
            }
            teacherWords.setVisibility(View.VISIBLE);
            teacherWordSign.setVisibility(View.VISIBLE);
            teacherWords.setText(words);
            teacherWordSign.setText(data.getTea_teacher_name());
            isEmpty = false;
        }
        // Attribute 0 shows experience and teaching result and hides the intro; any other value
        // shows only individual_resume.
        if (data.attribute == 0) {
            llTeachIntro.setVisibility(View.GONE);
            //老师教学经验
            if (data.getTea_experience() != null && !data.getTea_experience().equals("")) {
                llTeachExprience.setVisibility(View.VISIBLE);
                tvTeachExprience.setText(data.getTea_experience());
                isEmpty = false;
            }
            //老师教学效果
            if (data.getTea_teach_result() != null && !data.getTea_teach_result().equals("")) {
                llTeachResult.setVisibility(View.VISIBLE);
                tvTeachResult.setText(data.getTea_teach_result());
                isEmpty = false;
            }
        } else {
            llTeachExprience.setVisibility(View.GONE);
            llTeachResult.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(data.individual_resume)) {
                llTeachIntro.setVisibility(View.VISIBLE);
                tvTeachIntro.setText(data.individual_resume);
                isEmpty = false;
            }
        }
        //老师教学特点
        if (data.getTea_features() != null && !data.getTea_features().equals("")) {
            tvTeachFeature.setText(data.getTea_features());
            isEmpty = false;
        } else {
            llTeachFeature.setVisibility(View.GONE);
        }
        if (isEmpty) {
            multipleStatusLayout.showEmpty(getString(R.string.teacher_info_no_data_msg),
                    com.garrora.xes.app.resource.R.drawable.ic_common_no_result);
        } else {
            multipleStatusLayout.showContent();
        }
    }


    /**
     * Returns "" unless the host is a TeacherDetailActivity that is neither finishing nor
     * destroyed, so tracking never reads from a dying activity.
     */
    private String getTeacherType() {
        if (null != mActivity && !mActivity.isFinishing()
                && !mActivity.isDestroyed() && mActivity instanceof TeacherDetailActivity) {
            return ((TeacherDetailActivity) mActivity).getTeacherType();
        }
        return "";
    }

    /**
     * Uses the same host guard as getTeacherType.
     */
    private String getSubjectName() {
        if (null != mActivity && !mActivity.isFinishing()
                && !mActivity.isDestroyed() && mActivity instanceof TeacherDetailActivity) {
            return ((TeacherDetailActivity) mActivity).getSubjectName();
        }
        return "";
    }
}
