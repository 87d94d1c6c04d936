/*
 * Shows a teacher's grading feedback: name, round avatar, an optional text comment and a list of
 * voice comments, with a background chosen from the question status. setData takes the detail
 * model out of a SmallTeacherModel and fills each part in turn, sending a view_homeworkLTPage
 * tracking event when text or voice content is present. The nested adapter draws each voice clip
 * as a row whose width grows with its duration and whose Lottie animation runs while it plays, all
 * rows driving one AudioPlayerManager. The host passes its lifecycle through onPause, which stops
 * playback, and release, which frees the player.
 */
package com.garrora.saas.smallteacher.view;

import android.content.Context;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.garrora.saas.base.utils.AudioPlayerManager;
import com.garrora.saas.climbgame.R;
import com.garrora.saas.corebusiness.weight.AdaptiveTextView;
import com.garrora.saas.smallteacher.bean.SmallTeacherDetailModel;
import com.garrora.saas.smallteacher.bean.SmallTeacherModel;
import com.garrora.saas.smallteacher.utils.SmallTeacherTrackShowViewData;
import com.garrora.saas.smallteacher.view.player.PlayerEvent;
import com.garrora.saas.smallteacher.view.player.PlayerEventBus;
import com.garrora.xes.app.common.utils.AppConfigManager;
import com.garrora.xes.app.resource.glide.ImageLoaderManager;
import com.garrora.xes.app.trackersdk.TrackAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SmallTeacherCommentView extends ConstraintLayout {

  /**
   * Design text sizes passed to AdaptiveTextView.setDesignTextSize, one pair for tablets and one
   * for every other device type.
   */
  private static final int PHONE_NAME_TEXT_SIZE = 12;
  private static final int PHONE_CONTENT_TEXT_SIZE = 9;
  private static final int TABLET_NAME_TEXT_SIZE = 20;
  private static final int TABLET_CONTENT_TEXT_SIZE = 16;

  private ConstraintLayout clCommentContainer;
  private AppCompatImageView imgTeacherAvatar;
  private AdaptiveTextView tvTeacherName;
  private AdaptiveTextView tvCommentContent;
  private RecyclerView recyclerView;
  private SmallTeacherCommentAdapter commentAdapter;

  public SmallTeacherCommentView(Context context) {
    super(context);
    initView(context);
  }

  public SmallTeacherCommentView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView(context);
  }

  public SmallTeacherCommentView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView(context);
  }

  /**
   * Every constructor ends up here. Views must be bound before the RecyclerView setup and text
   * sizing, because both use those fields. ScrollingMovementMethod lets a long text comment scroll
   * inside its own bounds.
   */
  private void initView(Context context) {
    inflate(context, R.layout.common_business_small_teacher_comment, this);
    bindViews();
    initRecyclerView();

    tvCommentContent.setMovementMethod(new ScrollingMovementMethod());
    setupTextSizeByDeviceType();
  }

  private void bindViews() {
    clCommentContainer = findViewById(R.id.cl_comment_container);
    imgTeacherAvatar = findViewById(R.id.img_avatar);
    tvTeacherName = findViewById(R.id.tv_name);
    tvCommentContent = findViewById(R.id.tv_content);
    recyclerView = findViewById(R.id.recyclerview);
  }

  private void initRecyclerView() {
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    commentAdapter = new SmallTeacherCommentAdapter();
    recyclerView.setAdapter(commentAdapter);
  }

  /**
   * 根据设备类型设置文本大小
   */
  private void setupTextSizeByDeviceType() {
    // Any type other than TABLET gets phone sizes, while the adapter uses its phone row layout
    // only for PHONE. The two checks agree only for PHONE and TABLET.
    boolean isTablet = AppConfigManager.getDeviceType() == AppConfigManager.DeviceType.TABLET;

    if (isTablet) {
      tvTeacherName.setDesignTextSize(TABLET_NAME_TEXT_SIZE);
      tvCommentContent.setDesignTextSize(TABLET_CONTENT_TEXT_SIZE);
    } else {
      tvTeacherName.setDesignTextSize(PHONE_NAME_TEXT_SIZE);
      tvCommentContent.setDesignTextSize(PHONE_CONTENT_TEXT_SIZE);
    }
  }

  /**
   * A null model or missing detail returns without touching any view.
   */
  public void setData(SmallTeacherModel data) {
    if (data == null) {
      return;
    }

    SmallTeacherDetailModel detail = data.getSmallTeacherDetailModel();
    if (detail == null) {
      return;
    }

    setCommentContent(detail);
    setTeacherInfo(detail);
    setVoiceEvaluationList(detail);
    // Runs last because it reads the text already placed in tvCommentContent and the voice list
    // already copied into the adapter.
    setCommentAreaStatus(detail);
  }

  /**
   * 设置评论文本内容
   */
  private void setCommentContent(SmallTeacherDetailModel detail) {
    String textComment = detail.getTextComment();
    if (!TextUtils.isEmpty(textComment)) {
      tvCommentContent.setText(textComment);
      HashMap map = new HashMap<>();
      map.put("pageName",SmallTeacherTrackShowViewData.SMALL_TEACHER_VIEW_SETTLE_ACCOUNT_HAS_CORRECTED_TEXT.getValue());
      TrackAgent.getInstance().track("view", "view_homeworkLTPage", map);
    } else {
      // With no text comment, a cloned ConstraintSet sets the RecyclerView's vertical bias to 0,
      // pinning the voice list to the top of its space before the text view is removed.
      ConstraintSet set = new ConstraintSet();
      set.clone(clCommentContainer);
      set.setVerticalBias(R.id.recyclerview, 0f);
      set.applyTo(clCommentContainer);
      tvCommentContent.setVisibility(GONE);
    }
  }

  /**
   * 设置教师信息
   */
  private void setTeacherInfo(SmallTeacherDetailModel detail) {
    String teacherName = detail.getTeacherName();
    if (!TextUtils.isEmpty(teacherName)) {
      // A non-empty name X shows as X老师. An empty name leaves the layout's text untouched, and an
      // empty avatar URL below does the same for the image.
      tvTeacherName.setText(String.format("%s老师", teacherName));
    }

    String teacherPic = detail.getTeacherPic();
    if (!TextUtils.isEmpty(teacherPic)) {
      ImageLoaderManager.getInstance().loadCircleImage(teacherPic, imgTeacherAvatar);
    }
  }

  /**
   * 设置语音评价列表
   */
  private void setVoiceEvaluationList(SmallTeacherDetailModel detail) {
    List<SmallTeacherDetailModel.TeacherVoiceEvaluationUrlBean> voiceList =
        detail.getTeacherVoiceEvaluationUrl();
    // A null or empty list leaves the adapter unchanged and sends no audio exposure event.
    if (voiceList != null && !voiceList.isEmpty()) {
      commentAdapter.setData(voiceList);
      HashMap map = new HashMap<>();
      map.put("pageName",SmallTeacherTrackShowViewData.SMALL_TEACHER_VIEW_SETTLE_ACCOUNT_HAS_CORRECTED_AUDIO.getValue());
      TrackAgent.getInstance().track("view", "view_homeworkLTPage", map);
    }
  }

  /**
   * 设置评论区域背景状态
   */
  private void setCommentAreaStatus(SmallTeacherDetailModel detail) {
    String status = detail.getQuestionStatus();
    // Status strings are compared exactly. Awaiting grading always gets the second background.
    // Completed gets the first only when text or voice feedback exists. Any other status, null
    // included, keeps the current background.
    if (TextUtils.equals(status, "AwaitingGrading")) {
      //待批改
      setBackgroundResource(R.drawable.common_business_st_review_bg2);
    } else if (TextUtils.equals(status, "Completed")) {
      // 已批改
      boolean hasTextComment = !TextUtils.isEmpty(tvCommentContent.getText());
      boolean hasVoiceComment = !commentAdapter.voiceList.isEmpty();

      if (hasTextComment || hasVoiceComment) {
        setBackgroundResource(R.drawable.common_business_st_review_bg1);
      }
    }
  }

  /**
   * 释放资源（如正在播放的音频等）
   */
  public void release() {
    if (commentAdapter != null) {
      commentAdapter.release();
    }
  }

  public void onPause() {
    if (commentAdapter!=null){
      commentAdapter.onPause();
    }
  }

  /**
   * 评论音频适配器
   */
  public static class SmallTeacherCommentAdapter
      extends RecyclerView.Adapter<SmallTeacherCommentAdapter.ViewHolder> {

    /**
     * Durations are in milliseconds. Clips from 2 s to 60 s map linearly onto 45% to 60.2% of the
     * row width, and shorter or longer clips are clamped to the ends.
     */
    private static final long MIN_VOICE_TIME = 2_000L; // 最小语音时长：2秒
    private static final long MAX_VOICE_TIME = 60_000L; // 最大语音时长：60秒
    private static final float MIN_WIDTH_PERCENT = 0.45f; // 最小宽度百分比
    private static final float MAX_WIDTH_PERCENT = 0.602f; // 最大宽度百分比

    /**
     * One player instance is shared by every row. Each startVoicePlay call replaces its completion
     * and error listeners with ones bound to the row just started.
     */
    private final AudioPlayerManager audioPlayerManager = new AudioPlayerManager();
    /**
     * The adapter's own list, filled by setData. Its beans are the caller's objects, and their
     * play flags are flipped in place. The outer view reads this list directly to pick its
     * background.
     */
    private List<SmallTeacherDetailModel.TeacherVoiceEvaluationUrlBean> voiceList =
        new ArrayList<>();

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      int layoutId =
          AppConfigManager.getDeviceType() == AppConfigManager.DeviceType.PHONE
              ? R.layout.common_business_small_teacher_comment_adapter_phone
              : R.layout.common_business_small_teacher_comment_adapter_pad;

      View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
      return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
      SmallTeacherDetailModel.TeacherVoiceEvaluationUrlBean bean = voiceList.get(position);
      if (bean == null) {
        return;
      }

      // 设置时间显示
      long voiceTime = bean.getVoiceTime() >= 0 ? bean.getVoiceTime() : 0;
      long minute = voiceTime / 1000L / 60L;
      long second = voiceTime / 1000L % 60L;
      holder.tvTime.setText(String.format("%d:%02d", minute, second));

      // 根据语音时长设置宽度
      setupVoiceProgressWidth(holder, voiceTime);

      // 设置播放动画状态
      updateAnimationState(holder, bean.isPlay());

      // 设置点击事件
      setupItemClickListener(holder, bean, position);
    }

    /**
     * 根据语音时长设置进度条宽度
     */
    private void setupVoiceProgressWidth(ViewHolder holder, long voiceTime) {
      // For example, 31000 ms gives progress (31000 - 2000) / 58000 = 0.5, so the width is 0.45 +
      // 0.152 * 0.5 = 0.526 of the container. Only the content view's percent width changes in the
      // cloned constraints before they are applied back.
      float widthPercent;
      if (voiceTime >= MAX_VOICE_TIME) {
        widthPercent = MAX_WIDTH_PERCENT;
      } else if (voiceTime <= MIN_VOICE_TIME) {
        widthPercent = MIN_WIDTH_PERCENT;
      } else {
        float progress = (float) (voiceTime - MIN_VOICE_TIME) / (MAX_VOICE_TIME - MIN_VOICE_TIME);
        widthPercent = MIN_WIDTH_PERCENT + (MAX_WIDTH_PERCENT - MIN_WIDTH_PERCENT) * progress;
      }

      ConstraintSet constraintSet = new ConstraintSet();
      constraintSet.clone(holder.container);
      constraintSet.constrainPercentWidth(holder.content.getId(), widthPercent);
      constraintSet.applyTo(holder.container);
    }

    /**
     * 更新动画播放状态
     */
    private void updateAnimationState(ViewHolder holder, boolean isPlaying) {
      // A stopped row rests on the animation's last frame (progress 1), not wherever it was
      // cancelled.
      if (isPlaying) {
        holder.lottie.playAnimation();
      } else {
        holder.lottie.cancelAnimation();
        holder.lottie.setProgress(1f);
      }
    }

    /**
     * 设置项目点击事件
     */
    private void setupItemClickListener(
        ViewHolder holder,
        SmallTeacherDetailModel.TeacherVoiceEvaluationUrlBean bean,
        int position) {
      // The bean and position are captured at bind time, and the closing notifyDataSetChanged
      // rebinds every row, refreshing all listeners. Clicking the playing row stops it and toggles
      // it off. Clicking another row turns it on and starts it.
      holder.itemView.setOnClickListener(
          v -> {
            // 如果当前正在播放，先停止播放
            if (bean.isPlay()) {
              audioPlayerManager.stop();
            }

            // 更新所有项目的播放状态
            updateVoicePlayState(position);

            // 如果点击后该项处于播放状态，启动播放
            if (bean.isPlay()) {
              startVoicePlay(holder, bean);
            }

            // 刷新列表显示
            notifyDataSetChanged();
          });
    }

    /**
     * 更新语音播放状态
     */
    private void updateVoicePlayState(int clickedPosition) {
      // Only the clicked index can end up true, and only if it was false before; every other item
      // is cleared. For example, clicking index 1 while index 0 plays leaves 0 false and 1 true,
      // and clicking 1 again leaves all false.
      for (int i = 0; i < voiceList.size(); i++) {
        SmallTeacherDetailModel.TeacherVoiceEvaluationUrlBean item = voiceList.get(i);
        item.setPlay(i == clickedPosition && !item.isPlay());
      }
    }

    /**
     * 启动语音播放
     */
    private void startVoicePlay(
        ViewHolder holder, SmallTeacherDetailModel.TeacherVoiceEvaluationUrlBean bean) {
      // 暂停其他可能正在播放的音频
      PlayerEventBus.getInstance().post(new PlayerEvent.ControllerPlayPauseEvent(false));

      // 播放远程音频
      audioPlayerManager.playRemote(bean.getVoiceUrl());

      // 设置播放完成监听
      audioPlayerManager.setOnCompletionListener(
          () -> {
            // Completion and error both clear the flag and reset this holder's animation directly,
            // without notifying the adapter.
            bean.setPlay(false);
            updateAnimationState(holder, false);
          });

      // 设置错误监听
      audioPlayerManager.setOnErrorListener(
          error -> {
            bean.setPlay(false);
            updateAnimationState(holder, false);
          });
    }

    @Override
    public int getItemCount() {
      return voiceList.size();
    }

    /**
     * The list is cleared before copying, so a null or empty argument empties it. The full refresh
     * follows in every case.
     */
    public void setData(List<SmallTeacherDetailModel.TeacherVoiceEvaluationUrlBean> voices) {
      voiceList.clear();
      if (voices != null && !voices.isEmpty()) {
        voiceList.addAll(voices);
      }
      notifyDataSetChanged();
    }

    /**
     * 释放资源
     */
    public void release() {
      // Listeners are detached before release, so the released player keeps no callbacks that
      // write into beans or holders.
      audioPlayerManager.setOnErrorListener(null);
      audioPlayerManager.setOnCompletionListener(null);
      audioPlayerManager.release();
    }

    public void onPause() {
      // Acts only while a clip is playing. It stops the clip, clears every play flag and rebinds
      // the rows so their animations return to rest.
      if (audioPlayerManager!=null&&audioPlayerManager.isPlaying()){
        audioPlayerManager.stop();
        // 重置所有播放状态
        if (!voiceList.isEmpty()){
          for (SmallTeacherDetailModel.TeacherVoiceEvaluationUrlBean item : voiceList) {
            item.setPlay(false);
          }
          // 刷新列表显示，更新UI
          notifyDataSetChanged();
        }
      }
    }

    /**
     * Caches the row's views. container is the ConstraintLayout whose constraints set content's
     * percent width, so all four ids are needed in both the phone and pad row layouts.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
      ConstraintLayout container;
      ConstraintLayout content;
      LottieAnimationView lottie;
      TextView tvTime;

      public ViewHolder(View itemView) {
        super(itemView);
        container = itemView.findViewById(R.id.cl_container);
        content = itemView.findViewById(R.id.cl_voice_content);
        lottie = itemView.findViewById(R.id.lottie);
        tvTime = itemView.findViewById(R.id.tv_time);
      }
    }
  }
}
