/*
 * Sends sign-in and avatar-picker analytics events: each method packs its arguments into a string
 * map under fixed keys and passes it, with a fixed event id, to TrackManager.track. processPartner
 * is the only computing method; it reduces the group list to the integer code that enterClass
 * accepts as partner.
 */
package com.garrora.xol.newclass.business.signin.model.logics;

import com.garrora.xol.base.business.track.TrackManager;
import com.garrora.xol.newclass.business.signin.view.subview.SignInGroupListViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SignInTrackLogic {

    /**
     * isReserved is sent as "1" or "0"; headType is sent unchanged.
     */
    public static void inPage(boolean isReserved, String headType) {
        HashMap<String, String> map = new HashMap<>();
        map.put("signin_pageopen_reserved", isReserved ? "1" : "0");
        map.put("signin_pageopen_headtype", headType);
        TrackManager.track("146-4", map);
    }

    public static void changeGroup() {
        // Events without parameters pass a null map rather than an empty one.
        TrackManager.track("146-5", null);
    }

    public static void clickChangeGroup() {
        TrackManager.track("146-1721", null);
    }

    /**
     * eyeOpened counts as on only if it equals "true" exactly, so "TRUE", "1" or null all send
     * "0". partner is sent as its decimal string, for example 24 becomes "24".
     */
    public static void enterClass(String eyeOpened, String headType, int partner) {
        HashMap<String, String> map = new HashMap<>();
        map.put("eyeprotection_signenter_state", "true".equals(eyeOpened) ? "1" : "0");
        map.put("sign_enter_headtype", headType);
        map.put("signin_enter_partner", "" + partner);
        TrackManager.track("146-6", map);
    }

    /**
     * For each group the student is in, collects the sizes of its non-empty head-type lists and
     * maps them to a code: one list of size 2 to 5 gives 12 to 15, and two lists summing to 4 or 5
     * give 24 or 25. For example, sizes 1 and 3 give 24, and a single list of 3 gives 13. A later
     * matching group overwrites an earlier result.
     */
    public static int processPartner(List<SignInGroupListViewModel.GroupInfoViewModel> groupInfoViewModels) {
        int partner = 0;
        for (int i = 0; i < groupInfoViewModels.size(); i++) {
            SignInGroupListViewModel.GroupInfoViewModel groupInfoViewModel = groupInfoViewModels.get(i);
            if (groupInfoViewModel.selfIsIn) {
                // 选中小组
                Map<String, List<SignInGroupListViewModel.StudentInfoViewModel>> map = groupInfoViewModel.partnersInfo;
                List<Integer> status = new ArrayList<>();
                for (String headType : map.keySet()) {
                    List<SignInGroupListViewModel.StudentInfoViewModel> studentInfoViewModels = map.get(headType);
                    // 去除为空的数据
                    if (studentInfoViewModels != null && studentInfoViewModels.size() != 0) {
                        // Only sizes are kept, so neither the head type of each list nor the map's
                        // iteration order affects the result.
                        status.add(studentInfoViewModels.size());
                    }
                }
                // A group the student is in with no non-empty lists resets the code to 0, even if
                // an earlier group had set it.
                if (status.size() == 0) {
                    partner = 0;
                    continue;
                } else if (status.size() == 1) {
                    //  找完全匹配
                    if (status.get(0) == 2) {
                        partner = 12;
                    } else if (status.get(0) == 3) {
                        partner = 13;
                    } else if (status.get(0) == 4) {
                        partner = 14;
                    } else if (status.get(0) == 5) {
                        partner = 15;
                    }
                } else if (status.size() == 2) {
                    // 找搭配
                    if (status.get(0) + status.get(1) == 4) {
                        // Other sums, such as 3 and 3, and three or more non-empty lists leave
                        // partner at its previous value, as does a single list of size 1 or above
                        // 5.
                        partner = 24;
                    } else if (status.get(0) + status.get(1) == 5) {
                        partner = 25;
                    }
                }
            }
        }
        return partner;
    }

    public static void pickHead(String headType) {
        HashMap<String, String> map = new HashMap<>();
        map.put("sign_selectionportrait_headtype", headType);
        TrackManager.track("146-1718", map);
    }

    public static void pickHeadFromFile(String headType) {
        HashMap<String, String> map = new HashMap<>();
        map.put("portrait_clickalbum_headtype", headType);
        TrackManager.track("146-1732", map);
    }

    public static void pickHeadFromCamera(String headType) {
        HashMap<String, String> map = new HashMap<>();
        map.put("portrait_clickphotograph_headtype", headType);
        TrackManager.track("146-1733", map);
    }

    public static void clickPreHead(String headId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("portrait_clickcartoon_preportrait_id", headId);
        TrackManager.track("146-1716", map);
    }

    /**
     * isChanged is passed through as given, not mapped to "1" or "0" like the flags in inPage and
     * enterClass.
     */
    public static void clickClosePickHead(String isChanged, String headType) {
        HashMap<String, String> map = new HashMap<>();
        map.put("portrait_clickclose_is_change", isChanged);
        map.put("portrait_clickclose_headtype", headType);
        TrackManager.track("146-1717", map);
    }

    public static void clickUsePickHead(String isChanged, String headType) {
        HashMap<String, String> map = new HashMap<>();
        map.put("portrait_clickuse_is_change", isChanged);
        map.put("portrait_clickuse_headtype", headType);
        TrackManager.track("146-2424", map);
    }

}
