/*
 * Transfer-class list whose rows may hold three bean types: ClassinfoZhuanbanBean,
 * PYCourceDetialOnlineResponseBean or PYCourceDetialFaceResponseBean. BaseRecycleAdapter inflates
 * item_zhuanban, builds a Viewholder and calls bindItemView for each row. bindItemView passes the
 * raw item to PYClassInfoViewSelectList and marks row 0 with the outgoing icon and spacer, giving
 * every later row the incoming icon. It then fills a horizontal nested list of teacher avatars
 * with a fresh CommonAdapter chosen by the item's runtime type. getTeacherFromResponseBean,
 * getTeacherBean and getTeacherUrlFrom3 build the single avatar for the online bean from the first
 * comma-separated segment of its head image field.
 */
package com.elbevio.jazhanghui.activity.mvp.selectcourse.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xes.app.resource.glide.ImageLoaderManager;
import com.garrora.xes.xeslogin.baseadapter.BaseRecycleAdapter;
import com.garrora.xes.xeslogin.baseadapter.CommonAdapter;
import com.garrora.xes.xeslogin.baseadapter.base.ViewHolder;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.courcedetial.model.ClassinfoZhuanbanBean;
import com.elbevio.jazhanghui.activity.mvp.courcedetial.model.PYCourceDetialFaceResponseBean;
import com.elbevio.jazhanghui.activity.mvp.courcedetial.model.PYCourceDetialOnlineResponseBean;
import com.elbevio.jazhanghui.activity.mvp.courcedetial.model.TeacherHeadBean;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.widget.PYClassInfoViewSelectList;
import com.elbevio.jazhanghui.activity.utils.InternationalizeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * use   转班 适配器
 */
public class ZhuanbanListAdapter extends BaseRecycleAdapter{
    /**
     * The list is untyped, so mixed bean types can share it; bindItemView tells them apart with
     * instanceof.
     */
    public ZhuanbanListAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    protected BaseHolder getViewholder(View v) {
        return new Viewholder(v);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_zhuanban;
    }

