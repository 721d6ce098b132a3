/*
 * Wraps Alipay's raw payment result map as three strings, of which only resultStatus has a getter;
 * toString shows all three.
 */
package com.melrevex.fxvip.pay;

import java.util.Map;

/**
 * The result map of Alipay's PayTask.payV2: resultStatus (9000 paid, 6001 cancelled, 6002 network
 * error, ...), result and memo.
 */
public class AliPayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public AliPayResult(Map<String, String> rawResult) {
        // A null map leaves all three fields null, and toString then prints null in each brace
        // pair. A missing key likewise gives null.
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

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
