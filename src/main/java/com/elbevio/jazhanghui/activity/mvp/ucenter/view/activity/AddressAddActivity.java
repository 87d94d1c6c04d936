/*
 * Runs the screen that adds a new receiving address or edits an existing one, depending on the
 * "addtype" extra. The area tree returned by getAreaInfo is flattened into three index-aligned
 * label lists that feed a three-level picker. The picker's choice is mapped back to region ids
 * through the same indexes. On save, doComplete validates the fields, RSA-encrypts the phone and
 * detail address into addressAdd, and asks the presenter to check the address. The checkAddress
 * callback may swap in region ids resolved from suggested names before saveAddress sends the add
 * or update request. The isUpdate, isShowDialog and isChanged flags carry state between these
 * steps and the leave-confirmation dialog.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.google.gson.JsonObject;
import com.jakewharton.rxbinding2.view.RxView;
import com.garrora.xes.app.common.utils.ListUtils;
import com.garrora.xes.app.common.utils.LogUtil;
import com.garrora.xes.app.common.utils.ecryption.RSA;
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.garrora.xes.app.resource.dialog.CommonDialog;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.base.MvpActivity;
import com.elbevio.jazhanghui.activity.common.prefs.PrefKey;
import com.elbevio.jazhanghui.activity.common.widget.pickerview.builder.OptionsPickerBuilder;
import com.elbevio.jazhanghui.activity.common.widget.pickerview.listener.OnOptionsSelectListener;
import com.elbevio.jazhanghui.activity.common.widget.pickerview.pickerview.OptionsPickerView;
import com.elbevio.jazhanghui.activity.mvp.ucenter.dialog.PhoneAreaNumDialog;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.Address;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.AddressAdd;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.AddressCheckBean;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.AddressDelete;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.AddressSelectResult;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.Area;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.RefreshAddress;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.RefreshAddressList;
import com.elbevio.jazhanghui.activity.mvp.ucenter.presenter.AddressContract;
import com.elbevio.jazhanghui.activity.mvp.ucenter.presenter.AddressPresenter;
import com.elbevio.jazhanghui.activity.utils.TrackUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * 添加地址
 */
public class AddressAddActivity extends MvpActivity<AddressPresenter> implements AddressContract.View {

    /**
     * ADD and UPDATE are the accepted values of the ADDTYPE extra; a missing or unknown value
     * leaves the screen in add mode.
     */
    public static final String ADD = "add";
    public static final String UPDATE = "update";
    public static final String ADDTYPE = "addtype";

    TextView tvReceiverAddress;// 收件人
    EditText tvReceiverName;    // 收件人姓名
    TextView tvContactInfomation;// 联系方式
    EditText tvEditTel;        // 输入电话
    TextView tvPhoneAreaNum; // 电话前缀
    TextView tvLocationNow;// 所在地区
    TextView tvFullAddress;// 详细地址
    EditText tvEditFullAddress;    // 正在编辑详细地址
    TextView setDefaultAddress;// 设置默认地址
    TextView tvChoseShengShiXian;// 地址选择按钮
    Switch addressSwitch;  // switch
    RelativeLayout rlShowAddressPicker;
    TextView tvDelAddress; // 删除地址
    View line;

