/*
 * Offers two independent checks of whether a device string belongs to a fixed list of learning
 * devices. isStudyDevice looks up the whole string exactly, case-sensitively, in a set of
 * two-token entries separated by a space, some with spaces encoded as %20. isStudyMachine instead
 * tests the string against the suffix regexes in models. The two lists differ, so one string can
 * pass one check and fail the other. For example, "S90 S90" is in the set but ends with no listed
 * suffix.
 */
package com.tormetra.lele.lib_base.utility;

import java.util.HashSet;

public class StudyDevicesUtil {

    /**
     * Every pattern starts with .* and String.matches must match the whole input, so each entry
     * accepts any string ending in exactly that text. Case matters, which is why both "boe" and
     * "BOE" are listed. The array is neither final nor private, so code in this package can
     * replace its entries.
     */
    static String[] models = new String[]{".*E3", ".*Funbook", ".*boe", ".*BOE", ".*D103CS", ".*EEBBK", ".*iFLYTEK", ".*seewo", ".*KORIDY", ".*alps", ".*OZING", ".*ozing", ".*Beida", ".*BetaKid", ".*YOUXUEPAI", ".*YCXQ", ".*readboy", ".*Xiaodu", ".*RYZZ", ".*SKY-J90", ".*YD", ".*ZYB"};

    /**
     * A new anonymous HashSet holding the whole list is built on each call and used only for this
     * contains check. The match is exact: "S90 S90" gives true, while "s90 s90" or a string with a
     * double space gives false. A null model gives false, since HashSet.contains accepts null.
     */
    public static boolean isStudyDevice(String model) {

        return new HashSet<String>() {{
            add("21A900 E3");
            add("21A901 E3");
            add("A127CH Funbook");
            add("A127CS Funbook");
            add("A2 EEBBK");
            add("A6 EEBBK");
            add("A7 EEBBK");
            add("B127CH boe");
            add("C210CH boe");
            add("C210CS boe");
            add("CB30 iFLYTEK");
            add("CB-C6PLUS-TCH iFLYTEK");
            add("CB-CTG2.0 iFLYTEK");
            add("CB-E8h-TCH iFLYTEK");
            add("CB-Q1 iFLYTEK");
            add("CB-X2 iFLYTEK");
            add("ctg3 iFLYTEK");
            add("D103CS D103CS");
            add("DT15PA seewo");
            add("F1A600 BOE");
            add("Funbook%20C1 Funbook%20C1");
            add("kimi%20M6 kimi%20M6");
            add("kimi%20M7 KORIDY");
            add("KYD-G5 KORIDY");
            add("Leke%20Pad-L06 alps");
            add("M3 EEBBK");
            add("P13A OZING");
            add("P15A Beida");
            add("P15A BetaKid");
            add("P15A ozing");
            add("P712 YOUXUEPAI");
            add("P713 YOUXUEPAI");
            add("P717 YOUXUEPAI");
            add("P752 YOUXUEPAI");
            add("P758 YOUXUEPAI");
            add("Q20 iFLYTEK");
            add("Q20 YCXQ");
            add("Readboy_C18 readboy");
            add("Readboy_C20Pro readboy");
            add("Readboy_C30 readboy");
            add("Readboy_C35 readboy");
            add("Readboy_C70Pro readboy");
            add("Readboy_Q10 readboy");
            add("Readboy_T16H readboy");
            add("rk3399-nextclass Android");
            add("rk3588s_su30pro_native iFLYTEK");
            add("S3%20Pros EEBBK");
            add("S30 YCXQ");
            add("S5 EEBBK");
            add("S5%20Pro EEBBK");
            add("S6 EEBBK");
            add("S7 EEBBK");
            add("S7u EEBBK");
            add("S8 EEBBK");
            add("S90 RYZZ");
            add("S90 S90");
            add("SH22A01 SKY-J90");
            add("T1 EEBBK");
            add("T3 EEBBK");
            add("TALIH-BK1 alps");
            add("TALIH-PD1 alps");
            add("TALIH-PD2 alps");
            add("TALIH-PD2A alps");
            add("TALIH-PD2P alps");
            add("TALIH-PDE1 alps");
            add("TC02A seewo");
            add("TX20_C10 iFLYTEK");
            add("TX20_C10Pro iFLYTEK");
            add("TX20_C10S iFLYTEK");
            add("TX20-Q20 iFLYTEK");
            add("TYE100 iFLYTEK");
            add("ud710_ck10air_native iFLYTEK");
            add("ud710_ctg30air_native iFLYTEK");
            add("ud710_sa30_native iFLYTEK");
            add("ud710_sa30_q30 iFLYTEK");
            add("ud710_sa30pro_native iFLYTEK");
            add("ums9620_ck10_native iFLYTEK");
            add("ums9620_se50_s30pro iFLYTEK");
            add("W6 JHKJ-95ZZ");
            add("X1 EEBBK");
            add("X2 EEBBK");
            add("X2P EEBBK");
            add("X3 EEBBK");
            add("XDH-25-B3 Xiaodu");
            add("XD-SDB21-2201 Xiaodu");
            add("XD-SDB21-2301 Xiaodu");
            add("XD-SDB21-2302 Xiaodu");
            add("XD-SDD15-2201 Xiaodu");
            add("XD-SDD16-2201 Xiaodu");
            add("XD-SDD16-2301 Xiaodu");
            add("XD-SDD17-2301 Xiaodu");
            add("XD-SDD24-2301 Xiaodu");
            add("XD-SDD27-2201 Xiaodu");
            add("XD-SDD27-2401 Xiaodu");
            add("XPT11 seewo");
            add("XPT21 seewo");
            add("XPV11 seewo");
            add("XTA11 seewo");
            add("XTW31 seewo");
            add("YDC015 YD");
            add("YDTX20 YD");
            add("YXP%20E16 YOUXUEPAI");
            add("YXP%20U-2403A YOUXUEPAI");
            add("ZPD1201 ZYB");
            add("ZPD1202 ZYB");
            add("ZPD1271 ZYB");
            add("ZPD1301 ZYB");
            add("ZPD1401 ZYB");
        }}.contains(model);
    }

    /**
     * Returns true at the first matching pattern, so the order of models affects only how many
     * patterns are tried, not the result. A null modelName throws NullPointerException, because
     * matches is called on it. Example: "S90 RYZZ" fails the earlier patterns and returns true at
     * .*RYZZ, while "rk3399-nextclass Android" matches none and returns false.
     */
    public static boolean isStudyMachine(String modelName){

        for(String model : models){
            if(modelName.matches(model)){
                return true;
            }
        }

        return false;
    }
}
