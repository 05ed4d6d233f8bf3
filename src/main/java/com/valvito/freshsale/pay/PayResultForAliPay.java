/*
 * Copies the three keys of Alipay's payV2 result map into fields; toString joins them into one
 * line.
 */
package com.valvito.freshsale.pay;

import java.util.Map;

/**
 * 支付宝 PayTask.payV2 返回的结果：resultStatus（9000 为成功）、result、memo
 */
public class PayResultForAliPay {

    private String resultStatus;
    private String result;
    private String memo;

    public PayResultForAliPay(Map<String, String> rawResult) {
        // A null map leaves resultStatus, result and memo all null; absent keys likewise give
        // null.
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
