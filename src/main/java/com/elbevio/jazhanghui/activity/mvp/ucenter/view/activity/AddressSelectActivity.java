/*
 * Lists the user's delivery addresses loaded through the presenter and lets the user add, edit,
 * view or pick a default one. The ADDRESSTYPE extra sets the title, whether selection controls
 * show, and whether an order address or address id preselects a row. Presenter callbacks drive the
 * screen, and arrayList holds the last loaded list, which click handlers index by adapter
 * position. EventBus registration in initEventAndData, paired with removal in onDestroy, lets
 * RefreshAddressList events reload the list. Leaving through back or home, or a successful
 * selection, can return the address flagged "1" as RESULT_OK together with its JSON.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.jakewharton.rxbinding2.view.RxView;
import com.garrora.xes.app.common.utils.GsonUtil;
import com.garrora.xes.app.common.utils.ListUtils;
import com.garrora.xes.app.common.utils.LogUtil;
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.garrora.xes.app.resource.dialog.CommonDialog;
import com.garrora.xes.app.trackersdk.collecter.inter.IPageTracker;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.base.MvpActivity;
import com.elbevio.jazhanghui.activity.common.prefs.PrefKey;
import com.elbevio.jazhanghui.activity.mvp.order.model.CreateOrderResult;
import com.elbevio.jazhanghui.activity.mvp.ucenter.adapter.AddressAdapter;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.Address;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.AddressCheckBean;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.AddressSelectResult;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.Area;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.RefreshAddress;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.RefreshAddressList;
import com.elbevio.jazhanghui.activity.mvp.ucenter.presenter.AddressContract;
import com.elbevio.jazhanghui.activity.mvp.ucenter.presenter.AddressPresenter;
import com.elbevio.jazhanghui.activity.utils.TrackUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the presenter's View; getUrl reports the page to the tracker.
 */
public class AddressSelectActivity extends MvpActivity<AddressPresenter> implements AddressContract.View, IPageTracker {

