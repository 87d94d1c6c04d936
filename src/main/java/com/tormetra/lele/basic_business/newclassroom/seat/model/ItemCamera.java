/*
 * Holds one seat's camera state: a permission string and a comma-separated list of shied types in
 * shiedStatus. Every query splits shiedStatus through getShiedArray and compares each token for an
 * exact, case-sensitive match, so the order in the list does not matter. No trimming happens, so
 * "lecturer, tutor" holds " tutor" rather than "tutor". addShiedType and delShiedType rewrite that
 * same string in place. The constructor is protected, so instances come from this package or
 * subclasses.
 */
package com.tormetra.lele.basic_business.newclassroom.seat.model;

import android.text.TextUtils;

/**
 * 座位席Camera item
 * shiedStatus: 遮罩状态, 如果为空，则没有遮罩
 */
public class ItemCamera {
    public String shiedStatus = "";               // 遮罩状态，逗号分隔的遮罩类型
    /**
     * Stays null until setCameraPermisssion runs; hasCameraPermissison treats null and "forbidden"
     * alike as no permission.
     */
    public String cameraLimit;
    public boolean background = false;             // 是否显示学生背景

    protected ItemCamera() {

    }

    /**
     * Leaves out the background flag.
     */
    @Override
    public String toString() {
        return "ItemCamera{" +
                "shiedStatus='" + shiedStatus + '\'' +
                ", cameraLimit='" + cameraLimit + '\'' +
                '}';
    }

    public void setCameraPermisssion(boolean hasPermission) {
        this.cameraLimit = hasPermission ? "permission" : "forbidden";
    }

    public boolean hasCameraPermissison() {
        return TextUtils.equals(cameraLimit, "permission");
    }


    public boolean isShied() {
        return !TextUtils.isEmpty(shiedStatus);
    }

    public boolean isBackground() {
        return background;
    }


    /**
     * 有遮罩且不是遮罩全部老师时循环播放
     */
    public boolean isShiedLoop() {
        if (TextUtils.isEmpty(shiedStatus)) {
            return false;
        } else {
            // Any lecturerAll or tutorAll token makes the result false even when other types are
            // present: "stu,tutorAll" returns false, while "stu,tutor" returns true.
            return !isTeacherShiedAll();
        }
    }

    /**
     * Returns an empty array for a null or empty shiedStatus, so callers can loop without a null
     * check. String.split drops trailing empty tokens ("stu,," gives one entry) but keeps inner
     * ones ("stu,,tutor" gives three entries, with an empty middle one).
     */
    public String[] getShiedArray() {
        String[] shieds = new String[0];
        if (isShied()) {
            shieds = shiedStatus.split(",");
        }
        return shieds;
    }

    /**
     * A null type matches no token, since split never yields null entries.
     */
    public boolean hasShiedType(String type) {
        boolean ret = false;

        String[] shieds = getShiedArray();
        for (int i = 0; i < shieds.length; i++) {
            if (TextUtils.equals(shieds[i], type)) {
                ret = true;
                break;
            }
        }

        return ret;
    }

    /**
     * 是否遮罩了老师，单个老师或全部老师
     */
    public boolean hasShiedTeacher() {
        boolean ret = false;

        String[] shieds = getShiedArray();
        for (int i = 0; i < shieds.length; i++) {
            // Accepts both single-teacher types and both All types, so the result is true whenever
            // isTeacherShied or isTeacherShiedAll would be.
            if (TextUtils.equals(shieds[i], "lecturer") ||
                    TextUtils.equals(shieds[i], "tutor") ||
                    TextUtils.equals(shieds[i], "lecturerAll") ||
                    TextUtils.equals(shieds[i], "tutorAll")) {
                ret = true;
                break;
            }
        }

        return ret;
    }


    /**
     * 是否遮罩的是单个老师
     */
    public boolean isTeacherShied() {
        boolean ret = false;

        String[] shieds = getShiedArray();
        for (int i = 0; i < shieds.length; i++) {
            if (TextUtils.equals(shieds[i], "lecturer") ||
                    TextUtils.equals(shieds[i], "tutor")) {
                ret = true;
                break;
            }
        }

        return ret;
    }


    /**
     * 是否遮罩了讲师
     */
    public boolean isLecturerShied() {
        boolean ret = false;

        String[] shieds = getShiedArray();
        for (int i = 0; i < shieds.length; i++) {
            if (TextUtils.equals(shieds[i], "lecturer")) {
                ret = true;
                break;
            }
        }

        return ret;
    }


    /**
     * 是否遮罩了助教
     */
    public boolean isTutorShied() {
        boolean ret = false;

        String[] shieds = getShiedArray();
        for (int i = 0; i < shieds.length; i++) {
            if (TextUtils.equals(shieds[i], "tutor")) {
                ret = true;
                break;
            }
        }

        return ret;
    }

    /**
     * 是否遮罩了全部老师
     */
    public boolean isTeacherShiedAll() {
        boolean ret = false;

        String[] shieds = getShiedArray();
        for (int i = 0; i < shieds.length; i++) {
            if (TextUtils.equals(shieds[i], "lecturerAll") ||
                    TextUtils.equals(shieds[i], "tutorAll")) {
                ret = true;
                break;
            }
        }

        return ret;
    }

    /**
     * 是否遮罩了本人的画面
     */
    public boolean isOneShied() {
        boolean ret = false;

        String[] shieds = getShiedArray();
        for (int i = 0; i < shieds.length; i++) {
            if (TextUtils.equals(shieds[i], "oneself")) {
                ret = true;
                break;
            }
        }

        return ret;
    }

    /**
     * 是否已经隐身
     */
    public boolean isInvisible() {
        boolean ret = false;

        String[] shieds = getShiedArray();
        for (int i = 0; i < shieds.length; i++) {
            if (TextUtils.equals(shieds[i], "invisible")) {
                ret = true;
                break;
            }
        }

        return ret;
    }

    /**
     * 是否遮罩了学生
     */
    public boolean isMyShiedStudent() {
        boolean ret = false;

        String[] shieds = getShiedArray();
        for (int i = 0; i < shieds.length; i++) {
            if (TextUtils.equals(shieds[i], "stu")) {
                ret = true;
                break;
            }
        }

        return ret;
    }

    /**
     * Rebuilds shiedStatus from the tokens not equal to type, which removes every copy:
     * "stu,tutor,stu" minus "stu" becomes "tutor". Removing the only type leaves "", so isShied
     * then returns false.
     */
    public void delShiedType(String type) {
        String[] shieds = getShiedArray();
        StringBuilder builder = new StringBuilder();

        for (int i = 0; i < shieds.length; i++) {
            if (!TextUtils.equals(shieds[i], type)) {
                if (builder.length() > 0) {
                    builder.append(",");
                }
                builder.append(shieds[i]);
            }
        }

        shiedStatus = builder.toString();
    }

    /**
     * Does not check for duplicates, so adding "stu" twice gives "stu,stu", and delShiedType later
     * removes both copies. The comma is written only when the array already has entries, so
     * starting from "" the result is just the type.
     */
    public void addShiedType(String type) {
        if (getShiedArray().length > 0) {
            shiedStatus += ",";
        }

        shiedStatus += type;

    }
}
