package com.garrora.xol.newclass.newclassroom.layer.xyzconfig;

/**
 * Told by {@link XyzConfigManager} whether the XYZ courseware's resources (配齐课件) could be fetched.
 */
public interface IXyzEventCallBack {
    void GetPeiQiSource(boolean isSuccess);
}
