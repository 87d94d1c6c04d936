/*
 * Runs the cart screen: it asks the presenter for the cart, fills one ShoppingRecommendBean that
 * the adapter shares, and reacts to the presenter's callbacks and the adapter's row events. Each
 * tick change in a row comes back through onItemChecked and recomputes the buy bar's total from
 * the adapter's class list. The mode field switches between the buy bar and the delete bar. A
 * delete, by ticks or by one row, ends in deleteItemSucc, which leaves edit mode and asks the cart
 * again. An order is built from the chosen classes and the stock ids of their chosen stages, and
 * the presenter's success opens the order confirmation.
 */
package com.elbevio.jazhanghui.activity.mvp.buycourse.view;

import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.base.MvpActivity;
import com.elbevio.jazhanghui.activity.common.prefs.PrefKey;
import com.elbevio.jazhanghui.activity.constant.ValueMap;
import com.elbevio.jazhanghui.activity.mvp.buycourse.adapter.ShoppingRecommendAdapter;
import com.elbevio.jazhanghui.activity.mvp.buycourse.model.CartYouhuiBean;
import com.elbevio.jazhanghui.activity.mvp.buycourse.model.ClassConflictBean;
import com.elbevio.jazhanghui.activity.mvp.buycourse.model.ClassInfoBean;
import com.elbevio.jazhanghui.activity.mvp.buycourse.model.ConflictRequest;
import com.elbevio.jazhanghui.activity.mvp.buycourse.model.CreateOrderRequest;
import com.elbevio.jazhanghui.activity.mvp.buycourse.model.CurrentAmountBean;
import com.elbevio.jazhanghui.activity.mvp.buycourse.model.CurrentAmountRequest;
import com.elbevio.jazhanghui.activity.mvp.buycourse.model.ExpandRecommendBean;
import com.elbevio.jazhanghui.activity.mvp.buycourse.model.RequestShoppingCarBean;
import com.elbevio.jazhanghui.activity.mvp.buycourse.model.ScholarshipResponseBean;
import com.elbevio.jazhanghui.activity.mvp.buycourse.model.ShoppingRecommendBean;
import com.elbevio.jazhanghui.activity.mvp.buycourse.model.XubaoBean;
import com.elbevio.jazhanghui.activity.mvp.buycourse.presenter.ShoppingRecommendPresenter;
import com.elbevio.jazhanghui.activity.mvp.courcedetial.presenter.ShoppingRecommendCartContract;
import com.elbevio.jazhanghui.activity.mvp.navigator.model.EvauationInfo;
import com.elbevio.jazhanghui.activity.mvp.order.model.CreateOrderResult;
import com.elbevio.jazhanghui.activity.mvp.web.AppWebViewActivity;
import com.elbevio.jazhanghui.activity.mvp.web.helper.HomeWorkURL;
import com.elbevio.jazhanghui.activity.utils.IntentUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * The cart (route /xes/app/ShoppingRecommendActivity; written: the tree names it in its route table and Dagger graph,
 * its adapter, presenter, contract and view binding are given). It asks the student's cart, shows its classes grouped
 * by promotion through ShoppingRecommendAdapter, sums the chosen classes' stages into the buy bar and creates the
 * order of the chosen classes, which goes on to the order confirmation. The toolbar's edit mode (the delete bar)
 * deletes the rows ticked; a row swiped open is deleted alone. Coming back from a class the cart sent the user to
 * (isIntentToSelectCourse), the cart is asked again.
 */