    @Override
    protected void bindItemView(BaseHolder holder, Object data, int position) {
        Viewholder viewholder = (Viewholder) holder;

        // The class info widget receives the untyped item as it is; how each bean type is drawn is
        // decided inside PYClassInfoViewSelectList.
        viewholder.mPyClassinfo.bindData(data);
        // Position 0 is treated as the class being left: it gets the outgoing icon and a visible
        // spacer below it. Every other position gets the incoming icon with the spacer hidden, so
        // the current class has to be the first list entry.
        if (position == 0) {
            viewholder.mImgZhuaban.setImageResource(R.mipmap.xesapp_zhuanban_icon_out);
            viewholder.mLayoutZhuanbanSpace.setVisibility(View.VISIBLE);
        } else {
            viewholder.mImgZhuaban.setImageResource(R.mipmap.xesapp_zhuanban_icon_in);
            viewholder.mLayoutZhuanbanSpace.setVisibility(View.GONE);
        }

        //根据不同数据展示
        viewholder.mTvMoney.setText(InternationalizeUtils.priceLabel());//这是itemView对应底部的文本
        // The bottom-right area is hidden on every row, whatever the bean type.
        viewholder.mLayoutBottomRight.setVisibility(View.GONE);

        // A new horizontal layout manager is set on each bind, and each handled branch below sets
        // a new adapter. A recycled row therefore shows the avatars of its current item.
        viewholder.mRecylerViewBototom.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        if (data instanceof ClassinfoZhuanbanBean) {
            ClassinfoZhuanbanBean bean = (ClassinfoZhuanbanBean) data;
            CommonAdapter teacheAdapter = null;
            // cla_class_type is parsed on every bind, and a null or non-numeric value makes
            // Integer.parseInt throw NumberFormatException out of bindItemView. Type 2 shows the
            // tutor list; any other number shows the teacher list.
            if (Integer.parseInt(bean.getCla_class_type()) == 2) {
                teacheAdapter = new CommonAdapter<ClassinfoZhuanbanBean.TeaTutorListBean>(mContext,
                        R.layout.xes_item_select_cource_avator, bean.getTea_tutor_list()) {
                    @Override
                    protected void convert(ViewHolder helper, ClassinfoZhuanbanBean.TeaTutorListBean item, int position) {

                        helper.setText(R.id.tv_teacher_name, item.getTutor_sysName());
                        String url = null;
                        // The image URL is the picture domain plus the first comma-separated
                        // segment of the tutor image field. For example, domain "d/" with
                        // "a.jpg,b.jpg" gives "d/a.jpg", and a null field gives just "d/".
                        String imageHead = bean.getTea_picture_domain();
                        if(item.getTutor_imgUrl() != null) {
                            String[] urlAry = item.getTutor_imgUrl().split(",");
                            if (null != urlAry && urlAry.length > 0) {
                                url = urlAry[0];
                            }
                        }
                        if (url == null) {
                            url = "";
                        }
                        ImageLoaderManager.getInstance().loadCircleImage(imageHead + url, R.mipmap.xesapp_mine, (ImageView) helper.getView(R.id.iv_select_cource_avator));
                    }
                };
            } else {
                teacheAdapter = new CommonAdapter<ClassinfoZhuanbanBean.TeaTeacherListBean>(mContext,
                        R.layout.xes_item_select_cource_avator, bean.getTea_teacher_list()) {
                    @Override
                    protected void convert(ViewHolder helper, ClassinfoZhuanbanBean.TeaTeacherListBean item, int position) {
                        helper.setText(R.id.tv_teacher_name, item.getTea_teacher_name());
                        String url = null;
                        String imageHead = bean.getTea_picture_domain();
                        // Same rule as the tutor branch, reading the teacher picture field
                        // instead.
                        if (item.getTea_picture_url() != null) {
                            String[] urlAry = item.getTea_picture_url().split(",");
                            if (null != urlAry && urlAry.length > 0) {
                                url = urlAry[0];
                            }
                        }
                        if (url == null) {
                            url = "";
                        }
                        ImageLoaderManager.getInstance().loadCircleImage( imageHead + url, R.mipmap.xesapp_mine, (ImageView) helper.getView(R.id.iv_select_cource_avator));
                    }
                };
            }
            viewholder.mRecylerViewBototom.setAdapter(teacheAdapter);
        } else if (data instanceof PYCourceDetialOnlineResponseBean) {
            // The online bean's avatar list is rebuilt from its base ClassBean on each bind and
            // stored back on it. It holds exactly one teacher.
            PYCourceDetialOnlineResponseBean.ClassBean click = ((PYCourceDetialOnlineResponseBean)data ).getBase();
            click.setAvastListLocal(getTeacherFromResponseBean(click));
            CommonAdapter teacheAdapter = new CommonAdapter<TeacherHeadBean>(mContext,
                    R.layout.xes_item_select_cource_avator, click.getAvastListLocal()) {

                @Override
                protected void convert(ViewHolder helper, TeacherHeadBean item, int position) {
                    helper.setText(R.id.tv_teacher_name, item.getName());
                    ImageLoaderManager.getInstance().loadCircleImage(item.getUrl(), R.mipmap.xesapp_mine,
                            (ImageView) helper.getView(R.id.iv_select_cource_avator));
                }
            };
            viewholder.mRecylerViewBototom.setAdapter(teacheAdapter);

        } else if (data instanceof PYCourceDetialFaceResponseBean) {
            // Unlike the online bean, this bean's avatar list is used as it is already stored on
            // it; nothing here fills it.
            PYCourceDetialFaceResponseBean avaterbea = ((PYCourceDetialFaceResponseBean)data);
            CommonAdapter teacheAdapter = new CommonAdapter<TeacherHeadBean>(mContext,
                    R.layout.xes_item_select_cource_avator, avaterbea.getAvastListLocal()) {
                @Override
                protected void convert(ViewHolder helper, TeacherHeadBean item, int position) {
                    helper.setText(R.id.tv_teacher_name, item.getName());
                    ImageLoaderManager.getInstance().loadCircleImage(item.getUrl(), R.mipmap.xesapp_mine, (ImageView) helper.getView(R.id.iv_select_cource_avator));
                }
            };
            viewholder.mRecylerViewBototom.setAdapter(teacheAdapter);
        }
    }

