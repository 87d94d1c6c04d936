/*
 * Shows either joined groups or contacts in one RecyclerView, depending on the "group" flag that
 * newInstance stores alongside a serialized Contacts object. initEventAndData reads both values
 * from the arguments. groupView or contactsView then builds the matching adapter and installs a
 * click callback that opens a chat or service screen and sends a tracking event. When the needed
 * data is missing or empty, stateEmpty shows a message and image instead. getContracts has an
 * empty body, so the list content comes only from the arguments.
 */
package com.elbevio.jazhanghui.activity.mvp.message.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.garrora.xes.app.common.utils.ListUtils;
import com.garrora.xes.app.message.NimHelper;
import com.garrora.xes.app.message.session.activity.P2POnLineMessageActivity;
import com.garrora.xes.app.message.session.model.ConsultInfoReq;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.base.MvpFragment;
import com.elbevio.jazhanghui.activity.mvp.message.adapter.ContactsAdapter;
import com.elbevio.jazhanghui.activity.mvp.message.adapter.GroupAdapter;
import com.elbevio.jazhanghui.activity.mvp.message.model.Contacts;
import com.elbevio.jazhanghui.activity.mvp.message.model.Extension;
import com.elbevio.jazhanghui.activity.mvp.message.model.JoinTeamBean;
import com.elbevio.jazhanghui.activity.mvp.message.model.JoinTeamChildBean;
import com.elbevio.jazhanghui.activity.mvp.message.presenter.ContactsContract;
import com.elbevio.jazhanghui.activity.mvp.message.presenter.ContactsPresenter;
import com.elbevio.jazhanghui.activity.mvp.web.SchemeManagerActivity;
import com.elbevio.jazhanghui.activity.utils.IntentUtil;
import com.elbevio.jazhanghui.activity.utils.TrackUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ContactsFragment extends MvpFragment<ContactsPresenter> implements ContactsContract.View {

    /**
     * Bound in initEventAndData, so it is null until that method has run.
     */
    RecyclerView rvContacts;

    private boolean isGroup = false;
    private ContactsAdapter contactsAdapter;
    private GroupAdapter groupAdapter;
    private Contacts contactsData;

    /**
     * The keys "group" and "contacts" must match the ones initEventAndData reads; putSerializable
     * needs Contacts to be Serializable.
     */
    public static ContactsFragment newInstance(boolean isGroup, Contacts data) {
        Bundle args = new Bundle();
        args.putBoolean("group", isGroup);
        args.putSerializable("contacts", data);
        ContactsFragment fragment = new ContactsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_contacts;
    }

    @Override
    protected void initEventAndData() {
        rvContacts = mView.findViewById(R.id.rv_contacts);
        // With no arguments, isGroup stays false and contactsData stays null, so contactsView
        // falls through to the no-contacts empty state.
        if (getArguments() != null) {
            isGroup = getArguments().getBoolean("group", false);
            contactsData = (Contacts) getArguments().getSerializable("contacts");
        }
        if (isGroup) {
            groupView();
        } else {
            contactsView();
        }
    }

    private void groupView() {
        if (contactsData != null && contactsData.join_team != null) {
            JoinTeamBean joinTeamBean = contactsData.join_team;
            // The empty state appears only when all three class lists are empty; one non-empty
            // list is enough to build the group view.
            if (ListUtils.isEmpty(joinTeamBean.classStarting) && ListUtils.isEmpty(joinTeamBean.noClass) && ListUtils.isEmpty(joinTeamBean.classClosed)) {
                stateEmpty(getString(R.string.dont_have_group), R.mipmap.xesapp_teacher_class_empty);
            } else {
                // Sections are joined in a fixed order: starting, not started, closed. For
                // example, two starting teams and one closed team give three rows, with section
                // titles on rows 0 and 2.
                List<JoinTeamChildBean> teamChildBeans = new ArrayList<>();
                if (!ListUtils.isEmpty(joinTeamBean.classStarting)) {
                    addData(teamChildBeans, joinTeamBean.classStarting, getString(R.string.kai_ke_zhong));
                }

                if (!ListUtils.isEmpty(joinTeamBean.noClass)) {
                    addData(teamChildBeans, joinTeamBean.noClass, getString(R.string.wei_kai_ke));
                }

                if (!ListUtils.isEmpty(joinTeamBean.classClosed)) {
                    addData(teamChildBeans, joinTeamBean.classClosed, getString(R.string.yi_jie_ke));
                }

                groupAdapter = new GroupAdapter(getActivity());
                rvContacts.setLayoutManager(new LinearLayoutManager(mContext));
                rvContacts.setAdapter(groupAdapter);
                // notifyDataSetChanged follows so the already-attached RecyclerView redraws with
                // the new list.
                groupAdapter.setJoinTeamBeen(teamChildBeans);
                groupAdapter.notifyDataSetChanged();


                groupAdapter.setiGroup((teamChildBean -> {
                    String ext = teamChildBean.ext;
                    // ext is parsed as JSON on every click; a null ext makes Gson return null,
                    // which leads to the group-class page in the else branch.
                    Extension extension = new Gson().fromJson(ext, Extension.class);
                    // Only a businessType of exactly "alipayUrlParam" opens the team chat through
                    // NimHelper; a missing extension or any other type goes to
                    // IntentUtil.toGroupClassTeam with the same tid.
                    if (null != extension && null != extension.businessType && extension.businessType.equals("alipayUrlParam")) {
                        NimHelper.startTeamSession(mContext, teamChildBean.tid, null);
                    } else {
                        IntentUtil.toGroupClassTeam(mContext, teamChildBean.tid, null, null);
                    }
                    // 统计数据上报
                    HashMap info = new HashMap<>();
                    // Tracking runs after either branch and tags the event with the team name.
                    info.put("address_name", teamChildBean.tname);
                    TrackUtil.track("13-007-001$0.0.6", info);
                }));
            }
        } else {
            stateEmpty(getString(R.string.dont_have_group), R.mipmap.xesapp_teacher_class_empty);
        }
    }

    /**
     * Appends every item of the source list to the target in order, writing the section title only
     * into the first item. The beans are changed in place, so the title stays on the objects held
     * by contactsData, and later items keep whatever title they already had.
     */
    private void addData(List<JoinTeamChildBean> joinTeamBeen, List<JoinTeamChildBean> joinTeamChildBeans, String title) {
        if (!ListUtils.isEmpty(joinTeamChildBeans)) {
            for (int i = 0; i < joinTeamChildBeans.size(); i++) {
                if (i == 0) {
                    joinTeamChildBeans.get(i).title = title;
                }
                joinTeamBeen.add(joinTeamChildBeans.get(i));
            }
        }
    }

    private void contactsView() {
        // A null Contacts or an empty friends list shows the no-contacts empty state instead of a
        // list.
        if (null != contactsData && !ListUtils.isEmpty(contactsData.friends)) {
            contactsAdapter = new ContactsAdapter(getContext());
            LinearLayoutManager layout = new LinearLayoutManager(getContext());
            layout.setOrientation(LinearLayoutManager.VERTICAL);
            rvContacts.setLayoutManager(layout);
            rvContacts.setAdapter(contactsAdapter);
            contactsAdapter.setList(contactsData.friends);
            contactsAdapter.notifyDataSetChanged();
            contactsAdapter.setiContacts((friendsBean -> {
                // Four reserved netease_id values route to service or consultant screens; any
                // other id opens a peer-to-peer chat with that id in the last branch.
                if (friendsBean.netease_id.equals("admin_online_service")) {
                    // Both customer-service ids open the same scheme with the same title.
                    SchemeManagerActivity.startScheme(getActivity(), "talxessaas://current/CustomerService", getResources().getString(R.string.contanct));
                } else if (friendsBean.netease_id.equals("admin_zhikang_online_service")) {
                    //从联系人列表进入智康客服
                    SchemeManagerActivity.startScheme(getActivity(), "talxessaas://current/CustomerService", getResources().getString(R.string.contanct));
                } else if (friendsBean.netease_id.equals("admin_counselor")) {// 顾问
                    ConsultInfoReq info = new ConsultInfoReq();
                    info.type = ConsultInfoReq.FromType.FROM_TYPE_CONTACTS.value;
                    // The general consultant starts the online chat with a null account, whereas
                    // the one-to-one consultant branch passes its netease_id.
                    P2POnLineMessageActivity.start(getContext(), null, null, null, null, info);
                    TrackUtil.track("view", "129-1468", null);
                } else if (friendsBean.netease_id.equals("online_one_by_one_counselor")) {
                    //一对一顾问
                    ConsultInfoReq info = new ConsultInfoReq();
                    info.type = ConsultInfoReq.FromType.FROM_TYPE_CONTACTS.value;
                    P2POnLineMessageActivity.start(getActivity(), friendsBean.netease_id, null, null, null, info);
                    //埋点上报
                    TrackUtil.track("129-1202");
                } else {
                    NimHelper.startP2PSession(mContext, friendsBean.netease_id, null);
                }
                // 统计数据上报
                HashMap info = new HashMap<>();
                // Every branch reaches this point, so each click records the contact's name,
                // service entries included.
                info.put("address_name", friendsBean.name);
                TrackUtil.track("13-007-001$0.0.6", info);
            }));
        } else {
            stateEmpty(getString(R.string.no_contact_people), R.mipmap.xesapp_teacher_class_empty);
        }
    }

    /**
     * Left empty: this fragment takes its contacts from the arguments, not from this result.
     */
    @Override
    public void getContracts(BaseResponse<Contacts> data) {

    }

    @Override
    protected void initInject() {
        // Hands this fragment to the fragment component's injectF for dependency injection.
        getFragmentComponent().injectF(this);
    }
}