    RecyclerView rvAddressSelect;
    TextView tvAddAddress;
    TextView tvAddAddressForEmpty;
    LinearLayout llAddress;
    LinearLayout llAddressEmpty;
    /**
     * Set once a result intent has been prepared by selectAddressSucc or notifyData; it is never
     * reset, so any later selectAddressSucc call finishes the screen.
     */
    private boolean isFinish = false;
    /**
     * Null until the first getAddressSuccess; adapter callback positions are used directly as
     * indices into this list.
     */
    private List<Address> arrayList;
    LinearLayout addLayout;
    private AddressAdapter addressAdapter;
    /**
     * 打开修改
     **/
    private boolean isJump;
    public static final String FROMROERPAGER = "fromorderpager";
    /**
     * Read only in FROMROERPAGER mode from the "address" extra; when non-null it takes priority as
     * the adapter's preselection.
     */
    private CreateOrderResult.OrderAddressBean orderAddress;
    private String mBundleString;
    public static final String FROMMYPAGE = "frommypage";
    public static final String FROM_MINE_INFO = "from_mine_info";
    public static final String FROM_SCORE_SHOP = "from_score_shop";//通过我的积分商品来的
    public static final String ADDRESSTYPE = "addresstype";
    //跳转地址详情
    public static final String JUMP_ADRESS_ADRID = "jump_adress_adrid";
    /**
     * Read only when the order page passed no address object, and then used as the preselection
     * id.
     */
    public String mAdrID;
    private AddressSelectResult mSelectAdr;
    /**
     * Becomes 1 only for FROM_SCORE_SHOP and is forwarded as the "source" extra to
     * AddressAddActivity.
     */
    private int mSource = 0;                        //地址来源：商品列表收货地址
    /**
     * jumpAddAddressActivity compares the adapter's item count against this cap.
     */
    private static final int ADDRESS_LENGTH = 30;        //限制30条信息

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_address_select;
    }

    @Override
    protected void initEventAndData() {
        rvAddressSelect = findViewById(R.id.rv_address_select);
        tvAddAddress = findViewById(R.id.tv_add_address);
        tvAddAddressForEmpty = findViewById(R.id.tv_add_address_for_empty);
        llAddress = findViewById(R.id.ll_address);
        llAddressEmpty = findViewById(R.id.ll_address_empty);
        addLayout = findViewById(R.id.add_address_layout);

        // Registering before the first load lets a RefreshAddressList posted while this screen
        // exists trigger a reload.
        EventBus.getDefault().register(this);

        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        // The extras bundle must be present; mBundleString itself may be null, which gives the "my
        // address" title and keeps selection controls visible.
        mBundleString = extras.getString(ADDRESSTYPE);
        addressAdapter = new AddressAdapter(mContext);

        // Selection controls are hidden only in FROM_MINE_INFO mode; a null type still shows them
        // because equals(null) is false.
        addressAdapter.isShowSelect(!FROM_MINE_INFO.equals(mBundleString));
        if (null != mBundleString && mBundleString.equals(FROMROERPAGER)) {
            setTitle(getString(R.string.select_receive_address));
            orderAddress = (CreateOrderResult.OrderAddressBean) extras.getSerializable("address");
            // Falls back to an address id only when no address object came with the intent.
            if (orderAddress == null) {
                mAdrID = extras.getString(JUMP_ADRESS_ADRID);
            }
        } else if (null != mBundleString && mBundleString.equals(FROM_SCORE_SHOP)) {//从积分商品跳过来的
            setTitle(getString(R.string.select_receive_address));
            mSource = 1;
        } else {
            setTitle(getString(R.string.my_receive_address));
        }
        addressAdapter.setType(mBundleString);
        rvAddressSelect.setLayoutManager(new LinearLayoutManager(this));
        rvAddressSelect.setAdapter(addressAdapter);
        // First load with page 0; the list arrives through getAddressSuccess.
        mPresenter.getAddressList(PrefKey.getToken(), 0);
    }

    @Override
    protected void setListener() {
        addressAdapter.setOnEditListener(new AddressAdapter.OnEditListener() {
            @Override
            public void onEditClick(View view, int position) {
                TrackUtil.track("14-006-002$0.0.2");
                LogUtil.d(getString(R.string.edit) + position);
                // The position comes from the adapter, so arrayList must already hold the list it
                // is showing.
                Address address = arrayList.get(position);
                // Tells addressItemResult to open the edit screen instead of updating the row in
                // place.
                isJump = true;
                //请求地址item
                showLoadingDialog();
                mPresenter.getAddressItem(address.getRiId());
            }

            @Override
            public void showDeatil(String adrID, ImageView selectImg) {
                // Leaves isJump unchanged, so unless an edit request is pending the fetched item
                // updates its row in the list.
                AddressSelectActivity.this.showLoadingDialog();
                mPresenter.getAddressItem(adrID);
            }
        });

        // On success setDefaultAddressSuc posts a refresh event and reloads the list, so the new
        // default shows up.
        addressAdapter.setSelectDefalutAddressListener((view, position) -> {
            Address address = arrayList.get(position);
            mPresenter.setSelectDefaultAddress(PrefKey.getToken(), address.getRiId());
        });

        // throttleFirst keeps only the first tap in each 100 ms window, so a double tap opens one
        // add screen; stream errors are logged.
        RxView.clicks(tvAddAddress)
                .throttleFirst(100, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    jumpAddAddressActivity();
                }, LogUtil::e);

        // Same throttled handling for the add button shown in the empty state.
        RxView.clicks(tvAddAddressForEmpty)
                .throttleFirst(100, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    jumpAddAddressActivity();
                }, LogUtil::e);

    }

    /**
     * 跳转添加地址Activity
     */
    private void jumpAddAddressActivity() {
        TrackUtil.track("14-006-001$0.0.2");
        // With 30 or more rows a dialog is shown instead; for example 29 rows opens the add screen
        // and 30 shows the limit tip.
        if (addressAdapter.getItemCount() >= ADDRESS_LENGTH) {
            CommonDialog commonDialog = new CommonDialog(this);
            commonDialog.setMessageTextSize(16);
            commonDialog.setContent(getResources().getString(R.string.address_size_tip));
            commonDialog.setOneButton(mContext.getString(R.string.i_known), v -> commonDialog.dismiss());
            commonDialog.show();
        } else {
            Intent intent2 = new Intent(AddressSelectActivity.this, AddressAddActivity.class);
            Bundle bundle = new Bundle();
            // "add" here and "update" in addressItemResult tell AddressAddActivity which mode to
            // open in.
            bundle.putString("addtype", "add");
            bundle.putInt("source", mSource);
            intent2.putExtras(bundle);
            startActivity(intent2);
        }
    }

    @Override
    public void getAddressError() {
        // Shows the empty-state layout and add button.
        stateMain();
        llAddress.setVisibility(View.GONE);
        llAddressEmpty.setVisibility(View.VISIBLE);
        tvAddAddressForEmpty.setVisibility(View.VISIBLE);
        tvAddAddress.setText(R.string.hk_add_address);
    }

    @Override
    public void addAddressSucc() {

    }

    @Override
    public void deleteAddressSucc() {

    }

    @Override
    public void updateAddressSucc() {

    }

    @Override
    public void addAddressError() {
    }

    @Override
    public void checkAddress(AddressCheckBean address) {
    }

    @Override
    public void getAddressSuccess(final List<Address> arrayList) {
        stateMain();
        this.arrayList = arrayList;
        // A non-empty list shows the list layout; an empty one still goes through addAll so old
        // rows are cleared.
        if (arrayList.size() > 0) {
            for (int i = 0; i < arrayList.size(); i++) {
                // Every row is marked visible on a full load; addressItemResult sets it false for
                // a row refreshed from its detail.
                arrayList.get(i).visible = true;
            }

            // Preselection priority is the order address object, then the address id, then none.
            if (null != orderAddress) {
                addressAdapter.addAll(arrayList, orderAddress);
            } else {
                if (!TextUtils.isEmpty(mAdrID)) {
                    addressAdapter.addAll(arrayList, mAdrID);
                } else {
                    addressAdapter.addAll(arrayList);
                }
            }
            llAddress.setVisibility(View.VISIBLE);
            llAddressEmpty.setVisibility(View.GONE);

            addLayout.setVisibility(View.VISIBLE);
        } else {
            // Empty list: the list is cleared and hidden, the empty-state view and add button are
            // shown, and arrayList keeps the empty list.
            addressAdapter.addAll(arrayList);
            llAddress.setVisibility(View.GONE);
            addLayout.setVisibility(View.VISIBLE);
            llAddressEmpty.setVisibility(View.VISIBLE);
            tvAddAddressForEmpty.setVisibility(View.VISIBLE);
            tvAddAddress.setText(R.string.hk_add_address);
        }

    }

    @Override
    public void getAreaInfoSuccess(ArrayList<Area> data) {

    }

    @Override
    public void getAreaInfoFail(int statusCode, String message) {

    }

    /**
     * EventBus subscriber; any RefreshAddressList reloads page 0 from the server.
     */
    @Subscribe
    public void refreshAddressPage(RefreshAddressList refreshAddressList) {
        //刷新数据
        mPresenter.getAddressList(PrefKey.getToken(), 0);
    }

    @Override
    public void deleteAddressRrror() {
        ToastUtil.show(this, getString(R.string.delete_address_error));
    }

    @Override
    public void selectAddressSucc(AddressSelectResult qryAdrListBean) {
        // The selection result is broadcast to other subscribers before this screen decides
        // whether to close.
        EventBus.getDefault().post(qryAdrListBean);
        mSelectAdr = qryAdrListBean;
        // Only the order-page mode builds a result, taking the first address whose flag equals "1"
        // and stopping there.
        if (null != mBundleString && mBundleString.equals(FROMROERPAGER)) {
            if (!ListUtils.isEmpty(arrayList)) {
                for (int i = 0; i < arrayList.size(); i++) {
                    if (arrayList.get(i).getRiIsDefaultOrderSelectAddress().equals("1")) {
                        isFinish = true;
                        Intent intent = new Intent();
                        intent.putExtra("address", arrayList.get(i));
                        if (mSelectAdr != null) {
                            intent.putExtra("addressJson", GsonUtil.gson().toJson(mSelectAdr));
                        }
                        // -1 is RESULT_OK; "address" carries the Address itself and "addressJson"
                        // the serialized selection result when there is one.
                        setResult(-1, intent);
                        break;
                    }
                }
            }
        }
        // Also true if notifyData set it earlier, so in that case the screen finishes in any mode.
        if (isFinish) {
            finish();
        }
    }

    @Override
    public void addressItemResult(Address address) {
        // Closes the loading dialog opened before getAddressItem; a null address does nothing
        // more.
        hideLoadingDialog();
        if (address != null) {
            if (isJump) {
                // Reset first so the next detail request updates the list instead of opening the
                // editor again.
                isJump = false;
                Intent intent3 = new Intent(AddressSelectActivity.this, AddressAddActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("addtype", "update");
                bundle.putInt("source", mSource);
                bundle.putSerializable("address", address);
                intent3.putExtras(bundle);
                startActivity(intent3);
            } else {
                // Rows are matched by id; only the phone and detail address are copied, and the
                // row is marked not visible before the list is rebound with the same preselection
                // rule.
                for (int i = 0; i < arrayList.size(); i++) {
                    Address mAddres = arrayList.get(i);
                    if (address.getRiId().equals(mAddres.getRiId())) {
                        mAddres.setRiMobilePhoneNumber(address.getRiMobilePhoneNumber());//更新联系方式
                        mAddres.setRiDetailAddress(address.getRiDetailAddress());//详细地址
                        mAddres.visible = false;
                    }
                }
                if (null != orderAddress) {
                    addressAdapter.addAll(arrayList, orderAddress);
                } else {
                    if (!TextUtils.isEmpty(mAdrID)) {
                        addressAdapter.addAll(arrayList, mAdrID);
                    } else {
                        addressAdapter.addAll(arrayList);
                    }
                }
            }
        }
    }

    @Override
    public void setDefaultAddressSuc(Address address) {
        // Other screens are told to refresh, and the list is reloaded so the new default flag is
        // shown here.
        EventBus.getDefault().post(new RefreshAddress());
        mPresenter.getAddressList(PrefKey.getToken(), 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus, ending the registration made in initEventAndData.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void doRetry() {
        // Retry repeats the first-page list request.
        mPresenter.getAddressList(PrefKey.getToken(), 0);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // notifyData runs before finish so the result intent is set while the activity is still
        // finishing.
        if (item.getItemId() == android.R.id.home) {
            notifyData();
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only prepares the result; default key handling continues and performs the back
        // navigation.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            notifyData();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Takes the first address flagged "1", asks the presenter to make it the selected default,
     * marks isFinish and sets RESULT_OK; an empty list or no flagged row leaves the result unset.
     * It runs in every mode, not just the order page.
     */
    private void notifyData() {
        if (!ListUtils.isEmpty(arrayList)) {
            for (int i = 0; i < arrayList.size(); i++) {
                if (arrayList.get(i).getRiIsDefaultOrderSelectAddress().equals("1")) {
                    mPresenter.setSelectDefaultAddress(PrefKey.getToken(), arrayList.get(i).getRiId());
                    isFinish = true;
                    Intent intent = new Intent();
                    intent.putExtra("address", arrayList.get(i));
                    if (mSelectAdr != null) {
                        intent.putExtra("addressJson", GsonUtil.gson().toJson(mSelectAdr));
                    }
                    setResult(-1, intent);
                    return;
                }
            }


        }
    }

    @Override
    public String getUrl() {
        // Reports "order" to the page tracker only in order-page mode, otherwise null.
        if (mBundleString != null && mBundleString.equals(FROMROERPAGER)) {
            return "order";
        }
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Trace markers wrap the super call, with true before and false after.
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.AddressSelectActivity", "onCreate", true);
        super.onCreate(savedInstanceState);
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.AddressSelectActivity", "onCreate", false);
    }

    @Override
    public void onRestart() {
        // Same start and end tracing around onRestart.
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.AddressSelectActivity", "onRestart", true);
        super.onRestart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.AddressSelectActivity", "onRestart", false);
    }

    @Override
    public void onResume() {
        // Same start and end tracing around onResume.
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.AddressSelectActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.AddressSelectActivity", "onResume", false);
    }

    @Override
    public void onStart() {
        // Same start and end tracing around onStart.
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.AddressSelectActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.AddressSelectActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Only the start marker is recorded for focus changes.
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.AddressSelectActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }
}
