/*
 * Controls the row of preview thumbnails for uploaded photos. Each thumbnail is added with its URL
 * and its content-check token, and getImageToken returns the token of the current preview so the
 * check result can be used. Selection, visibility and the adapter's view control are also handled
 * here.
 */
package com.garrora.xol.newclass.interact.base.takephoto;

import com.tormetra.lele.basic_business.newclassroom.takephoto.model.PrePicItem;
import com.garrora.xol.newclass.interact.subjective.subjectbox.adapter.TakePhotoPreAdapter;

import java.util.List;

/**
 * Desc: 预览图控制器
 */
public interface IPrePhotoControl {

    /**
     * 添加预览缩略图
     */
    public void addPrePic(String prePicUrl, String imageToken);

    /**
     * 删除预览缩略图
     */
    public void deletePrePic();

    /**
     * 获取当前已经上传的所有图片的集合
     */
    public List<PrePicItem> getPrePicItems();


    /**
     * 获取当前pre 对应的图片 Key  用于使用检黄的结果
     */
    public String getImageToken();

    /**
     * 清除选中状态
     */
    public void clearItemSelected();

    /**
     * 设置TakePhotoPreAdapter中的ViewControl
     */
    public void setTakePhotoPreControl(TakePhotoPreAdapter.ITakePhotoPreControl control);

    public void setVisibility(boolean gone);

}
