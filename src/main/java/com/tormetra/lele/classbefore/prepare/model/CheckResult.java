/*
 * Wraps one check row of the checklist. The CourseReadyDataUtil factories fill at most one of its
 * six sub-results, the one matching the item type, and isPass reads whichever ones are present.
 */
package com.tormetra.lele.classbefore.prepare.model;

/**
 * <B>描述：</B>课前检测改版 - 数据 <br>
 */
public class CheckResult extends BaseResult {

    public PermissionResult permissionResult;
    public CourseWareResult courseWareResult;
    public NetworkResult netWorkResult;
    public HardwareResult hardwareResult;
    public AvatarResult avatarResult;
    public UserInfoResult userInfoResult;

        public CheckResult(ItemType type) {
            super(type);
        }
    /**
     * 任一已设置的检测结果通过即返回 true
     */
    public boolean isPass() {
        // A missing sub-result counts as failed, so a LATE row, which has none, always returns
        // false. With one sub-result set, the answer is that sub-result's own test; for example, a
        // network row at 2 MB/s passes.
        boolean permissionPass = (permissionResult != null && permissionResult.hasPermisson);
        boolean avatarPass = (avatarResult != null && avatarResult.hasAvatar);
        boolean hardwarePass = (hardwareResult != null && hardwareResult.isPass());
        boolean netWorkPass = (netWorkResult != null && netWorkResult.isPass());
        boolean coursewarePass = (courseWareResult != null && courseWareResult.isPass());
        boolean userInfoPass = (userInfoResult != null && userInfoResult.isPass());

        return permissionPass || avatarPass || hardwarePass || netWorkPass|| coursewarePass || userInfoPass;
    }


}
