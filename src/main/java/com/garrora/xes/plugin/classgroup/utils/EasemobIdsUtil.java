/*
 * Converts business ids to and from a numeric form: a 2-digit type code, the area code zero-padded
 * to 6 digits, then the id itself. Ids of exactly 32 hex characters pass through unchanged in both
 * directions, and public-account ids pass through without any checks. isNeedConvert and
 * convertEasemobLoginCodeId use the same test for an id that is already encoded: a known type code
 * in the first two digits and an area code somewhere in digits 3 to 8. The array and list
 * overloads call the single-value methods for each element, and convertBusinessId reverses the
 * encoding by dropping the 8-digit prefix.
 */
package com.garrora.xes.plugin.classgroup.utils;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Pattern;

public class EasemobIdsUtil{

    /**
     * From 1 to 32 hex characters. Both matches() and an explicit length check are used against it
     * below.
     */
    private static final String REGEX_CHAR_AND_NUMBER = "[a-fA-F0-9]{1,32}";
    /**
     * From 1 to 20 decimal digits. This is the plain-id range that convertEasemobLoginCodeId will
     * accept for encoding.
     */
    private static final String REGEX_NUMBER = "[0-9]{1,20}";

    /**
     * An encoded numeric id: the 8-digit type and area prefix and 1 to 20 digits of the id.
     */
    private static final String REGEX_CODE_NUMBER = "[0-9]{1,28}";

    private static final Pattern PATTERN_CHAR_AND_NUMBER = Pattern.compile(REGEX_CHAR_AND_NUMBER);
    private static final Pattern PATTERN_NUMBER = Pattern.compile(REGEX_NUMBER);
    private static final Pattern PATTERN_CODE_NUMBER = Pattern.compile(REGEX_CODE_NUMBER);

    /**
     * Accepted area codes. convertEasemobLoginCodeId tests the caller's area code for an exact
     * match through AREA_SET, while isContainAreaCode searches this array for substrings.
     */
    private static final String[] AREA_CODES = { "010", "0571", "025", "028",
            "027", "029", "020", "021", "022", "0755", "0371", "0351", "0512",
            "023", "024", "0532", "0311", "0531", "0731", "0580", "0482",
            "0483", "0478", "0477", "0479", "0474", "0473", "0476", "0475",
            "0573", "0572", "0575", "0574", "0577", "0576", "0579", "0701",
            "0578", "0998", "0851", "0570", "0999", "0852", "0853", "0854",
            "0994", "0855", "0471", "0995", "0856", "0472", "0996", "0857",
            "0997", "0858", "0470", "0990", "0859", "0991", "0992", "0993",
            "0469", "0468", "0467", "0711", "0710", "0464", "0564", "0717",
            "0563", "0716", "0562", "0719", "0561", "0718", "0568", "0713",
            "0712", "0566", "0715", "0565", "0714", "0312", "0313", "0314",
            "0315", "0310", "0316", "0317", "0318", "0319", "0452", "0451",
            "0454", "0453", "0456", "0455", "0458", "0457", "0599", "0459",
            "0598", "0595", "0594", "0597", "0596", "0976", "0873", "0592",
            "0977", "0874", "0593", "0875", "0979", "0876", "0591", "0870",
            "0871", "0872", "0970", "0971", "0972", "0877", "0973", "0878",
            "0974", "0879", "0975", "0941", "0335", "0943", "0530", "0437",
            "0438", "0533", "0439", "0534", "0745", "0535", "0746", "0433",
            "0536", "0743", "0434", "0537", "0744", "0435", "0538", "0436",
            "0539", "0431", "0432", "0951", "0812", "0953", "0952", "0813",
            "0816", "0818", "0817", "00852", "00853", "0955", "0954", "0756",
            "0523", "0757", "0429", "0758", "0759", "0427", "0752", "0527",
            "0753", "0754", "0421", "0750", "0751", "0827", "0826", "0825",
            "0357", "0356", "0359", "0358", "0353", "0352", "0355", "0354",
            "0415", "0554", "0416", "0555", "0417", "0556", "0418", "0557",
            "0724", "0419", "0550", "0551", "0552", "0553", "0728", "0410",
            "0411", "0558", "0412", "0559", "0722", "0413", "0414", "0838",
            "0837", "0839", "0834", "0833", "0931", "0836", "0930", "0835",
            "0349", "0933", "0830", "0932", "0935", "0832", "0934", "0831",
            "0937", "0936", "0939", "0938", "0350", "0631", "0734", "0546",
            "0632", "0735", "0543", "0633", "0736", "0634", "0737", "0738",
            "0739", "0635", "0730", "0919", "0912", "0913", "0911", "0916",
            "0917", "0914", "0915", "0790", "0791", "0799", "0798", "0797",
            "0796", "0795", "0794", "0793", "0792", "0908", "0909", "0901",
            "0902", "0903", "0906", "0760", "0762", "0519", "0518", "0517",
            "0763", "0668", "0516", "0766", "0515", "0514", "0768", "0513",
            "0511", "0769", "0510", "0660", "0663", "0662", "00886", "0773",
            "0772", "0771", "0770", "0777", "0776", "0775", "0774", "0779",
            "0778", "0888", "0391", "0393", "0392", "0395", "0394", "0883",
            "0887", "0692", "0886", "0691", "0398", "0396", "0894", "0893",
            "0892", "0891", "0898", "0897", "0896", "0895", "0370", "0373",
            "0372", "0378", "0379", "0376", "0377", "0374", "0375" };
    /**
     * Exact-match lookup set, filled from AREA_CODES once in the static block below.
     */
    private static final Set<String> AREA_SET = new HashSet<String>();
    static {
        Collections.addAll(AREA_SET, AREA_CODES);

    }

