/*
 * Course layer of H5 type that shows the course as a fragment in the container and keeps a
 * graffiti layer in step with it through LiveDataBus events. The constructor registers observers
 * bound to the activity for teacher show/hide, loading finished, course init on two channels, and
 * page flips. An init event loads graffiti for the course id and then applies the current page. A
 * flip event turns the graffiti page. unloadInner() removes the fragment and destroys the
 * graffiti. The graffiti room id is the lecture room id.
 */
package com.garrora.xol.newclass.newclassroom.courseware.teachingframe;

import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.base.business.utility.TeachingTypeLog;
import com.garrora.xol.newclass.ldclassroom.layer.content.sub.BaseCourseWareViewModel;
import com.garrora.xol.newclass.newclassroom.vm.BaseLayerCourseVM;
import com.garrora.xol.newclass.online.mars.vm.ChannelViewModel;
import com.tormetra.lele.lib_base.model.TeachingType;
import com.garrora.xol.online.courseware.view.SmallClassCourseWareFragment;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description: ITS类型的课件图层
 */
public abstract class ITSTeachingFrame<T extends BaseLayerCourseVM> extends TeachingFrameWithGraffiti<T> {

  private static final String TAG= "ITSTeachingFrame";
    //ITS类型课件的Fragment
    protected SmallClassCourseWareFragment mSmallClassCourseWareFragment;


    /**
     * These observers are held in fields and are built only when null, so each instance creates
     * each lambda once.
     */
    Observer<Object> hideCourseGraffitiOb;
    Observer<Object> showCourseGraffitiOb;
    Observer<String> courseInitOb;
    Observer<String> courseFlipOb;


    public ITSTeachingFrame(FragmentActivity activity,BaseCourseWareViewModel baseClassVM, T layerCourseVM, FrameLayout contentRoot) {
        super(activity,baseClassVM, layerCourseVM, contentRoot);
        // Observers are tied to the activity's lifecycle, not to load/unload, so events that
        // arrive while the layer is unloaded still reach the handlers.
        initGraffitiCourseEvent();
    }


    @Override
    public TeachingType.Type getCurTeachingType() {
        return TeachingType.Type.H5;
    }

    /**
     * 加载课件的实现
     */
    @Override
    public void loadInner() {
        // replace() swaps whatever fragment is in the container for the one returned. commit()
        // runs the transaction asynchronously.
        mActivity.getSupportFragmentManager()
                .beginTransaction()
                .replace(getContainerId(), createOrGetFragment())
                .commit();

        TeachingTypeLog.logI("LayerCoursewareController",  "initCourseWareFragment: 创建 SmallClassCourseWareFragment 并添加");
    }

    /**
     * 卸载课件的实现
     */
    @Override
    public void unloadInner() {
        //移除Fragment
        if (mSmallClassCourseWareFragment != null) {
            mActivity.getSupportFragmentManager().beginTransaction().remove(mSmallClassCourseWareFragment).commit();
            // Clearing the field makes a second unload log the "no need to remove" line instead of
            // removing again. Graffiti is torn down in both branches.
            mSmallClassCourseWareFragment = null;
            TeachingTypeLog.logI("LayerCoursewareController",  "initCourseWareFragment: 移除 SmallClassCourseWareFragment");
        } else {
           TeachingTypeLog.logI("LayerCoursewareController",  "initCourseWareFragment: 未添加 SmallClassCourseWareFragment 无需移除");
        }
        unLoadGraffiti();
    }