public class ShoppingRecommendActivity extends MvpActivity<ShoppingRecommendPresenter>
        implements ShoppingRecommendCartContract.View, ShoppingRecommendAdapter.ShopItemCheckListener {

    /** Set by the cart's rows when they open a class's page; the cart is asked again on return. */
    public boolean isIntentToSelectCourse;

    private SmartRefreshLayout refreshLayout;
    private RecyclerView cartList;
    private TextView tvTotalPrice;
    private TextView tvDiscountPrice;
    private TextView btnToBuy;
    private ConstraintLayout layoutBuy;
    private LinearLayout layoutDeleteAll;
    private CheckBox deleteAllCheckbox;
    private Button btnDelete;

    /**
     * Created once and handed to the adapter; onGetShoppingCart replaces only its
     * cartYouhuiBeanList, so the adapter keeps working on this same object.
     */
    private final ShoppingRecommendBean shoppingRecommendBean = new ShoppingRecommendBean();
    private ShoppingRecommendAdapter adapter;
    /**
     * 0 is buy mode and 1 is edit mode; the toolbar's edit item only flips between these two
     * values.
     */
    private int mode;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.shoppingcart_recommend_activity;
    }

    @Override
    protected void initEventAndData() {
        setTitle(getString(R.string.class_shoppingcart));
        refreshLayout = findViewById(R.id.rv_shopping_recommend_rf);
        cartList = findViewById(R.id.rv_shopping_recommend_container);
        tvTotalPrice = findViewById(R.id.tv_total_price);
        tvDiscountPrice = findViewById(R.id.tv_discount_price);
        btnToBuy = findViewById(R.id.btn_tobuy);
        layoutBuy = findViewById(R.id.layout_buy);
        layoutDeleteAll = findViewById(R.id.layout_delete_all);
        deleteAllCheckbox = findViewById(R.id.delete_all_checkbox);
        btnDelete = findViewById(R.id.btn_delete);

        adapter = new ShoppingRecommendAdapter(this, shoppingRecommendBean);
        adapter.setShopItemCheckListener(this);
        cartList.setLayoutManager(new LinearLayoutManager(this));
        cartList.setAdapter(adapter);
        // Only pull-to-refresh is used, and it reloads the cart with showLoading true.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(layout -> loadCart(true));
        // Draws the buy bar once before the cart's answer, from whatever rows the adapter starts
        // with.
        showTotal();
        // The first load passes false, unlike pull-to-refresh and the reloads after a return, a
        // delete or a renewal.
        loadCart(false);
    }

    @Override
    protected void setListener() {
        btnToBuy.setOnClickListener(v -> createOrder());
        btnDelete.setOnClickListener(v -> deleteTicked());
        deleteAllCheckbox.setOnClickListener(v -> {
            for (ClassInfoBean bean : adapter.getClassInfoBeanList()) {
                // Rows with continueRegist set keep their own tick; select-all only ticks or
                // unticks the other rows.
                if (!bean.continueRegist) {
                    bean.isDelSelected = deleteAllCheckbox.isChecked();
                }
            }
            // Redraws every row so its tick matches the flag just set.
            adapter.notifyDataSetChanged();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isIntentToSelectCourse) {
            // The flag is cleared before reloading, so a later resume without a new visit to a
            // class does not ask again.
            isIntentToSelectCourse = false;
            loadCart(true);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_shopingcart, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_edit) {
            setEditMode(mode == 0 ? 1 : 0);
            // The title is picked from the mode just set, not the old one.
            item.setTitle(mode == 0 ? R.string.start_menu_edit : R.string.hk_completed);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** The edit mode (the toolbar's edit item): 1 shows the delete bar and the rows' ticks, 0 the buy bar. */
    private void setEditMode(int mode) {
        this.mode = mode;
        adapter.setMode(mode);
        layoutBuy.setVisibility(mode == 0 ? View.VISIBLE : View.GONE);
        layoutDeleteAll.setVisibility(mode == 0 ? View.GONE : View.VISIBLE);
        // Only the box is cleared; setChecked does not fire its click listener, so the rows'
        // delete flags stay as they were.
        deleteAllCheckbox.setChecked(false);
    }

    /** Asks the cart; showLoading false shows the loading state in place of the list (the first load). */
    private void loadCart(boolean showLoading) {
        // The token and student id are read from preferences on each call, so a change of student
        // takes effect at the next load.
        mPresenter.getShoppingCart(new RequestShoppingCarBean(PrefKey.getToken(), PreferenceUtil.getStr("student_id")), showLoading);
    }

    /** The chosen classes: a class split into stages counts when any of its stages is chosen. */
    private List<ClassInfoBean> chosenClasses() {
        List<ClassInfoBean> chosen = new ArrayList<>();
        for (ClassInfoBean bean : adapter.getClassInfoBeanList()) {
            if (bean.isSelectedApp()) {
                chosen.add(bean);
            }
        }
        return chosen;
    }

    /** The chosen stages of a class: all its stages unless it is split, then those chosen. */
    private List<ClassInfoBean.Stages> chosenStages(ClassInfoBean bean) {
        List<ClassInfoBean.Stages> stages = new ArrayList<>();
        // No stages gives an empty list, so such a class adds no stock ids to an order.
        if (bean.stages == null) {
            return stages;
        }
        for (ClassInfoBean.Stages stage : bean.stages) {
            // Example: a split class with stages 1, 2 and 3, where only 2 is chosen, gives [2]; an
            // unsplit class gives all three whatever was chosen.
            if (!bean.isSplitStage || bean.isSelectedApp(stage.stagesNum)) {
                stages.add(stage);
            }
        }
        return stages;
    }

    /**
     * Empty or null text counts as zero and surrounding spaces are trimmed, so " 99.5 " parses as
     * 99.5; text that BigDecimal cannot parse also counts as zero instead of failing the whole
     * total.
     */
    private static BigDecimal price(String text) {
        try {
            return TextUtils.isEmpty(text) ? BigDecimal.ZERO : new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    /** The sum of the chosen classes' chosen stages (a class without stages: its own price). */
    private void showTotal() {
        BigDecimal total = BigDecimal.ZERO;
        for (ClassInfoBean bean : chosenClasses()) {
            // A class with a null or empty stage list adds its own price; a class with stages adds
            // only its chosen stages, and its own price is left out.
            if (bean.stages == null || bean.stages.isEmpty()) {
                total = total.add(price(bean.price));
            } else {
                for (ClassInfoBean.Stages stage : chosenStages(bean)) {
                    total = total.add(price(stage.price));
                }
            }
        }
        // Example: a class at "100.50" plus a chosen stage at "60" gives 160.50, shown as 160.5; a
        // total of 160 shows as 160, because toPlainString avoids the 1.6E+2 form that
        // stripTrailingZeros leaves.
        tvTotalPrice.setText(getString(R.string.shopping_cart_total, total.stripTrailingZeros().toPlainString()));
        // Enabled whenever any class is chosen, because a positive total needs a chosen class; a
        // chosen class that totals zero still enables buying.
        btnToBuy.setEnabled(total.signum() > 0 || !chosenClasses().isEmpty());
    }

    private void createOrder() {
        List<ClassInfoBean> chosen = chosenClasses();
        // With nothing chosen only a toast appears and no request is sent.
        if (chosen.isEmpty()) {
            ToastUtil.show(this, getString(R.string.shopping_cart_choose_class));
            return;
        }
        List<CreateOrderRequest.ClassPromotionsBean> promotions = new ArrayList<>();
        for (ClassInfoBean bean : chosen) {
            CreateOrderRequest.ClassPromotionsBean promotion = new CreateOrderRequest.ClassPromotionsBean();
            promotion.setClassId(bean.classId);
            promotion.setRegisterId(bean.registId);
            promotion.goodsType = bean.goodsType;
            // Stages with an empty stockId are skipped; a class without stages sends an empty
            // list, not null.
            List<String> stockIds = new ArrayList<>();
            for (ClassInfoBean.Stages stage : chosenStages(bean)) {
                if (!TextUtils.isEmpty(stage.stockId)) {
                    stockIds.add(stage.stockId);
                }
            }
            promotion.stockId = stockIds;
            promotions.add(promotion);
        }
        CreateOrderRequest request = new CreateOrderRequest();
        // The business number and client type come from ValueMap constants, and the student id is
        // read from preferences as in loadCart.
        request.setBusinessNo(ValueMap.businessNoType.businessNo_one);
        request.setClientType(ValueMap.ClientType);
        request.setStudentId(PreferenceUtil.getStr("student_id"));
        request.setClassPromotions(promotions);
        showLoadingDialog();
        mPresenter.createOrder(request);
    }

    private void deleteTicked() {
        List<String> ids = new ArrayList<>();
        for (ClassInfoBean bean : adapter.getClassInfoBeanList()) {
            // Only rows ticked for deletion that have a non-empty class id go into the request.
            if (bean.isDelSelected && !TextUtils.isEmpty(bean.classId)) {
                ids.add(bean.classId);
            }
        }
        if (!ids.isEmpty()) {
            // The ids are joined with commas, for example "c1,c2", and sent as one delete; if
            // nothing is ticked, no request is sent.
            mPresenter.deleteItem(TextUtils.join(",", ids));
        }
    }

    // ShoppingRecommendCartContract.View

    @Override
    public void onGetShoppingCart(List<CartYouhuiBean> cartList) {
        refreshLayout.finishRefresh();
        // A null list becomes an empty one, so the adapter gets an empty list instead of null.
        shoppingRecommendBean.cartYouhuiBeanList = cartList == null ? new ArrayList<>() : cartList;
        adapter.setShoppingRecommendBean(shoppingRecommendBean);
        adapter.notifyDataSetChanged();
        // The empty state depends on the adapter's class rows, not on the number of promotion
        // groups.
        if (adapter.getClassInfoBeanList().isEmpty()) {
            stateEmpty(getString(R.string.shopping_cart_empty), R.drawable.ic_common_no_result);
        } else {
            stateMain();
        }
        // Recomputed because the new rows may carry different choices and prices.
        showTotal();
    }

    @Override
    public void onShopCartOrCreateOrderFail() {
        // Only stops the refresh animation; the list shown stays as it was.
        refreshLayout.finishRefresh();
    }

    @Override
    public void createOrderSucc(CreateOrderResult createOrderResult) {
        // Hands the whole result to the order confirmation with CONFIRM_ORDER as the origin and
        // false as the last argument.
        IntentUtil.toOrderConfirm(this, createOrderResult, ValueMap.PayFromWhere.CONFIRM_ORDER, false);
    }

    @Override
    public void deleteItemSucc() {
        // Leaves edit mode only if it is on, then asks the cart again so the deleted rows
        // disappear.
        if (mode != 0) {
            setEditMode(0);
        }
        loadCart(true);
    }

    @Override
    public void deleteItemFail(String message) {
        // An empty message shows nothing.
        if (!TextUtils.isEmpty(message)) {
            ToastUtil.show(this, message);
        }
    }

    @Override
    public void onGetExpandRecommendCourse(ExpandRecommendBean expandRecommendBean) {
        // The recommendation bean itself is not read; the rows are only redrawn.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRecommendFail() {
    }

    @Override
    public void onGetUserAllScholarshipSuccess(ArrayList<ScholarshipResponseBean> scholarshipList) {
    }

    @Override
    public void onGetUserAllScholarshipFail() {
    }

    @Override
    public void onGetCurrentAmount(CurrentAmountBean currentAmountBean) {
    }

    @Override
    public void clearCouponResult(BaseResponse baseResponse) {
    }

    @Override
    public void sendCouponReleaseToast(boolean flag, String title, String message) {
        // Only the message is shown; the flag and title are not used here.
        if (!TextUtils.isEmpty(message)) {
            ToastUtil.show(this, message);
        }
    }

    @Override
    public void onxubaoSucc(List<XubaoBean> xubaoArrayList, int orderType) {
        // The renewal list and order type are not read; the cart is just asked again.
        loadCart(true);
    }

    @Override
    public void onGetScholarshipDataSuccess(ArrayList<ClassInfoBean> selectedClasses, ArrayList<ScholarshipResponseBean> userScholarship, CurrentAmountRequest currentAmountBean) {
    }

    @Override
    public void onGetScholarshipDataFail(CurrentAmountRequest currentAmountRequest) {
    }

    @Override
    public void onGetClassConflictSuccess(ClassConflictBean classConflictBean, ConflictRequest conflictRequest) {
    }

    @Override
    public void onGetClassConflictFailure(ConflictRequest conflictRequest) {
    }

    @Override
    public void onGetEvaluationSucc(EvauationInfo info) {
        // The dialog is hidden first, so it closes even when no info comes back; with info, the
        // test page opens with the parameters RuXueUtils builds from its fields.
        hideLoadingDialog();
        if (info != null) {
            AppWebViewActivity.startRuXueCePingActivity(this, HomeWorkURL.URL_CEPING, RuXueUtils.getParamsMap(info));
        }
    }

    // ShoppingRecommendAdapter.ShopItemCheckListener

    @Override
    public void onItemChecked() {
        // Every tick change in a row recomputes the buy bar's total.
        showTotal();
    }

    @Override
    public void onItemDele() {
    }

    @Override
    public void onItemcheckedDele() {
        // The adapter's call clears the select-all box.
        deleteAllCheckbox.setChecked(false);
    }

    @Override
    public void xubao(ClassInfoBean classInfoBean) {
        // Sends the class id and the class type code, with an empty string as the middle argument.
        mPresenter.xubao(classInfoBean.classId, "", classInfoBean.classTypeCode);
    }

    @Override
    public void toRXCS(ClassInfoBean classInfoBean) {
        // The tapped class itself is not used by this request.
        mPresenter.getEvaluationInfo();
    }

    @Override
    public void deleteItem(int position, String classId) {
        // Deletes one swiped row by its class id alone; the position is not used, and an empty id
        // sends nothing.
        if (!TextUtils.isEmpty(classId)) {
            mPresenter.deleteItem(classId);
        }
    }
}
