/*
 * Runs the pre-class readiness checks and lets the student enter class once they are done. It
 * keeps two lists: a horizontal strip of every check outcome (the status adapter) and a vertical
 * list of items that still need action (the ready adapter). The activity-scoped view model posts
 * permission, avatar, user-info, hardware, network, video and courseware results through LiveData,
 * and the observers set up in initViewModel add, replace or remove each result in one or both
 * lists. When the ready list empties, the enter button is marked as all-passed. Tapping enter
 * calls the arrive API, retrying on error, then dispatches to the classroom and finishes the
 * activity.
 */
package com.garrora.online_new_phone.courseready;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrora.online_new_phone.R;
import com.garrora.online_new_phone.classdispatch.view.DispatchHelp;
import com.garrora.online_new_phone.courseready.adapter.CsTaskReadyAdapter;
import com.garrora.online_new_phone.courseready.adapter.CsTaskStatusAdapter;
import com.garrora.online_new_phone.databinding.OnlineXolscPhoneFragmentCsreadyTaskBinding;
import com.garrora.online_new_phone.newclassroom.wiget.PhoneCustomDialog;
import com.garrora.xol.newclass.utility.CustomDialog;
import com.garrora.xol.base.business.CourseReadyLogic;
import com.garrora.xol.base.business.SyncTimerManager;
import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.databus.LiveDataBus;
import com.tormetra.lele.lib_base.business.dialog.PermissionRequestDialog;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.listener.FastClickListener;
import com.garrora.xol.base.business.track.TrackManager;
import com.garrora.xol.newclass.business.classroom.model.logics.ReportCourseReadyLogic;
import com.garrora.xol.newclass.business.courseready.CompileInfoEnum;
import com.garrora.xol.newclass.business.courseready.CourseReadyDataUtil;
import com.garrora.xol.newclass.business.courseready.ICourseReadyProtocol;
import com.garrora.xol.newclass.business.courseready.PermissionUtil;
import com.garrora.xol.newclass.business.courseready.bean.BaseResult;
import com.garrora.xol.newclass.business.courseready.bean.CheckResult;
import com.garrora.xol.newclass.business.courseready.viewmodel.CourseReadyTaskViewModel;
import com.tormetra.lele.basic_business.online.signal.model.ArriveModel;
import com.garrora.xol.newclass.business.signin.model.logics.SignInNetWorkLogic;
import com.garrora.xol.newclass.newclassroom.navigation.view.NetWorkBadSolutionDialog;
import com.garrora.xol.newclass.newclassroom.networkdetect.view.NetWorkDetectView;
import com.garrora.xol.newclass.newclassroom.webgldetect.WebGLDetectView;
import com.garrora.xol.newclass.online.ui.fragment.BaseFragment;
import com.garrora.xol.newclass.online.ui.prompt.dialog.DialogManager;
import com.garrora.xol.newclass.utility.XesGuardianPermissionUtils;
import com.garrora.xol.online.incentive.newclass.messagebean.ClassBellType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

public class CourseReadyTaskFragment extends BaseFragment<OnlineXolscPhoneFragmentCsreadyTaskBinding,CourseReadyTaskViewModel> {

    /**
     * Taken from the activity's ViewModelProvider, so it is the same instance the host activity
     * and its other fragments see. It is shared with the enter view through bindViewModel.
     */
    private CourseReadyTaskViewModel mCourseReadyTaskViewModel;
    /**
     * Set in onAttach only when the host implements the protocol, otherwise it stays null. It is
     * the route for opening avatar, info and hardware screens and for starting camera or
     * microphone previews.
     */
    private ICourseReadyProtocol mICourseReadyProtocol;

    @Override
    protected void initData() {
        // Starts the permission chain: microphone first, then camera, then the optional demotion
        // dialog.
        checkRecordPermission();
    }

    /**
     * Holds the checks that still need user action; an item is removed here when its check passes,
     * so an empty list means everything is ready.
     */
    public CsTaskReadyAdapter mCsTaskReadyAdapter;
    /**
     * Holds one entry per check outcome, passed or not, shown as a horizontal strip; entries are
     * replaced in place when a check re-runs.
     */
    private CsTaskStatusAdapter mCsTaskStatusAdapter;
    private boolean isGoToClass = false;//当点击了进入教室按钮后为true
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Gives the enter view the same view model that drives the checks.
        binding.cevCsreadyEnter.bindViewModel(mCourseReadyTaskViewModel);

