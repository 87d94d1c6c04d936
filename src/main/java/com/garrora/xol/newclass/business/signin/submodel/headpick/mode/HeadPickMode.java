/*
 * Holds one cell of the avatar grid: a camera action, a file-pick action, or a content cell
 * carrying an avatar URL, plus whether it is selected; content is the starting type and counts as
 * neither camera nor file pick.
 */
package com.garrora.xol.newclass.business.signin.submodel.headpick.mode;

public class HeadPickMode {

    //指定为选择系统图像的类型
    private static final int CAMERA_PICK_TYPE = 4097;
    //代表为内容的类型
    private static final int CONTENT_TYPE = 4096;
    //指定为选择文件的类型
    private static final int FILE_PICK_TYPE = 4098;
    //当前布局的种类
    private int type;
    //当前布局的头像地址
    private String headUrl;
    //是否已经被选中
    private boolean isSelected;

    {
        //初始化时，默认为内容类型
        headUrl = "";
        isSelected = false;
        // Only setCameraPickType and setFilePickType move a cell off this type.
        type = CONTENT_TYPE;
    }

    public void setCameraPickType() {
        type = CAMERA_PICK_TYPE;
    }

    public void setFilePickType() {
        type = FILE_PICK_TYPE;
    }

    public boolean isCameraPick() {
        return type == CAMERA_PICK_TYPE;
    }

    public boolean isFilePick() {
        return type == FILE_PICK_TYPE;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
