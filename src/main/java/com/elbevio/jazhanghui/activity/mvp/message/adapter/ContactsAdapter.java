/*
 * Shows contacts in the group row layout. The contact's name is the row text and its first
 * character is the icon text, and the unused title and description views are hidden. setList
 * stores the caller's list as it is and does not refresh, so the caller must notify the adapter
 * afterwards. Each tap hands the row's FriendsBean to the IContacts listener, if one is set.
 */
package com.elbevio.jazhanghui.activity.mvp.message.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xes.app.common.utils.ListUtils;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.message.model.FriendsBean;

import java.util.List;

/**
 * Lists the address book's contacts (FriendsBean: name and IM account), one row each in the group row's layout;
 * a tap hands the contact to the IContacts callback.
 */
public class ContactsAdapter extends RecyclerView.Adapter<ContactsAdapter.ContactViewHolder> {

    private final Context context;
    /**
     * Null until setList is called; getItemCount reports 0 for a null or empty list, so binding
     * never reaches a null list.
     */
    private List<FriendsBean> list;
    private IContacts iContacts;

    public ContactsAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_group, viewGroup, false);
        return new ContactViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ContactViewHolder holder, int position) {
        final FriendsBean friendsBean = list.get(position);
        // These views belong to the shared group layout and stay hidden on every contact row,
        // including recycled ones.
        holder.tvContactPersonTitle.setVisibility(View.GONE);
        holder.tvContactPersonDes.setVisibility(View.GONE);
        // A null name is treated as empty, so the icon text is then empty too; for "Anna", the
        // icon shows "A" and the row text shows "Anna".
        String name = friendsBean.name == null ? "" : friendsBean.name;
        // The icon shows the name's first character, as a group's shows its subject.
        holder.ivContactPersonIcon.setText(name.isEmpty() ? "" : name.substring(0, 1));
        holder.tvContactPersonTip.setText(name);
        // The divider is hidden only under the last row: with 3 contacts, rows 0 and 1 show it and
        // row 2 does not.
        holder.line.setVisibility(position == list.size() - 1 ? View.GONE : View.VISIBLE);
        // The listener is set again on every bind, so a recycled row always reports the contact it
        // currently shows, and it reads iContacts at tap time, so a listener set later still
        // works.
        holder.itemView.setOnClickListener(view -> {
            if (iContacts != null) {
                iContacts.click(friendsBean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return ListUtils.isEmpty(list) ? 0 : list.size();
    }

    /**
     * Looks up the row's views once, when the row is created, so binding does not search the view
     * tree again.
     */
    public class ContactViewHolder extends RecyclerView.ViewHolder {

        TextView tvContactPersonTitle;
        TextView ivContactPersonIcon;
        TextView tvContactPersonTip;
        TextView tvContactPersonDes;
        View line;

        public ContactViewHolder(View itemView) {
            super(itemView);
            tvContactPersonTitle = itemView.findViewById(R.id.tv_contact_person_title);
            ivContactPersonIcon = itemView.findViewById(R.id.iv_contact_person_icon);
            tvContactPersonTip = itemView.findViewById(R.id.tv_contact_person_tip);
            tvContactPersonDes = itemView.findViewById(R.id.tv_contact_person_des);
            line = itemView.findViewById(R.id.view_line);
        }
    }

    public interface IContacts {
        void click(FriendsBean bean);
    }

    /**
     * A null listener turns taps into no-ops, because the click handler checks for it.
     */
    public void setiContacts(IContacts iContacts) {
        this.iContacts = iContacts;
    }

    public void setList(List<FriendsBean> list) {
        this.list = list;
    }
}
