/*
 * Request-parameter model holding a grade type name and its grids. Both this class and its nested
 * grid type are Serializable, so the whole object, grid list included, can be passed as a
 * serialized value.
 */
package com.elbevio.jazhanghui.activity.mvp.login.model;

import com.elbevio.jazhanghui.activity.common.http.CommonRequestParam;

import java.io.Serializable;
import java.util.List;

public class GradeNewBean extends CommonRequestParam implements Serializable {

    public String gt_name;
    public List<GridInfoBean> grid_info;

    @Override
    public String toString() {
        return "GradeNewBean{" +
                "gt_name='" + gt_name + '\'' +
                ", grid_info=" + grid_info +
                '}';
    }

    /**
     * One grid entry. It must be Serializable itself, because the outer bean's list of these
     * entries is serialized with it.
     */
    public static class GridInfoBean implements Serializable {
        public String grid_id;
        public String grid_name;
        private String is_default;
        public String school_year;
        public boolean isCheck;

        /**
         * Only the exact string "1" counts as default; null, "0" or any other value gives false,
         * and equals on the literal avoids a null check.
         */
        public boolean isDefault() {
            return "1".equals(is_default);
        }

        /**
         * Leaves out is_default, so logs show isCheck but not the raw default flag.
         */
        @Override
        public String toString() {
            return "GridInfoBean{" +
                    "grid_id='" + grid_id + '\'' +
                    ", grid_name='" + grid_name + '\'' +
                    ", school_year='" + school_year + '\'' +
                    ", isCheck=" + isCheck +
                    '}';
        }
    }
}