    /**
     * 头像集合
     */
    public List<TeacherHeadBean> getTeacherFromResponseBean(PYCourceDetialOnlineResponseBean.ClassBean classBean) {
        // Builds a new one-element list and also stores it on classBean through setAvastListLocal
        // before returning it.
        List<TeacherHeadBean> list = new ArrayList<TeacherHeadBean>();
        TeacherHeadBean bean = getTeacherBean(classBean.getTeacher(), classBean.getTea_picture_domain(),
                classBean.getTeacherId(), classBean.getTeacher_head());
        list.add(bean);
        classBean.setAvastListLocal(list);
        return list;
    }

    public TeacherHeadBean getTeacherBean(String teacher, String teaPictureDomain, String teacherId, String teacherHead) {
        // The URL is the domain string followed by the first segment from getTeacherUrlFrom3, so
        // an empty head field leaves just the domain.
        return new TeacherHeadBean(teacher, teaPictureDomain + getTeacherUrlFrom3(teacherHead), teacherId);
    }

    /**
     * 头像url
     */
    public static String getTeacherUrlFrom3(String teacherHead) {
        // Null or empty input returns "". Otherwise only the first comma-separated part is kept:
        // "a.jpg,b.jpg" gives "a.jpg" and ",a" gives "". ",,," also gives "", because split drops
        // trailing empty strings and returns an empty array.
        if (!TextUtils.isEmpty(teacherHead)) {
            String[] urlAry = teacherHead.split(",");
            if (null != urlAry && urlAry.length > 0) {
                return urlAry[0];
            }
        }
        return "";
    }

    /**
     * Looks up the item_zhuanban views once per holder. bindItemView uses the class info widget,
     * the icon, the spacer, the bottom-right area, the avatar list and the money label.
     */
    class Viewholder extends BaseHolder {
        LinearLayout mLayoutall;
        PYClassInfoViewSelectList mPyClassinfo;
        ImageView mImgZhuaban;
        LinearLayout mLayoutZhuanbanSpace;
        TextView mTvSelectCourseListClassPrice;
        LinearLayout mLayoutPriceBottom;
        TextView mTvSelectCourseListClassBook;
        TextView mTvClassStatus;
        RelativeLayout mLayoutZhuanban;// 转吧上下布局
        RelativeLayout mLayoutBottomRight;// 报班，报名
        RelativeLayout mLayoutBottom;// 价格，暂停招生等底部布局
        RecyclerView mRecylerViewBototom;
        TextView mTvMoney;

        public Viewholder(View v) {
            super(v);
            mLayoutall = (LinearLayout) v.findViewById(R.id.layoutall);
            mPyClassinfo = (PYClassInfoViewSelectList) v.findViewById(R.id.py_class_info);
            mImgZhuaban = (ImageView) v.findViewById(R.id.img_zhuaban);
            mLayoutZhuanbanSpace = v.findViewById(R.id.layout_zhuanban_space);
            mTvSelectCourseListClassPrice = (TextView) v.findViewById(R.id.tv_select_course_list_class_price);
            mLayoutPriceBottom = v.findViewById(R.id.layout_price_bottom);
            mTvSelectCourseListClassBook = (TextView) v.findViewById(R.id.tv_select_course_list_class_book);
            mTvClassStatus = v.findViewById(R.id.xes_status_text);
            mRecylerViewBototom = v.findViewById(R.id.recylerView_bototom);//底部头像列表
            mLayoutZhuanban = v.findViewById(R.id.layout_zhuanban);//转吧上下布局
            mLayoutBottomRight = v.findViewById(R.id.layout_bottom_right);//报班，报名
            mLayoutBottom = v.findViewById(R.id.layout_bottom);//底部
            mTvMoney = v.findViewById(R.id.money_sigle);
        }
    }
}
