/*
 * Immutable configuration built through the nested Builder: callers set values on a Builder and
 * call build, which copies each Builder field into a final field once. isLegal then checks that
 * name and rootView were supplied; build itself checks nothing, so callers test isLegal before
 * use.
 */
package com.garrora.online.graffiti.mode;

import android.view.ViewGroup;

import com.garrora.online.graffiti.holder.AbGraffitiToolHolder;

import java.util.Map;

public class ConfigMode {
    /**
     * Required; isLegal fails when it is null.
     */
    private final String name;//必须字段

    private final ViewGroup rootView;

    //涂鸦背景图片资源id
    private final int graffitiBgRes;
    //base涂鸦工具栏
    private final AbGraffitiToolHolder graffitiToolViewHolder;

    //鼠标配置
    private final Map<String, MouseResConfig> mouseConfig;

    //是否显示老师或者学生标签
    private final boolean isShowUserLabel;

    private ConfigMode(Builder builder) {
        this.name = builder.name;
        this.rootView = builder.rootView;
        this.graffitiBgRes = builder.graffitiBgRes;
        this.graffitiToolViewHolder = builder.graffitiToolViewHolder;
        // The map reference is assigned as is, so later changes to the map given to the Builder
        // show through getMouseConfig.
        this.mouseConfig = builder.mouseConfig;
        this.isShowUserLabel = builder.isShowUserLabel;

    }

    /**
     * 检查参数是否非法
     *
     * @return true ： 合法  , false ： 非法
     */
    public boolean isLegal() {
        // Only name and rootView are checked; the tool holder, mouse map and background may be
        // unset.
        return name != null && rootView != null;
    }

    public boolean isShowUserLabel() {
        return isShowUserLabel;
    }

    /**
     * Gets graffiti bg res.
     *
     * @return the graffiti bg res
     */
    public int getGraffitiBgRes() {
        return graffitiBgRes;
    }

    public String getName() {
        return name;
    }

    public AbGraffitiToolHolder getGraffitiToolViewHolder() {
        return graffitiToolViewHolder;
    }

    public ViewGroup getRootView() {
        return rootView;
    }

    public Map<String, MouseResConfig> getMouseConfig() {
        return mouseConfig;
    }

    @Override
    public String toString() {
        // isShowUserLabel is left out of this text.
        return "ConfigMode{" +
                "name='" + name + '\'' +
                ", rootView=" + rootView +
                ", graffitiBgRes=" + graffitiBgRes +
                ", graffitiToolViewHolder=" + graffitiToolViewHolder +
                ", mouseConfig=" + mouseConfig +
                '}';
    }

    public static class Builder {
        private String name;//必须字段
        private AbGraffitiToolHolder graffitiToolViewHolder;

        private ViewGroup rootView;
        /**
         * -1 marks that no background resource was given.
         */
        private int graffitiBgRes = -1;
        private Map<String, MouseResConfig> mouseConfig;

        /**
         * User labels are shown unless the caller turns them off.
         */
        private boolean isShowUserLabel = true;

        public Builder() {

        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder graffitiToolView(AbGraffitiToolHolder graffitiToolViewHolder) {
            this.graffitiToolViewHolder = graffitiToolViewHolder;
            return this;
        }

        public Builder rootView(ViewGroup rootView) {
            this.rootView = rootView;
            return this;
        }

        public Builder graffitiBgRes(int graffitiBgRes) {
            this.graffitiBgRes = graffitiBgRes;
            return this;
        }

        public Builder mouseConfig(Map<String, MouseResConfig> mouseConfig) {
            this.mouseConfig = mouseConfig;
            return this;
        }

        public Builder isShowUserLabel(boolean isShowUserLabel) {
            this.isShowUserLabel = isShowUserLabel;
            return this;
        }

        /**
         * Each call makes a new instance from the Builder's current values, so one Builder can
         * produce several configurations.
         */
        public ConfigMode build() {
            return new ConfigMode(this);
        }

    }
}
