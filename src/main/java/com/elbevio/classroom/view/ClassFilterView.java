/*
 * Shows a filter bar with subject, product-type and year drop-downs for class lists. It fetches
 * the available options from the network and reports each pick to a FilterImpl listener. init
 * reads two layout attributes, inflates the bar, wires the click handlers and starts requestData.
 * The response passes through setSourceData and applySourceData into the shared classFilterModel,
 * whose three lists are cleared and refilled in place and read by the popup adapters. Each popup
 * and its adapter are created on the first tap, so every list update checks for a null adapter.
 * Picking a subject resets type and year, and picking a type resets year.
 */
package com.elbevio.classroom.view;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrora.saas.corebusiness.network.NetSubscriber;
import com.garrora.saas.corebusiness.network.exception.RxUtil;
import com.garrora.xes.app.common.utils.ListUtils;
import com.garrora.xes.app.common.utils.LogUtil;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.app.resource.eyes.EyeProtection;
import com.garrora.xes.app.trackersdk.TrackAgent;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.business.widget.popwindow.CommonPopupWindow;
import com.elbevio.classroom.R;
import com.elbevio.classroom.mvp.schedule.activity.NewEndClassActivity;
import com.elbevio.classroom.net.RoomApis;
import com.elbevio.classroom.net.RoomNetManager;
import com.elbevio.classroom.view.adapter.ClassFilterAdapter;
import com.elbevio.classroom.view.inter.FilterImpl;
import com.elbevio.classroom.view.model.ClassFilterModel;
import com.elbevio.classroom.view.model.ClassProductTypeModel;
import com.elbevio.classroom.view.model.ClassSubjectModel;
import com.elbevio.classroom.view.model.ClassYearModel;
import com.elbevio.classroom.view.model.FilterRequestBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

/**
 * Each drop-down has its own popup, adapter, recycler and current id, handled by three parallel
 * sets of methods with the same shape.
 */
public class ClassFilterView extends FrameLayout {
    private ClassFilterModel classFilterModel;
    /**
     * Read from the is_home attribute, default true. It sets the classStatus sent (0 when true, 1
     * otherwise), a 500 ms hold on the response, whether the ended-classes entry or the year
     * drop-down can show, and the location value sent with click tracking.
     */
    private boolean isHome;
    private CheckBox mCbFinish;
    private Context mContext;
    private FilterImpl mIFilter;
    private ImageView mIvSubject;
    private ImageView mIvType;
    private ImageView mIvYear;
    private LinearLayout mLlEnded;
    private LinearLayout mLlFinish;
    private LinearLayout mLlSubject;
    private LinearLayout mLlType;
    private LinearLayout mLlYear;
    private ConstraintLayout mRootView;
    private TextView mTvFinish;
    private TextView mTvSubject;
    private TextView mTvType;
    private TextView mTvYear;
    private View mVDivider;
    /**
     * Read from the need_request_data attribute, default true. When false, requestData returns at
     * once and options arrive only through setSourceData.
     */
    private boolean needRequestData;
    /**
     * Null until the subject popup is first opened and initSubjectAdapter runs; typeAdapter and
     * yearAdapter work the same way, which is why each list update checks them for null.
     */
    private ClassFilterAdapter subjectAdapter;
 
    private RecyclerView subjectRecyclerView;
    private ClassFilterAdapter typeAdapter;
   
    private RecyclerView typeRecyclerView;
    private ClassFilterAdapter yearAdapter;
  
    private RecyclerView yearRecyclerView;
    /**
     * Current picks: "" before anything is chosen, "null" when the all entry is chosen, otherwise
     * the chosen item's id. Only mSubjectId goes into the request; productId and year are used to
     * skip repeated picks and to decide what to reset.
     */
    private String mSubjectId = "";
    private String productId = "";
    private String year = "";

    public ClassFilterView(Context context) {
        super(context);
        init(context, null);
    }

