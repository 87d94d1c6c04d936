/*
 * Shows student accounts with an avatar, name, grade and a selection switch, and blocks turning
 * off the only selected account. The list comes in through setList and goes out through getList.
 * Switch changes write the selected flag into that list's beans, so getList reflects the current
 * picks. Each bind rewires the switch for its bean and resets the bottom margin, because holders
 * are reused across positions.
 */
package com.elbevio.classroom.mvp.schedule.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xes.app.common.utils.ListUtils;
import com.garrora.xes.app.common.utils.ScreenUtil;
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.garrora.xes.app.resource.glide.ImageLoaderManager;
import com.elbevio.classroom.R;
import com.elbevio.classroom.mvp.schedule.model.ScheduleUserBean;

import java.util.List;

public class AccountAdapter extends RecyclerView.Adapter<AccountAdapter.AccountHolder> {

    /**
     * Null until setList runs, and getItemCount then reports no rows, so nothing is bound.
     */
    private List<ScheduleUserBean>          list;

    public AccountAdapter(Context context) {
    }

    @NonNull
    @Override
    public AccountHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.classroom_item_account, parent, false);
        return new AccountHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final AccountHolder holder, int position) {
        final ScheduleUserBean bean = list.get(position);
        // Sex "0" or "2" gets the girl placeholder; anything else, null or empty included, gets
        // the boy placeholder.
        if (!TextUtils.isEmpty(bean.getSex()) && (bean.getSex().equals("0") || bean.getSex().equals("2"))) {
            ImageLoaderManager.getInstance().loadCircleImage(bean.getAvatar(), R.mipmap.commonbusiness_cb_girl_default, holder.avator);
        } else {
            ImageLoaderManager.getInstance().loadCircleImage(bean.getAvatar(), R.mipmap.commonbusiness_cb_boy_default, holder.avator);
        }
        holder.name.setText(bean.getUsername());
        holder.grade.setText(bean.getGrd_name());
        // Clear the old listener, then set the checked state before attaching this row's listener. A
        // recycled holder still has the previous bean's listener, which would otherwise fire and change that bean.
        holder.aSwitch.setOnCheckedChangeListener(null);
        holder.aSwitch.setChecked(bean.getSelected());
        holder.aSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                bean.setSelected(true);
            } else {
                // 至少保留一个已选中的账号
                int count = 0;
                for (ScheduleUserBean mBean : list) {
                    if (mBean.getSelected()) {
                        count++;
                    }
                }
                if (count == 1) {
                    ToastUtil.show(buttonView.getContext(), buttonView.getContext().getResources().getString(R.string.classroom_at_least_one));
                    holder.aSwitch.setChecked(true);
                } else {
                    bean.setSelected(false);
                }
            }
        });
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        // 32dp goes only under the last row of a list with two or more rows. Every other row gets
        // 0, so a reused holder drops a stale margin. A one-row list gets no margin, because
        // position 0 fails the position > 0 test.
        params.bottomMargin = ScreenUtil.dip2px(holder.itemView.getContext(), position > 0 && position == list.size() - 1 ? 32.0F : 0.0F);
        holder.itemView.setLayoutParams(params);
    }

    @Override
    public int getItemCount() {
        return ListUtils.isEmpty(list) ? 0 : list.size();
    }

    /**
     * Does not notify the adapter, so the caller must refresh it after replacing the list.
     */
    public void setList(List<ScheduleUserBean> list) {
        this.list = list;
    }

    public List<ScheduleUserBean> getList() {
        return list;
    }

    static class AccountHolder extends RecyclerView.ViewHolder {
        ImageView                             avator;
        TextView                              name;
        TextView                              grade;
        Switch                                aSwitch;

        public AccountHolder(View itemView) {
            super(itemView);
            avator = itemView.findViewById(R.id.account_user_img);
            name = itemView.findViewById(R.id.account_user_name);
            grade = itemView.findViewById(R.id.account_user_grade);
            aSwitch = itemView.findViewById(R.id.switch_user);
        }
    }
}
