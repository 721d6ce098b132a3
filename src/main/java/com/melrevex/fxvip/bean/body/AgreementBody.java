/*
 * Public fields describing an agreement by link, name and uuid, plus a person's name, mobile, ID
 * number and address.
 */
package com.melrevex.fxvip.bean.body;

public class AgreementBody {
    public String address;
    public String agreement_link;
    public String agreement_name;
    public String agreement_uuid;
    public String id_number;
    public String mobile;
    public String name;
}
