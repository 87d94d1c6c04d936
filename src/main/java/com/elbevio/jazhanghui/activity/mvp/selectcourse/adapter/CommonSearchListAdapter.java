/*
 * Renders one mixed search result list in which each element is either a SearchBaleOrTeachBean,
 * shown as a course package or a teacher depending on its search_type, or any other object, which
 * is treated as a SearchLectureBean. getItemViewType picks the row type, getLayoutId(int) maps it
 * to a layout, getViewholder(View, int) builds a CommonViewHolder that looks up only that type's
 * views, and bindItemView fills them in. Taps are not handled here; each row passes its position
 * and ids to the callback set for its type, doing nothing if none is set. The query words and the
 * result info are read while binding or at tap time, so they should be set before the list is
 * shown.
 */
package com.elbevio.jazhanghui.activity.mvp.selectcourse.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garrora.xes.app.resource.glide.ImageLoaderManager;
import com.garrora.xes.xeslogin.baseadapter.BaseRecycleAdapter;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.PkgChooseClassListBean;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.PkgDetailParamBean;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.widget.CourseInfoCardView;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.model.SearchBaleOrTeachBean;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.model.SearchLectureBean;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.model.SearchResultChildBean;
import com.elbevio.jazhanghui.activity.utils.SpannableStringUtil;
import com.elbevio.jazhanghui.activity.widget.RoundImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CommonSearchListAdapter extends BaseRecycleAdapter {

    /**
     * TYPE_COURSE (1) and TYPE_TEACHER (2) equal the literals returned by getItemViewType and
     * tested in getLayoutId, so changing a constant means changing those literals as well.
     */
    private final static int TYPE_COURSE = 1;
    private final static int TYPE_TEACHER = 2;

    private ItemCallBack itemCallBack;
    /**
     * Search words used for highlighting. They are handed to the course card and used to colour
     * lecture titles, and they are read on every bind, so set them before notifying the adapter.
     */
    private List<String> queryWoed;
    /**
     * Optional. When set, its location, teachers and tutors are attached as favor data to each
     * course tap. It is read at tap time, so rows bound earlier pick up a later value. When it is
     * null the tap is still forwarded, just without favor data.
     */
    private SearchResultChildBean.ResultInfoBean resultInfoBean;
    private TeacherCallBack teacherCallBack;
    private LecturesCallBack lecturesCallBack;
    /**
     * Fallback type for every element that is not a SearchBaleOrTeachBean. bindItemView casts such
     * elements to SearchLectureBean.
     */
    private final static int TYPE_LECTURE = 3;

    public void setResultInfoBean(SearchResultChildBean.ResultInfoBean resultInfoBean) {
        this.resultInfoBean = resultInfoBean;
    }

    public CommonSearchListAdapter(Context context, List list) {
        super(context, list);
    }

    public void setQueryWoed(List<String> queryWoed) {
        this.queryWoed = queryWoed;
    }

    public void setItemCallBack(ItemCallBack itemCallBack) {
        this.itemCallBack = itemCallBack;
    }


    @Override
    protected int getLayoutId() {
        // Layouts come from the viewType overload below; this variant only returns 0.
        return 0;
    }

    public void setTeacherCallBack(TeacherCallBack teacherCallBack) {
        this.teacherCallBack = teacherCallBack;
    }

    public void setLecturesCallBack(LecturesCallBack lecturesCallBack) {
        this.lecturesCallBack = lecturesCallBack;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: a bean with search_type "0" gives 2 (teacher), "1" gives 1 (course package),
        // and any other value, null included, also gives 1. A non-bean element gives 3.
        if (mList.get(position) instanceof SearchBaleOrTeachBean) {
            //判断是课包还是老师  0老师   1课包

            if ("0".equals(((SearchBaleOrTeachBean) mList.get(position)).getSearch_type())) {
                return 2;
            }
            return 1;
        } else {
            return TYPE_LECTURE;
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mList == null ? 0 : mList.size();
    }

    @Override
    protected int getLayoutId(int viewType) {
        // Any view type other than 1 or 2 gets the lecture layout, matching the fallback in
        // getItemViewType.
        if (viewType == 1) {
            return R.layout.item_course_info_layout;
        } else if (viewType == 2) {
            return R.layout.item_teacher_new_team;
        } else {
            return R.layout.item_search_lectures;
        }
    }

    @Override
    protected BaseHolder getViewholder(View view) {
        // Holders are built only by the viewType overload below; this variant returns null.
        return null;
    }

    @Override
    protected BaseHolder getViewholder(View view, int viewType) {
        // The view type is passed so the holder resolves only the views that exist in that layout.
        return new CommonViewHolder(view, viewType);
    }

    @Override
    protected void bindItemView(BaseHolder holder, Object model, int position) {
        // A null model leaves the row showing whatever it was last bound to.
        if (model == null) {
            return;
        }
        CommonViewHolder commonViewHolder = (CommonViewHolder) holder;
        if (getItemViewType(position) == TYPE_COURSE) {
            SearchBaleOrTeachBean courseInfoBean = (SearchBaleOrTeachBean) model;

            commonViewHolder.courseInfoCardView.setQueryWord(queryWoed);
            commonViewHolder.courseInfoCardView.setGetIs(true);
            commonViewHolder.courseInfoCardView.setCourseInfoBean(courseInfoBean);
            // The description line is shown only when the bean has hit text; null or empty text
            // hides it.
            commonViewHolder.courseInfoCardView.setCourseDescShowOrHidden(!TextUtils.isEmpty(courseInfoBean.getHit_text()));
            commonViewHolder.courseInfoCardView.setCourseDesc(courseInfoBean.getHit_text(), courseInfoBean.getHit_word());
            // position is the bind-time value captured by the lambda. The listener builds the
            // detail parameters (bale id, request id, strategy info) and a choose-class bean from
            // the same bale id and name.
            commonViewHolder.courseInfoCardView.setOnClickListener(v -> {

                //点击课包跳课包详情页
                //对接信息流
                PkgDetailParamBean pkgDetailParamBean = new PkgDetailParamBean(courseInfoBean.getCourse_bale_id());
                pkgDetailParamBean.requestId = courseInfoBean.getRequestId();
                pkgDetailParamBean.strategyInfo = courseInfoBean.strategyInfo;
                PkgChooseClassListBean pkgChooseClassListBean = new PkgChooseClassListBean(courseInfoBean.getCourse_bale_id(), courseInfoBean.getCourse_bale_name());
                if (resultInfoBean != null) {
                    pkgChooseClassListBean.setFavor(new PkgChooseClassListBean.FavorBean(resultInfoBean.getLocation(), resultInfoBean.getTeachers(), resultInfoBean.getTutors()));
                }
                if (itemCallBack != null) {
                    itemCallBack.call(position, pkgDetailParamBean, pkgChooseClassListBean, courseInfoBean.getHit_word());

                }

            });
        } else if (getItemViewType(position) == TYPE_TEACHER) {
            //老师信息
            SearchBaleOrTeachBean teachBean = (SearchBaleOrTeachBean) model;
            //头像
            ImageLoaderManager.getInstance().loadCircleImage(teachBean.getPicture_url(), R.mipmap.xesapp_mine, commonViewHolder.mTeacherIcon);
            //名字
            commonViewHolder.mTeacherName.setText(teachBean.getName());
            // Puts the teacher's class size into the teacher_course_in_stock format string.
            commonViewHolder.mInStock.setText(String.format(mContext.getResources().getString(R.string.teacher_course_in_stock), teachBean.getClass_size()));
            //讲课视频
            String videoUrl = teachBean.getVideo_url();
            // INVISIBLE rather than GONE keeps the video label's space, so teacher rows keep the
            // same layout with or without a video.
            commonViewHolder.mteachVideo.setVisibility(TextUtils.isEmpty(videoUrl) ? View.INVISIBLE : View.VISIBLE);
            //老师详情
            commonViewHolder.itemView.setOnClickListener(v -> {
                if (teacherCallBack != null) {
                    //老师id  信息流  是否地方老师
                    teacherCallBack.callTeacher(position, teachBean.getTeacher_id(), teachBean.getRequestId(), teachBean.strategyInfo, teachBean.isTeacherMain());
                }
            });
        } else if (getItemViewType(position) == TYPE_LECTURE) {
            // The first row drops its top margin and divider. Other rows restore the values the
            // holder captured from the freshly inflated layout. The restore matters because a
            // recycled holder may still carry the position-0 overrides.
            if (position == 0) {
                RelativeLayout.LayoutParams item_search_lectures_rl_params = ((RelativeLayout.LayoutParams) commonViewHolder.item_search_lectures_rl.getLayoutParams());
                item_search_lectures_rl_params.topMargin = 0;
                commonViewHolder.item_search_lectures_rl.setLayoutParams(item_search_lectures_rl_params);
                commonViewHolder.view_line.setVisibility(View.GONE);
            } else {
                RelativeLayout.LayoutParams item_search_lectures_rl_params = ((RelativeLayout.LayoutParams) commonViewHolder.item_search_lectures_rl.getLayoutParams());
                item_search_lectures_rl_params.topMargin = commonViewHolder.lectureTopMargin;
                commonViewHolder.item_search_lectures_rl.setLayoutParams(item_search_lectures_rl_params);
                commonViewHolder.view_line.setVisibility(commonViewHolder.lectureLineVisibility);
            }
            SearchLectureBean searchLectureBean = (SearchLectureBean) model;
            //封面
            ImageLoaderManager.getInstance().loadRoundedCornersImages(searchLectureBean.getPic_url(), R.mipmap.xesapp_lecture_img_default, 4, commonViewHolder.ivSearchLecture);
            // Lecture titles are coloured where they contain the query words.
            commonViewHolder.tvTitleName.setText(SpannableStringUtil.getAddColorHitWord(mContext, searchLectureBean.getTitle(), queryWoed));
            //讲座详情
            commonViewHolder.itemView.setOnClickListener(v -> {
                if (lecturesCallBack != null) {
                    lecturesCallBack.call(position, searchLectureBean.getTitle(), searchLectureBean.getLecture_id(), searchLectureBean.getDetail_url());
                }
            });
        }
    }

    /**
     * Receives the tapped position, the detail parameters, the choose-class bean and the bean's
     * hit words.
     */
    public interface ItemCallBack {
        //部分点击区域
        void call(int position, PkgDetailParamBean pkgDetailParamBean, PkgChooseClassListBean pkgChooseClassListBean, ArrayList<String> list);

    }

    public interface TeacherCallBack {
        //老师信息
        //老师id  信息流  是否地方老师

        void callTeacher(int position, String teacheId, String requestId, Map<String, Object> strategyInfo, boolean isMasterPage);
    }

    public interface LecturesCallBack {
        //讲座信息
        //position  title  讲座ID  页面路径

        void call(int position, String title, String lectureId, String detail_url);
    }


    /**
     * Only the fields belonging to the holder's type are resolved; the others stay null, so a
     * holder must be bound only to rows of the type it was built for.
     */
    class CommonViewHolder extends BaseHolder {


        CourseInfoCardView courseInfoCardView;
        RoundImageView ivSearchLecture;
        RelativeLayout item_search_lectures_rl;
        TextView tvTitleName;
        TextView tvItemType;
        ImageView ivLecturePlayIcon;
        View view_line;
        int lectureTopMargin;
        int lectureLineVisibility;
        View mBottomLine;
        //老师style
        ImageView mTeacherIcon;
        TextView mTeacherName;
        TextView mInStock;
        TextView mteachVideo;

        public CommonViewHolder(View itemView, int type) {
            super(itemView);
            if (type == TYPE_COURSE) {
                courseInfoCardView = (CourseInfoCardView) itemView.findViewById(R.id.course_card);
                mBottomLine = itemView.findViewById(R.id.bottomLine);
            } else if (type == TYPE_TEACHER) {
                mTeacherIcon = (ImageView) itemView.findViewById(R.id.teacher_icon);
                mTeacherName = (TextView) itemView.findViewById(R.id.teacher_name);
                mInStock = (TextView) itemView.findViewById(R.id.teacher_course_in_stock);
                mteachVideo = (TextView) itemView.findViewById(R.id.tv_teach_video);
            } else {
                ivSearchLecture = (RoundImageView) itemView.findViewById(R.id.iv_search_lecture);
                item_search_lectures_rl = (RelativeLayout) itemView.findViewById(R.id.item_search_lectures_rl);
                tvTitleName = (TextView) itemView.findViewById(R.id.tv_title_name);
                tvItemType = (TextView) itemView.findViewById(R.id.tv_item_type);
                ivLecturePlayIcon = (ImageView) itemView.findViewById(R.id.iv_lecture_play_icon);
                view_line = itemView.findViewById(R.id.view_line);
                // Captured at construction, before any bind changes them, so these hold the
                // layout's own top margin and divider visibility to restore later.
                lectureTopMargin = ((RelativeLayout.LayoutParams) item_search_lectures_rl.getLayoutParams()).topMargin;
                lectureLineVisibility = view_line.getVisibility();

            }

        }
    }
}
