/*
 * Contract for the preview list of taken pictures: add an entry from url and image token, delete,
 * clear selection, set status, expose items and token, and take an adapter control hook.
 */
package com.tormetra.lele.basic_business.newclassroom.takephoto.control;

import com.tormetra.lele.basic_business.newclassroom.takephoto.adapter.TakePhotoPreAdapter;
import com.tormetra.lele.basic_business.newclassroom.takephoto.model.PrePicItem;

import java.util.List;

public interface IPrePhotoControl {
    void addPrePic(String url, String imageToken);

    void deletePrePic();

    void clearItemSelected();

    void setCurrentStatus(int Status);

    String getImageToken();

    List<PrePicItem> getPrePicItems();

    void setTakePhotoPreControl(TakePhotoPreAdapter.ITakePhotoPreControl iTakePhotoPreControl);

}
