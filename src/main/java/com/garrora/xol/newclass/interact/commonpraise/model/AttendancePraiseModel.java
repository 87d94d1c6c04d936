package com.garrora.xol.newclass.interact.commonpraise.model;

import java.io.Serializable;

/**
 * The attendance praise's students, as the praise grid (AbstractPraiseAdapter) shows them: a name under an avatar.
 */
public class AttendancePraiseModel implements Serializable {

    public static class StuList implements Serializable {
        private String name;
        private String avatar;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }
}