    public ClassFilterView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context, attributeSet);
    }

    public ClassFilterView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        init(context, attributeSet);
    }

    private void init(Context context, AttributeSet attributeSet) {
        this.mContext = context;
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.ClassFilterView);
        this.isHome = obtainStyledAttributes.getBoolean(R.styleable.ClassFilterView_is_home, true);
        this.needRequestData = obtainStyledAttributes.getBoolean(R.styleable.ClassFilterView_need_request_data, true);
        // Both flags must be read before recycle hands the TypedArray back; it cannot be used
        // afterwards.
        obtainStyledAttributes.recycle();
        // Inflating with this view as root attaches the layout to the FrameLayout, so the lookups
        // below find this view's own children.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.classroom_view_class_filter, this);
        this.mLlEnded = (LinearLayout) inflate.findViewById(R.id.have_finished_layout);
        this.mLlFinish = (LinearLayout) inflate.findViewById(R.id.not_finished_task_layout);
        this.mCbFinish = (CheckBox) inflate.findViewById(R.id.not_finished_task_img);
        this.mTvFinish = (TextView) inflate.findViewById(R.id.not_finished_task_txt);
        this.mLlSubject = (LinearLayout) inflate.findViewById(R.id.subject_layout);
        this.mTvSubject = (TextView) inflate.findViewById(R.id.subject_text);
        this.mIvSubject = (ImageView) inflate.findViewById(R.id.subject_img);
        this.mLlType = (LinearLayout) inflate.findViewById(R.id.type_layout);
        this.mTvType = (TextView) inflate.findViewById(R.id.type_text);
        this.mIvType = (ImageView) inflate.findViewById(R.id.type_img);
        this.mLlYear = (LinearLayout) inflate.findViewById(R.id.year_layout);
        this.mTvYear = (TextView) inflate.findViewById(R.id.year_text);
        this.mIvYear = (ImageView) inflate.findViewById(R.id.year_img);
        this.mRootView = (ConstraintLayout) inflate.findViewById(R.id.root_filter_view);
        this.mVDivider = inflate.findViewById(R.id.vDivider);
        // Home mode shows the ended-classes entry and hides the year drop-down outright. The other
        // mode hides that entry and leaves the year drop-down to applySourceData, which shows it
        // only when years arrive. The unfinished-task row is hidden in both modes.
        if (this.isHome) {
            this.mLlEnded.setVisibility(View.VISIBLE);
            this.mLlFinish.setVisibility(View.GONE);
            this.mLlYear.setVisibility(View.GONE);
        } else {
            this.mLlFinish.setVisibility(View.GONE);
            this.mLlEnded.setVisibility(View.GONE);
        }
        // The three lists start empty. From here on they are only cleared and refilled, never
        // reassigned, so anything holding one of them keeps the same instance.
        ClassFilterModel classFilterModel = new ClassFilterModel();
        this.classFilterModel = classFilterModel;
        classFilterModel.productList = new ArrayList<>();
        this.classFilterModel.subjectList = new ArrayList<>();
        this.classFilterModel.completeYears = new ArrayList<>();
        // Handlers are wired before the request starts. If requests are off, the lists stay empty
        // until data is pushed in through setSourceData.
        onclick();
        requestData();
    }

    /**
     * Fetches filter options for the current subject and passes them to setSourceData. On failure
     * it falls back to dataListEmpty, so the subject and type lists hold at least the all entry.
     */
    public void requestData() {
        if (!this.needRequestData) {
            return;
        }
        String str = "";
        // Both an empty id and the all entry's "null" map to "". For example, mSubjectId "null"
        // sends subjectId "", while "12" sends "12".
        String subjectId = (TextUtils.isEmpty(this.mSubjectId) || this.mSubjectId.equals("null")) ? str : this.mSubjectId;
        FilterRequestBean filterRequestBean = new FilterRequestBean();
        filterRequestBean.subjectId = subjectId;
        if (this.isHome) {
            filterRequestBean.classStatus = 0;
        } else {
            filterRequestBean.classStatus = 1;
        }
        RoomApis api = RoomNetManager.getInstance().getApi();
        // In home mode the request start time is logged and tracked under a fixed event name
        // before the call.
        if (this.isHome) {
            LogUtil.d("FirstPageGetCurriculumConditionList--" + System.currentTimeMillis());
            HashMap hashMap = new HashMap();
            hashMap.put("FirstPageGetCurriculumConditionList", "" + System.currentTimeMillis());
            TrackAgent.getInstance().track("first_page_optimize_event", hashMap);
        }
        // In home mode the response is held back 500 ms before it reaches the subscriber;
        // otherwise it passes on at once. The subscriber gets a null first argument and the
        // error-toast flag.
        api.getCurriculumConditionList(filterRequestBean).delay(this.isHome ? 500L : 0L, TimeUnit.MILLISECONDS).compose(RxUtil.rxSchedulerHelper()).subscribeWith(new NetSubscriber<BaseResponse<ClassFilterModel>>(null, NetSubscriber.SHOW_ERROR_TOAST) {
            @Override
            public void onDataWithoutView(BaseResponse<ClassFilterModel> baseResponse) {
                super.onDataWithoutView(baseResponse);
                // A null response is ignored. A response with null data still reaches mIFilter,
                // while setSourceData drops it.
                if (baseResponse != null) {
                    ClassFilterModel data = baseResponse.getData();
                    ClassFilterView.this.setSourceData(data);
                    if (ClassFilterView.this.mIFilter != null) {
                        ClassFilterView.this.mIFilter.onRequestSourceData(data);
                    }
                }
            }

            @Override
            public void onDataFailWithoutView(BaseResponse<ClassFilterModel> baseResponse) {
                super.onDataFailWithoutView(baseResponse);
                // On a server failure the lists keep their previous contents. dataListEmpty only
                // adds the all entry to lists that are still empty, and hides the year drop-down
                // when no years are held.
                ClassFilterView.this.dataListEmpty();
            }

            @Override
            public void onNetFailed(int code, String msg) {
                super.onNetFailed(code, msg);
                // A network failure takes the same fallback as a server failure.
                ClassFilterView.this.dataListEmpty();
            }
        });
    }

    /**
     * Public, so options can be pushed in without a request. A null model is ignored.
     */
    public void setSourceData(final ClassFilterModel classFilterModel) {
        if (classFilterModel == null) {
            return;
        }
        // post runs the merge later on the UI thread, after the current callback returns, because
        // the merge changes views and adapters.
        post(new Runnable() {
            @Override
            public final void run() {
                ClassFilterView.this.applySourceData(classFilterModel);
            }
        });
    }

    // Merges the fetched lists behind an "all" entry, keeping the previous selection where it still exists.
    private void applySourceData(ClassFilterModel classFilterModel) {
        // Holds the productType of the previously selected type entry, or "" if none was selected.
        String selectedProductType = "";
        // An empty incoming subject list leaves the current list as it is.
        if (!ListUtils.isEmpty(classFilterModel.subjectList)) {
            if (!ListUtils.isEmpty(this.classFilterModel.subjectList)) {
                // Finds the first selected entry in the old list. The result is "null" when the
                // all entry was selected and "" when nothing was.
                Iterator<ClassSubjectModel> subjectIterator = this.classFilterModel.subjectList.iterator();
                String selectedSubjectId = "";
                while (true) {
                    if (!subjectIterator.hasNext()) {
                        break;
                    }
                    ClassSubjectModel subject = subjectIterator.next();
                    if (subject.selected) {
                        selectedSubjectId = subject.subjectId;
                        break;
                    }
                }
                this.classFilterModel.subjectList.clear();
                this.classFilterModel.subjectList.add(getSubjectAllData());
                this.classFilterModel.subjectList.addAll(classFilterModel.subjectList);
                // Reapplies the old pick by id. If the old pick was "null", the new all entry
                // stays selected. If the old id is missing from the new list, or there was no old
                // pick, every entry, the all entry included, ends up unselected.
                for (ClassSubjectModel classSubjectModel : this.classFilterModel.subjectList) {
                    classSubjectModel.selected = !TextUtils.isEmpty(selectedSubjectId) && selectedSubjectId.equals(classSubjectModel.subjectId);
                }
            } else {
                // First load: the all entry comes first and is selected by getSubjectAllData,
                // while the fetched items keep the selected flags they arrived with.
                this.classFilterModel.subjectList.clear();
                this.classFilterModel.subjectList.add(getSubjectAllData());
                this.classFilterModel.subjectList.addAll(classFilterModel.subjectList);
            }
        }
        ClassFilterAdapter classFilterAdapter = this.subjectAdapter;
        // Before the popup has opened there is no adapter; initSubjectAdapter reads the current
        // list when it binds it later.
        if (classFilterAdapter != null) {
            classFilterAdapter.setList(this.classFilterModel.subjectList);
            this.subjectAdapter.notifyDataSetChanged();
        }
        if (!ListUtils.isEmpty(classFilterModel.productList)) {
            // Same merge as for subjects, keyed by productType. For example, an old selected type
            // "3" that is still present stays selected, and the all entry is deselected.
            if (!ListUtils.isEmpty(this.classFilterModel.productList)) {
                Iterator<ClassProductTypeModel> productIterator = this.classFilterModel.productList.iterator();
                while (true) {
                    if (!productIterator.hasNext()) {
                        break;
                    }
                    ClassProductTypeModel product = productIterator.next();
                    if (product.selected) {
                        selectedProductType = product.productType;
                        break;
                    }
                }
                this.classFilterModel.productList.clear();
                this.classFilterModel.productList.add(getTypeAllData());
                this.classFilterModel.productList.addAll(classFilterModel.productList);
                for (ClassProductTypeModel classProductTypeModel : this.classFilterModel.productList) {
                    classProductTypeModel.selected = !TextUtils.isEmpty(selectedProductType) && selectedProductType.equals(classProductTypeModel.productType);
                }
            } else {
                this.classFilterModel.productList.clear();
                this.classFilterModel.productList.add(getTypeAllData());
                this.classFilterModel.productList.addAll(classFilterModel.productList);
            }
        }
        // Same adapter refresh as for subjects; it is skipped until the type popup has been opened
        // once.
        ClassFilterAdapter classFilterAdapter2 = this.typeAdapter;
        if (classFilterAdapter2 != null) {
            classFilterAdapter2.setList(this.classFilterModel.productList);
            this.typeAdapter.notifyDataSetChanged();
        }
        // Years show only outside home mode and only when the server returned some. The list is
        // rebuilt with a fresh selected all entry, and no previous year pick is carried over.
        // Otherwise the year list is emptied and its drop-down hidden.
        if (!this.isHome && !ListUtils.isEmpty(classFilterModel.completeYears)) {
            this.mLlYear.setVisibility(View.VISIBLE);
            this.classFilterModel.completeYears.clear();
            this.classFilterModel.completeYears.add(getYearAllData());
            this.classFilterModel.completeYears.addAll(classFilterModel.completeYears);
        } else {
            this.mLlYear.setVisibility(View.GONE);
            this.classFilterModel.completeYears.clear();
        }
        ClassFilterAdapter classFilterAdapter3 = this.yearAdapter;
        if (classFilterAdapter3 != null) {
            classFilterAdapter3.setList(this.classFilterModel.completeYears);
            this.yearAdapter.notifyDataSetChanged();
        }
        // Ensures the subject and type lists hold at least the all entry even when the response
        // had none.
        dataListEmpty();
    }

    /**
     * Builds the all entry: id "null", selected, with the localized all label.
     * setSelectedTextViewText and the click handlers test for this id, and listeners receive "" in
     * its place.
     */
    private ClassSubjectModel getSubjectAllData() {
        ClassSubjectModel classSubjectModel = new ClassSubjectModel();
        classSubjectModel.selected = true;
        classSubjectModel.subjectId = "null";
        classSubjectModel.subjectName = this.mContext.getResources().getString(R.string.classroom_all);
        return classSubjectModel;
    }

    /**
     * Type counterpart of getSubjectAllData, using "null" as the productType.
     */
    private ClassProductTypeModel getTypeAllData() {
        ClassProductTypeModel classProductTypeModel = new ClassProductTypeModel();
        classProductTypeModel.selected = true;
        classProductTypeModel.productType = "null";
        classProductTypeModel.productTypeName = this.mContext.getResources().getString(R.string.classroom_all);
        return classProductTypeModel;
    }

    /**
     * Year counterpart of getSubjectAllData, using "null" as the year.
     */
    private ClassYearModel getYearAllData() {
        ClassYearModel classYearModel = new ClassYearModel();
        classYearModel.selected = true;
        classYearModel.year = "null";
        classYearModel.yearTypeName = this.mContext.getResources().getString(R.string.classroom_all);
        return classYearModel;
    }

    /**
     * Refills empty subject and type lists with just the all entry so their popups never open
     * empty. The year list is not filled; only its drop-down is hidden.
     */
    private void dataListEmpty() {
        if (ListUtils.isEmpty(this.classFilterModel.productList)) {
            this.classFilterModel.productList.clear();
            this.classFilterModel.productList.add(getTypeAllData());
        }
        if (ListUtils.isEmpty(this.classFilterModel.subjectList)) {
            this.classFilterModel.subjectList.clear();
            this.classFilterModel.subjectList.add(getSubjectAllData());
        }
        if (ListUtils.isEmpty(this.classFilterModel.completeYears)) {
            this.mLlYear.setVisibility(View.GONE);
        }
    }

    /**
     * Wires the header taps. Each filter tap first notifies mIFilter, then marks its label and
     * arrow as open, then shows its popup, whose dismiss listener reverts the open look.
     */
    private void onclick() {
        this.mLlEnded.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodAgent.onViewClicked(view);
                Intent intent = new Intent(ClassFilterView.this.mContext, NewEndClassActivity.class);
                ClassFilterView.this.mContext.startActivity(intent);
                // Tracks the ended-classes tap under a fixed id, with no extra properties.
                TrackAgent.getInstance().track("click", "129-3271", null);
            }
        });
        // The unfinished-task row only records the tap.
        this.mLlFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodAgent.onViewClicked(view);
            }
        });
        this.mLlType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodAgent.onViewClicked(view);
                if (ClassFilterView.this.mIFilter != null) {
                    ClassFilterView.this.mIFilter.onClickSubjectOrType();
                }
                // The label takes the highlight color while the popup is open; the dismiss
                // listener in showTypePopWindow later restores the color from the label's tag.
                ClassFilterView.this.mTvType.setTextColor(ClassFilterView.this.mContext.getResources().getColor(R.color.CLASSROOM_COLOR_ff4b4b));
                ClassFilterView.this.mIvType.setBackgroundResource(R.mipmap.classroom_icon_pull);
                ClassFilterView.this.showTypePopWindow();
            }
        });
        this.mLlSubject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodAgent.onViewClicked(view);
                if (ClassFilterView.this.mIFilter != null) {
                    ClassFilterView.this.mIFilter.onClickSubjectOrType();
                }
                ClassFilterView.this.mTvSubject.setTextColor(ClassFilterView.this.mContext.getResources().getColor(R.color.CLASSROOM_COLOR_ff4b4b));
                ClassFilterView.this.mIvSubject.setBackgroundResource(R.mipmap.classroom_icon_pull);
                ClassFilterView.this.showSubjectPopWindow();
            }
        });
        this.mLlYear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodAgent.onViewClicked(view);
                if (ClassFilterView.this.mIFilter != null) {
                    ClassFilterView.this.mIFilter.onClickSubjectOrType();
                }
                ClassFilterView.this.mTvYear.setTextColor(ClassFilterView.this.mContext.getResources().getColor(R.color.CLASSROOM_COLOR_ff4b4b));
                ClassFilterView.this.mIvYear.setBackgroundResource(R.mipmap.classroom_icon_pull);
                ClassFilterView.this.showYearPopWindow();
            }
        });
    }


    private CommonPopupWindow subjectPopupWindow;

    /**
     * The popup is built once and reused. Its content, and with it subjectAdapter, is set up
     * through the initSubjectAdapter callback passed to the builder.
     */
    private void showSubjectPopWindow() {
        if (this.subjectPopupWindow == null) {
            this.subjectPopupWindow = new CommonPopupWindow.Builder(this.mContext).setView(R.layout.classroom_pop_view).setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).setBackGroundLevel(1.0f).setViewOnclickListener(new CommonPopupWindow.ViewOnclickListener() {
                @Override
                public final void getChildView(View view, int layoutResId) {
                    ClassFilterView.this.initSubjectAdapter(view);
                }
            }).setOutsideTouchable(true).create();
        }
        // The dismiss listener is set again on every show. It colors the label by its tag (1 gives
        // the highlight color; 0 or unset gives the default) and puts back the down arrow, undoing
        // the open state set in onclick.
        this.subjectPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ClassFilterView.this.mTvSubject.setTextColor(ClassFilterView.this.mContext.getResources().getColor((ClassFilterView.this.mTvSubject.getTag() != null && ((Integer) ClassFilterView.this.mTvSubject.getTag()).intValue() == 1) ? R.color.CLASSROOM_COLOR_ff4b4b : R.color.COLOR_0F1114));
                ClassFilterView.this.mIvSubject.setBackgroundResource(R.mipmap.classroom_filter_triangle_down);
            }
        });
        // Anchored below mRootView, the whole bar, rather than below the tapped item.
        this.subjectPopupWindow.showAsDropDown(this.mRootView);
        // Applies the eye-protection tint to the list. Any exception is printed and the popup
        // stays shown.
        try {
            EyeProtection.trySetEyeProtectionColor((View) this.subjectPopupWindow.getContentView().findViewById(R.id.recyclerView_filter));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs when the popup content is built. A tap on view_layout dismisses the popup. The grid
     * uses 3 columns, matching the 3 passed to the adapter.
     */
    private void initSubjectAdapter(View view) {
        this.subjectRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_filter);
        view.findViewById(R.id.view_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                if (ClassFilterView.this.subjectPopupWindow != null) {
                    ClassFilterView.this.subjectPopupWindow.dismiss();
                }
            }
        });
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this.mContext, 3);
        this.subjectRecyclerView.setLayoutManager(gridLayoutManager);
        ClassFilterAdapter classFilterAdapter = new ClassFilterAdapter(this.mContext, 3);
        this.subjectAdapter = classFilterAdapter;
        this.subjectRecyclerView.setAdapter(classFilterAdapter);
        this.subjectAdapter.setList(this.classFilterModel.subjectList);
        this.subjectAdapter.setiFilter(new FilterImpl() {
            @Override
            public void classClick(ClassSubjectModel classSubjectModel) {
                HashMap hashMap = new HashMap();
                if (ClassFilterView.this.isHome) {
                    hashMap.put("button_weizhi", "课堂首页");
                } else {
                    hashMap.put("button_weizhi", "已完结课程页");
                }
                // The tracked location value depends on isHome, so the same click id is reported
                // from both screens.
                TrackAgent.getInstance().track("click", "129-3269", hashMap);
                // The popup closes on every pick, including one the check below ignores.
                if (ClassFilterView.this.subjectPopupWindow != null) {
                    ClassFilterView.this.subjectPopupWindow.dismiss();
                }
                // Re-picking the same subject is ignored, unless "all" is picked again while a type is set.
                if (ClassFilterView.this.mSubjectId.equals(classSubjectModel.subjectId) && ("null".equals(ClassFilterView.this.productId) || "".equals(ClassFilterView.this.productId) || !"null".equals(classSubjectModel.subjectId))) {
                    return;
                }
                // A new subject invalidates type and year. Both labels return to their
                // placeholders with tag 0, both ids are cleared to "", and every type and year
                // entry loses its selected flag.
                ClassFilterView.this.productId = "";
                ClassFilterView.this.mSubjectId = classSubjectModel.subjectId;
                ClassFilterView.this.setSelectedTextViewText(classSubjectModel);
                if (ClassFilterView.this.mTvType != null) {
                    ClassFilterView.this.mTvType.setTag(0);
                    ClassFilterView.this.mTvType.setText(ClassFilterView.this.mContext.getResources().getString(R.string.classroom_type));
                    ClassFilterView.this.mTvType.setTextColor(ClassFilterView.this.mContext.getResources().getColor(R.color.COLOR_0F1114));
                }
                ClassFilterView.this.productId = "";
                if (ClassFilterView.this.classFilterModel != null) {
                    for (ClassProductTypeModel classProductTypeModel : ClassFilterView.this.classFilterModel.productList) {
                        classProductTypeModel.selected = false;
                    }
                }
                if (ClassFilterView.this.typeAdapter != null) {
                    ClassFilterView.this.typeAdapter.notifyDataSetChanged();
                }
                if (ClassFilterView.this.mTvYear != null) {
                    ClassFilterView.this.mTvYear.setTag(0);
                    ClassFilterView.this.mTvYear.setText(ClassFilterView.this.mContext.getResources().getString(R.string.classroom_year_tag));
                    ClassFilterView.this.mTvYear.setTextColor(ClassFilterView.this.mContext.getResources().getColor(R.color.COLOR_0F1114));
                }
                ClassFilterView.this.year = "";
                if (ClassFilterView.this.classFilterModel != null) {
                    for (ClassYearModel classYearModel : ClassFilterView.this.classFilterModel.completeYears) {
                        classYearModel.selected = false;
                    }
                }
                if (ClassFilterView.this.yearAdapter != null) {
                    ClassFilterView.this.yearAdapter.notifyDataSetChanged();
                }
                // Refetches options for the new subject. The merge in applySourceData then runs
                // with the type and year picks already cleared.
                ClassFilterView.this.requestData();
                // mIFilter receives a copy with the all id turned into "". For example, picking
                // the all entry reports subjectId "" with the all label.
                if (ClassFilterView.this.mIFilter != null) {
                    ClassSubjectModel classSubjectModel2 = new ClassSubjectModel();
                    classSubjectModel2.subjectId = classSubjectModel.subjectId.equals("null") ? "" : classSubjectModel.subjectId;
                    classSubjectModel2.subjectName = classSubjectModel.subjectName;
                    ClassFilterView.this.mIFilter.classClick(classSubjectModel2);
                }
            }
        });
        this.subjectAdapter.notifyDataSetChanged();
    }

    /**
     * Updates the header label for whichever model type it receives. The all entry restores the
     * placeholder text, default color and tag 0; any other entry shows its name in the highlight
     * color with tag 1. The dismiss listeners read this tag to keep the color after the popup
     * closes. Any other object is ignored.
     */
    private void setSelectedTextViewText(Object obj) {
        if (obj instanceof ClassSubjectModel) {
            ClassSubjectModel classSubjectModel = (ClassSubjectModel) obj;
            if (this.mTvSubject != null && classSubjectModel != null) {
                if (classSubjectModel.subjectId.equals("null")) {
                    this.mTvSubject.setText(this.mContext.getResources().getString(R.string.classroom_subject));
                    this.mTvSubject.setTextColor(this.mContext.getResources().getColor(R.color.COLOR_0F1114));
                    this.mTvSubject.setTag(0);
                } else {
                    this.mTvSubject.setText(classSubjectModel.subjectName);
                    this.mTvSubject.setTextColor(this.mContext.getResources().getColor(R.color.CLASSROOM_COLOR_ff4b4b));
                    this.mTvSubject.setTag(1);
                }
            }
        }
        if (obj instanceof ClassProductTypeModel) {
            ClassProductTypeModel classProductTypeModel = (ClassProductTypeModel) obj;
            if (this.mTvType != null && classProductTypeModel != null) {
                if (classProductTypeModel.productType.equals("null")) {
                    this.mTvType.setText(this.mContext.getResources().getString(R.string.classroom_type));
                    this.mTvType.setTextColor(this.mContext.getResources().getColor(R.color.COLOR_0F1114));
                    this.mTvType.setTag(0);
                } else {
                    this.mTvType.setText(classProductTypeModel.productTypeName);
                    this.mTvType.setTextColor(this.mContext.getResources().getColor(R.color.CLASSROOM_COLOR_ff4b4b));
                    this.mTvType.setTag(1);
                }
            }
        }
        if (obj instanceof ClassYearModel) {
            ClassYearModel classYearModel = (ClassYearModel) obj;
            if (this.mTvYear == null || classYearModel == null) {
                return;
            }
            // For a year, the all entry returns early after restoring the placeholder, so the
            // lines after it run only for a real year.
            if (classYearModel.year.equals("null")) {
                this.mTvYear.setText(this.mContext.getResources().getString(R.string.classroom_year_tag));
                this.mTvYear.setTextColor(this.mContext.getResources().getColor(R.color.COLOR_0F1114));
                this.mTvYear.setTag(0);
                return;
            }
            this.mTvYear.setText(classYearModel.yearTypeName);
            this.mTvYear.setTextColor(this.mContext.getResources().getColor(R.color.CLASSROOM_COLOR_ff4b4b));
            this.mTvYear.setTag(1);
        }
    }


 
    private CommonPopupWindow typePopupWindow;

    /**
     * Same lifecycle as the subject popup: it is built once with initTypeAdapter as the content
     * callback, and its dismiss listener is reset on every show.
     */
    private void showTypePopWindow() {
        if (this.typePopupWindow == null) {
            this.typePopupWindow = new CommonPopupWindow.Builder(this.mContext).setView(R.layout.classroom_pop_view).setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).setBackGroundLevel(1.0f).setViewOnclickListener(new CommonPopupWindow.ViewOnclickListener() {
                @Override
                public final void getChildView(View view, int layoutResId) {
                    ClassFilterView.this.initTypeAdapter(view);
                }
            }).setOutsideTouchable(true).create();
        }
        this.typePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ClassFilterView.this.mTvType.setTextColor(ClassFilterView.this.mContext.getResources().getColor((ClassFilterView.this.mTvType.getTag() != null && ((Integer) ClassFilterView.this.mTvType.getTag()).intValue() == 1) ? R.color.CLASSROOM_COLOR_ff4b4b : R.color.COLOR_0F1114));
                ClassFilterView.this.mIvType.setBackgroundResource(R.mipmap.classroom_filter_triangle_down);
            }
        });
        this.typePopupWindow.showAsDropDown(this.mRootView);
        try {
            EyeProtection.trySetEyeProtectionColor((View) this.typePopupWindow.getContentView().findViewById(R.id.recyclerView_filter));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces all of the bar's padding: left, right and bottom become 0.
     */
    public void setRootViewTopPadding(int topPadding) {
        this.mRootView.setPadding(0, topPadding, 0, 0);
    }

    /**
     * Type counterpart of initSubjectAdapter; it binds productList and handles typeClick.
     */
    private void initTypeAdapter(View view) {
        this.typeRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_filter);
        view.findViewById(R.id.view_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                if (ClassFilterView.this.typePopupWindow != null) {
                    ClassFilterView.this.typePopupWindow.dismiss();
                }
            }
        });
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this.mContext, 3);
        this.typeRecyclerView.setLayoutManager(gridLayoutManager);
        ClassFilterAdapter classFilterAdapter = new ClassFilterAdapter(this.mContext, 3);
        this.typeAdapter = classFilterAdapter;
        this.typeRecyclerView.setAdapter(classFilterAdapter);
        this.typeAdapter.setList(this.classFilterModel.productList);
        this.typeAdapter.setiFilter(new FilterImpl() {
            @Override
            public void typeClick(ClassProductTypeModel classProductTypeModel) {
                HashMap hashMap = new HashMap();
                if (ClassFilterView.this.isHome) {
                    hashMap.put("button_weizhi", "课堂首页");
                } else {
                    hashMap.put("button_weizhi", "已完结课程页");
                }
                TrackAgent.getInstance().track("click", "129-3270", hashMap);
                if (ClassFilterView.this.typePopupWindow != null) {
                    ClassFilterView.this.typePopupWindow.dismiss();
                }
                // Only an exact repeat of the current productType is ignored. Because productId
                // starts as "", a first pick of any non-empty productType always proceeds.
                if (ClassFilterView.this.productId.equals(classProductTypeModel.productType)) {
                    return;
                }
                ClassFilterView.this.productId = classProductTypeModel.productType;
                ClassFilterView.this.setSelectedTextViewText(classProductTypeModel);
                // A new type clears the year pick, its entries and its label, but keeps the
                // subject.
                ClassFilterView.this.year = "";
                if (ClassFilterView.this.classFilterModel != null) {
                    for (ClassYearModel classYearModel : ClassFilterView.this.classFilterModel.completeYears) {
                        classYearModel.selected = false;
                    }
                }
                if (ClassFilterView.this.mTvYear != null) {
                    ClassFilterView.this.mTvYear.setTag(0);
                    ClassFilterView.this.mTvYear.setText(ClassFilterView.this.mContext.getResources().getString(R.string.classroom_year_tag));
                    ClassFilterView.this.mTvYear.setTextColor(ClassFilterView.this.mContext.getResources().getColor(R.color.COLOR_0F1114));
                }
                // requestData sends only subjectId and classStatus, so the type pick itself is not
                // part of the request.
                ClassFilterView.this.requestData();
                if (ClassFilterView.this.mIFilter != null) {
                    ClassProductTypeModel classProductTypeModel2 = new ClassProductTypeModel();
                    // As with subjects, the all entry reaches mIFilter with productType "".
                    classProductTypeModel2.productType = classProductTypeModel.productType.equals("null") ? "" : classProductTypeModel.productType;
                    classProductTypeModel2.productTypeName = classProductTypeModel.productTypeName;
                    ClassFilterView.this.mIFilter.typeClick(classProductTypeModel2);
                }
            }
        });
        this.typeAdapter.notifyDataSetChanged();
    }


 
    private CommonPopupWindow yearPopupWindow;

    /**
     * Same lifecycle as the subject and type popups, with initYearAdapter as the content callback.
     */
    private void showYearPopWindow() {
        if (this.yearPopupWindow == null) {
            this.yearPopupWindow = new CommonPopupWindow.Builder(this.mContext).setView(R.layout.classroom_pop_view).setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).setBackGroundLevel(1.0f).setViewOnclickListener(new CommonPopupWindow.ViewOnclickListener() {
                @Override
                public final void getChildView(View view, int layoutResId) {
                    ClassFilterView.this.initYearAdapter(view);
                }
            }).setOutsideTouchable(true).create();
        }
        this.yearPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ClassFilterView.this.mTvYear.setTextColor(ClassFilterView.this.mContext.getResources().getColor((ClassFilterView.this.mTvYear.getTag() != null && ((Integer) ClassFilterView.this.mTvYear.getTag()).intValue() == 1) ? R.color.CLASSROOM_COLOR_ff4b4b : R.color.COLOR_0F1114));
                ClassFilterView.this.mIvYear.setBackgroundResource(R.mipmap.classroom_filter_triangle_down);
            }
        });
        this.yearPopupWindow.showAsDropDown(this.mRootView);
        try {
            EyeProtection.trySetEyeProtectionColor((View) this.yearPopupWindow.getContentView().findViewById(R.id.recyclerView_filter));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initYearAdapter(View view) {
        this.yearRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_filter);
        view.findViewById(R.id.view_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                if (ClassFilterView.this.yearPopupWindow != null) {
                    ClassFilterView.this.yearPopupWindow.dismiss();
                }
            }
        });
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this.mContext, 3);
        this.yearRecyclerView.setLayoutManager(gridLayoutManager);
        ClassFilterAdapter classFilterAdapter = new ClassFilterAdapter(this.mContext, 3);
        this.yearAdapter = classFilterAdapter;
        this.yearRecyclerView.setAdapter(classFilterAdapter);
        this.yearAdapter.setList(this.classFilterModel.completeYears);
        this.yearAdapter.setiFilter(new FilterImpl() {
            @Override
            public void yearClick(ClassYearModel classYearModel) {
                if (ClassFilterView.this.yearPopupWindow != null) {
                    ClassFilterView.this.yearPopupWindow.dismiss();
                }
                if (ClassFilterView.this.year.equals(classYearModel.year)) {
                    return;
                }
                ClassFilterView.this.year = classYearModel.year;
                ClassFilterView.this.setSelectedTextViewText(classYearModel);
                if (ClassFilterView.this.mIFilter != null) {
                    ClassYearModel classYearModel2 = new ClassYearModel();
                    classYearModel2.year = classYearModel.year.equals("null") ? "" : classYearModel.year;
                    classYearModel2.yearTypeName = classYearModel.yearTypeName;
                    ClassFilterView.this.mIFilter.yearClick(classYearModel2);
                }
            }
        });
        this.yearAdapter.notifyDataSetChanged();
    }

    /**
     * Syncs the subject pick from outside without a request and without calling mIFilter; type and
     * year are left untouched. An empty id is written back into the caller's model as "null", so
     * it selects the all entry. For example, an id "" with mSubjectId "" becomes "null", differs,
     * and selects all. Entries are matched by id, so an id not in the list leaves none selected.
     */
    public void setSubjectSelect(ClassSubjectModel classSubjectModel) {
        if (classSubjectModel == null) {
            return;
        }
        if (TextUtils.isEmpty(classSubjectModel.subjectId)) {
            classSubjectModel.subjectId = "null";
        }
        if (this.mSubjectId.equals(classSubjectModel.subjectId)) {
            return;
        }
        this.mSubjectId = classSubjectModel.subjectId;
        setSelectedTextViewText(classSubjectModel);
        for (ClassSubjectModel classSubjectModel2 : this.classFilterModel.subjectList) {
            classSubjectModel2.selected = classSubjectModel.subjectId.equals(classSubjectModel2.subjectId);
        }
        ClassFilterAdapter classFilterAdapter = this.subjectAdapter;
        if (classFilterAdapter != null) {
            classFilterAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Type counterpart of setSubjectSelect. An empty productType becomes "null", and subject and
     * year are left as they are.
     */
    public void setTypeSelect(ClassProductTypeModel classProductTypeModel) {
        if (classProductTypeModel == null) {
            return;
        }
        if (TextUtils.isEmpty(classProductTypeModel.productType)) {
            classProductTypeModel.productType = "null";
        }
        if (this.productId.equals(classProductTypeModel.productType)) {
            return;
        }
        this.productId = classProductTypeModel.productType;
        setSelectedTextViewText(classProductTypeModel);
        for (ClassProductTypeModel classProductTypeModel2 : this.classFilterModel.productList) {
            classProductTypeModel2.selected = classProductTypeModel.productType.equals(classProductTypeModel2.productType);
        }
        ClassFilterAdapter classFilterAdapter = this.typeAdapter;
        if (classFilterAdapter != null) {
            classFilterAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Year counterpart of setSubjectSelect. An empty year becomes "null", and the other picks are
     * left as they are.
     */
    public void setYearSelect(ClassYearModel classYearModel) {
        if (classYearModel == null) {
            return;
        }
        if (TextUtils.isEmpty(classYearModel.year)) {
            classYearModel.year = "null";
        }
        if (this.year.equals(classYearModel.year)) {
            return;
        }
        this.year = classYearModel.year;
        setSelectedTextViewText(classYearModel);
        for (ClassYearModel classYearModel2 : this.classFilterModel.completeYears) {
            classYearModel2.selected = classYearModel.year.equals(classYearModel2.year);
        }
        ClassFilterAdapter classFilterAdapter = this.yearAdapter;
        if (classFilterAdapter != null) {
            classFilterAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The listener is optional, and every call site checks it for null. It must be set before the
     * first response arrives to receive onRequestSourceData.
     */
    public void setmIFilter(FilterImpl filterImpl) {
        this.mIFilter = filterImpl;
    }

    /**
     * Takes a View visibility constant and applies it to the divider line.
     */
    public void setDividerVisibility(int visibility) {
        this.mVDivider.setVisibility(visibility);
    }
}
