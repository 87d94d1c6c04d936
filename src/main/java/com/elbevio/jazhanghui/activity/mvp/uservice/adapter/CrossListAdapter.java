/*
 * Binds a list of course groups into rows of item_cross_list, and each row holds a nested
 * RecyclerView of child courses run by CrossPrepareAdapter. The isSuccess flag picks one of two
 * binding modes for every row. The editable mode has selection, fold arrows, drag-to-reorder and
 * quota tips; the result mode drops selection and drag. Row actions change no data here; they are
 * forwarded to an ICross listener set through setiCross, together with the bean from the list
 * given by setGroupsBeanList. The list and the mode must be set before the RecyclerView binds,
 * because onBindViewHolder reads them directly and the setters trigger no refresh.
 */
package com.elbevio.jazhanghui.activity.mvp.uservice.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xes.app.common.utils.ListUtils;
import com.garrora.xes.app.common.utils.ScreenUtil;
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.uservice.helper.OnRecyclerItemClickListener;
import com.elbevio.jazhanghui.activity.mvp.uservice.helper.RecyItemTouchHelperCallback;
import com.elbevio.jazhanghui.activity.mvp.uservice.model.ClassGroupsBean;
import com.elbevio.jazhanghui.activity.utils.IntentUtil;
import com.elbevio.jazhanghui.activity.utils.TrackUtil;

import java.util.List;

public class CrossListAdapter extends RecyclerView.Adapter<CrossListAdapter.CrossHolder> {

    private Context mContext;
    /**
     * Chooses between crossListBindView and crossSuccessListBindView for every row and is copied
     * into each child adapter; changing it through setSuccess does not redraw any row by itself.
     */
    private boolean isSuccess = false;
    /**
     * Held by reference from setGroupsBeanList, not copied; onBindViewHolder indexes it directly,
     * so it must stay non-null while getItemCount reports rows.
     */
    private List<ClassGroupsBean> groupsBeanList;
    /**
     * Receiver of every row action; each callback checks it for null, so with no listener set,
     * taps do nothing except the refresh after a choose tap.
     */
    private ICross iCross;

    public void setSuccess(boolean success) {
        isSuccess = success;
    }

