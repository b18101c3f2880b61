package com.alipay.sdk.app;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Billing stand-in for the Alipay SDK's PayTask (the Alipay SDK can't be had): it answers unpaid
 * ("4000"). Only a test's own call to answerNextPaid() makes the next payment answer paid
 * ("9000"); then, as Alipay does, it first tells the merchant's notify_url of the paid order.
 */
public class PayTask {

    private static volatile boolean nextPaid;

    public PayTask(Activity activity) {
    }

    /** For tests only: the next payment is paid. */
    public static void answerNextPaid() {
        nextPaid = true;
    }

    /**
     * showPayLoading is ignored and no cashier screen opens; the answer depends only on
     * answerNextPaid and the notify POST.
     */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        if (!nextPaid) {
            result.put("resultStatus", "4000");
            result.put("memo", "订单支付失败");
            return result;
        }
        nextPaid = false;
        Map<String, String> order = new HashMap<>();
        for (String pair : orderInfo.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                order.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        JsonObject biz = JsonParser.parseString(order.get("biz_content")).getAsJsonObject();
        String tradeNo = biz.get("out_trade_no").getAsString();
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(order.get("notify_url")).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(("out_trade_no=" + URLEncoder.encode(tradeNo, StandardCharsets.UTF_8)
                        + "&trade_status=TRADE_SUCCESS").getBytes(StandardCharsets.UTF_8));
            }
            connection.getResponseCode();
            connection.disconnect();
        } catch (IOException e) {
            result.put("resultStatus", "6002");
            result.put("memo", "网络连接出错");
            return result;
        }
        result.put("resultStatus", "9000");
        result.put("memo", "");
        // Only out_trade_no, not the signed alipay_trade_app_pay_response JSON that the SDK
        // returns.
        result.put("result", "{\"out_trade_no\":\"" + tradeNo + "\"}");
        return result;
    }
}