        // Starts the device checks; their results come back through the observers registered in
        // initViewModel.
        mCourseReadyTaskViewModel.checkDevice();

        binding.rvCsreadyCheckStatus.setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.HORIZONTAL,false));
        mCsTaskStatusAdapter = new CsTaskStatusAdapter(new ArrayList<>());
        binding.rvCsreadyCheckStatus.setAdapter(mCsTaskStatusAdapter);

        binding.rvCsreadyReady.setLayoutManager(new LinearLayoutManager(getContext()));
        mCsTaskReadyAdapter = new CsTaskReadyAdapter(new ArrayList<>());
        // The adapter is bound to the RecyclerView as well as set on it, which the empty view
        // below relies on.
        mCsTaskReadyAdapter.bindToRecyclerView(binding.rvCsreadyReady);
        binding.rvCsreadyReady.setAdapter(mCsTaskReadyAdapter);

        // The empty layout appears when no item needs action, meaning every check has passed.
        mCsTaskReadyAdapter.setEmptyView(View.inflate(getContext(),R.layout.online_xolsc_phone_csready_task_empty,null));
        binding.classBellView.starBellTimer(ClassBellType.CLASS_BELL_BEGIN,true);
        // Both detection views are added at index 0 of the root, so they sit behind the existing
        // children in drawing order.
        initNewWorkDetectWebView();
        checkWebGl();
        initClick();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ICourseReadyProtocol) {
            mICourseReadyProtocol = (ICourseReadyProtocol) context;
        }
    }


    /**
     * Runs WebGL detection only when the lesson contains game content. The callback is posted to
     * the UI thread and dropped if the activity is gone or finishing, because it builds a dialog.
     */
    private void checkWebGl() {

        if (AppGlobal.getInstance().isContainGame()){
            WebGLDetectView webGLDetectView = new WebGLDetectView(getContext());
            webGLDetectView.setmWebGLDetectActionListener(isSupportWebGL->{
                if(!isSupportWebGL){
                    if(getActivity()!=null&&!getActivity().isFinishing()){
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showWebGlDialog();
                            }
                        });
                    }
                }
            });
            binding.getRoot().addView(webGLDetectView, 0);
        }
    }

    /**
     * Tells the user WebGL is unsupported. The positive button's listener does nothing more, and
     * outside touches cannot cancel the dialog.
     */
    private void showWebGlDialog() {
        CustomDialog phoneCustomDialog = new PhoneCustomDialog.Builder(getContext())
                .setTitle(getContext().getResources().getString(R.string.online_xolsc_webgl_detect))
                .setMessage(getContext().getResources().getString(R.string.online_xolsc_webgl_detect_content))
                .setMessageTextGravity(Gravity.CENTER)
                .setPositiveButton(getContext().getResources().getString(R.string.online_xolsc_refresh_nothing_webview), (dialogInterface, i) -> {
                })
                .setCanceledOnTouchOutside(false)
                .create();
        phoneCustomDialog.show();
    }

    private void initClick() {
        // Routes child-view clicks by view id and then by item type. All rows share one throttle.
        mCsTaskReadyAdapter.setOnItemChildClickListener((adapter, view, i) -> {
            // Accepts at most one click per 2000 ms across all rows. For example, a click at
            // t=10000 is accepted, one at t=11500 is ignored (1500 < 2000), and one at t=12100 is
            // accepted.
            if (System.currentTimeMillis() - checkItemClickTime > 2000){
                // Guards against a position left stale after the list shrank. The throttle time is
                // only updated after this check passes.
                if(i>=adapter.getData().size()){
                    return;
                }
                checkItemClickTime = System.currentTimeMillis();
                CheckResult checkResult = (CheckResult)adapter.getData().get(i);
                if(view.getId() == R.id.tv_csready_task_start){
                    // A permission row requests the permission directly; the grant result comes
                    // back through permissionCallback.
                    if(checkResult.getItemType() == BaseResult.ItemType.PERMISSION.value){
                        //权限条目
                        PermissionUtil.requestPermission(getActivity(),mCsTaskReadyAdapter.getItem(i),this::permissionCallback);
                        ReportCourseReadyLogic.requestPermissionTrack(checkResult);
                    }else if(checkResult.getItemType() == BaseResult.ItemType.AVAATOR.value){
                        //头像条目
                        mICourseReadyProtocol.showAvatarFragment();
                        ReportCourseReadyLogic.track("146-2745",null);
                    }else if(checkResult.getItemType() == BaseResult.ItemType.NETWORK.value){
                        //网络条目
                        netWorkDetectView.reLoadUrl();
                        // A network retry reloads the detection page and restarts the view model's
                        // network check; the result arrives through the network observer.
                        mCourseReadyTaskViewModel.checkNetworkNew();
                        ReportCourseReadyLogic.track("146-2746",null);
                    }else if (checkResult.getItemType()==BaseResult.ItemType.USERINFO.value){
                        // Chooses which info screen to open in priority order: both missing ("3"),
                        // then nickname only ("1"), then avatar only ("2"). If none applies, the
                        // track is still sent with empty params.
                        HashMap<String, String> trackParams = new HashMap<>();
                        // 跳转至昵称修改or添加头像页面
                        if (checkResult.userInfoResult.isAllNotPass()) {
                            mICourseReadyProtocol.showCompileInfoFragment(CompileInfoEnum.ALL);
                            trackParams.put("button_name","3");
                        }else if(!checkResult.userInfoResult.hasNickName){
                            mICourseReadyProtocol.showCompileInfoFragment(CompileInfoEnum.NICKNAME);
                            trackParams.put("button_name","1");
                        }else if(!checkResult.userInfoResult.hasAvatar){
                            mICourseReadyProtocol.showCompileInfoFragment(CompileInfoEnum.AVATAR);
                            trackParams.put("button_name","2");
                        }
                        // clickTrack
                        TrackManager.clickTrackNew("click_pretest_namepic",trackParams,null,false);
                    }
                }else if(view.getId() == R.id.tv_csready_task_restart){
                    // Restart buttons exist only on courseware and video rows; other item types
                    // ignore this id.
                    if(checkResult.getItemType() == BaseResult.ItemType.COURSEWARE.value){
                        //重新下载课件
                        mCourseReadyTaskViewModel.coursewareRestartDownload();

                    }else if(checkResult.getItemType() == BaseResult.ItemType.VIDEOWARE.value){
                        //重新下载课后辅导视频
                        mCourseReadyTaskViewModel.videoRestart();
                    }
                }else if(view.getId() == R.id.tv_csready_task_desc_click){
                    // The description link opens the network-help dialog, and only for network
                    // rows.
                    if(checkResult.getItemType() == BaseResult.ItemType.NETWORK.value){
                        showNetWorkSolutionDialog();
                    }
                }
            }
        });
        binding.cevCsreadyEnter.getEnterClassView().setOnClickListener(new FastClickListener() {
            @Override
            public void onViewClick() {
                // Entering always goes through sign-in first, whether or not every check has
                // passed.
                gotoSign();
            }
        });
        // Registered here once the adapter exists, and unregistered in onDestroy.
        mCsTaskReadyAdapter.registerAdapterDataObserver(adapterDataObserver);
    }

    /**
     * Overrides only onChanged, so only whole-data change notifications re-evaluate the enter
     * button; item-range notifications use the base class's empty methods.
     */
    private final RecyclerView.AdapterDataObserver adapterDataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            checkGotoClassAllPass();
        }
    };

    /**
     * 是否显示开播闪屏页
     * @return
     */
    private boolean isShowSplash(){
        // True when the lesson starts more than a minute from now, measured with the synced server
        // clock. For example, a start 90000 ms away gives 90000 > 60000, so it returns true.
        return AppGlobal.getInstance().getmLiveInfo().liveStarttime
                - SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp() > ONE_MINUTE;

    }

    private static final long ONE_MINUTE = 1*60*1000L;
    private static final long ONE_SECOND = 1*1000;

    /**
     * 判断是否所有预检项都已通过
     */
    private void checkGotoClassAllPass(){
       // An empty ready list means all checks passed; any remaining item keeps the enter button in
       // its not-passed state.
       if(mCsTaskReadyAdapter.getData().size()==0){
           binding.cevCsreadyEnter.setGotoClassPassAllStatus(true);
       }else{
           binding.cevCsreadyEnter.setGotoClassPassAllStatus(false);
       }
    }

    /**
     * Starts at 0, so the first click is always past the 2000 ms window.
     */
    private long checkItemClickTime = 0;

    private void gotoSign(){
        // Shows the loading state until the arrive call succeeds or its retries run out.
        binding.cevCsreadyEnter.showLoading(true);
        SignInNetWorkLogic.arriveAttend(callBack);
    }

    /**
     * Retries left for the arrive call. One first call plus 3 retries makes at most 4 attempts,
     * and nothing in this class resets the count.
     */
    private int arriveRepeatCount = 3;

    private SignInNetWorkLogic.ArriveNetWorkCallBack callBack = new SignInNetWorkLogic.ArriveNetWorkCallBack() {
        @Override
        public void onSuccess(ArriveModel arriveModel) {
            // The response can arrive after the view is destroyed; the null checks keep it from
            // touching a released binding.
            if (binding ==null ||binding.cevCsreadyEnter == null) return;
            binding.cevCsreadyEnter.showLoading(false);
            gotoClass();
        }

        @Override
        public void onError(String errorMsg) {
            if (binding ==null ||binding.cevCsreadyEnter == null) return;
            // Re-issues the call with the same callback until the budget is used up. After that
            // the student enters class anyway, so a failed sign-in never blocks entry.
            if(arriveRepeatCount > 0){
                SignInNetWorkLogic.arriveAttend(callBack);
                arriveRepeatCount--;
            }else{
                binding.cevCsreadyEnter.showLoading(false);
                gotoClass();
            }
        }
    };


    /**
     * 学习材料下载失败或未完成时的提示弹窗
     * @param isFail true:下载失败, false:下载未完成
     */
    private void showCourseDownloadDialog(boolean isFail){
        // Shows a prompt about study materials. Confirm always continues to sign-in. Cancel
        // restarts the courseware download when it had failed, or just closes when it was still in
        // progress. Each case sends its own track id.
        DialogManager dialogManager = new DialogManager(getContext());
        String cancelStr;
        String title;
        if (isFail){
            title = "学习材料下载失败";
            cancelStr = "重新下载";
        }else{
            title = "学习材料下载未完成";
            cancelStr = "继续下载";
        }
        
        String message = "提前下载完学习材料，体验更流畅";
        String confirmStr = "进入学习";
        dialogManager.show(title, message, confirmStr, view -> {
            dialogManager.dismiss();
            gotoSign();
            ReportCourseReadyLogic.track(isFail?"146-3493":"146-3490");
        }, cancelStr, view -> {
            dialogManager.dismiss();
            if (isFail) {
                mCourseReadyTaskViewModel.coursewareRestartDownload();
                ReportCourseReadyLogic.track("146-3494");
            }else{
                ReportCourseReadyLogic.track("146-3491");
            }
        });
        ReportCourseReadyLogic.track(isFail?"146-3492":"146-3489");
    }

    private void gotoClass() {
        // 学习空间/原教室埋点
        ReportCourseReadyLogic.enterClassTrack(mCsTaskReadyAdapter.getData().size()==0);
        mCourseReadyTaskViewModel.coursewareTrack("146-2736");
        DispatchHelp.dispatchClassRoom(getActivity(), true);
        // Records the sign locally before leaving. isGoToClass lets outside code tell this finish
        // apart from the user leaving.
        CourseReadyLogic.setLocalSignRecord();
        isGoToClass = true;
        getActivity().finish();
    }

    /**
     * On a grant, drops the old status entries for the same permission name, appends the new
     * result and removes the row from the ready list. It then starts the matching preview. The
     * permission track is sent whether or not the permission was granted.
     */
    private void permissionCallback(CheckResult checkResult){
        if(checkResult.permissionResult.hasPermisson == true){
            //权限通过，从缺失状态移除到通过状态
            for(int i=0;i<mCsTaskStatusAdapter.getData().size();i++){
                CheckResult statusCheckResult = (CheckResult)mCsTaskStatusAdapter.getData().get(i);
                if(statusCheckResult.permissionResult != null){
                    // Entries with an empty permission name are skipped, so only real permission
                    // rows can match.
                    if(!statusCheckResult.permissionResult.permissionName.isEmpty()){
                        if(statusCheckResult.permissionResult.permissionName.equals(checkResult.permissionResult.permissionName)){
                            mCsTaskStatusAdapter.remove(i);
                        }
                    }
                }
            }
            mCsTaskStatusAdapter.addData(checkResult);
            mCsTaskReadyAdapter.remove(mCsTaskReadyAdapter.getItemPosition(checkResult));
            dealGrantedPermission(checkResult);

        }
        ReportCourseReadyLogic.resultPermissionTrack(checkResult);
    }


    @Override
    protected void initViewModel() {
        FragmentActivity activity = getActivity();
        // Throws at once if the fragment is not attached, instead of failing later inside
        // ViewModelProviders.
        Objects.requireNonNull(activity);
        mCourseReadyTaskViewModel = ViewModelProviders.of(activity).get(CourseReadyTaskViewModel.class);
        // LiveData delivers only once this fragment is started, which comes after
        // onActivityCreated has built both adapters. Granted permissions go only to the status
        // strip.
        mCourseReadyTaskViewModel.getGrantedPermissionLiveData().observe(this, checkResults -> {
            mCsTaskStatusAdapter.addData(checkResults);
            ReportCourseReadyLogic.reports(checkResults);
        });
        /**
         * 未获取权限
         */
        mCourseReadyTaskViewModel.getDeniedPermissionLiveData().observe(this, checkResults -> {
            // Denied permissions go to both lists, so each appears as a failed status and as a row
            // to act on.
            mCsTaskReadyAdapter.addData(checkResults);
            mCsTaskStatusAdapter.addData(checkResults);
            ReportCourseReadyLogic.reports(checkResults);
        });

        /**
         * 可在onResume中动态检查权限返回，如果具有权限则按通过的情况处理
         */
        mCourseReadyTaskViewModel.getResumePermissionLiveData().observe(this, checkResult -> {
            // Reuses the grant path, so a permission granted in system settings moves its row just
            // as an in-app grant would.
            permissionCallback(checkResult);
        });

        mCourseReadyTaskViewModel.getAvatarLiveData().observe(this, checkResult -> {
            // resetSetAvatar marks an update after the user set an avatar, rather than the first
            // check. Such an update only moves the item to passed, skipping duplicates; an update
            // still without an avatar changes nothing.
            if(checkResult.avatarResult.resetSetAvatar == true){
                if (checkResult.avatarResult.hasAvatar == true){
                    if(!mCsTaskStatusAdapter.hasItemData(checkResult)){
                        mCsTaskStatusAdapter.addData(checkResult);
                    }
                    if(mCsTaskReadyAdapter.hasItemData(checkResult)){
                        mCsTaskReadyAdapter.remove(mCsTaskReadyAdapter.getItemPosition(checkResult));
                    }
                }
            }else{
                // On the first check the item is added to exactly one list, depending on whether
                // an avatar exists.
                if(checkResult.avatarResult.hasAvatar == true){
                    mCsTaskStatusAdapter.addData(checkResult);
                }else{
                    mCsTaskReadyAdapter.addData(checkResult);
                }
            }
        });
        //昵称+头像
        mCourseReadyTaskViewModel.getUserInfoLiveData().observe(this,checkResult->{
            // getItemPosition returns -1 when the item is absent, as the check below assumes. On
            // pass, the status entry is replaced in place or appended, and the ready row is
            // removed.
            if (checkResult.userInfoResult.isPass()){
                int statusItemPosition = mCsTaskStatusAdapter.getItemPosition(checkResult);
                if (statusItemPosition!=-1) { // 更新项
                    mCsTaskStatusAdapter.getData().set(statusItemPosition,checkResult);
                    mCsTaskStatusAdapter.notifyItemChanged(statusItemPosition);
                }else{
                    mCsTaskStatusAdapter.addData(checkResult);
                }
                if (mCsTaskReadyAdapter.hasItemData(checkResult)){
                    mCsTaskReadyAdapter.remove(mCsTaskReadyAdapter.getItemPosition(checkResult));
                }
            }else {
                // On failure, the item is kept in both lists and an existing ready row is replaced
                // with the newer result, so it shows what is still missing. The user-info track is
                // sent each time.
                if (!mCsTaskStatusAdapter.hasItemData(checkResult)){
                    mCsTaskStatusAdapter.addData(checkResult);
                }
                if (!mCsTaskReadyAdapter.hasItemData(checkResult)){
                    mCsTaskReadyAdapter.addData(checkResult);
                } else {
                    int pos = mCsTaskReadyAdapter.getItemPosition(checkResult);
                    mCsTaskReadyAdapter.getData().set(pos,checkResult);
                    mCsTaskReadyAdapter.notifyItemChanged(pos);
                }
                mCourseReadyTaskViewModel.reportUserInfoTrack();
            }

        });


        /**
         * 硬件
         */
        mCourseReadyTaskViewModel.getHardwareLiveData().observe(this, checkResult -> {
            // Three outcomes: pass adds to status only, warning adds a ready row and a status
            // entry if none exists, and anything else is handed to the host as unsupported
            // hardware. Every outcome is reported.
            if (checkResult.hardwareResult.isPass()){
                mCsTaskStatusAdapter.addData(checkResult);
            }else if (checkResult.hardwareResult.isWarnning()){
                mCsTaskReadyAdapter.addData(checkResult);
                if (!mCsTaskStatusAdapter.hasItemData(checkResult)){
                    mCsTaskStatusAdapter.addData(checkResult);
                }
            }else {
                mICourseReadyProtocol.showHardwareNoSupport();
            }
            ReportCourseReadyLogic.report(checkResult);
        });
        /**
         * 网络检测
         */
        mCourseReadyTaskViewModel.getNetworkLiveData().observe(this, checkResult -> {
            // A passing result replaces its status entry in place, or is inserted at the front of
            // the strip, and its ready row is removed. The pass track carries the download speed
            // as text.
            if(checkResult.isPass()){
                int position = mCsTaskStatusAdapter.getItemPosition(checkResult);
                if(position != -1){
                    mCsTaskStatusAdapter.getData().set(position,checkResult);
                    mCsTaskStatusAdapter.notifyItemChanged(position);
                }else{
                    mCsTaskStatusAdapter.addData(0,checkResult);
                }
                if(mCsTaskReadyAdapter.hasItemData(checkResult)){
                    mCsTaskReadyAdapter.remove(mCsTaskReadyAdapter.getItemPosition(checkResult));
                }

                ReportCourseReadyLogic.report(checkResult);
                HashMap<String, String> extraMapTest = new HashMap<>();
                //网络预检通过
                extraMapTest.put("prepare_pageopen_isnetworkgood","1");
                extraMapTest.put("prepare_pageopen_networkspeed",CourseReadyDataUtil.getNetworkSpeedText(checkResult.netWorkResult.downloadSpeedByte));
                ReportCourseReadyLogic.track("146-2727",extraMapTest);

            }else{
                // On failure the status entry is kept at the front. Only the first failure adds a
                // ready row and sends the failure track; later failures just refresh that row with
                // a payload, which avoids duplicate tracks.
                if(!mCsTaskStatusAdapter.hasItemData(checkResult)){
                    mCsTaskStatusAdapter.addData(0,checkResult);
                }
                if(!mCsTaskReadyAdapter.hasItemData(checkResult)){
                    mCsTaskReadyAdapter.addData(checkResult);
                    ReportCourseReadyLogic.report(checkResult);
                    HashMap<String, String> extraMapTest = new HashMap<>();
                    //网络预检不通过
                    extraMapTest.put("prepare_pageopen_isnetworkgood","0");
                    extraMapTest.put("prepare_pageopen_networkspeed",CourseReadyDataUtil.getNetworkSpeedText(checkResult.netWorkResult.downloadSpeedByte));
                    ReportCourseReadyLogic.track("146-2727",extraMapTest);
                }else{
                    mCsTaskReadyAdapter.notifyItemChanged(mCsTaskReadyAdapter.getItemPosition(checkResult),"CourseReadyTaskFragment");
                }

            }
        });
        /**
         * 辅导视频
         */
        mCourseReadyTaskViewModel.getVideoLiveData().observe(this, checkResult -> {
            // Video results are handled only in study-room mode and ignored otherwise. Pass and
            // fail follow the same move-between-lists pattern as the network check, without
            // tracking.
            if (AppGlobal.getInstance().isStudyRoom()) {
                if (checkResult.isPass()) {
                    int position = mCsTaskStatusAdapter.getItemPosition(checkResult);
                    if (position != -1) {
                        mCsTaskStatusAdapter.getData().set(position, checkResult);
                        mCsTaskStatusAdapter.notifyItemChanged(position);
                    } else {
                        mCsTaskStatusAdapter.addData(0, checkResult);
                    }
                    if (mCsTaskReadyAdapter.hasItemData(checkResult)) {
                        mCsTaskReadyAdapter.remove(mCsTaskReadyAdapter.getItemPosition(checkResult));
                    }
                } else {
                    if (!mCsTaskReadyAdapter.hasItemData(checkResult)) {
                        mCsTaskReadyAdapter.addData(checkResult);
                    } else{
                        mCsTaskReadyAdapter.notifyItemChanged(mCsTaskReadyAdapter.getItemPosition(checkResult),"CourseReadyTaskFragment");
                    }
                    if (!mCsTaskStatusAdapter.hasItemData(checkResult)) {
                        mCsTaskStatusAdapter.addData(0, checkResult);
                    }
                }
            }
        });

            /**
             * 文本和课件
             */
            mCourseReadyTaskViewModel.getCourseWareLiveData().observe(this, checkResult -> {
                // Courseware results where exist is false are ignored, so no row appears for a
                // lesson without courseware.
                if(checkResult.courseWareResult.exist == true){
                    if (checkResult.isPass()) {
                        int position = mCsTaskStatusAdapter.getItemPosition(checkResult);
                        if (position!=-1){
                            mCsTaskStatusAdapter.getData().set(position, checkResult);
                            mCsTaskStatusAdapter.notifyItemChanged(position);
                        }else {
                            mCsTaskStatusAdapter.addData(0,checkResult);
                        }
                        if (mCsTaskReadyAdapter.hasItemData(checkResult)){
                            mCsTaskReadyAdapter.remove(mCsTaskReadyAdapter.getItemPosition(checkResult));
                        }
                    } else{
                        if(!mCsTaskReadyAdapter.hasItemData(checkResult)){
                            mCsTaskReadyAdapter.addData(checkResult);
                        } else{
                            mCsTaskReadyAdapter.notifyItemChanged(mCsTaskReadyAdapter.getItemPosition(checkResult),"CourseReadyTaskFragment");
                        }
                        if(!mCsTaskStatusAdapter.hasItemData(checkResult)){
                            mCsTaskStatusAdapter.addData(0,checkResult);
                        }
                    }
                }
            });

    }

    @Override
    protected OnlineXolscPhoneFragmentCsreadyTaskBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        // Inflated without attaching to the container, leaving attachment to the fragment
        // machinery.
        return OnlineXolscPhoneFragmentCsreadyTaskBinding.inflate(inflater, container, false);
    }

    /**
     * 处理已获取到的权限数据
     * @param checkResult
     */
    private void dealGrantedPermission(CheckResult checkResult) {
        // Acts only on granted results. Camera starts the camera preview, microphone starts the
        // record preview, and any other permission does nothing here.
        if (checkResult.permissionResult ==null|| !checkResult.permissionResult.hasPermisson) return;
        if (Manifest.permission.CAMERA.equals(checkResult.permissionResult.permissionName)){
            mICourseReadyProtocol.startPreviewCamera();
        }else if (Manifest.permission.RECORD_AUDIO.equals(checkResult.permissionResult.permissionName)){
            mICourseReadyProtocol.startPreviewRecord();
        }
    }

    public CourseReadyTaskViewModel getViewModel() {
        return mCourseReadyTaskViewModel;
    }

    public boolean isGoToClass() {
        return isGoToClass;
    }

    /**
     * 检查mic权限，完成后再检查camera权限
     */
    public void checkRecordPermission() {
        // Asks for the microphone through the guardian dialog when it is missing. The camera check
        // follows whether the microphone was granted or refused, so a refusal does not stop the
        // chain.
        if(!PermissionUtil.hasPermission(Manifest.permission.RECORD_AUDIO)){
            XesGuardianPermissionUtils.requestGuardianPmsDialog(getActivity(),
                    new PhoneCustomDialog.Builder(getActivity()),
                    PermissionRequestDialog.PermissionType.MIKE,
                    onDictionRequestListener -> {

                        if (onDictionRequestListener) {
                            mICourseReadyProtocol.startPreviewRecord();
                        }
                        checkCameraPermission();

            });
        }else{
            //已有麦权限
            checkCameraPermission();
        }
    }

    public void checkCameraPermission() {
        // Same pattern for the camera. The demotion dialog is offered afterwards in every case.
        if(!PermissionUtil.hasPermission(Manifest.permission.CAMERA)){
            XesGuardianPermissionUtils.requestGuardianPmsDialog(getActivity(),
                    new PhoneCustomDialog.Builder(getActivity()),
                    PermissionRequestDialog.PermissionType.CAMERA, onDictionRequestListener -> {

                        if (onDictionRequestListener) {
                            mICourseReadyProtocol.startPreviewCamera();
                        }
                        showDemotionDialog();
                    });
        }else{
            showDemotionDialog();
        }
    }

    private NetWorkDetectView netWorkDetectView;
    /**
     * 初始化网络检测webview,检测完成后交给ViewModel处理结果
     */
    private void initNewWorkDetectWebView() {
        // Detection outcomes (connected flag and speed) go straight to the view model, which turns
        // them into the network check result.
        netWorkDetectView = new NetWorkDetectView(getContext());
        netWorkDetectView.setNetWorkDetectActionListener((isConnected, speed) -> mCourseReadyTaskViewModel.checkNetworkComplete(isConnected,speed));
        binding.getRoot().addView(netWorkDetectView, 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Passes a copy of the ready list, so rows removed from the adapter while the view model
        // re-checks permissions do not change the list it is iterating.
        mCourseReadyTaskViewModel.onResumeCheckPermissions(new CopyOnWriteArrayList<>(mCsTaskReadyAdapter.getData()));
    }

    @Override
    public void onDestroy() {
        // Removes the observer added in initClick so the adapter no longer calls back into this
        // fragment.
        if (mCsTaskReadyAdapter!=null&&adapterDataObserver!=null) mCsTaskReadyAdapter.unregisterAdapterDataObserver(adapterDataObserver);
        super.onDestroy();
    }

    /**
     * Sends one log entry to the Aliyun logger, with this class name as the main module and the
     * given sub-module and content.
     */
    private void aliyunLog(String logStr,String subModule){
        AliyunLogManager.logger().addMainModule("CourseReadyTaskFragment").addSubModule(subModule).addObjContent(logStr)
                .log();
    }

    private NetWorkBadSolutionDialog netWorkBadSolutionDialog;
    private void showNetWorkSolutionDialog() {
        // Created once and reused. It is not shown while the activity is finishing or destroyed,
        // nor when it is already on screen. The cast assumes the context is an AppCompatActivity.
        if (netWorkBadSolutionDialog == null) {
            netWorkBadSolutionDialog = new NetWorkBadSolutionDialog(getContext());
        }
        if (((AppCompatActivity) getContext()).isFinishing() || ((AppCompatActivity) getContext()).isDestroyed()) {
            return;
        }
        if (netWorkBadSolutionDialog != null && !netWorkBadSolutionDialog.isShowing()) {
            netWorkBadSolutionDialog.show();
        }
    }

    private void showDemotionDialog() {
        // Shown only on a low-end device that is not already in reduced mode, has not answered
        // this prompt, and is not in a super class. All of these flags live in the AppGlobal
        // singleton.
        if(getContext() == null){return;}
        if(!AppGlobal.getInstance().checkCLowDevice()){return;}
        if(AppGlobal.getInstance().isDownMode == true){return;}
        if(AppGlobal.getInstance().isClickedShowDemotionToast == true){
            return;
        }
        if(AppGlobal.getInstance().isSuperClass() == true){return;}
        CustomDialog phoneCustomDialog = new PhoneCustomDialog.Builder(getContext())
                .setTitle(getContext().getResources().getString(R.string.online_xolsc_start_demotion_mode))
                .setMessage(getContext().getResources().getString(R.string.online_xolsc_demotion_mode_content))
                .setMessageTextGravity(Gravity.LEFT)
                .setSecondMessage(getContext().getResources().getString(R.string.online_xolsc_demotion_mode_second_content))
                .setSecondMessageTextGravity(Gravity.LEFT)
                .setPositiveButton(getContext().getResources().getString(R.string.online_xolsc_demotion_mode_on), (dialogInterface, i) -> {
                    // Either answer sets the answered flag, so the prompt does not come back while
                    // that singleton holds it.
                    AppGlobal.getInstance().isClickedShowDemotionToast = true;
                    AppGlobal.getInstance().isDownMode = true;
                    // Enabling reduced mode also posts the new flag on the
                    // "speed_mode_open_button" bus channel for any listener of that key.
                    LiveDataBus.get().with("speed_mode_open_button").postValue(AppGlobal.getInstance().isDownMode);
                })
                .setNegativeButton(getContext().getResources().getString(R.string.online_xolsc_demotion_mode_off), (dialogInterface, i) -> {
                    AppGlobal.getInstance().isClickedShowDemotionToast = true;
                })
                .setCanceledOnTouchOutside(false)
                .create();
        phoneCustomDialog.show();
    }
}