    public CrossListAdapter(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    public CrossHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cross_list, parent, false);
        CrossHolder crossHolder = new CrossHolder(view);
        // Holders are kept out of the recycled pool, so a holder whose child list got an
        // ItemTouchHelper and a touch listener while binding is not handed to another position
        // from the pool.
        crossHolder.setIsRecyclable(false);
        return crossHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull CrossHolder holder, int position) {
        ClassGroupsBean classGroupsBean = groupsBeanList.get(position);

        // The mode is global: for a given isSuccess value all rows use the same binder.
        if (isSuccess) {
            crossSuccessListBindView(holder, classGroupsBean, position);
        } else {
            crossListBindView(holder, classGroupsBean, position);
        }
    }

    /**
     * Binds a row in editable mode: title, spacing, source link, status badge, choose box, quota
     * tips, selected-count header, fold state with its drag-enabled child list, and the action
     * buttons, where each click forwards this row's bean to iCross.
     */
    private void crossListBindView(CrossHolder holder, ClassGroupsBean classGroupsBean, int position) {

        // The title joins termName, gradeName and subjectNames with no separator; by Java string
        // concatenation a null field appears as the text null.
        holder.courseTitle.setText(classGroupsBean.termName + classGroupsBean.gradeName + classGroupsBean.subjectNames);
        int dpMargin = 0;
        // Only the last row gets a 40dp bottom margin; e.g. with 5 groups, position 4 gets it and
        // positions 0 to 3 get 0.
        if (position == groupsBeanList.size() - 1) {
            dpMargin = ScreenUtil.dip2px(mContext, 40);
        }
        if (!TextUtils.isEmpty(classGroupsBean.showMsg)) {
            holder.crossType.setVisibility(View.VISIBLE);
            holder.crossType.setText(classGroupsBean.showMsg);
            // A fresh LayoutParams replaces the old one, so margins from an earlier bind never
            // carry over; while the showMsg label is visible the top margin is 0.
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 0, 0, dpMargin);
            holder.constraintLayout.setLayoutParams(layoutParams);
        } else {
            holder.crossType.setVisibility(View.GONE);
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            // Without the label the row gets a 20dp top margin instead.
            layoutParams.setMargins(0, ScreenUtil.dip2px(mContext, 20), 0, dpMargin);
            holder.constraintLayout.setLayoutParams(layoutParams);
        }

        // With no sourceClassId the link is disabled, loses its arrow and gets no click listener
        // in this bind.
        if (TextUtils.isEmpty(classGroupsBean.sourceClassId)) {
            holder.source.setEnabled(false);
            holder.source.setText(mContext.getString(R.string.no_source_course_info));
            holder.source.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {
            holder.source.setEnabled(true);
            holder.source.setText(mContext.getString(R.string.hk_check_original_class));
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.xesapp_address_right_arrow);
            holder.source.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            // setCompoundDrawablePadding takes pixels, so this gap is 6px, not 6dp.
            holder.source.setCompoundDrawablePadding(6);
            holder.source.setOnClickListener(view -> {
                if (iCross != null) {
                    iCross.sourceCourse(classGroupsBean);
                }
            });
        }
        // The badge hides for an empty status or "1", and shows the fail image for "2" only when
        // classItems has entries; any other status leaves its visibility as it was.
        if (TextUtils.isEmpty(classGroupsBean.kuabaoStatus)) {
            holder.registedResult.setVisibility(View.GONE);
        } else if ("1".equals(classGroupsBean.kuabaoStatus)) {
            holder.registedResult.setVisibility(View.GONE);
        } else if ("2".equals(classGroupsBean.kuabaoStatus)) {
            if (ListUtils.isEmpty(classGroupsBean.classItems)) {
                holder.registedResult.setVisibility(View.GONE);
            } else {
                holder.registedResult.setVisibility(View.VISIBLE);
                holder.registedResult.setBackgroundResource(R.mipmap.xesapp_seal_fail_icon);
            }
        }
        // Only isOptional equal to 1 makes the choose box active, and its background then follows
        // choosed.
        if (classGroupsBean.isOptional == 1) {
            if (classGroupsBean.choosed) {
                holder.choose.setBackgroundResource(R.mipmap.xesapp_choose_choosed);
            } else {
                holder.choose.setBackgroundResource(R.mipmap.xesapp_choose_can);
            }
            holder.choose.setOnClickListener(view -> {
                if (iCross != null) {
                    iCross.selected(classGroupsBean);
                }
                // Redraws every row after the listener runs, so any choosed change the listener
                // makes shows in all choose boxes.
                notifyDataSetChanged();
            });
        } else {
            holder.choose.setBackgroundResource(R.mipmap.xesapp_choose_cant);
            // A non-optional row still reacts to taps by toasting tostMsg when it has text.
            holder.choose.setOnClickListener(view -> {
                if (!TextUtils.isEmpty(classGroupsBean.tostMsg)) {
                    ToastUtil.show(mContext, classGroupsBean.tostMsg);
                }
            });
        }
        // Tips show only when surplusQuotaMsg has text; setTipsMsg gets false here, so it uses the
        // payment wording.
        if (!TextUtils.isEmpty(classGroupsBean.surplusQuotaMsg)) {
            setTipsMsg(holder, classGroupsBean, false);
        } else {
            holder.fullTips.setVisibility(View.GONE);
        }
        // The header shows the classItems count out of 3; e.g. two items give the suffix "(2/3)",
        // and a null or empty list gives "(0/3)".
        if (!ListUtils.isEmpty(classGroupsBean.classItems)) {
            holder.mySelected.setText(mContext.getString(R.string.hk_my_primary) + "(" + classGroupsBean.classItems.size() + "/3)");
        } else {
            holder.mySelected.setText(mContext.getString(R.string.hk_my_primary) + "(0/3)");
        }
        // Folded rows hide the child list and the drag hint; the down arrow appears only when
        // there are items to expand.
        if (classGroupsBean.isFold) {
            if (ListUtils.isEmpty(classGroupsBean.classItems)) {
                holder.mySelected.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            } else {
                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.xesapp_coupon_arrow_down);
                holder.mySelected.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                holder.mySelected.setCompoundDrawablePadding(6);
            }
            holder.dragTips.setVisibility(View.GONE);
            holder.childRv.setVisibility(View.GONE);
        } else {
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.xesapp_coupon_arrow_up);
            holder.mySelected.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            holder.mySelected.setCompoundDrawablePadding(6);
            holder.dragTips.setVisibility(View.VISIBLE);
            holder.childRv.setVisibility(View.VISIBLE);
            // A new child adapter and layout manager are built on each unfolded bind and fed this
            // group's childCourseResultBeans list.
            CrossPrepareAdapter crossPrepareAdapter = new CrossPrepareAdapter(mContext);
            crossPrepareAdapter.setSuccess(isSuccess);
            crossPrepareAdapter.setClassItemsBeans(classGroupsBean.childCourseResultBeans);
            LinearLayoutManager chiLayoutManager = new LinearLayoutManager(mContext);
            chiLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            holder.childRv.setLayoutManager(chiLayoutManager);
            holder.childRv.setAdapter(crossPrepareAdapter);
            // Child deletions are reported with this group's groupKey and the child's id.
            crossPrepareAdapter.setiChild(id -> {
                if (iCross != null) {
                    iCross.delete(classGroupsBean.groupKey, id);
                }
            });

            // Shared by the long-press and move callbacks below: indexBufferPre holds the index
            // order captured when a drag starts, and indexBufferEnd holds the order after a move.
            StringBuffer indexBufferPre = new StringBuffer();
            StringBuffer indexBufferEnd = new StringBuffer();
            // The helper is attached to the child list so that drags started by the long press
            // below move its items through this callback and crossPrepareAdapter.
            RecyItemTouchHelperCallback recyItemTouchHelperCallback = new RecyItemTouchHelperCallback(crossPrepareAdapter, false, true, mContext);
            ItemTouchHelper itemTouchHelper = new ItemTouchHelper(recyItemTouchHelperCallback);
            itemTouchHelper.attachToRecyclerView(holder.childRv);
            // After a move, rebuilds comma-joined preId and index strings from the list in its
            // current order. E.g. if the indexes read "3,5,7" at long press and the list now reads
            // "5,7,3", the strings differ and sortCourse gets the new preIds, "5,7,3" and groupId.
            // If a drop leaves the order as it was, or the list is empty, both strings are equal
            // and nothing is sent.
            recyItemTouchHelperCallback.setiMoved(() -> {
                StringBuffer idBuffer = new StringBuffer();
                indexBufferEnd.setLength(0);
                for (int i = 0; i < classGroupsBean.childCourseResultBeans.size(); i++) {
                    idBuffer.append(classGroupsBean.childCourseResultBeans.get(i).preId);
                    indexBufferEnd.append(classGroupsBean.childCourseResultBeans.get(i).index + "");
                    // A comma goes only between entries, never after the last one.
                    if (i != classGroupsBean.childCourseResultBeans.size() - 1) {
                        idBuffer.append(",");
                        indexBufferEnd.append(",");
                    }
                }
                if (null != iCross && !indexBufferEnd.toString().equals(indexBufferPre.toString())) {
                    iCross.sortCourse(idBuffer.toString(), indexBufferEnd.toString(), classGroupsBean.groupId);
                }
            });

            /**
             * 拖动item
             */
            holder.childRv.addOnItemTouchListener(new OnRecyclerItemClickListener(holder.childRv) {
                // Snapshots the index order before the drag starts so the move callback can tell
                // whether anything changed; the snapshot has to be taken before startDrag is
                // called.
                @Override
                public void onLongClick(RecyclerView.ViewHolder vh) {
                    indexBufferPre.setLength(0);
                    for (int i = 0; i < classGroupsBean.childCourseResultBeans.size(); i++) {
                        indexBufferPre.append(classGroupsBean.childCourseResultBeans.get(i).index + "");
                        if (i != classGroupsBean.childCourseResultBeans.size() - 1) {
                            indexBufferPre.append(",");
                        }
                    }
                    itemTouchHelper.startDrag(vh);
                }
            });

            // Refreshes the new child adapter once its data, delete listener, helper and touch
            // listener are all in place.
            crossPrepareAdapter.notifyDataSetChanged();
        }

        // The header tap reports the group with its position and the selecte tap reports it for
        // adding; both are set on every bind, folded or not.
        holder.mSelectLayout.setOnClickListener(view -> {
            if (iCross != null) {
                iCross.childCourse(classGroupsBean, position);
            }
        });
        holder.selecte.setOnClickListener(v -> {
            if (iCross != null) {
                iCross.addCourse(classGroupsBean);
            }
        });
        // selecte shows while fewer than 3 items are chosen and the status is not "0", and
        // registed shows in its place otherwise; e.g. 3 items always show registed, while no items
        // always show selecte whatever the status.
        if (!ListUtils.isEmpty(classGroupsBean.classItems)) {
            if (classGroupsBean.classItems.size() < 3 && !"0".equals(classGroupsBean.kuabaoStatus)) {
                holder.selecte.setVisibility(View.VISIBLE);
                holder.registed.setVisibility(View.GONE);
            } else {
                holder.selecte.setVisibility(View.GONE);
                holder.registed.setVisibility(View.VISIBLE);
            }
        } else {
            holder.selecte.setVisibility(View.VISIBLE);
            holder.registed.setVisibility(View.GONE);
        }

    }

    /**
     * Binds a row in result mode: a fixed 24dp top margin, no type label, drag hint, choose box or
     * badge, tips with the cart wording, selecte always shown with the re_cross_report text, and a
     * child list without drag.
     */
    private void crossSuccessListBindView(CrossHolder holder, ClassGroupsBean classGroupsBean, int position) {
        int dpMargin = 0;
        if (position == groupsBeanList.size() - 1) {
            dpMargin = ScreenUtil.dip2px(mContext, 40);
        }
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, ScreenUtil.dip2px(mContext, 24), 0, dpMargin);
        holder.constraintLayout.setLayoutParams(layoutParams);
        holder.dragTips.setVisibility(View.GONE);
        holder.courseTitle.setText(classGroupsBean.termName + classGroupsBean.gradeName + classGroupsBean.subjectNames);
        holder.crossType.setVisibility(View.GONE);
        if (TextUtils.isEmpty(classGroupsBean.sourceClassId)) {
            holder.source.setEnabled(false);
            holder.source.setText(mContext.getString(R.string.no_source_course_info));
            holder.source.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {
            holder.source.setEnabled(true);
            holder.source.setText(mContext.getString(R.string.hk_check_original_class));
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.xesapp_address_right_arrow);
            holder.source.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            holder.source.setCompoundDrawablePadding(6);
            holder.source.setOnClickListener(view -> {
                if (iCross != null) {
                    iCross.sourceCourse(classGroupsBean);
                }
            });
        }
        if (!TextUtils.isEmpty(classGroupsBean.surplusQuotaMsg)) {
            setTipsMsg(holder, classGroupsBean, true);
        } else {
            holder.fullTips.setVisibility(View.GONE);
        }
        holder.choose.setVisibility(View.GONE);
        holder.registedResult.setVisibility(View.GONE);
        if (!ListUtils.isEmpty(classGroupsBean.classItems)) {
            holder.mySelected.setText(mContext.getString(R.string.hk_my_primary) + "(" + classGroupsBean.classItems.size() + "/3)");
        } else {
            holder.mySelected.setText(mContext.getString(R.string.hk_my_primary) + "(0/3)");
        }

        holder.selecte.setVisibility(View.VISIBLE);
        holder.registed.setVisibility(View.GONE);
        holder.selecte.setText(mContext.getResources().getString(R.string.re_cross_report));
        // Unlike editable mode, the down arrow shows when folded even if classItems is empty.
        if (classGroupsBean.isFold) {
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.xesapp_coupon_arrow_down);
            holder.mySelected.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            holder.mySelected.setCompoundDrawablePadding(6);
            holder.childRv.setVisibility(View.GONE);
        } else {
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.xesapp_coupon_arrow_up);
            holder.mySelected.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            holder.mySelected.setCompoundDrawablePadding(6);
            holder.childRv.setVisibility(View.VISIBLE);
            LinearLayoutManager chiLayoutManager = new LinearLayoutManager(mContext);
            chiLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            holder.childRv.setLayoutManager(chiLayoutManager);
            CrossPrepareAdapter crossPrepareAdapter = new CrossPrepareAdapter(mContext);
            crossPrepareAdapter.setSuccess(isSuccess);
            holder.childRv.setAdapter(crossPrepareAdapter);
            crossPrepareAdapter.setClassItemsBeans(classGroupsBean.childCourseResultBeans);
            crossPrepareAdapter.notifyDataSetChanged();
            // Deletions in this mode report registId instead of groupKey.
            crossPrepareAdapter.setiChild(id -> {
                if (iCross != null) {
                    iCross.delete(classGroupsBean.registId, id);
                }
            });
        }
        holder.mSelectLayout.setOnClickListener(view -> {
            if (iCross != null) {
                iCross.childCourse(classGroupsBean, position);
            }
        });
        holder.selecte.setOnClickListener(view -> {
            if (iCross != null) {
                iCross.addCourse(classGroupsBean);
            }
        });
    }


    /**
     * Shows surplusQuotaMsg after a bullet, then may replace or decorate that text with one
     * orange, underline-free tappable phrase. The isSuccess parameter shadows the field and picks
     * the wording pair: result text with the cart phrase, or payment text with the wait-pay
     * phrase.
     */
    private void setTipsMsg(CrossHolder holder, ClassGroupsBean classGroupsBean, boolean isSuccess) {
        holder.fullTips.setVisibility(View.VISIBLE);
        holder.fullTips.setText("・" + classGroupsBean.surplusQuotaMsg);
        String msg;
        String showText;
        if (isSuccess) {
            msg = mContext.getResources().getString(R.string.cross_success_result);
            showText = mContext.getString(R.string.cross_shopping_cart);
        } else {
            msg = mContext.getResources().getString(R.string.source_class_in_payment);
            showText = mContext.getString(R.string.cross_wait_pay);
        }
        // With pendingPayment equal to "1", the bullet text is replaced by msg and showText is
        // searched for inside it; if showText is not found, the bullet text set above stays.
        if (!TextUtils.isEmpty(classGroupsBean.pendingPayment) && classGroupsBean.pendingPayment.equals("1")) {
            int start = msg.indexOf(showText);
            if (start >= 0) {
                // E.g. a showText of length 4 found at index 10 gives the span range 10 to 14,
                // with the end exclusive.
                int end = start + showText.length();
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        MethodAgent.onViewClicked(view);
                        MethodAgent.visualizedOnViewClicked(view);
                        // Nothing navigates while MethodAgent.trackSwitch is true; the two
                        // MethodAgent calls above still run first.
                        if (MethodAgent.trackSwitch) {
                            return;
                        }
                        if (isSuccess) {
                            IntentUtil.toShoppingRecommend(mContext);
                            TrackUtil.track("129-4999");
                        } else {
                            IntentUtil.toWaitPay(mContext);
                        }
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        // Not calling super leaves out ClickableSpan's default link color and
                        // underline, so the ForegroundColorSpan color shows and no underline is
                        // drawn.
                        ds.setUnderlineText(false);
                    }
                };
                SpannableStringBuilder spannableStr = new SpannableStringBuilder(msg);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.COLOR_FFAA0A));
                spannableStr.setSpan(colorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Both spans cover the same range and are exclusive at both ends, so text inserted
                // at either edge stays outside them.
                spannableStr.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.fullTips.setText(spannableStr);
                // LinkMovementMethod is what lets the ClickableSpan receive taps in this TextView.
                holder.fullTips.setMovementMethod(LinkMovementMethod.getInstance());
            }
        } else {
            // Otherwise msg is dropped and the phrase is searched for in the bullet text itself,
            // so it becomes tappable only when surplusQuotaMsg contains it.
            msg = "・" + classGroupsBean.surplusQuotaMsg;
            int start = msg.indexOf(showText);
            if (start >= 0) {
                int end = start + showText.length();
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        MethodAgent.onViewClicked(view);
                        MethodAgent.visualizedOnViewClicked(view);
                        if (MethodAgent.trackSwitch) {
                            return;
                        }
                        if (isSuccess) {
                            IntentUtil.toShoppingRecommend(mContext);
                            TrackUtil.track("129-4999");
                        } else {
                            IntentUtil.toWaitPay(mContext);
                        }
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setUnderlineText(false);
                    }
                };
                SpannableStringBuilder spannableStr = new SpannableStringBuilder(msg);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.COLOR_FFAA0A));
                spannableStr.setSpan(colorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableStr.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.fullTips.setText(spannableStr);
                holder.fullTips.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list counts as zero rows, so no bind runs before setGroupsBeanList has
        // supplied items.
        return ListUtils.isEmpty(groupsBeanList) ? 0 : groupsBeanList.size();
    }

    public void setGroupsBeanList(List<ClassGroupsBean> groupsBeanList) {
        this.groupsBeanList = groupsBeanList;
    }

    public void setiCross(ICross iCross) {
        this.iCross = iCross;
    }

    /**
     * Looks up the row's child views by id once per holder, and the binders read these
     * package-visible fields directly.
     */
    public class CrossHolder extends RecyclerView.ViewHolder {

        TextView courseTitle;
        TextView mySelected;
        TextView source;
        TextView registed;
        TextView selecte;
        TextView dragTips;
        TextView fullTips;
        TextView crossType;
        RecyclerView childRv;
        ImageView registedResult;
        CheckBox choose;
        RelativeLayout contentRl;
        RelativeLayout mSelectLayout;
        ConstraintLayout constraintLayout;

        public CrossHolder(@NonNull View itemView) {
            super(itemView);
            crossType = itemView.findViewById(R.id.cross_course_type);
            choose = itemView.findViewById(R.id.rb_course_choose);
            courseTitle = itemView.findViewById(R.id.cross_course_title);
            source = itemView.findViewById(R.id.cross_look_source_course);
            selecte = itemView.findViewById(R.id.go_to_selecte);
            mySelected = itemView.findViewById(R.id.my_selected);
            fullTips = itemView.findViewById(R.id.full_course_tips);
            registed = itemView.findViewById(R.id.registed);
            dragTips = itemView.findViewById(R.id.drag_text_tips);
            childRv = itemView.findViewById(R.id.child_course_rv);
            registedResult = itemView.findViewById(R.id.registed_result);
            mSelectLayout = itemView.findViewById(R.id.my_selected_layout);
            constraintLayout = itemView.findViewById(R.id.course_root_layout);
            contentRl = itemView.findViewById(R.id.cross_course_layout);
        }
    }

    /**
     * The adapter writes no bean field itself, so any data change after these calls has to come
     * from the implementer, followed by a refresh.
     */
    public interface ICross {
        void sourceCourse(ClassGroupsBean classGroupsBean);

        void selected(ClassGroupsBean classGroupsBean);

        void addCourse(ClassGroupsBean classGroupsBean);

        /**
         * The first argument is groupKey in editable mode and registId in result mode; the second
         * is the child's id.
         */
        void delete(String groupKey, String childPreId);

        void childCourse(ClassGroupsBean classGroupsBean, int position);

        /**
         * Called with the comma-joined preIds, the comma-joined indexes in their new order, and
         * the groupId, in that order, whatever the parameter names say.
         */
        void sortCourse(String preIds, String idFrom, String idEnd);
    }
}
