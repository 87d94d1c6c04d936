/*
 * Shows the account's students in a RecyclerView: a header card for the student marked istop and a
 * compact swipeable row for each of the others. Both row kinds pass click and delete events to an
 * ICard callback. After a delete, the adapter checks the "account_manager_checked_studentid"
 * LocalCache map. If only one checked student id among this list's uids remains, it writes status
 * and student id entries to LocalCache for every student in the list. setmList has to run before
 * any delete, because that is when the uid keys used by the cache lookup are built. setSmooth and
 * setHidenOther only change how the next bind draws the rows.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.adapter;

import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garrora.user.fusion.entity.TalAccReq;
import com.garrora.xes.app.common.utils.ListUtils;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.garrora.xes.app.resource.glide.ImageLoaderManager;
import com.garrora.xes.xeslogin.model.UserBean;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.common.widget.calendar.utils.LocalCache;
import com.elbevio.jazhanghui.activity.utils.TrackUtil;
import com.elbevio.jazhanghui.activity.widget.SwipeMenu;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ChangeStudentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type returned for rows whose bean has istop set; those rows inflate the header card
     * layout.
     */
    private static final int HEADER = 0x1000;
    /**
     * View type for every other row, which uses the compact item layout.
     */
    private static final int COMMON = 0x1001;
    private Context mContext;
    /**
     * When true, each bind opens the swipe menu of every row and hides the unbind label on plain
     * rows; when false, each bind closes it.
     */
    private boolean isSmooth = false;
    /**
     * When true, the header card hides its other-student section on the next bind.
     */
    private boolean hidenOther = false;
    private LayoutInflater mInflater;
    /**
     * Held by reference from setmList, not copied; onBindViewHolder and the delete cache logic
     * both index into it by position.
     */
    private List<UserBean> mList;
    private ICard iCard;
    /**
     * Cache keys of the form "account_manager_checked_studentid" + uid, one per bean in mList,
     * rebuilt by getUidList whenever the list is set.
     */
    private List<String> uidList;
    /**
     * Reusable buffer that getStudentIdList clears and refills on every call, so its contents are
     * valid only right after that call.
     */
    private List<String> studentIdList;

    public ChangeStudentAdapter(Context contex) {
        this.mContext = contex;
        // uidList and studentIdList are created here so getUidList and getStudentIdList never meet
        // null lists in normal use.
        this.mInflater = LayoutInflater.from(contex);
        uidList = new ArrayList<>();
        studentIdList = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType, so only beans with istop get the header card.
        if (viewType == HEADER) {
            View top = mInflater.inflate(R.layout.header_student_card, parent, false);
            return new TopCardViewHolder(top);
        }
        View common = mInflater.inflate(R.layout.item_change_student, parent, false);
        return new ChangeViewHolder(common);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // mList must be non-null here; that holds whenever getItemCount returned a size above
        // zero.
        UserBean userBean = mList.get(position);
        if (holder instanceof TopCardViewHolder) {
            TopCardViewHolder topCardViewHolder = (TopCardViewHolder) holder;
            boolean isEmpty = TextUtils.isEmpty(userBean.getCity());
            // Empty grade shows the empty-info hint; with a grade, the "complete your name" tips
            // show only when the stored "user_is_default_name" flag is true. INVISIBLE keeps the
            // tips' space in the layout, GONE would not.
            if (TextUtils.isEmpty(userBean.getGrd_name())) {
                topCardViewHolder.mNotCompleteNameTips.setVisibility(View.INVISIBLE);
                topCardViewHolder.grade.setVisibility(View.GONE);
                topCardViewHolder.emptyInfo.setVisibility(View.VISIBLE);
            } else if (PreferenceUtil.getBoolFalse("user_is_default_name")) {
                topCardViewHolder.mNotCompleteNameTips.setVisibility(View.VISIBLE);
                topCardViewHolder.emptyInfo.setVisibility(View.GONE);
            } else {
                topCardViewHolder.mNotCompleteNameTips.setVisibility(View.INVISIBLE);
                topCardViewHolder.emptyInfo.setVisibility(View.GONE);
            }
            // Visibility is set again here because a recycled holder may still have grade GONE
            // from an earlier bean with no grade.
            if (!TextUtils.isEmpty(userBean.getGrd_name())) {
                topCardViewHolder.grade.setVisibility(View.VISIBLE);
                topCardViewHolder.grade.setText(userBean.getGrd_name());
            }
            // No city hides both the location row and its text, so the card does not show an empty
            // location line.
            if (isEmpty) {
                topCardViewHolder.mLocationLl.setVisibility(View.GONE);
                topCardViewHolder.location.setVisibility(View.GONE);
            } else {
                topCardViewHolder.mLocationLl.setVisibility(View.VISIBLE);
                topCardViewHolder.location.setText(userBean.getCity());
                topCardViewHolder.location.setVisibility(View.VISIBLE);
            }

            // Without an avatar URL, BOY and UNKNOWN both fall back to the male default icon; any
            // other sex value gets the girl icon.
            if (TextUtils.isEmpty(userBean.getAvatar())) {
                if (TalAccReq.EditUserInfoReq.BOY.equals(userBean.getSex()) || TalAccReq.EditUserInfoReq.UNKNOWN.equals(userBean.getSex())) {
                    topCardViewHolder.avator.setImageResource(R.mipmap.xesapp_consult_man_user_default_icon);
                } else {
                    topCardViewHolder.avator.setImageResource(R.mipmap.xesapp_consult_girl_default_icon);
                }
            } else {
                //使用圆形头像
                if (TalAccReq.EditUserInfoReq.BOY.equals(userBean.getSex()) || TalAccReq.EditUserInfoReq.UNKNOWN.equals(userBean.getSex())) {
                    // With an avatar present, the circular image comes from the "py_avatar"
                    // preference value, and the same sex-based default icon is used as
                    // placeholder.
                    ImageLoaderManager.getInstance()
                            .loadCircleImage(
                                    PreferenceUtil.getStr("py_avatar"),
                                    R.mipmap.xesapp_consult_man_user_default_icon,
                                    topCardViewHolder.avator);
                } else {
                    ImageLoaderManager.getInstance()
                            .loadCircleImage(
                                    PreferenceUtil.getStr("py_avatar"),
                                    R.mipmap.xesapp_consult_girl_default_icon,
                                    topCardViewHolder.avator);
                }
                // The bean's avatar URL is kept as a view tag under R.id.student_avator for later
                // lookup.
                topCardViewHolder.avator.setTag(R.id.student_avator, userBean.getAvatar());
            }
            topCardViewHolder.name.setText(userBean.getUsername());
            // No card number hides the whole card-number row, including the copy button.
            if (TextUtils.isEmpty(userBean.getCard())) {
                topCardViewHolder.mCardNumLl.setVisibility(View.GONE);
            } else {
                topCardViewHolder.mCardNumLl.setVisibility(View.VISIBLE);
                StringBuilder cardNum = new StringBuilder();
                // Inserts a space before every fourth character after the first, so "123456789"
                // becomes "1234 5678 9".
                for (int i = 0; i < userBean.getCard().length(); i++) {
                    if (i != 0 && i % 4 == 0) {
                        cardNum.append(" ");
                    }
                    cardNum.append(userBean.getCard().charAt(i));
                }
                topCardViewHolder.copyNum.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MethodAgent.onViewClicked(v);
                        MethodAgent.visualizedOnViewClicked(v);
                        // When MethodAgent.trackSwitch is set, the click returns here without
                        // copying or showing the toast.
                        if (MethodAgent.trackSwitch) {
                            return;
                        }
                        ClipboardManager systemService = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                        if (!TextUtils.isEmpty(topCardViewHolder.number.getText())) {
                            // substring(4) drops the "No: " prefix set below, and removing spaces
                            // undoes the grouping, so "No: 1234 5678" is copied as "12345678".
                            systemService.setText(topCardViewHolder.number.getText().toString().substring(4).replaceAll(" ", ""));
                        }
                        ToastUtil.show(mContext, mContext.getResources().getString(R.string.copy_succ));
                        TrackUtil.track("14-013-009$0.0.4");
                    }
                });
                // The prefix is exactly four characters long, which is what the substring(4) in
                // the copy listener relies on.
                topCardViewHolder.number.setText("No: " + cardNum);
            }
            if (hidenOther) {
                topCardViewHolder.mLlOtherView.setVisibility(View.GONE);
            } else {
                topCardViewHolder.mLlOtherView.setVisibility(View.VISIBLE);
            }
            // Opens or closes the swipe menu on every bind so the row follows isSmooth even after
            // recycling.
            if (isSmooth) {
                topCardViewHolder.swipeMenu.smoothExpand();
            } else {
                topCardViewHolder.swipeMenu.smoothClose();
            }
            //设置界面点击事件
            topCardViewHolder.mRlRootTop.setOnClickListener(view -> {
                if (null != iCard) {
                    iCard.click(mList.get(position));
                }
            });
            // The delete callback runs before defaultCache, and both get the bean at the captured
            // position; nothing happens when no iCard is set.
            topCardViewHolder.mTopDelete.setOnClickListener(view -> {
                if (null != iCard) {
                    iCard.delete(mList.get(position));
                    defaultCache(mList.get(position));
                }
            });
        } else {
            if (holder instanceof ChangeViewHolder) {
                ChangeViewHolder changeViewHolder = (ChangeViewHolder) holder;
                // Grade text shows only when both city and grade are present; otherwise it is
                // cleared so a recycled row shows nothing stale.
                if (TextUtils.isEmpty(userBean.getCity()) || TextUtils.isEmpty(userBean.getGrd_name())) {
                    changeViewHolder.mTvGrade.setText("");
                } else {
                    changeViewHolder.mTvGrade.setText(userBean.getGrd_name());
                }
                changeViewHolder.mTvName.setText(userBean.getUsername());
                // Loads the bean's own avatar as a circle, with the male default as placeholder
                // for BOY or UNKNOWN and the girl default otherwise.
                ImageLoaderManager.getInstance().loadCircleImage(userBean.getAvatar(), (TalAccReq.EditUserInfoReq.BOY.equals(userBean.getSex()) || TalAccReq.EditUserInfoReq.UNKNOWN.equals(userBean.getSex())) ? R.mipmap.xesapp_consult_man_user_default_icon : R.mipmap.xesapp_consult_girl_default_icon, changeViewHolder.mIvAvator);
                if (TextUtils.isEmpty(userBean.getCity())) {
                    changeViewHolder.mTvOtherAddress.setText("");
                } else {
                    // The city is followed by a full-width bar separator; no city clears the text.
                    changeViewHolder.mTvOtherAddress.setText(userBean.getCity() + "｜");
                }
                // With the menu open, the name's compound drawables are cleared and the unbind
                // label hidden. The unread indicator is only updated in the closed state.
                if (isSmooth) {
                    changeViewHolder.mTvName.setCompoundDrawables(null, null, null, null);
                    changeViewHolder.root.smoothExpand();
                    changeViewHolder.mTvUnbind.setVisibility(View.GONE);
                } else {
                    changeViewHolder.root.smoothClose();
                    changeViewHolder.mTvUnbind.setVisibility(View.VISIBLE);
                    if (mList.get(position).unread_flag) {
                        changeViewHolder.mHaveNewMsg.setVisibility(View.VISIBLE);
                    } else {
                        changeViewHolder.mHaveNewMsg.setVisibility(View.GONE);
                    }
                }
                //设置界面点击事件
                changeViewHolder.mRlRootItem.setOnClickListener(view -> {
                    if (null != iCard) {
                        iCard.click(userBean);
                    }
                });
                changeViewHolder.mIvDelete.setOnClickListener(view -> {
                    if (null != iCard) {
                        iCard.delete(userBean);
                        defaultCache(mList.get(position));
                    }
                });
            }
        }
    }

    @Override
    public long getItemId(int position) {
        // Item ids are just positions, so they change whenever rows move.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // A row is a header only when its bean has istop set; there is no limit on how many
        // headers appear.
        if (mList.get(position).istop) {
            return HEADER;
        }
        return COMMON;
    }

    @Override
    public int getItemCount() {
        // A null or empty list both give zero rows, so onBindViewHolder is never called without
        // data.
        return ListUtils.isEmpty(mList) ? 0 : mList.size();
    }

    public void setHidenOther(boolean hidenOther) {
        this.hidenOther = hidenOther;
    }

    /**
     * Keeps the caller's list reference and rebuilds uidList from its cache keys.
     */
    public void setmList(List<UserBean> mList) {
        this.mList = mList;
        // uidList must match the new list before any delete, since getStudentIdList filters cache
        // keys against it.
        getUidList();
    }

    public void setSmooth(boolean smooth) {
        isSmooth = smooth;
    }

    public void setiCard(ICard iCard) {
        this.iCard = iCard;
    }

    /**
     * Holds the header card views; the avatar id R.id.student_avator is also used as the tag key
     * in onBindViewHolder.
     */
    static class TopCardViewHolder extends RecyclerView.ViewHolder {
        SwipeMenu swipeMenu;
        RelativeLayout mRlRootTop;
        ImageView mTopDelete, avator;
        LinearLayout mLlOtherView;
        LinearLayout mLocationLl;
        ConstraintLayout mCardNumLl;
        ConstraintLayout mNotCompleteNameTips;
        TextView name, grade, emptyInfo, number, copyNum, location;

        public TopCardViewHolder(@NonNull View itemView) {
            super(itemView);
            avator = itemView.findViewById(R.id.student_avator);
            name = itemView.findViewById(R.id.student_name);
            grade = itemView.findViewById(R.id.student_grade);
            emptyInfo = itemView.findViewById(R.id.empty_grade);
            number = itemView.findViewById(R.id.student_card_num);
            location = itemView.findViewById(R.id.student_location);
            swipeMenu = itemView.findViewById(R.id.student_root);
            mTopDelete = itemView.findViewById(R.id.img_swipe_delete);
            mRlRootTop = itemView.findViewById(R.id.view_content);
            mLlOtherView = itemView.findViewById(R.id.other_student_layout);
            copyNum = itemView.findViewById(R.id.copy_num);
            mLocationLl = itemView.findViewById(R.id.xes_stu_card_location_ll);
            mCardNumLl = itemView.findViewById(R.id.card_num_layout);
            mNotCompleteNameTips = itemView.findViewById(R.id.cons_complete_user_name);
        }
    }

    /**
     * After a delete, this looks up the deleted bean's key in the checked-student-id cache map. If
     * that key holds a non-empty id and exactly one non-empty checked id belongs to this list's
     * uids, it writes status true and the bean's stu_id for every uid in mList. A null bean or no
     * cached map ends it with no writes.
     */
    private void defaultCache(UserBean bean) {
        if (null == bean) {
            return;
        }
        Map<String, String> studentId = LocalCache.get("account_manager_checked_studentid");
        if (null == studentId) {
            return;
        }
        // Example: uids A and B, cache {keyA: "s1", keyB: ""}, gives ["s1"]. If A is deleted, the
        // key check passes, size is 1, and every uid in mList is written.
        List<String> id = getStudentIdList(studentIdList);
        if (studentId.containsKey("account_manager_checked_studentid" + bean.getUid()) && !TextUtils.isEmpty(studentId.get("account_manager_checked_studentid" + bean.getUid()))) {
            if (id.size() == 1) {
                //如果是最后一个孩子
                for (UserBean item : mList) {
                    LocalCache.put(item.getUid(), true, "account_manager_status");
                    LocalCache.put(item.getUid(), item.getStu_id(), "account_manager_checked_studentid");
                }
            }
        }
    }

    /**
     * Rebuilds uidList as one prefixed cache key per bean, clearing the old keys first; it does
     * nothing when the list is unset.
     */
    private void getUidList() {
        if (null == mList) {
            return;
        }
        if (null == uidList) {
            return;
        }
        uidList.clear();
        for (UserBean item : mList) {
            uidList.add("account_manager_checked_studentid" + item.getUid());
        }
    }

    /**
     * Clears the buffer passed in and fills it with non-empty cached ids whose keys are in
     * uidList. Example: uidList [keyA], cache {keyA: "s1", keyC: "s3"} gives ["s1"]. A missing
     * cache map leaves it empty.
     */
    private List<String> getStudentIdList(List<String> studentIdList) {
        studentIdList.clear();
        Map<String, String> idList = LocalCache.get("account_manager_checked_studentid");
        if (null != idList) {
            for (String item : idList.keySet()) {
                if (uidList.contains(item) && !TextUtils.isEmpty(idList.get(item))) {
                    studentIdList.add(idList.get(item));
                }
            }
        }
        return studentIdList;
    }

    /**
     * Holds the compact row views; root is the swipe menu that isSmooth opens or closes on each
     * bind.
     */
    static class ChangeViewHolder extends RecyclerView.ViewHolder {
        TextView mTvName, mTvUnbind, mTvGrade, mHaveNewMsg, mTvOtherAddress;
        ImageView mIvDelete, mIvAvator;
        SwipeMenu root;
        View mRlRootItem;

        public ChangeViewHolder(@NonNull View itemView) {
            super(itemView);
            mTvName = itemView.findViewById(R.id.user_name);
            mTvUnbind = itemView.findViewById(R.id.user_unbind);
            root = itemView.findViewById(R.id.xes_swipe_layout_card);
            mRlRootItem = itemView.findViewById(R.id.card_item_root);
            mIvDelete = itemView.findViewById(R.id.img_swipe_delete);
            mIvAvator = itemView.findViewById(R.id.item_avator);
            mTvGrade = itemView.findViewById(R.id.text_grade_item);
            mHaveNewMsg = itemView.findViewById(R.id.have_new_msg);
            mTvOtherAddress = itemView.findViewById(R.id.tv_other_address);
        }
    }

    /**
     * Callback for the host screen: click for tapping a card, delete for the swipe delete button;
     * both get the row's bean.
     */
    public interface ICard {
        void click(UserBean bean);

        void delete(UserBean bean);
    }
}