    /**
     * Returns true when any listed area code occurs anywhere inside str, not only when str equals
     * one. For example, "000010" matches because it contains "010". A null input gives false.
     */
    private static boolean isContainAreaCode(String str) {
        if (str == null) {
            return false;
        }
        for (String areacode : AREA_CODES) {
            if (str.contains(areacode)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true only for a digit string of 1 to 20 characters that is not already encoded. It
     * returns false for null, empty, non-digit, 32-character or longer values. Example: "1741"
     * gives true. "010000101741" gives false because "01" is TEACHER and "000010" contains "010".
     */
    public static boolean isNeedConvert(String businessId) {
        if (businessId == null) {
            return false;
        }
        // 验证是否是有效的值    若满足两个正则表达式的规则，则认为是有效的值
        if (PATTERN_CHAR_AND_NUMBER.matcher(businessId).matches() && businessId.length() <= 32) {
            if (businessId.length() == 32) {
                return false;
            }
            else if (!PATTERN_NUMBER.matcher(businessId).matches()) {
                return false;
            }
            // 判断是纯数字字符
            if (businessId.length() > 8) {
                // The first two characters are taken as a possible type code and the next six as a
                // possible padded area code.
                String code = businessId.substring(0, 2);
                String areacode = businessId.substring(2, 8);
                // 前两位是业务类型且第3到8位含地区码时，说明已转换过，无需再转换
                return BusinessType.getBusinessTypeByCode(code) == null || !isContainAreaCode(areacode);
            }
            return true;
        }
        return false;

    }

    /**
     * 生成环信专用的编码id
     *
     * @param businessId 背景id
     * @param areaCode 区域码【如010】
     * @param businessType 业务类型
     */
    public static String convertEasemobLoginCodeId(String businessId, String areaCode, BusinessType businessType)
            throws Exception {

        // Null or empty arguments are rejected before any other check.
        if (isEmpty(businessId)) {
            throw new Exception("Input parameter [businessId] is null, please check it.");
        }
        if (isEmpty(areaCode)) {
            throw new Exception("Input parameter [areaCode] is null, please check it.");
        }
        if (businessType == null) {
            throw new Exception("Input parameter [businessType] is null, please check it.");
        }

        // A public-account id is returned as given, before the format and area-code checks.
        if (BusinessType.PUBLICACCOUNT == businessType) {
            return businessId;
        }

        // The id must be 1 to 32 hex characters, otherwise an exception is thrown.
        if (!PATTERN_CHAR_AND_NUMBER.matcher(businessId).matches() || businessId.length() > 32) {

            throw new Exception("Input parameter [businessId] is not a valid value!");
        }

        // The area code must be an exact entry in the list. "010" passes, but "10" fails even
        // though the padding below would produce the same digits.
        if (!AREA_SET.contains(areaCode)) {
            throw new Exception(
                    "Input parameter [areaCode] is not bcm_in national area codes! Please enter the correct code.");
        }

        // 验证是否是有效的值    若满足两个正则表达式的规则，则认为是有效的值
        if (businessId.length() == 32) { // 如果是32位的值，则说明没有截位，直接返回即可
            return businessId;
        }
        else if (!PATTERN_NUMBER.matcher(businessId).matches()) {
            throw new Exception("Input parameter [businessId] is not a valid value!");
        }
        String type = businessType.getCode();
        if (businessId.length() > 8) {
            String code = businessId.substring(0, 2);
            String areacode = businessId.substring(2, 8);
            // 前两位是业务类型且第3到8位含地区码时，说明已转换过，原样返回
            if (BusinessType.getBusinessTypeByCode(code) != null && isContainAreaCode(areacode)) {
                return businessId;
            }
        }
        // Both codes are parsed as integers and re-padded. Example: type "01", area "010" and id
        // "1741" give "01" + "000010" + "1741" = "010000101741". convertBusinessId turns that back
        // into "1741".
        return String.format("%02d%06d%s", Integer.valueOf(type), Integer.valueOf(areaCode), businessId);
    }

    /**
     * 批量生成环信专用的编码id
     *
     * @param businessIds 前台传入的背景id
     * @param areaCode 区域码【如010】
     * @param businessType 业务类型
     */
    public static String[] convertEasemobLoginCodeId(String[] businessIds, String areaCode,
                                                     BusinessType businessType)
            throws Exception {
        // A null or empty array gives null, not an empty array.
        if (businessIds == null) {
            return null;
        }

        if (businessIds.length == 0) {
            return null;
        }

        String[] eids = new String[businessIds.length];

        // Elements are converted in order. The first element that throws aborts the whole batch,
        // and no partial array is returned.
        for (int i = 0; i < businessIds.length; i++) {

            eids[i] = convertEasemobLoginCodeId(businessIds[i], areaCode, businessType);
        }
        return eids;
    }

    /**
     * A null list gives null. Otherwise the list is converted through the array overload.
     */
    public static List<String> convertEasemobLoginCodeId(List<String> businessIds, String areaCode,
                                                        BusinessType businessType)
            throws Exception {
        if (businessIds == null) {
            return null;
        }

        String[] objs =
                convertEasemobLoginCodeId(businessIds.toArray(new String[0]), areaCode, businessType);

        // Arrays.asList returns a fixed-size list backed by the result array, so add and remove
        // are not supported.
        return Arrays.asList(objs);
    }

    /**
     * 还原成之前的编码id对象
     *
     * @param easemobLoginCodeId 环信编码id
     */
    public static String convertBusinessId(String easemobLoginCodeId) throws Exception {

        if (isEmpty(easemobLoginCodeId)) {
            throw new Exception("Input parameter [easemobLoginCodeId] is null, please check it.");
        }

        // 验证是否是有效的值    若满足两个正则表达式的规则，则认为是有效的值
        if (!PATTERN_CHAR_AND_NUMBER.matcher(easemobLoginCodeId).matches() || easemobLoginCodeId.length() > 32) {
            throw new Exception("Input parameter [easemobLoginCodeId] is not a valid value!");
        }
        if (easemobLoginCodeId.length() == 32) {
            return easemobLoginCodeId; // 32位的值未经转换, 原样返回
        }
        else if (!PATTERN_CODE_NUMBER.matcher(easemobLoginCodeId).matches()) {
            throw new Exception("Input parameter [easemobLoginCodeId] is not a valid value!");
        }

        // Values of 9 to 28 digits lose their first 8 characters, and that prefix is not checked
        // against a type or area code. Example: "010000101741" gives "1741". Values of 8 or fewer
        // digits come back unchanged.
        if (easemobLoginCodeId.length() > 8) {
            return easemobLoginCodeId.substring(8);
        }
        else {
            return easemobLoginCodeId;
        }
    }

    /**
     * Same null and empty-array handling as the encoding batch. One invalid element throws for the
     * whole array.
     */
    public static String[] convertBusinessId(String[] easemobLoginCodeIds) throws Exception {

        if (easemobLoginCodeIds == null) {
            return null;
        }
        if (easemobLoginCodeIds.length == 0) {
            return null;
        }

        String[] bids = new String[easemobLoginCodeIds.length];

        for (int i = 0; i < easemobLoginCodeIds.length; i++) {
            bids[i] = convertBusinessId(easemobLoginCodeIds[i]);
        }

        return bids;
    }

    public static List<String> convertBusinessId(List<String> easemobLoginCodeIds) throws Exception {
        if (easemobLoginCodeIds == null) {
            return null;
        }
        String[] objs = convertBusinessId(easemobLoginCodeIds.toArray(new String[0]));
        return Arrays.asList(objs);

    }


    /**
     * Returns true for null or zero length. Whitespace counts as content.
     */
    private static boolean isEmpty(CharSequence str) {
        if (str == null || str.length() == 0) {
            return true;
        }
        else {
            return false;
        }

    }

    /**
     * Runs sample conversions and prints each result. Each call is in its own try block, so an
     * exception from one does not stop the rest. For example, "1741a" and the 34-character value
     * throw, while "1741" and the 32-character value come back unchanged.
     */
    public static void main(String[] args) throws Exception {
        System.out.println("转换测试方法！");
        try {
            System.out.println(EasemobIdsUtil.convertEasemobLoginCodeId(UUID.randomUUID().toString().replaceAll("-", ""),
                    "010", BusinessType.TEACHER));
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        try {
            System.out.println(EasemobIdsUtil.convertEasemobLoginCodeId("1741", "010", BusinessType.TEACHER));
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        try {
            System.out.println(EasemobIdsUtil.convertEasemobLoginCodeId("1741a", "010", BusinessType.TEACHER));
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        try {
            System.out.println(EasemobIdsUtil.convertBusinessId("010000101741"));
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        try {
            System.out.println(EasemobIdsUtil.convertBusinessId("010000101741a"));
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        try {
            System.out.println(EasemobIdsUtil.convertBusinessId("5c00be9a18d24ff286d134a9132b2a41"));
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        try {
            System.out.println(EasemobIdsUtil.convertBusinessId("5c00be9a18d"));
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        try {
            System.out.println(EasemobIdsUtil.convertBusinessId("1741"));
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        try {
            System.out.println(EasemobIdsUtil.convertBusinessId("5c00be9a18d24ff286d134a9132b2a4100"));
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        // These are the type-code and padded-area-code segments of the encoded sample
        // "010000101741".
        System.out.println("01");
        System.out.println("000010");

        try {
            // This input is already encoded (TEACHER type and "010" area), so it is printed
            // unchanged.
            System.out.println(EasemobIdsUtil.convertEasemobLoginCodeId("010000101741", "010", BusinessType.TEACHER));
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * code is both the 2-digit encoding prefix and the lookup key for getBusinessTypeByCode. sign
     * and title are not read in this file.
     */
    public enum BusinessType {
        /**
         * 老师业务类型
         */
        TEACHER("01", "T", "老师业务类型"),
        /**
         * 学生业务类型
         */
        STUDENT("02", "S", "学生业务类型"),
        /**
         * 公众号业务类型
         */
        PUBLICACCOUNT("03", "P", "公众号业务类型"),;

        private final String code;
        private final String sign;
        private final String title;

        private BusinessType(String code, String sign, String title) {
            this.code = code;
            this.sign = sign;
            this.title = title;
        }

        public String getCode() {
            return code;
        }

        public String getTitle() {
            return title;
        }

        public String getSign() {
            return sign;
        }

        /**
         * Linear search with exact string equality. "1" does not match "01", and null or an
         * unknown code gives null.
         */
        public static BusinessType getBusinessTypeByCode(String code) {
            if (code == null) {
                return null;
            }
            for (BusinessType bt : BusinessType.values()) {
                if (bt.getCode().equals(code)) {
                    return bt;
                }
            }
            return null;
        }

    }


}