    // 省市县数据
    private ArrayList<Area> areaList;
    // 获取到的整个地址
    private ArrayList<String> privince = new ArrayList<String>();
    /**
     * Indexed as [province][city], in the same order as privince and areaList, so picker indexes
     * address both the labels and the Area tree.
     */
    private ArrayList<ArrayList<String>> city = new ArrayList<ArrayList<String>>();
    /**
     * Indexed as [province][city][county]; a city with no counties holds a single empty string
     * here.
     */
    private ArrayList<ArrayList<ArrayList<String>>> county = new ArrayList<ArrayList<ArrayList<String>>>();
    private OptionsPickerView pvOptions;//地址选择器
    // 省市县id
    private String privinceValue = "";
    /**
     * Together with privinceValue, these region ids are filled by onOptionsSelect and sent in add
     * mode or after a new region has been picked.
     */
    private String cityValue = "";
    private String countyValue = "";
    //地址信息
    private String defaultAddress = "0";// 默认地址
    /**
     * The record being edited, read from the "address" extra; it stays null in add mode and
     * supplies the original region ids and the record id in update mode.
     */
    private Address address;
    /**
     * Request body reused for one save: doComplete fills it, checkAddress may overwrite its region
     * ids, and saveAddress sends it.
     */
    private AddressAdd addressAdd;
    public boolean isUpdate = false;
    /**
     * Set true only when a picker selection is confirmed; from then on doComplete sends the picked
     * ids, and in add mode saveAddress refuses to proceed without it.
     */
    public boolean isShowDialog = false;   // 判断是否改变地址
    /**
     * Set by the switch, the text watcher and the picker; showSaveDialog reads it to decide
     * whether leaving needs a confirmation.
     */
    public boolean isChanged = false;   // 判断选择地址后信息是否修改
    /**
     * Taken from the "source" extra (default 0) and passed with the area request.
     */
    private int mSource;    // 来源
    /**
     * Time in millis of the last save tap that was let through, used for a one-second debounce in
     * onCreateOptionsMenu.
     */
    private long lastClickTime = 0;