    //初始化灵犀的事件监听
    private void initGraffitiCourseEvent() {
        if(hideCourseGraffitiOb == null){
            // Any value on this channel hides the graffiti.
            hideCourseGraffitiOb = o -> hideGraffiti();
        }
        if(showCourseGraffitiOb == null){
            showCourseGraffitiOb = o -> {
                // Showing on load finish also depends on the global graffiti flag; the teacher
                // "show" action below does not check it.
                if (AppGlobal.getInstance().isShowGraffiti()) {
                    showGraffiti();
                }
            };
        }
        //老师隐藏或显示涂鸦
        LiveDataBus.get().with("teacher_hide_or_show_graffiti", String.class).observe(mActivity, new Observer<String>() {
            @Override
            public void onChanged(String action) {
                LogUtil.e(TAG,()->"收到老师隐藏或者显示涂鸦动作，当前动作 = "+action);
                if ("hide".equals(action)) {
                    hideGraffiti();
                } else if ("show".equals(action)) {
                    showGraffiti();
                }
            }
        });
        //课件加载完毕时显示涂鸦
        LiveDataBus.get().with("courseware_loading_finish").observe(mActivity, showCourseGraffitiOb);
        if(courseInitOb == null){
            courseInitOb = s -> {
                try {
                    // Runs only when both the payload and graffitiContainView are non-null. For
                    // {"itsId":"a1"} outside a study room, graffiti loads with "a1"; in a study
                    // room the study course id is used instead. A payload without itsId throws
                    // JSONException, which is caught and logged.
                    if(s!=null && graffitiContainView != null){
                        String itsId = new JSONObject(s).getString("itsId");
                        //1、loadGraffiti
                       loadGraffiti(AppGlobal.getInstance().isStudyRoom() ? AppGlobal.getInstance().getStudyCourseId() : itsId,"");
                        //2、课件翻页
                        dealCourseFlip((String) LiveDataBus.get().with("courseware_page_info_string", String.class).getValue());
                        TeachingTypeLog.logI("courseInit","课件涂鸦初始化完成");
                    }
                } catch (JSONException e) {
                    TeachingTypeLog.logI("courseInit",e.getMessage());
                }
            };
        }
        if(courseFlipOb == null){
            courseFlipOb = this::dealCourseFlip;
        }

        // The same observer listens on both init channels, so the normal and study-room init
        // events take one path.
        LiveDataBus.get().with("courseware_init_param", String.class).observe(mActivity, courseInitOb);
        LiveDataBus.get().with("study_classroom_its_courseware_init", String.class).observe(mActivity,courseInitOb);

        //课件翻页的时候播放灵犀翻页
        LiveDataBus.get().with("courseware_page_info_string", String.class).observe(mActivity, courseFlipOb);
    }

    /**
     * @Description: 关闭灵犀图层
     */
    private void unLoadGraffiti(){
        destroyGraaffiti();
    }

    /**
     * 处理课件翻页
     * @param s
     */
    private void dealCourseFlip(String s){
        if(s !=null){
            if(provider != null){
                try {
                    // newId is parsed before the study-room override, so a payload without newId
                    // fails even when that id would be replaced. For example, in a study room with
                    // the ITS view not shown, the page comes from getStudyPageId() rather than
                    // from newId.
                    String new_id = new JSONObject(s).getString("newId");
                    LogUtil.e(TAG,()->"isStudyRoomItsShow == "+AppGlobal.getInstance().isStudyRoomItsShow());
                    if(AppGlobal.getInstance().isStudyRoom() && !AppGlobal.getInstance().isStudyRoomItsShow()){
                        new_id = AppGlobal.getInstance().getStudyPageId();
                    }
                    TeachingTypeLog.logI("dealCourseFlip","pageId:"+new_id);
                    provider.turnPage(new_id);
                } catch (JSONException e) {
                    TeachingTypeLog.logI("dealCourseFlip",e.getMessage());
                }
            }else {
                TeachingTypeLog.logI("dealCourseFlip","provider is null");
            }
        }else {
            TeachingTypeLog.logI("dealCourseFlip","s is null");
        }
    }


    @Override
    protected String getGraffitiRoomId() {
        // The lecture room id comes from the activity-scoped ChannelViewModel.
        return ViewModelProviders.of(mActivity).get(ChannelViewModel.class).getLectureRoomId();
    }

    /**
     * 创建ITSFragment
     */
    protected abstract Fragment createOrGetFragment();
}
