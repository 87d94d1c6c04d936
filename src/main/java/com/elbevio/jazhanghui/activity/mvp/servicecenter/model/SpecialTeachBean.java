/*
 * Display item that carries either remote strings (image, url) or a local drawable id, plus name
 * and description. The constructors fill different subsets, so an item built from a resource id
 * has null image and url, and one built from strings keeps resId 0. The two factories build fixed
 * four-item lists from mipmap and string resources.
 */
package com.elbevio.jazhanghui.activity.mvp.servicecenter.model;

import android.content.Context;

import com.elbevio.jazhanghui.activity.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SpecialTeachBean implements Serializable {
    public String image;
    public String name;
    public String desc;
    public String url;
    public String newImage;
    /**
     * 0 by default, meaning no local drawable was given.
     */
    public int resId;

    public SpecialTeachBean() {
    }

    /**
     * String-based item; resId stays 0 and newImage stays null.
     */
    public SpecialTeachBean(String image, String name, String desc, String url) {
        this.image = image;
        this.name = name;
        this.desc = desc;
        this.url = url;
    }

    /**
     * Resource-based item; image, url and newImage stay null.
     */
    public SpecialTeachBean(int resId, String name, String desc) {
        this.resId = resId;
        this.name = name;
        this.desc = desc;
    }

    /**
     * Returns a new list on each call, pairing item N's icon with its title and description
     * strings, resolved through the given context at call time.
     */
    public static List<SpecialTeachBean> createPurcasseTipsData(Context context) {
        List<SpecialTeachBean> data = new ArrayList<>();
        SpecialTeachBean item1 = new SpecialTeachBean(R.mipmap.xesapp_ic_purchase_dialog_item1, context.getString(R.string.purchase_dialog_tip_item_1), context.getString(R.string.purchase_dialog_tip_item_1_desc));
        SpecialTeachBean item2 = new SpecialTeachBean(R.mipmap.xesapp_ic_purchase_dialog_item2, context.getString(R.string.purchase_dialog_tip_item_2), context.getString(R.string.purchase_dialog_tip_item_2_desc));
        SpecialTeachBean item3 = new SpecialTeachBean(R.mipmap.xesapp_ic_purchase_dialog_item3, context.getString(R.string.purchase_dialog_tip_item_3), context.getString(R.string.purchase_dialog_tip_item_3_desc));
        SpecialTeachBean item4 = new SpecialTeachBean(R.mipmap.xesapp_ic_purchase_dialog_item4, context.getString(R.string.purchase_dialog_tip_item_4), context.getString(R.string.purchase_dialog_tip_item_4_desc));
        // Insertion order is display order, item 1 first.
        data.add(item1);
        data.add(item2);
        data.add(item3);
        data.add(item4);
        return data;
    }

    /**
     * Same shape as the tips list, with the step icons and strings kept in step order 1 to 4.
     */
    public static List<SpecialTeachBean> createPurcasseStepData(Context context) {
        List<SpecialTeachBean> data = new ArrayList<>();
        SpecialTeachBean item1 = new SpecialTeachBean(R.mipmap.xesapp_ic_purchase_dialog_step_1, context.getString(R.string.purchase_dialog_tip_step_1), context.getString(R.string.purchase_dialog_tip_step_1_desc));
        SpecialTeachBean item2 = new SpecialTeachBean(R.mipmap.xesapp_ic_purchase_dialog_step_2, context.getString(R.string.purchase_dialog_tip_step_2), context.getString(R.string.purchase_dialog_tip_step_2_desc));
        SpecialTeachBean item3 = new SpecialTeachBean(R.mipmap.xesapp_ic_purchase_dialog_step_3, context.getString(R.string.purchase_dialog_tip_step_3), context.getString(R.string.purchase_dialog_tip_step_3_desc));
        SpecialTeachBean item4 = new SpecialTeachBean(R.mipmap.xesapp_ic_purchase_dialog_step_4, context.getString(R.string.purchase_dialog_tip_step_4), context.getString(R.string.purchase_dialog_tip_step_4_desc));
        data.add(item1);
        data.add(item2);
        data.add(item3);
        data.add(item4);
        return data;
    }
}