    /**
     * 重写父类方法
     */
    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }


    /**
     * 重写父类方法
     */
    @Override
    protected int getLayout() {
        return R.layout.activity_address_add;
    }

    /**
     * 重写父类方法
     */
    @Override
    protected void initEventAndData() {
        //初始化控件
        tvReceiverAddress = (TextView) findViewById(R.id.tv_receiver_address);
        tvReceiverName = (EditText) findViewById(R.id.tv_receiver_name);
        tvContactInfomation = (TextView) findViewById(R.id.tv_contact_infomation);
        tvEditTel = (EditText) findViewById(R.id.tv_edit_tel);
        tvPhoneAreaNum = (TextView) findViewById(R.id.tv_phone_area_num);
        tvLocationNow = (TextView) findViewById(R.id.tv_location_now);
        tvFullAddress = (TextView) findViewById(R.id.tv_full_address);
        tvEditFullAddress = (EditText) findViewById(R.id.tv_edit_full_address);
        setDefaultAddress = (TextView) findViewById(R.id.set_default_address);
        tvChoseShengShiXian = (TextView) findViewById(R.id.tv_chose_sheng_shi_xian);
        addressSwitch = (Switch) findViewById(R.id.address_switch);
        rlShowAddressPicker = (RelativeLayout) findViewById(R.id.rl_show_address_picker);
        tvDelAddress = (TextView) findViewById(R.id.tv_del_address);
        line = (View) findViewById(R.id.view_line_two);

        // Without extras the screen stays in add mode and mSource stays 0.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            //写一个判断去判断，去接收哪个的值；如果add接收一个，如果刷新接收另外一个
            String addtype = extras.getString(ADDTYPE);
            mSource = extras.getInt("source", 0);
            if (addtype != null) {
                if (addtype.equals(ADD)) {
                    isUpdate = false;
                } else if (addtype.equals(UPDATE)) {
                    //获取数据，解析数据
                    initAddressData(extras);
                    // In update mode the form is filled before isUpdate is set; either way the
                    // flag is settled before the title logic below.
                    isUpdate = true;
                }
            }
        }
        // The area request is sent in both modes; until getAreaInfoSuccess fills privince,
        // ShowPickerView only shows a failure toast.
        mPresenter.getAreaInfo(PrefKey.getToken(), mSource);

        // Placeholder that getAreaInfoSuccess replaces with the server's list.
        areaList = new ArrayList<>();
        addressAdd = new AddressAdd();
        // Only update mode gets the edit title and shows the delete row and its divider.
        if (isUpdate) {
            setTitle(getString(R.string.edit_address));
            //显示删除控件
            tvDelAddress.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
        } else {
            setTitle(getString(R.string.hk_add_address));
        }
    }

    //初始化适配器的数据
    private void initAddressData(Bundle extras) {
        //获取地址bean
        address = (Address) extras.get("address");
        //如果不为空则显示数据
        if (address != null) {
            // Null fields are skipped, so the layout's default text stays in those views.
            if (address.getRiRecipientName() != null) {
                tvReceiverName.setText(address.getRiRecipientName());
            }
            if (address.getRiProvinceName() != null) {
                // Writing the joined region text here makes doComplete's "please choose" check
                // pass without the picker ever being opened.
                tvChoseShengShiXian.setText(address.getRiProvinceName() + " " + address.getRiCityName() + " " + address.getRiCountyName());
            }
            if (address.getRiMobilePhoneNumber() != null) {
                tvEditTel.setText(address.getRiMobilePhoneNumber());
            }
            // An empty or missing code falls back to "+86 "; the trailing space matches the format
            // used by the area code dialog and is trimmed before matching in doComplete.
            if (!TextUtils.isEmpty(address.getPhoneAreaCode())) {
                tvPhoneAreaNum.setText(address.getPhoneAreaCode() + " ");
            } else {
                tvPhoneAreaNum.setText("+86 ");
            }

            if (address.getRiDetailAddress() != null) {
                tvEditFullAddress.setText(address.getRiDetailAddress());
            }
            // Only the exact string "1" marks a default address; null or any other value becomes
            // "0".
            if (address.getRiIsDefault() != null && address.getRiIsDefault().equals("1")) {
                addressSwitch.setChecked(true);
                defaultAddress = "1";
            } else {
                addressSwitch.setChecked(false);
                defaultAddress = "0";
            }
        }
    }

    /**
     * 重写父类方法
     */
    @Override
    protected void setListener() {
        //switch的监听器
        addressSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // defaultAddress is the string "1" or "0", sent later as default_id.
            isChanged = true;
            if (isChecked) {
                defaultAddress = "1";
            } else {
                defaultAddress = "0";
            }
        });

        // 选择电话区号
        RxView.clicks(tvPhoneAreaNum).throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(click -> showPhoneAreaNumPickerView(tvPhoneAreaNum.getText().toString().trim()));

        // throttleFirst with 1000 ms drops repeat taps that arrive within a second of the first;
        // errors go to LogUtil.
        RxView.clicks(rlShowAddressPicker).throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> ShowPickerView(), LogUtil::e);

        // The delete row is made visible only in update mode, so address has been read when this
        // runs; a confirmed delete leads to deleteAddressSucc.
        RxView.clicks(tvDelAddress).throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    //弹出确定的dialog
                    final CommonDialog dialog = new CommonDialog(AddressAddActivity.this);
                    dialog.setMessageTextSize(16);
                    dialog.setContent(getResources().getString(R.string.sure_to_delete_url));
                    // Both buttons record a tracking event with the user's choice; cancel only
                    // dismisses.
                    dialog.setNegativeButton(getResources().getString(R.string.hk_cancel), view -> {
                        dialog.dismiss();
                        HashMap<String, String> hashMap = new HashMap<>();
                        hashMap.put("Y/N", "取消");
                        TrackUtil.track("14-006-003$0.0.2", hashMap);
                    });
                    dialog.setPositiveButton(getResources().getString(R.string.btn_ok_str), view -> {
                        HashMap<String, String> hashMap = new HashMap<>();
                        hashMap.put("Y/N", "确定");
                        TrackUtil.track("14-006-003$0.0.2", hashMap);
                        AddressDelete deleteBean = new AddressDelete();
                        // The request carries only the record id of the address being edited.
                        deleteBean.setAddress_id(address.getRiId());
                        mPresenter.deleteAddress(deleteBean);
                        dialog.dismiss();
                    });
                    dialog.show();
                }, LogUtil::e);

        // One watcher is shared by the name, phone and detail fields; any edit to them marks the
        // form as changed.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                isChanged = true;
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        tvReceiverName.addTextChangedListener(watcher);
        tvEditTel.addTextChangedListener(watcher);
        tvEditFullAddress.addTextChangedListener(watcher);
    }

    /**
     * The dialog gets the current code text so it can start from it; the choice is read back when
     * the dialog is dismissed.
     */
    private void showPhoneAreaNumPickerView(String area) {
        PhoneAreaNumDialog dialog = new PhoneAreaNumDialog(this, area);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (dialog instanceof PhoneAreaNumDialog) {
                    String targetAreaNum = ((PhoneAreaNumDialog) dialog).getTargetAreaNum();
                    // An empty result keeps the current code; a chosen code gets the same trailing
                    // space used elsewhere.
                    if (!TextUtils.isEmpty(targetAreaNum)) {
                        tvPhoneAreaNum.setText(targetAreaNum + " ");
                    }
                }
            }
        });
        dialog.show();
    }

    private void ShowPickerView() {// 弹出选择器
        // An empty province list means the area data has not arrived or failed, so the picker is
        // not built.
        if(ListUtils.isEmpty(privince)){
            ToastUtil.show(this, getString(R.string.address_area_fail));
            return;
        }
        //判断选择器状态
        if (pvOptions == null) {
            // The picker is built once on first use and reused afterwards, so it keeps the lists
            // it got from setPicker.
            pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    // Indexes map into the label lists and the Area tree in parallel; for example
                    // options 2, 0, 3 give privince[2], city[2][0], county[2][0][3] and
                    // areaList[2].children[0].children[3].value.
                    isChanged = true;
                    // 三级联动选择地址
                    String tx = privince.get(options1) + " "
                            + city.get(options1).get(options2) + " "
                            + county.get(options1).get(options2).get(options3);
                    tvChoseShengShiXian.setText(tx);
                    // When a city has no county children, the last lookup throws and is caught
                    // here, so privinceValue and cityValue are updated while countyValue keeps its
                    // earlier value.
                    try {
                        // 获取地址对应的三级id号
                        privinceValue = areaList.get(options1).getValue();
                        cityValue = areaList.get(options1).getChildren().get(options2).getValue();
                        countyValue = areaList.get(options1).getChildren().get(options2).getChildren().get(options3).getValue();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Marks that the region ids now come from the picker rather than from the
                    // edited record.
                    isShowDialog = true;
                }
            })
                    .setTitleText(getResources().getString(R.string.hk_city_selecte))
                    .setDividerColor(Color.BLACK)
                    .setTextColorCenter(Color.BLACK)
                    .setContentTextSize(20)
                    .build();
            pvOptions.setPicker(privince, city, county);//三级选择器
        }
        pvOptions.show();
        // Once a selection has been confirmed, reopening the picker no longer clears the ids, so
        // dismissing it without confirming keeps the last pick.
        if (!isShowDialog) {
            setDefaultValue();
        }
    }

    /**
     * Clears the three region ids. It runs right after the picker opens while no region has been
     * picked yet, so the ids stay empty unless a selection is confirmed. onOptionsSelect fills
     * them again on confirm.
     */
    private void setDefaultValue() {
        //将地址数据的id号置为空
        privinceValue = "";
        cityValue = "";
        countyValue = "";
    }

    /**
     * 提交保信息
     */
    private void doComplete() {
        // 设置收件人姓名
        Editable text = tvReceiverName.getText();
        // All spaces are removed, not just the ends; for example "Li  Ming " becomes "LiMing".
        String receiver = null;
        if (text != null) {
            receiver = text.toString().replace(" ", "");
        }
        if (TextUtils.isEmpty(receiver)) {
            // Writing the stripped name back also updates the field the user sees before the
            // toast.
            tvReceiverName.setText(receiver);
            ToastUtil.show(this, getString(R.string.please_edit_real_name));
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("toast_value", this.getString(R.string.please_edit_real_name));
            TrackUtil.track("14-007-001$0.0.2", hashMap);
            return;
        } else if (receiver.length() > 32) {
            tvReceiverName.setText(receiver);
            ToastUtil.show(this, getString(R.string.address_rule));
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("toast_value", this.getString(R.string.address_rule));
            TrackUtil.track("14-007-001$0.0.2", hashMap);
            return;
        }
        //拿到电话和地址信息
        String tel = tvEditTel.getText().toString().trim();
        if (TextUtils.isEmpty(tel)) {
            ToastUtil.show(this, getString(R.string.address_rule2));
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("toast_value", this.getString(R.string.address_rule2));
            TrackUtil.track("14-007-001$0.0.2", hashMap);
            return;
        } else if (tel.length() < 8 || tel.length() > 11) {
            ToastUtil.show(this, getString(R.string.address_rule2));
            return;
        }

        String region = tvChoseShengShiXian.getText().toString().trim();
        // The region text is compared with the placeholder string; text filled by initAddressData
        // or by the picker passes.
        if (region.equals(getString(R.string.please_choose))) {// 尚未选择地区
            ToastUtil.show(this, getString(R.string.please_select_area));
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("toast_value", this.getString(R.string.please_select_area));
            TrackUtil.track("14-007-001$0.0.2", hashMap);
            return;
        }
        // The detail address must be 1 to 100 characters after trimming.
        String detailAddress = tvEditFullAddress.getText().toString().trim();
        if (TextUtils.isEmpty(detailAddress)) {
            ToastUtil.show(this, getString(R.string.address_rule4));
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("toast_value", this.getString(R.string.address_rule4));
            TrackUtil.track("14-007-001$0.0.2", hashMap);
            return;
        }

        if(detailAddress.length() > 100){
            ToastUtil.show(this, getString(R.string.address_rule5));
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("toast_value", this.getString(R.string.address_rule5));
            TrackUtil.track("14-007-001$0.0.2", hashMap);
            return;
        }

        // The name is sent as is, while phone and detail address are encrypted with the RSA public
        // key; checkBody below gets the detail address unencrypted.
        addressAdd.setReceiver(receiver);           // 收件人姓名
        addressAdd.setReceiver_phone(RSA.encryptByPublic(tel));      // 收件人电话
        addressAdd.setAddress(RSA.encryptByPublic(detailAddress));         // 详细地址


        // The area code text is trimmed ("+86 " becomes "+86") and matched against the
        // PhoneAreaCode enum; with no match setPhoneType is not called.
        String phone = tvPhoneAreaNum.getText().toString().trim();
        for (Address.PhoneAreaCode temp : Address.PhoneAreaCode.values()) {
            if (temp.getPhoneAreaCode().equals(phone)) {
                addressAdd.setPhoneType(temp.getPhoneType() + "");
                break;
            }
        }
        JsonObject checkBody = new JsonObject();
        // An edited record whose region was not re-picked keeps its original ids; in every other
        // case the picker ids are used, which stay empty in add mode until a region is picked.
        if (isUpdate && !isShowDialog) {
            //设置地址id
            addressAdd.setProvince_id(address.getRiProvinceId());
            addressAdd.setCity_id(address.getRiCityId());
            addressAdd.setArea_id(address.getRiCountyId());
            addressAdd.setDefault_id(defaultAddress);

            checkBody.addProperty("province_id", address.getRiProvinceId());
            checkBody.addProperty("city_id", address.getRiCityId());
            checkBody.addProperty("area_id", address.getRiCountyId());
            checkBody.addProperty("address", detailAddress);
        } else {
            //设置地址id
            addressAdd.setProvince_id(privinceValue);
            addressAdd.setCity_id(cityValue);
            addressAdd.setArea_id(countyValue);
            addressAdd.setDefault_id(defaultAddress);

            checkBody.addProperty("province_id", privinceValue);
            checkBody.addProperty("city_id", cityValue);
            checkBody.addProperty("area_id", countyValue);
            checkBody.addProperty("address", detailAddress);
        }
        // 校验地址
        mPresenter.checkAddress(checkBody);
    }

    @Override
    public void getAreaInfoSuccess(ArrayList<Area> area) {
        this.areaList = area;
        //解析数据
        for (int i = 0; i < area.size(); i++) {
            String provinceName = area.get(i).getLabel();
            privince.add(provinceName);
            //新建一个链表集合
            ArrayList<String> cityMap = new ArrayList<>();
            ArrayList<ArrayList<String>> countryMap = new ArrayList<>();
            // A province with null children still gets empty city and county entries, so
            // city.get(i) and county.get(i) stay aligned with privince.get(i).
            if (area.get(i).getChildren() != null) {
                for (int j = 0; j < area.get(i).getChildren().size(); j++) {
                    String cityName = area.get(i).getChildren().get(j).getLabel();
                    cityMap.add(cityName);
                    ArrayList<String> countryTemp = new ArrayList<>();
                    // A city with no counties gets one empty label so the third picker column is
                    // never empty.
                    if (area.get(i).getChildren().get(j).getChildren() == null || area.get(i).getChildren().get(j).getChildren().size() == 0) {
                        countryTemp.add("");
                    } else {
                        for (int m = 0; m < area.get(i).getChildren().get(j).getChildren().size(); m++) {
                            String countryName = area.get(i).getChildren().get(j).getChildren().get(m).getLabel();
                            countryTemp.add(countryName);
                        }
                    }
                    countryMap.add(countryTemp);
                }
            }
            city.add(cityMap);
            county.add(countryMap);
        }
    }

    @Override
    public void getAreaInfoFail(int code, String message) {
        // Only a toast is shown; privince stays empty, so opening the picker shows the same
        // message.
        ToastUtil.show(this, getString(R.string.address_area_fail));
    }

    /**
     * 获取地址列表
     */
    @Override
    public void getAddressSuccess(List<Address> addressList) {
    }

    @Override
    public void getAddressError() {
        // 获取地址列表错误
    }

    /**
     * 删除地址
     */
    @Override
    public void deleteAddressSucc() {
        //关闭
        finish();
        //发送更新事件
        EventBus.getDefault().post(new RefreshAddressList());
        EventBus.getDefault().post(new RefreshAddress());
    }

    @Override
    public void deleteAddressRrror() {
    }

    @Override
    public void addAddressSucc() {
        ToastUtil.show(this, this.getString(R.string.add_address_success));
        // Both refresh events are posted so subscribers reload the address data, then the screen
        // closes.
        EventBus.getDefault().post(new RefreshAddressList());
        EventBus.getDefault().post(new RefreshAddress());
        finish();
    }

    @Override
    public void addAddressError() {
    }

    @Override
    public void updateAddressSucc() {
        // Update success follows the same path as add success, with its own toast text.
        ToastUtil.show(this, this.getString(R.string.update_address_success));
        EventBus.getDefault().post(new RefreshAddressList());
        EventBus.getDefault().post(new RefreshAddress());
        finish();
    }

    @Override
    public void addressItemResult(Address address) {
    }

    @Override
    public void setDefaultAddressSuc(Address address) {
    }

    @Override
    public void selectAddressSucc(AddressSelectResult result) {
    }

    @Override
    public void checkAddress(AddressCheckBean bean) {
        // A null check result is taken as no suggested correction, and the address is saved at
        // once.
        if (bean == null) {
            saveAddress();
            return;
        }
        CommonDialog dialog = new CommonDialog(this);
        // The suggested names are joined without separators for the dialog text.
        String private_name = bean.province_name + bean.city_name + bean.area_name;
        dialog.setContent(String.format(getString(R.string.check_address_tips), private_name));
        // Confirming resolves the suggested names back to ids by walking areaList: the province
        // first, then the city within that province, then the county within that city, taking the
        // first name that matches each time.
        dialog.setPositiveButton(getString(R.string.change), v -> {
            try {
                int provinceIndex = -1;
                String provinceId = null;
                if (!TextUtils.isEmpty(bean.province_name)) {
                    for (int i = 0; i < areaList.size(); i++) {
                        if (nameEquals(areaList.get(i).getLabel(), bean.province_name)) {
                            provinceIndex = i;
                            provinceId = areaList.get(i).getValue();
                            break;
                        }
                    }
                }

                int cityIndex = -1;
                String cityId = null;
                if (!TextUtils.isEmpty(bean.city_name) && provinceIndex != -1) {
                    ArrayList<Area> children = areaList.get(provinceIndex).getChildren();
                    for (int i = 0; i < children.size(); i++) {
                        if (nameEquals(children.get(i).getLabel(), bean.city_name)) {
                            cityIndex = i;
                            cityId = children.get(i).getValue();
                            break;
                        }
                    }
                }

                String areaId = null;
                if (!TextUtils.isEmpty(bean.area_name) && cityIndex != -1) {
                    ArrayList<Area> children = areaList.get(provinceIndex).getChildren().get(cityIndex).getChildren();
                    for (int i = 0; i < children.size(); i++) {
                        if (nameEquals(children.get(i).getLabel(), bean.area_name)) {
                            areaId = children.get(i).getValue();
                            break;
                        }
                    }
                }

                // The ids are replaced only when all three levels resolve; otherwise addressAdd
                // keeps the ids set in doComplete.
                if (!TextUtils.isEmpty(provinceId) && !TextUtils.isEmpty(cityId) && !TextUtils.isEmpty(areaId)) {
                    addressAdd.setProvince_id(provinceId);
                    addressAdd.setCity_id(cityId);
                    addressAdd.setArea_id(areaId);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            saveAddress();
        });
        // Cancelling saves with the ids that doComplete put in addressAdd.
        dialog.setNegativeButton(getString(R.string.cancel), v -> {
            MethodAgent.onViewClicked(v);
            saveAddress();
        });
        dialog.show();
    }

    private void saveAddress() {
        // Update mode always sends the record id with the request; add mode needs a confirmed
        // picker selection first.
        if (isUpdate) {
            //点击保存后更新
            addressAdd.setAddress_id(address.getRiId());
            mPresenter.updateAddress(addressAdd);
        } else {
            //点击保存后添加
            if (!isShowDialog) {
                ToastUtil.show(this, getString(R.string.please_select_area));
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("toast_value", this.getString(R.string.please_select_area));
                TrackUtil.track("14-007-001$0.0.2", hashMap);
                return;
            }
            mPresenter.addAddress(addressAdd);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        // The save action uses a custom action view, so its click is handled by the listener here
        // rather than by onOptionsItemSelected.
        TextView completeText = menu.findItem(R.id.menu_save).getActionView().findViewById(R.id.tv_top_bar_right_text);
        completeText.setTextColor(getResources().getColor(R.color.COLOR_408FFE));
        completeText.setTextSize(16);
        completeText.setText(getResources().getString(R.string.hk_save));
        completeText.setEnabled(true);
        completeText.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            // The tracking event fires on every tap, before the debounce below.
            TrackUtil.track("14-007-002$0.0.2");
            Calendar calendar = Calendar.getInstance();
            long millis = calendar.getTimeInMillis();
            // Taps within 1000 ms of the last accepted tap are ignored; for example, taps at t,
            // t+600 and t+1200 run doComplete only at t and t+1200.
            if (millis - lastClickTime > 1000) {
                lastClickTime = millis;
                doComplete();
            }
        });
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button follows the same exit path as the back key.
        switch (item.getItemId()) {
            case android.R.id.home:
                showSaveDialog();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    // 拦截返回事件
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed here, and showSaveDialog decides whether to close.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            showSaveDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    // 提示是否保存地址
    private void showSaveDialog() {
        //点击保存的时候在判断信息有没有更改吧
        if (isChanged) {
            final CommonDialog dialog = new CommonDialog(AddressAddActivity.this);
            dialog.setMessageTextSize(16);
            dialog.setContent(mContext.getResources().getString(R.string.save_address_tip));
            dialog.setNegativeButton(getResources().getString(R.string.hk_cancel), view -> dialog.dismiss());
            dialog.setPositiveButton(getResources().getString(R.string.btn_ok_str), view -> {
                dialog.dismiss();
                AddressAddActivity.this.finish();
            });
            dialog.show();
        } else {
            finish();
        }
    }

    /**
     * Null on either side never matches; otherwise either name containing the other counts as a
     * match, so "Hubei" matches "Hubei Province".
     */
    private boolean nameEquals(String a, String b) {
        if (a == null || b == null) {
            return false;
        }
        return a.contains(b) || b.contains(a);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Each lifecycle override wraps the super call between a start and an end trace call that
        // carry the class and method name.
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.AddressAddActivity", "onCreate", true);
        super.onCreate(savedInstanceState);
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.AddressAddActivity", "onCreate", false);
    }

    @Override
    public void onRestart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.AddressAddActivity", "onRestart", true);
        super.onRestart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.AddressAddActivity", "onRestart", false);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.AddressAddActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.AddressAddActivity", "onResume", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.AddressAddActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.AddressAddActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity.AddressAddActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }
}
