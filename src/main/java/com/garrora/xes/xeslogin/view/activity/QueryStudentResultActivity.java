/*
 * Shows the result of a student-number lookup passed in by the query screen. initEventAndData
 * reads the serialized response and the phone from the intent. A null response or an empty list
 * shows the no-result panel; otherwise haveResult fills a RecyclerView with one row for each
 * UserCardBean. In the no-result panel, the last four characters of the call-service text are a
 * link that, through TextClick, opens the self-service page in the app's web view route with the
 * stored uid and user name.
 */
package com.garrora.xes.xeslogin.view.activity;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.garrora.xes.app.common.utils.ListUtils;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.app.resource.base.BaseActivity;
import com.garrora.xes.xeslogin.R;
import com.garrora.xes.xeslogin.baseadapter.CommonAdapter;
import com.garrora.xes.xeslogin.baseadapter.MultiItemTypeAdapter;
import com.garrora.xes.xeslogin.baseadapter.base.ViewHolder;
import com.garrora.xes.xeslogin.baseadapter.utils.RecycleViewDivider;
import com.garrora.xes.xeslogin.baseadapter.wrapper.HeaderAndFooterWrapper;
import com.garrora.xes.xeslogin.model.UserCardBean;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.util.List;

public class QueryStudentResultActivity extends BaseActivity {

    RecyclerView mRvResultItem;

    RelativeLayout mRlNoResult;

    TextView mTvCallService;

    TextView mTvResult;

    /**
     * Set once from the intent. haveResult reads its data list.
     */
    private BaseResponse<List<UserCardBean>> listBaseResponse;

    private void findView() {
        mRvResultItem = (RecyclerView) findViewById(R.id.xes_query_result_listview);
        mRlNoResult = (RelativeLayout) findViewById(R.id.xes_no_result);
        mTvCallService = (TextView) findViewById(R.id.xes_call_service);
        mTvResult = (TextView) findViewById(R.id.xes_query_cellphone);
    }

    @Override
    protected int getLayout() {
        return R.layout.xes_query_have_resulte;
    }

    @Override
    protected void initEventAndData() {
        setTitle(getResources().getString(R.string.select_student_number));
        findView();

        // Unchecked cast of the Serializable extra. It is null when the screen opens without
        // extras, as the query screen does for status 20030.
        listBaseResponse = (BaseResponse<List<UserCardBean>>) getIntent().getSerializableExtra("data");
        String cellphone = getIntent().getStringExtra("phone");

        if (listBaseResponse == null) {
            showEmpty();
        } else {
            // The heading is set whenever a response exists, even if its list is empty.
            mTvResult.setText(getString(R.string.this_cellphone) + cellphone + getString(R.string.hk_search_result));
            if (listBaseResponse == null || ListUtils.isEmpty(listBaseResponse.getData())) {
                showEmpty();
            } else {
                // INVISIBLE hides the panel but keeps its layout space.
                mRlNoResult.setVisibility(View.INVISIBLE);
                haveResult();
            }
        }
    }

