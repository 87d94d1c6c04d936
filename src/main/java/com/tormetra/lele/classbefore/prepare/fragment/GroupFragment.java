/*
 * Runs the team-selection page of the pre-class flow: it plays one Lottie file in three frame
 * ranges (intro 0–29 once, loop 29–135 forever, selection 135–316 once), with a sound for each
 * stage. On view creation it sends an attendance request. A signed result that carries a group id
 * swaps placeholder logo bitmaps so the student's group sits in the image_4 slot, then shows the
 * next button. Tapping that button plays the selection range, and when it ends the user's group is
 * looked up in the cloud config and its logo animation is handed to mIPrepareProtocol. The asset
 * tables must be filled before the attendance reply arrives, because initData reads groupIDMap.
 */
package com.tormetra.lele.classbefore.prepare.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.navigation.NavDestination;

import com.airbnb.lottie.FontAssetDelegate;
import com.airbnb.lottie.LottieDrawable;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tormetra.lele.basic_business.online.listener.FastClickListener;
import com.tormetra.lele.basic_business.online.signal.model.ArriveModel;
import com.tormetra.lele.basic_business.online.signal.model.logics.SignInNetWorkLogic;
import com.tormetra.lele.basic_business.online.utility.TeamGroupInfoUtils;
import com.tormetra.lele.classbefore.R;
import com.tormetra.lele.classbefore.prepare.logics.PrepareAliLog;
import com.tormetra.lele.classbefore.prepare.model.DakuanTipDataUtil;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.ClassStatusAndConf;
import com.tormetra.lele.lib_base.business.global.LeLeCommonConfig;
import com.tormetra.lele.lib_base.business.global.UserInfo;
import com.tormetra.lele.lib_base.business.utility.GsonUtils;
import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.tormetra.lele.lib_base.business.utility.MediaPlayUtil;
import com.tormetra.lele.lib_base.business.view.TALLottieAnimationView;

import java.util.HashMap;
import java.util.Map;

/**
 * Description: 展示班级分组信息的页面
 */
public class GroupFragment extends NavPageFragment {
    private String TAG = "GroupFragment";
    /**
     * Keyed by group id 1–8. Each value is a one-entry map from a team-logo images folder to that
     * logo's data.json, and it is read only through loadAnimalById.
     */
    private SparseArray<Map<String, String>> mGroupLogoArray;
    //组队动画的承载view
    private ConstraintLayout mRvRoot;
    //选队播放的动画
    private TALLottieAnimationView lottieAnimationView;
    //选队动列表 id与第一块logo图片对应
    Map<Integer, String> groupIDMap = new HashMap<>();
    //下面队徽动画文件夹内队徽第一张图片的asset路径
    String assetImagePathPre = "lele_group_sign/images/img";
    /**
     * Joined with assetImagePathPre and a groupIDMap suffix to form an asset path; for example,
     * suffix "_10" gives lele_group_sign/images/img_10.png.
     */
    String assetImageSuffix = ".png";

    @Override
    protected int contentLayoutResID() {
        return R.layout.lele_fragment_content_team;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //布局渲染动画容器
        mRvRoot = view.findViewById(R.id.rv_root);
        // On phones the animation container is narrowed to 67% of the constraint width and 51% of
        // the height; other devices keep the layout's own percentages.
        if (isPhoneDevice) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mRvRoot.getLayoutParams();
            layoutParams.matchConstraintPercentWidth = 0.67f;
            layoutParams.matchConstraintPercentHeight = 0.51f;
        }
        lottieAnimationView = view.findViewById(R.id.lottie_group_view);
        // Turns off composition caching, so each setAnimation call parses the asset again instead
        // of reusing a cached copy.
        lottieAnimationView.setCacheComposition(false);

        // The next button stays hidden until the attendance reply is signed and carries a group
        // id; see postArriveData.
        mNextImage.setVisibility(View.GONE);
        //开始初始化动画：初混状态从第0帧到第29帧
        initAnimation(0, 29);

