/*
 * Public-field holder for an address entry, in which is_default is an int rather than a boolean.
 */
package com.melrevex.fxvip.bean.body;

public class AddressBody {
    public String area;
    public String city;
    public int is_default;
    public String location;
    public String mobile;
    public String name;
    public String province;
}