    public void showEmpty() {
        mRlNoResult.setVisibility(View.VISIBLE);
        SpannableStringBuilder builder = new SpannableStringBuilder(getResources().getString(R.string.call_service_result));
        // LinkMovementMethod is what delivers taps to the ClickableSpan. Without it the span is
        // drawn but never fires.
        mTvCallService.setMovementMethod(LinkMovementMethod.getInstance());
        ClickableSpan clickableSpan = new TextClick();
        // The span covers the last four characters, so the string resource must end with the link
        // text. Example: a 20-character string makes characters 16 to 19 clickable.
        builder.setSpan(clickableSpan, builder.length() - 4, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvCallService.setText(builder);
    }

    @Override
    protected void setListener() {

    }

    private void haveResult() {

        CommonAdapter commonAdapter = new CommonAdapter<UserCardBean>(this, R.layout.xes_query_resulte_item,
                listBaseResponse.getData()) {

            @Override
            protected void convert(ViewHolder holder, UserCardBean userCardBean, int position) {
                // A row without a login phone hides the bound-phone block and shows the not-bound
                // label. Each text field below falls back to 无 when its value is empty.
                if (TextUtils.isEmpty(userCardBean.getLoginPhone())) {
                    holder.getView(R.id.have_bind_cellphone_layout).setVisibility(View.GONE);
                    holder.setText(R.id.have_bind_cellphone_txt, QueryStudentResultActivity.this.getResources().getString(R.string.not_bind_cellphone));
                } else {
                    holder.getView(R.id.have_bind_cellphone_layout).setVisibility(View.VISIBLE);
                    holder.setText(R.id.have_bind_cellphone_txt, QueryStudentResultActivity.this.getResources().getString(R.string.have_bind_cellphone));
                }
                holder.setText(R.id.xes_result_number, TextUtils.isEmpty(userCardBean.getLoginname()) ? "无" : userCardBean.getLoginname());
                holder.setText(R.id.xes_login_cellphone, TextUtils.isEmpty(userCardBean.getLoginPhone()) ? "无" : userCardBean.getLoginPhone());
                holder.setText(R.id.xes_mother_celphone, TextUtils.isEmpty(userCardBean.getMaterTel()) ? "无" : userCardBean.getMaterTel());
                holder.setText(R.id.xes_father_cellphone, TextUtils.isEmpty(userCardBean.getFatherTel()) ? "无" : userCardBean.getFatherTel());
                holder.setText(R.id.xes_family_cellphone, TextUtils.isEmpty(userCardBean.getPhone()) ? "无" : userCardBean.getPhone());
                holder.setText(R.id.xes_online_grade, TextUtils.isEmpty(userCardBean.getGrade()) ? "无" : userCardBean.getGrade());
                holder.setText(R.id.xes_nearly_grade, TextUtils.isEmpty(userCardBean.getClassName()) ? "无" : userCardBean.getClassName());
            }

        };

        HeaderAndFooterWrapper wrapper = new HeaderAndFooterWrapper(commonAdapter);

        mRvResultItem.setLayoutManager(new LinearLayoutManager(this));
        mRvResultItem.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, 0, getResources().getColor(R.color.COLOR_E7E8E9)));
        // The listener goes on the inner adapter while the RecyclerView gets the wrapper. A tap
        // paints the tapped row #eeeeee. Long press returns false, so the long press is not
        // consumed.
        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                view.setBackgroundColor(Color.parseColor("#eeeeee"));
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        mRvResultItem.setAdapter(wrapper);

        wrapper.notifyDataSetChanged();
    }

    @Override
    public void onCreate(Bundle bundle) {
        ActivityAgent.onTrace("com.garrora.xes.xeslogin.view.activity.QueryStudentResultActivity", "onCreate", true);
        super.onCreate(bundle);
        ActivityAgent.onTrace("com.garrora.xes.xeslogin.view.activity.QueryStudentResultActivity", "onCreate", false);
    }

    @Override
    public void onRestart() {
        ActivityAgent.onTrace("com.garrora.xes.xeslogin.view.activity.QueryStudentResultActivity", "onRestart", true);
        super.onRestart();
        ActivityAgent.onTrace("com.garrora.xes.xeslogin.view.activity.QueryStudentResultActivity", "onRestart", false);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.garrora.xes.xeslogin.view.activity.QueryStudentResultActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.garrora.xes.xeslogin.view.activity.QueryStudentResultActivity", "onResume", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.garrora.xes.xeslogin.view.activity.QueryStudentResultActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.garrora.xes.xeslogin.view.activity.QueryStudentResultActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.garrora.xes.xeslogin.view.activity.QueryStudentResultActivity", "onWindowFocusChanged",
                true);
        super.onWindowFocusChanged(hasFocus);
    }

    private class TextClick extends ClickableSpan {

        @Override
        public void onClick(View widget) {
            // The click is reported to MethodAgent first. When trackSwitch is set, the method
            // stops there and does not navigate.
            MethodAgent.onViewClicked(widget);
            MethodAgent.visualizedOnViewClicked(widget);
            if (MethodAgent.trackSwitch) {
                return;
            }

            //服务按钮
            String uid = PreferenceUtil.getStr("uid");
            String userName = PreferenceUtil.getStr("user_name");
            //跳转到服务中心
            String url = "selfService/?uid=" + uid;
            url = url + "&user_name=" + Uri.encode(userName);
            url = url + "&ingress=" + "1";
            // ARouter opens the route /xes/app/AppWebViewActivity with the full address as its url
            // extra.
            ARouter.getInstance().build("/xes/app/AppWebViewActivity").withString("url", "https://service.example/" + url).navigation();
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(Color.parseColor("#4caffd"));
            ds.setUnderlineText(false);
            ds.bgColor = Color.parseColor("#f4f5f6");
        }
    }
}
