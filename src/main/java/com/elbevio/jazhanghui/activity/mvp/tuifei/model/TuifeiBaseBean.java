/*
 * Serializable refund-detail model extending BaseBean, describing one registration's refund. It
 * covers identifiers, captcha and token, refund reason, money amounts stored as ints, progress
 * timestamps as strings, extension-class counts and amounts, refundable curriculum details and
 * coupon groups. Most protected fields have plain getter and setter pairs, while newer public
 * fields are accessed directly. Only two reads derive anything: getActualAmount falls back to
 * formatting actualRefundAmount, and isStatusYiDaoZhang tests refundStatus. TuifeiStagesBean holds
 * lists of this type in refundInfo and showRefundInfo.
 */
package com.elbevio.jazhanghui.activity.mvp.tuifei.model;

import com.garrora.xes.app.common.utils.PriceUtils;
import com.elbevio.jazhanghui.activity.common.BaseBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TuifeiBaseBean extends BaseBean implements Serializable {

    /**
     * Public with no accessor, so it is null until set directly.
     */
    public String orderCostDesUrl;

    /**
     * registId and registerId below are separate fields with their own getter and setter pairs.
     * Writing one leaves the other untouched.
     */
    protected String registId;

    protected String tradeNo;

    protected String paymentOrderNo;

    protected String registerId;

    /**
     * 手机验证码
     */
    protected String phoneCaptcha;

    /**
     * Token and captcha are stored as given; no checks are made here.
     */
    protected String token;

    /**
     * 退费原因id
     */
    protected String refundReasonId;
    /**
     * 退费原因name
     */
    protected String refundReasonName;

    /**
     * 实收金额
     */
    protected int tuitionRefundFee;
    /**
     * 扣除教材费
     */
    protected int deductedTextbookFee;
    /**
     * 扣除畅听卡
     */
    protected int deductedTaxs;
    /**
     * 实退金额
     */
    protected int actualRefundAmount;

    /**
     * 退费类型（1:整体退费，2:部分退费）
     */
    protected String refundType;

    /**
     * 已上课次count
     */
    protected int curriculumCount;
    /**
     * 缺勤课次count
     */
    protected int absentCurriculumCount;

    /**
     * 期数
     */
    protected String stageNo;
    /**
     * 期数名称
     */
    protected String stageName;

    /**
     * 实付金额（分账金额）
     */
    protected int actualPayableAmount;

    /**
     * 已退款金额
     */
    protected String actualAmount;


    /**
     * 申请退款时间
     */
    protected String applyRefundTime;

    /**
     * 申请退款时间V2
     */
    protected String applyRefundTimeV2;
    /**
     * The V2 apply time is stored separately from applyRefundTime, and neither is derived from the
     * other.
     */
    public String getApplyRefundTimeV2() {
        return applyRefundTimeV2;
    }

    public void setApplyRefundTimeV2(String applyRefundTimeV2) {
        this.applyRefundTimeV2 = applyRefundTimeV2;
    }

    /**
     * 审核退款时间
     */
    protected String auditRefundTime;

    /**
     * 应分账时间
     */
    protected String submitBankTime;

    /**
     * 退费完成时间
     */
    protected String refundDoneTime;

    /**
     * 退款方式
     * "微信公众号支付，小程序支付",
     * "微信app支付"
     */
    protected String refundWay;

    /**
     * 预计退款金额
     */
    protected String shouldAmount;

    /**
     * 退款状态（2：已退款）
     */
    protected int refundStatus;

    /**
     * 期望退费金额_整数
     */
    public String price;
    /**
     * price and lastPrice are public strings without accessors, unlike the int amounts above.
     */
    public String lastPrice;
    public int goodsType;//商品类型（11视频，7礼包，8面授）
    //扩展班退款状态,extendClassRefundState == 0只是正常课退款，==1既是正常课也是扩展课
    public String extendClassRefundState;
    /**
     * feeRefundInitiated is explicitly set to 0; the other public ints get 0 from Java defaults.
     */
    public int feeRefundInitiated = 0;

    //扩展班的课程信息
    public int extendClassCurriculumCount;
    /**
     * These extension-class values parallel curriculumCount, absentCurriculumCount,
     * actualPayableAmount and actualRefundAmount as separate public ints. No method here combines
     * the two sets.
     */
    public int extendClassAbsentCurriculumCount;
    public int extendClassActualPayableAmount;
    public int extendClassActualRefundAmount;

    //可退课程详情
    public List<RefundCurriculumDetail> refundCurriculumDetail;
    //可使用优惠券列表
    public ArrayList<TypedCouponBean> couponGroups;
    //计算过后的优惠金额
    public String couponRefund;
    //支付信息
    public String payBill;
    //赠品费用扣除
    public int giftFeeDeductAmount;
    //开课时间
    public String startCurriculumTime;
    //结课时间
    public String endCurriculumTime;

    /**
     * Timestamp and id accessors store and return values unchanged, with no parsing or formatting.
     */
    public String getApplyRefundTime() {
        return applyRefundTime;
    }

    public void setApplyRefundTime(String applyRefundTime) {
        this.applyRefundTime = applyRefundTime;
    }

    public String getRefundDoneTime() {
        return refundDoneTime;
    }

    public void setRefundDoneTime(String refundDoneTime) {
        this.refundDoneTime = refundDoneTime;
    }

    public String getRefundReasonId() {
        return refundReasonId;
    }

    public void setRefundReasonId(String refundReasonId) {
        this.refundReasonId = refundReasonId;
    }

    public String getRefundReasonName() {
        return refundReasonName;
    }

    public void setRefundReasonName(String refundReasonName) {
        this.refundReasonName = refundReasonName;
    }

    public String getPhoneCaptcha() {
        return phoneCaptcha;
    }

    public void setPhoneCaptcha(String phoneCaptcha) {
        this.phoneCaptcha = phoneCaptcha;
    }

    public String getRegisterId() {
        return registerId;
    }

    public void setRegisterId(String registerId) {
        this.registerId = registerId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getRegistId() {
        return registId;
    }

    public void setRegistId(String registId) {
        this.registId = registId;
    }

    public String getPaymentOrderNo() {
        return paymentOrderNo;
    }

    public void setPaymentOrderNo(String paymentOrderNo) {
        this.paymentOrderNo = paymentOrderNo;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public String getRefundType() {
        return refundType;
    }

    public void setRefundType(String refundType) {
        this.refundType = refundType;
    }

    public String getRefundWay() {
        return refundWay;
    }

    public void setRefundWay(String refundWay) {
        this.refundWay = refundWay;
    }

    public int getCurriculumCount() {
        return curriculumCount;
    }

    public void setCurriculumCount(int curriculumCount) {
        this.curriculumCount = curriculumCount;
    }

    public int getAbsentCurriculumCount() {
        return absentCurriculumCount;
    }

    public void setAbsentCurriculumCount(int absentCurriculumCount) {
        this.absentCurriculumCount = absentCurriculumCount;
    }

    public int getActualPayableAmount() {
        return actualPayableAmount;
    }

    public void setActualPayableAmount(int actualPayableAmount) {
        this.actualPayableAmount = actualPayableAmount;
    }

    public int getTuitionRefundFee() {
        return tuitionRefundFee;
    }

    public void setTuitionRefundFee(int tuitionRefundFee) {
        this.tuitionRefundFee = tuitionRefundFee;
    }

    public int getDeductedTextbookFee() {
        return deductedTextbookFee;
    }

    public void setDeductedTextbookFee(int deductedTextbookFee) {
        this.deductedTextbookFee = deductedTextbookFee;
    }

    public int getDeductedTaxs() {
        return deductedTaxs;
    }

    public void setDeductedTaxs(int deductedTaxs) {
        this.deductedTaxs = deductedTaxs;
    }

    public int getActualRefundAmount() {
        return actualRefundAmount;
    }

    public void setActualRefundAmount(int actualRefundAmount) {
        this.actualRefundAmount = actualRefundAmount;
    }

    public String getStageNo() {
        return stageNo;
    }

    public void setStageNo(String stageNo) {
        this.stageNo = stageNo;
    }

    public String getStageName() {
        return stageName;
    }

    public void setStageName(String stageName) {
        this.stageName = stageName;
    }

    /**
     * Only null triggers the fallback; an empty string is returned as is. Example: actualAmount
     * null and actualRefundAmount 1250 returns PriceUtils.formatDoublePriceWithZero(1250), while
     * actualAmount "" returns "".
     */
    public String getActualAmount() {
        if(actualAmount==null){
            return PriceUtils.formatDoublePriceWithZero(actualRefundAmount);
        }else{
            return actualAmount;
        }
    }

    public void setActualAmount(String actualAmount) {
        this.actualAmount = actualAmount;
    }

    public int getRefundStatus() {
        return refundStatus;
    }

    public void setRefundStatus(int refundStatus) {
        this.refundStatus = refundStatus;
    }

    public String getSubmitBankTime() {
        return submitBankTime;
    }

    public void setSubmitBankTime(String submitBankTime) {
        this.submitBankTime = submitBankTime;
    }

    public String getAuditRefundTime() {
        return auditRefundTime;
    }

    public void setAuditRefundTime(String auditRefundTime) {
        this.auditRefundTime = auditRefundTime;
    }

    public String getShouldAmount() {
        return shouldAmount;
    }

    public void setShouldAmount(String shouldAmount) {
        this.shouldAmount = shouldAmount;
    }

    /**
     * True only when refundStatus is exactly 2. The default 0 and every other value give false.
     */
    public boolean isStatusYiDaoZhang() {
        return refundStatus == 2;
    }
}
