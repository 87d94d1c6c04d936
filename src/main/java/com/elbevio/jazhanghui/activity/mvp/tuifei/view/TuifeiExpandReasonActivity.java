/*
 * Lets the user pick a refund reason from a two-level list and returns the choice to the caller.
 * The caller passes an ArrayList of first-level reasons under "list", and onPrepareIntent stores
 * it and finishes when it is empty. initEventAndData builds an adapter from that list plus a
 * parallel list of second-level reasons from getSecondList. It keeps a single group expanded and
 * opens the first group flagged as selected. When the adapter reports a choice, setResult sends
 * back the list, the group id and the chosen bean with RESULT_OK and closes the screen.
 */
package com.elbevio.jazhanghui.activity.mvp.tuifei.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ExpandableListView;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.garrora.xes.app.common.utils.ListUtils;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.base.MvpActivity;
import com.elbevio.jazhanghui.activity.base.RxPresenter;
import com.elbevio.jazhanghui.activity.mvp.courcedetial.adapter.TuifeiExpandReasonAdapter;
import com.elbevio.jazhanghui.activity.mvp.tuifei.model.RefundExpandReasonBean;

import java.util.ArrayList;

public class TuifeiExpandReasonActivity extends MvpActivity<RxPresenter> {
    /**
     * Set once in onPrepareIntent and read by every later method. Its order defines the group
     * positions used by the adapter and the expand logic.
     */
    private ArrayList<RefundExpandReasonBean> list;
    private ExpandableListView expandableListView;
    /**
     * Extra keys shared with callers. LIST is used both for the incoming reasons and in the
     * result, alongside GROUPID and REASONBEAN.
     */
    public static final String TUIFEI_EXPAND_REASON_LIST = "list";
    public static final String TUIFEI_EXPAND_REASON_GROUPID = "groupID";
    public static final String TUIFEI_EXPAND_REASON_REASONBEAN = "reasonBean";
    public static final String TUIFEI_EXPAND_REASON_REAPPLY_ID = "005";
    @Override
    protected void onPrepareIntent(Intent intent) {
        super.onPrepareIntent(intent);
        list = (ArrayList<RefundExpandReasonBean>) getIntent().getSerializableExtra(TUIFEI_EXPAND_REASON_LIST);
        if (ListUtils.isEmpty(list))
            finish();

    }

    @Override
    protected int getLayout() {
        return R.layout.tuifei_expand_reason;
    }

    @Override
    protected void initInject() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initEventAndData() {
        setTitle(getString(R.string.tuifei_reason));
        expandableListView = findViewById(R.id.expandListView);
        // The two lists are index-aligned, so group i of list owns child list i returned by
        // getSecondList.
        TuifeiExpandReasonAdapter adapter = new TuifeiExpandReasonAdapter(TuifeiExpandReasonActivity.this,list, getSecondList());
        adapter.setOnChooseListener((refundExpandReasonBean, groupID) -> setResult(refundExpandReasonBean,groupID));
        expandableListView.setAdapter(adapter);
        // Only one group stays expanded at a time
        expandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

            @Override
            public void onGroupExpand(int groupPosition) {
                // Example: with 4 groups, expanding group 2 collapses groups 0, 1 and 3.
                int groupCount = expandableListView.getExpandableListAdapter().getGroupCount();
                for (int i = 0; i < groupCount; i++) {
                    if (i != groupPosition) {
                        expandableListView.collapseGroup(i);
                    }
                }
            }
        });
        adapter.notifyDataSetChanged();
        // Runs after the expand listener is installed, so opening the selected group also
        // collapses any other.
        expandSelectItem();
    }

    /**
     * Stops at the first group whose isSelectedApp is true. If none is flagged, all groups stay
     * collapsed.
     */
    private void expandSelectItem(){
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSelectedApp()) {
                expandableListView.expandGroup(i);
                return;
            }
        }
    }


    /**
     * Overloads the framework setResult by parameter types. The inner (int, Intent) call goes to
     * Activity, not back to this method.
     */
    private void setResult(RefundExpandReasonBean reasonBean,String groupID){
        Intent intent = new Intent();
        // The full first-level list is returned with the pick, under the same key it arrived by.
        intent.putExtra(TUIFEI_EXPAND_REASON_LIST, list);
        intent.putExtra(TUIFEI_EXPAND_REASON_GROUPID, groupID);
        intent.putExtra(TUIFEI_EXPAND_REASON_REASONBEAN, reasonBean);
        setResult(Activity.RESULT_OK, intent);
        // Closing right after setting the result hands the choice straight back to the caller.
        finish();
    }


    /**
     * Builds one child list per group so that both lists have the same size. A null sub-list
     * becomes an empty ArrayList. Example: groups A with sub-reasons a1, a2 and B with none give
     * [[a1, a2], []].
     */
    public ArrayList<ArrayList<RefundExpandReasonBean>> getSecondList() {
        ArrayList<ArrayList<RefundExpandReasonBean>>secondList = new ArrayList<>();
        for (int i = 0;i<list.size();i++){
            if (list.get(i).getSubSecondLevelReasonList() != null)
                secondList.add((ArrayList<RefundExpandReasonBean>) list.get(i).getSubSecondLevelReasonList());
            else secondList.add(new ArrayList<>());
        }
        return secondList;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Trace marks bracket the superclass call, with true before it and false after it.
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.tuifei.view.TuifeiExpandReasonActivity", "onCreate",
                true);
        super.onCreate(bundle);
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.tuifei.view.TuifeiExpandReasonActivity", "onCreate",
                false);
    }

    @Override
    public void onRestart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.tuifei.view.TuifeiExpandReasonActivity", "onRestart",
                true);
        super.onRestart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.tuifei.view.TuifeiExpandReasonActivity", "onRestart",
                false);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.tuifei.view.TuifeiExpandReasonActivity", "onResume",
                true);
        super.onResume();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.tuifei.view.TuifeiExpandReasonActivity", "onResume",
                false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.tuifei.view.TuifeiExpandReasonActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.tuifei.view.TuifeiExpandReasonActivity", "onStart",
                false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.tuifei.view.TuifeiExpandReasonActivity",
                "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }

}