        //初始化组logo动画和映射,获取数据之前，提前初始化避免意外发生
        initGroupLogoAndMap();

        // Runs after initGroupLogoAndMap so that groupIDMap is filled by the time initData reads
        // it from the network callback.
        postArriveData();

        //下一步流程
        initClick();
        viewTrack("16");
        handleJumpBtn(true);
    }

    //开始播放切换页面的开场动画
    private void initAnimation(final int min, final int max) {
        // lottieAnimationView is nulled in onDestroyView, so a late call after teardown does
        // nothing.
        if (lottieAnimationView == null) return;
        LogUtil.d(TAG, "开始选队动画第一阶段 -> 出现 初混");
        // Cancelling and dropping old listeners first keeps any earlier stage's end callback from
        // firing and chaining into another stage.
        lottieAnimationView.cancelAnimation();
        lottieAnimationView.removeAllAnimatorListeners();
        lottieAnimationView.setImageAssetsFolder("lele_group_sign/images");
        lottieAnimationView.setAnimation("lele_group_sign/data.json");
        // Returns the same bundled title font for every font family the animation asks for.
        lottieAnimationView.setFontAssetDelegate(new FontAssetDelegate() {
            @Override
            public Typeface fetchFont(String fontFamily) {
                return ResourcesCompat.getFont(requireActivity(), com.tormetra.onlinecommonresourse.R.font.common_inventive_title);
            }

            @Override
            public String getFontPath(String fontFamily) {
                return super.getFontPath(fontFamily);
            }
        });
        lottieAnimationView.enableMergePathsForKitKatAndAbove(true);
        lottieAnimationView.setMinAndMaxFrame(min, max);
        //只播放一次
        lottieAnimationView.setRepeatCount(0);
        // When the one-shot intro ends, this listener starts the looping stage at frame 29, the
        // intro's last frame, so the picture doesn't jump.
        lottieAnimationView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                //播放完第一次开始播放第二段动画
                initAnimationRepeat(29, 135);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // getActivity() can be null if the fragment has detached by the time the animation
                // starts, so the sound is skipped then.
                if (getActivity() != null) {
                    MediaPlayUtil.getInstance().playMedia(getActivity(), R.raw.lele_group_init_show);
                }
            }
        });
        lottieAnimationView.playAnimation();
    }

    //循环播放初混动画
    private void initAnimationRepeat(final int min, final int max) {
        if (lottieAnimationView == null) return;
        LogUtil.d(TAG, "开始选队动画第二阶段 -> 重复");
        // Drops the intro listener. That stops its onAnimationEnd from restarting this stage when
        // the loop is later cancelled.
        lottieAnimationView.removeAllAnimatorListeners();
        lottieAnimationView.enableMergePathsForKitKatAndAbove(true);
        lottieAnimationView.setMinAndMaxFrame(min, max);
        // Loops until startGroupSelectedAnimal replaces the frame range and repeat count.
        lottieAnimationView.setRepeatCount(LottieDrawable.INFINITE);
        lottieAnimationView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                if (getActivity() != null) {
                    MediaPlayUtil.getInstance().playMedia(getActivity(), R.raw.lele_group_loop, true, null);
                }
            }
        });
        lottieAnimationView.playAnimation();
    }

    //加载图片资源准备
    private void loadImageByUrl(final String holder, String url) {
        // Decodes the asset at a fixed 708×708 size. When it is ready, the bitmap replaces the
        // Lottie image whose asset id equals holder, for example "image_4".
        Glide.with(requireActivity()).asBitmap().override(708, 708).load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }

            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                LogUtil.e(TAG, "onResourceReady " + " holder " + holder + " url:" + url);
                // The load can finish after onDestroyView has nulled the view, so the bitmap is
                // then dropped.
                if (lottieAnimationView != null) {
                    lottieAnimationView.updateBitmap(holder, resource);
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                LogUtil.e(TAG, "onLoadFailed " + url);
            }
        });
    }

    //开始选队
    public void startGroupSelectedAnimal(final int start, final int end) {
        if (lottieAnimationView == null) return;
        PrepareAliLog.log(TAG, "点击-> \'开始选队\'按钮 ");
        lottieAnimationView.removeAllAnimatorListeners();
        // Reuses the loaded composition and only moves the range. It is called from the next
        // button with 135–316, which starts where the loop range ends.
        lottieAnimationView.setMinAndMaxFrame(start, end);
        //只播放一次
        lottieAnimationView.setRepeatCount(0);

        lottieAnimationView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                LogUtil.d(TAG, "开始选队动画第三阶段-> end");
                // Stops the looping background sound and the selection sound before the logo
                // animation takes over.
                MediaPlayUtil.getInstance().releasePlayer(R.raw.lele_group_loop);
                MediaPlayUtil.getInstance().releasePlayer(R.raw.lele_group_selected);
                if (AppGlobal.getInstance().getUserInfo() != null) {
                    UserInfo userInfo = AppGlobal.getInstance().getUserInfo();
                    // A groupId of 0 means no group. In that case, and when the user info is
                    // missing, no logo animation is requested.
                    if (userInfo.groupId != 0) {
                        HashMap<Integer, LeLeCommonConfig.LeLeCommonGroupBeam> groupMap = TeamGroupInfoUtils.getGroupInfoByConfig();
                        // The group must exist in the cloud-config map. Returning here also skips
                        // the cancel and clear calls below.
                        if (!groupMap.containsKey(userInfo.groupId)) {
                            LogUtil.d(TAG, "云控数据不包含当前组信息 groupId" + userInfo.groupId);
                            return;
                        }
                        LeLeCommonConfig.LeLeCommonGroupBeam groupBeam = groupMap.get(userInfo.groupId);
                        // Uses the config entry's own groupId and name, and not the user's fields
                        // directly, to pick the logo animation.
                        loadAnimalById(groupBeam.groupId, groupBeam.groupName);
                    }
                }
                lottieAnimationView.cancelAnimation();
                lottieAnimationView.clearAnimation();
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);

                MediaPlayUtil.getInstance().playMedia(getActivity(), R.raw.lele_group_selected);
            }
        });
        lottieAnimationView.playAnimation();
    }

    //实例化队徽动画和队徽logo的映射
    void initGroupLogoAndMap() {
        // The initial capacity of 4 is only a hint; the SparseArray grows to hold all eight
        // groups.
        mGroupLogoArray = new SparseArray<>(4);
        Map<String, String> map1 = new HashMap<>();
        map1.put("lele_team_logo/group1/images", "lele_team_logo/group1/data.json");
        Map<String, String> map2 = new HashMap<>();
        map2.put("lele_team_logo/group2/images", "lele_team_logo/group2/data.json");
        Map<String, String> map3 = new HashMap<>();
        map3.put("lele_team_logo/group3/images", "lele_team_logo/group3/data.json");
        Map<String, String> map4 = new HashMap<>();
        map4.put("lele_team_logo/group4/images", "lele_team_logo/group4/data.json");
        Map<String, String> map5 = new HashMap<>();
        map5.put("lele_team_logo/group5/images", "lele_team_logo/group5/data.json");
        Map<String, String> map6 = new HashMap<>();
        map6.put("lele_team_logo/group6/images", "lele_team_logo/group6/data.json");
        Map<String, String> map7 = new HashMap<>();
        map7.put("lele_team_logo/group7/images", "lele_team_logo/group7/data.json");
        Map<String, String> map8 = new HashMap<>();
        map8.put("lele_team_logo/group8/images", "lele_team_logo/group8/data.json");


        mGroupLogoArray.put(1, map1);
        mGroupLogoArray.put(2, map2);
        mGroupLogoArray.put(3, map3);
        mGroupLogoArray.put(4, map4);
        mGroupLogoArray.put(5, map5);
        mGroupLogoArray.put(6, map6);
        mGroupLogoArray.put(7, map7);
        mGroupLogoArray.put(8, map8);
        //组id 1-8 对应选队动画中该组第一张图片的编号
        groupIDMap.put(1, "_10");
        // Group 2's suffix "_4" is the piece already drawn in the image_4 slot, which initData
        // relies on when swapping.
        groupIDMap.put(2, "_4");
        groupIDMap.put(3, "_8");
        groupIDMap.put(4, "_7");
        groupIDMap.put(5, "_12");
        groupIDMap.put(6, "_9");
        groupIDMap.put(7, "_6");
        groupIDMap.put(8, "_11");
    }

    @Override
    public void onResume() {
        super.onResume();
        //组队阶段的课前引导提示
        if (mIPrepareProtocol != null) {
            // Sends the select-group guidance tip data on every resume, not only the first.
            mIPrepareProtocol.actionDakuanData(DakuanTipDataUtil.selectGroup());
        }
    }

    //根据实例化的asset表，用组队id找队徽动画资源
    private void loadAnimalById(int id, String name) {
        LogUtil.d(TAG, "选中组 基础信息ID: " + id + " 名称: " + name);
        // A linear scan over the keys. An id outside 1–8 matches nothing, so no logo is shown.
        for (int i = 0; i < mGroupLogoArray.size(); i++) {
            int key = mGroupLogoArray.keyAt(i);
            if (key == id) {
                Map<String, String> logoMap = mGroupLogoArray.get(key);
                // Each map holds exactly one entry, so the loop returns after its first pass with
                // that folder and json pair.
                for (Map.Entry<String, String> next : logoMap.entrySet()) {
                    LogUtil.d(TAG, "选中组 组徽动画信息 : " + next.getKey() + " -> : " + next.getValue());
                    showLottieView(next.getKey(), next.getValue(), id, name);
                    return;
                }
            }
        }
    }

    //展示队徽
    private void showLottieView(String folder, String line, int groupId, String groupName) {
        // Only the tracking event fires when no protocol is attached.
        if (mIPrepareProtocol != null) {
            mIPrepareProtocol.showGroupLogoAnimation(folder, line, groupId, groupName);
        }
        viewTrack("18");
    }

    @Override
    protected int titleResourceID(boolean isPhoneDevice) {
        if (isPhoneDevice) {
            return R.drawable.lele_phone_team_title;
        }
        return R.drawable.lele_team_title;
    }

    @Override
    protected int nextResourceID(boolean isPhoneDevice) {
        if (isPhoneDevice) {
            return R.drawable.lele_phone_start_pick_team_btn;
        }
        return R.drawable.lele_start_pick_team_btn;
    }

    @Override
    public void nextStep() {
        clickTrack("16");
        PrepareAliLog.log(TAG, "点击 分组页面 右上角下一步");
        // For live or study-hall lessons, goAttend runs only while the nav destination is still
        // teamFragment. Playback and record lessons go on unconditionally, and any other course
        // type does nothing.
        if (AppGlobal.getInstance().getCourseStatusType().isLiveOrStudyHallLesson()) {
            NavDestination destination = getCurrentDestination();
            if (destination != null && destination.getId() == R.id.teamFragment && mIPrepareProtocol != null) {
                mIPrepareProtocol.goAttend();
            }
        } else if (AppGlobal.getInstance().getCourseStatusType().isPlaybackOrRecordLesson()) {
            if (mIPrepareProtocol != null) {
                mIPrepareProtocol.goAttend();
            }
        }
    }

    private void initClick() {
        mNextImage.setOnClickListener(new FastClickListener() {
            @Override
            public void onViewClick() {
                // Hides the button at once so the selection stage is started only once from this
                // view.
                mNextImage.setVisibility(View.GONE);
                //播放第135-316帧
                startGroupSelectedAnimal(135, 316);
                clickTrack("17");
            }
        });
    }

    //收到考勤成功后更新组logo
    private void initData(ArriveModel arriveModel) {
        if (arriveModel == null) return;
        //stuID
        int myStuId = arriveModel.stuId;
        //groupID
        int myGroupId = arriveModel.groupId;
        PrepareAliLog.log(TAG, "替换动画组当前 myStuId: " + myStuId + " groupId: " + myGroupId);
        //未分组时不替换
        if (myGroupId == 0) {
            return;
        } else if (myGroupId == 2) {    //组id为2时占位图已是自己组的图，无需替换
            return;
        } else {
            // Slot image_4 currently shows group 2's first piece. For myGroupId 5 (suffix "_12"),
            // img_12.png is loaded into image_4 and img_4.png into image_12, which swaps the two
            // pieces.
            int hold_4_key = 2;
            String value_4 = groupIDMap.get(hold_4_key);
            //移除的第一块资源的link
            String hold_4_res = "file:///android_asset/" + assetImagePathPre + value_4 + assetImageSuffix;
            LogUtil.d(TAG, "hold_4_res: " + hold_4_res);

            //当前要加回这一组的第一块率资源
            String key = groupIDMap.get(myGroupId);
            String my_asset_res = "file:///android_asset/" + assetImagePathPre + key + assetImageSuffix;
            LogUtil.d(TAG, "my_asset_res: " + my_asset_res);
            //更换占位第四组-我的组队id的第一张logo
            loadImageByUrl("image_4", my_asset_res);
            //被占位的图片放到我的组原来的位置
            loadImageByUrl("image" + key, hold_4_res);
        }
    }

    //考勤
    private void postArriveData() {
        //考勤数据
        SignInNetWorkLogic.arrive(new SignInNetWorkLogic.ArriveNetWorkCallBack() {
            @Override
            public void onSuccess(ArriveModel arriveModel) {
                LogUtil.d(TAG, "SignInNetWorkLogic: " + GsonUtils.toJsonWithSerializeNulls(arriveModel));
                // Only the "signed" status updates state; any other status, or a null model,
                // leaves the page unchanged and the button hidden.
                if (arriveModel != null && "signed".equals(arriveModel.arriveStatus)) {
                    // Writes the arrive status into the global class status so other screens read
                    // the signed state.
                    ClassStatusAndConf local = AppGlobal.getInstance().getClassStatus();
                    local.classStatus.arriveStatus = arriveModel.arriveStatus;
                    AppGlobal.getInstance().setClassStatus(local);
                    // A signed reply without a group id triggers the "signed on another device"
                    // toast, and the next button stays hidden.
                    if (arriveModel.groupId != null) {
                        initData(arriveModel);
                        mNextImage.setVisibility(View.VISIBLE);
                    } else {
                        PrepareAliLog.log(TAG, "arrive,onSuccess 您已在别的设备签到,请退出重进课堂" + GsonUtils.toJsonWithSerializeNulls(arriveModel));
                        Toast.makeText(getContext(), "您已在别的设备签到过,请退出重进课堂.", Toast.LENGTH_SHORT).show();
                        mNextImage.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(String msg) {
                LogUtil.d(TAG, "SignInNetWorkLogic: " + msg);
                mNextImage.setVisibility(View.GONE);
                // On a request error, playback or record lessons skip this page and go straight to
                // class, while live lessons stay here with the button hidden.
                if (AppGlobal.getInstance().getCourseStatusType().isPlaybackOrRecordLesson()) {
                    if (mIPrepareProtocol != null) {
                        mIPrepareProtocol.goToClass();
                    }
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtil.d(TAG, "onDestroyView");
        // Removes the container's children and releases the Lottie composition. The field is then
        // nulled, which makes every later animation callback or bitmap load a no-op.
        if (mRvRoot != null) {
            mRvRoot.removeAllViews();
        }
        if (lottieAnimationView != null) {
            lottieAnimationView.releaseLottieComposition(true);
            lottieAnimationView = null;
        }
        // Releases all three sound players, since the looping one would otherwise keep its player
        // after the view is gone.
        MediaPlayUtil.getInstance().releasePlayer(R.raw.lele_group_init_show);
        MediaPlayUtil.getInstance().releasePlayer(R.raw.lele_group_loop);
        MediaPlayUtil.getInstance().releasePlayer(R.raw.lele_group_selected);
    }
}
