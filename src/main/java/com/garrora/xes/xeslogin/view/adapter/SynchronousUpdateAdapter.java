/*
 * Binds each linked app in the account-sharing list to a grid cell showing its name and icon. The
 * overrides supply the item layout, a holder whose width is fixed to a third of the usable screen
 * width, and the binding for each item.
 */
package com.garrora.xes.xeslogin.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garrora.user.fusion.entity.TalAccResp;
import com.garrora.xes.app.common.utils.ScreenUtil;
import com.garrora.xes.app.resource.glide.ImageLoaderManager;
import com.garrora.xes.xeslogin.R;
import com.garrora.xes.xeslogin.baseadapter.BaseRecycleAdapter;
import com.garrora.xes.xeslogin.util.StringUtils;

import java.util.List;

public class SynchronousUpdateAdapter extends BaseRecycleAdapter {
    public SynchronousUpdateAdapter(Context context, List datas) {
        super(context, datas);
    }

    @Override
    protected BaseHolder getViewholder(View view) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Integer width: (screen width − 34 dp in px) / 3. For example, a 1080 px screen at
        // density 3 gives (1080 − 102) / 3 = 326 px. Height wraps its content.
        layoutParams.width = (ScreenUtil.getScreenWidth(mContext) - ScreenUtil.dip2px(mContext, 34f)) / 3;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        view.setLayoutParams(layoutParams);
        return new ViewHolder(view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_synchronous_update;
    }

    @Override
    protected void bindItemView(BaseHolder baseHolder, Object object, int position) {
        ViewHolder viewHolder = (ViewHolder) baseHolder;
        // Items of any other type are skipped, so the cell keeps whatever content it had before.
        if (object instanceof TalAccResp.AccountSharedInfoResp.ApplistBean) {
            TalAccResp.AccountSharedInfoResp.ApplistBean applistBean = (TalAccResp.AccountSharedInfoResp.ApplistBean) object;
            viewHolder.talAppName.setText(StringUtils.getFiltedNullStr(applistBean.name));
            // Loads applistBean.icon into the icon view, passing the gray line shape drawable
            // along with it.
            ImageLoaderManager.getInstance().loadImage(applistBean.icon, R.drawable.xeslogin_shape_rectangle_gray_line, viewHolder.talAppIcon);
        }
    }

    class ViewHolder extends BaseHolder {
        ImageView talAppIcon;
        TextView talAppName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            talAppIcon = itemView.findViewById(R.id.tal_app_icon);
            talAppName = itemView.findViewById(R.id.tal_app_name);
        }
    }
}
