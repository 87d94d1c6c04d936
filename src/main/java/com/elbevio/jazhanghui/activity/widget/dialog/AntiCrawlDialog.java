/*
 * A modal verification dialog that shows a picture challenge, stored as a base64 string in an
 * AntiCrawl model, and checks the user's typed answer with the server. The model is the shared
 * state: initView draws its image, and the submit button sends its uuid with the answer. The
 * refresh icon replaces the model with a freshly fetched one, so later submissions use the new
 * uuid. The dialog closes itself only when a check succeeds; failures show the server's message
 * and leave it open.
 */
package com.elbevio.jazhanghui.activity.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.garrora.xes.app.net.NetHelper;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.app.XesAPPComponent;
import com.elbevio.jazhanghui.activity.common.http.NetSubscriber;
import com.elbevio.jazhanghui.activity.common.http.api.API;
import com.elbevio.jazhanghui.activity.constant.ValueMap;
import com.elbevio.jazhanghui.activity.mvp.navigator.model.AntiCrawl;
import com.elbevio.jazhanghui.activity.utils.TrackUtil;
import com.elbevio.jazhanghui.activity.widget.BaseDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AntiCrawlDialog extends BaseDialog {
    private ImageView ivAntiCrawlRefresh;
    private ImageView ivAntiCrawlBg;
    private EditText etAntiCrawl;
    private Button btAntiCrawl;
    private ImageView ivAnticrawlClose;
    /**
     * Null when built with the Context-only constructor. In that case submit does nothing and the
     * image stays blank.
     */
    private AntiCrawl antiCrawl;
    private API api;

    public AntiCrawlDialog(Context context) {
        super(context, R.style.dialogStyle);
    }

    public AntiCrawlDialog(Activity context, AntiCrawl antiCrawl) {
        super(context, R.style.dialogStyle);
        this.antiCrawl = antiCrawl;
    }

    @Override
    public int getLayoutId() {
        return R.layout.antcrawl_dialog_layout;
    }

    @Override
    public void initView() {
        setCanceledOnTouchOutside(false);
        // Assigned only here, so both network calls depend on initView having run, as do the
        // listeners that trigger them.
        api = XesAPPComponent.appComponent.retrofitHelper();

        ivAntiCrawlBg = findViewById(R.id.iv_anticrawl_bg);
        ivAntiCrawlRefresh = findViewById(R.id.iv_anticrawl_refresh);
        etAntiCrawl = findViewById(R.id.et_anticrawl);
        btAntiCrawl = findViewById(R.id.bt_anticrawl);
        // Starts disabled because the field is empty. The text watcher below enables it on the
        // first typed character.
        btAntiCrawl.setEnabled(false);
        ivAnticrawlClose = findViewById(R.id.iv_anticrawl_close);
        setListener();
        // A null model or malformed base64 throws inside the try and is caught. Bytes that are not
        // an image give a null bitmap. In each case the image view is left empty instead of
        // crashing the dialog.
        try {
            // 将base64 编码的图片进行解码
            byte[] decode = Base64.decode(antiCrawl.url, Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
            //设置在ImageView上显示
            ivAntiCrawlBg.setImageBitmap(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setListener() {

        btAntiCrawl.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            if (null != antiCrawl) {
                // Whatever text is present is sent, since the button is enabled only while the
                // field is non-empty.
                String ans = etAntiCrawl.getText().toString();
                checkAntiCrawCode(antiCrawl.uuid, ans);
            }
        });

        ivAntiCrawlRefresh.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            getAntiCrawCode();
        });


        etAntiCrawl.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 设置按钮的状态
                if (s.length() > 0) {
                    btAntiCrawl.setEnabled(true);
                    btAntiCrawl.setBackground(getContext().getResources().getDrawable(R.drawable.shape_btn_24dp_fill_ffaa0a));
                    ivAnticrawlClose.setVisibility(View.VISIBLE);
                } else {
                    btAntiCrawl.setEnabled(false);
                    btAntiCrawl.setBackground(getContext().getResources().getDrawable(R.drawable.shape_btn_24dp_fill_99ffaa0a));
                    ivAnticrawlClose.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        ivAnticrawlClose.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            // Clearing the text fires onTextChanged with length 0, which disables the button and
            // hides this icon again.
            etAntiCrawl.setText("");
        });
    }

    /**
     * 获取反爬虫验证码
     */
    private void getAntiCrawCode() {
        NetHelper.getInstance().request(api.getAntiCrawlCode(), new NetSubscriber<BaseResponse<AntiCrawl>>(null) {
            @Override
            public void onDataWithoutView(BaseResponse<AntiCrawl> data) {
                // Only a response that carries a new model replaces the current one. An empty
                // payload keeps the old image and uuid.
                if (data.getData() != null) {
                    TrackUtil.track(ValueMap.AntiBrush.EventId_129_2901);
                    antiCrawl = data.getData();
                    // Clears the old answer. Through the text watcher this also disables submit
                    // until a new code is typed.
                    etAntiCrawl.setText("");
                    try {
                        // 将base64 编码的图片进行解码
                        byte[] decode = Base64.decode(antiCrawl.url, Base64.DEFAULT);
                        Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
                        //设置在ImageView上显示
                        ivAntiCrawlBg.setImageBitmap(bitmap);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onDataFailWithoutView(BaseResponse data) {
                // Shows the server's message as a toast and records a failure event. The current
                // challenge stays as it was.
                ToastUtil.show(context, data.getMsg());
                TrackUtil.track(ValueMap.AntiBrush.EventId_129_2900);
            }
        });
    }

    private void checkAntiCrawCode(String uuid, String ans) {
        // Sends the challenge's uuid under "uuid" and the typed answer under "code".
        HashMap<String, String> params = new HashMap<>();
        params.put("uuid", uuid);
        params.put("code", ans);
        NetHelper.getInstance().request(api.checkAntiCrawlCode(params), new NetSubscriber<BaseResponse>(null) {
            @Override
            public void onDataWithoutView(BaseResponse data) {
                super.onDataWithoutView(data);
                // A non-null response records one event, closes the dialog, then records a second
                // event.
                if (data != null) {
                    TrackUtil.track(ValueMap.AntiBrush.EventId_129_2903);
                    dismiss();
                    TrackUtil.track(ValueMap.AntiBrush.EventId_129_2898);
                }
            }


            @Override
            public void onDataFailWithoutView(BaseResponse data) {
                // A rejected answer keeps the dialog open on the same challenge, so the user can
                // retype or tap refresh.
                ToastUtil.show(context, data.getMsg());
                TrackUtil.track(ValueMap.AntiBrush.EventId_129_2902);
            }
        });

    }

    @Override
    public int getLayoutPosition() {
        return Gravity.CENTER;
    }


    @Override
    public int getLayoutWidth() {
        return 1;
    }

    @Override
    public int getLayoutHeight() {
        return 0;
    }

    @Override
    public int getAnimations() {
        return 0;
    }

    /**
     * Unlike the other dialogs here, returns a one-item list that holds the layout's contentView.
     */
    @Override
    public List<View> getEyeProtectionView() {
        List<View> viewList = new ArrayList<>();
        viewList.add(findViewById(R.id.contentView));
        return viewList;
    }
}
