/*
 * Holds an order number plus device, network, location and account fields. Every field except
 * order_no starts as null, so only the values that are set explicitly carry data.
 */
package com.melrevex.fxvip.bean.body;

public class DXMOrderBody {
    public String android_api_level = null;
    public String android_id = null;
    public String curr_wifi_finger = null;
    public String idfa = null;
    public String imei = null;
    public String ip = null;
    public String latitude = null;
    public String longitude = null;
    public String mobile = null;
    public String order_no;
    public String username = null;
    public String wifi_finger = null;
}
