/*
 * Distinct, consecutive int trade status codes from 0 to 9, covering states from not bought
 * through payment, shipping, completion, refund, cancellation and payment error. Because they are
 * interface fields, they are implicitly public static final constants.
 */
package com.ixbevan.common.pay.bean;

public interface CustomTradeStatus {
    /**
     * 未购买
     */
    int NOT_BUY = 0;
    /**
     * 未付款
     */
    int NOT_PAY = 1;
    /**
     * 已付款
     */
    int HAS_PAY = 2;
    /**
     * 未寄件
     */
    int NO_EXPRESS = 3;
    /**
     * 寄件中
     */
    int IN_EXPRESS = 4;
    /**
     * 已收件
     */
    int END_EXPRESS = 5;
    /**
     * 完成
     */
    int COMPLETE = 6;
    /**
     * 退款
     */
    int REFUND = 7;
    /**
     * 关闭
     */
    int CANCEL = 8;
    /**
     * 支付异常
     */
    int PAY_EXCEPTION = 9;
}
