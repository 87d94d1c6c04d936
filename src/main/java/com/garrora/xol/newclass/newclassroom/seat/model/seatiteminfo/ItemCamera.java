/*
 * Camera state for one seat: a permission flag, a background flag and a comma-separated list of
 * shield types held in shiedStatus. Every query splits that string into entries with getShiedArray
 * and looks for exact matches such as lecturer, tutor, lecturerAll, tutorAll, oneself, invisible
 * or stu. addShiedType and delShiedType are the edit operations, and they keep the comma format.
 * The constructor is protected, so instances are created within this package, as SeatItemInfo
 * does.
 */
package com.garrora.xol.newclass.newclassroom.seat.model.seatiteminfo;

import android.text.TextUtils;

/**
 * 类描述 seaItemInfo 相机状态对象
 */
public class ItemCamera {
    /**
     * Starts as the empty string, which means no shields.
     */
    public String shiedStatus;
    public String cameraLimit;//permission 允许上摄像头，forbidden 不允许
    public boolean background;

    protected ItemCamera() {
        shiedStatus = "";
        background = false;
    }

    @Override
    public String toString() {
        return "ItemCamera{" +
                "shiedStatus='" + shiedStatus + '\'' +
                ", cameraLimit='" + cameraLimit + '\'' +
                '}';
    }

    /**
     * Passing true stores "permission" and false stores "forbidden"; hasCameraPermissison reads it
     * back. Before any call the value is null, and hasCameraPermissison returns false.
     */
    public void setCameraPermisssion(boolean isLimit) {
        cameraLimit = isLimit ? "permission" : "forbidden";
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
     * True when some shield is present but neither lecturerAll nor tutorAll is among the entries;
     * for example, "stu" gives true and "stu,tutorAll" gives false.
     */
    public boolean isShiedLoop() {
        if (TextUtils.isEmpty(shiedStatus)) {
            return false;
        } else {
            return !isTeacherShiedAll();
        }
    }

    /**
     * Returns an empty array for an empty or null status, otherwise the comma-split parts;
     * "lecturer,stu" gives {"lecturer","stu"}.
     */
    public String[] getShiedArray() {
        String[] shiedArray = new String[0];
        if (isShied()) {
            shiedArray = shiedStatus.split(",");
        }
        return shiedArray;
    }

    public boolean hasShiedType(String shiedType) {
        String[] shiedArray = getShiedArray();
        for (int i = 0; i < shiedArray.length; i++) {
            if (TextUtils.equals(shiedArray[i], shiedType)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Matches both the single-teacher entries and the All entries, whereas isTeacherShied and
     * isTeacherShiedAll each check only one pair.
     */
    public boolean hasShiedTeacher() {
        String[] shiedArray = getShiedArray();
        for (int i = 0; i < shiedArray.length; i++) {
            if (TextUtils.equals(shiedArray[i], "lecturer") || TextUtils.equals(shiedArray[i], "tutor")
                    || TextUtils.equals(shiedArray[i], "lecturerAll") || TextUtils.equals(shiedArray[i], "tutorAll")) {
                return true;
            }
        }
        return false;
    }

    public boolean isTeacherShied() {

        String[] shiedArray = getShiedArray();
        for (int i = 0; i < shiedArray.length; i++) {
            if (TextUtils.equals(shiedArray[i], "lecturer") || TextUtils.equals(shiedArray[i], "tutor")) {
                return true;
            }
        }
        return false;
    }

    public boolean isLecturerShied() {
        String[] shiedArray = getShiedArray();
        for (int i = 0; i < shiedArray.length; i++) {
            if (TextUtils.equals(shiedArray[i], "lecturer")) {
                return true;
            }
        }
        return false;
    }

    public boolean isTutorShied() {
        String[] shiedArray = getShiedArray();
        for (int i = 0; i < shiedArray.length; i++) {
            if (TextUtils.equals(shiedArray[i], "tutor")) {
                return true;
            }
        }
        return false;
    }

    public boolean isTeacherShiedAll() {
        String[] shiedArray = getShiedArray();
        for (int i = 0; i < shiedArray.length; i++) {
            if (TextUtils.equals(shiedArray[i], "lecturerAll") || TextUtils.equals(shiedArray[i], "tutorAll")) {
                return true;
            }
        }
        return false;
    }

    public boolean isOneShied() {
        String[] shiedArray = getShiedArray();
        for (int i = 0; i < shiedArray.length; i++) {
            if (TextUtils.equals(shiedArray[i], "oneself")) {
                return true;
            }
        }
        return false;
    }

    public boolean isInvisible() {
        String[] shiedArray = getShiedArray();
        for (int i = 0; i < shiedArray.length; i++) {
            if (TextUtils.equals(shiedArray[i], "invisible")) {
                return true;
            }
        }
        return false;
    }

    public boolean isMyShiedStudent() {
        String[] shiedArray = getShiedArray();
        for (int i = 0; i < shiedArray.length; i++) {
            if (TextUtils.equals(shiedArray[i], "stu")) {
                return true;
            }
        }
        return false;

    }

    /**
     * Drops every entry equal to shiedType, repeats included, and rejoins the rest with commas;
     * removing "lecturer" from "lecturer,stu,lecturer" leaves "stu".
     */
    public void delShiedType(String shiedType) {
        String[] shiedArray = getShiedArray();
        StringBuilder shiedStringBuilder = new StringBuilder();

        for (int i = 0; i < shiedArray.length; i++) {
            if (!TextUtils.equals(shiedArray[i], shiedType)) {
                if (shiedStringBuilder.length() > 0) {
                    shiedStringBuilder.append(",");
                }
                shiedStringBuilder.append(shiedArray[i]);
            }
        }
        shiedStatus = shiedStringBuilder.toString();
    }

    /**
     * Does not check for duplicates, so adding a type that is already present lists it twice. The
     * comma is added only when the list already has entries, so adding "tutor" to "" gives
     * "tutor", and then adding "stu" gives "tutor,stu".
     */
    public void addShiedType(String shiedType) {
        if (getShiedArray().length > 0) {
            shiedStatus += ",";
        }
        shiedStatus += shiedType;
    }
}
