/*
 * Order-confirmation payload made of mostly public fields plus two private ones with accessors.
 * Gson's @SerializedName sends instNum, studentName and studentContactInformation under JSON keys
 * that differ from the field names.
 */
package com.melrevex.fxvip.bean.body;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public class ConfirmOrderBody implements ConfirmOrderInterface{
    public String address;
    public CustomerInfo customer_info;
    public String mode;
    public int pay_type;
    public String province;
    public String score;
    /**
     * A boxed Long that starts as null, so under Gson's default settings, which skip nulls, the
     * key is sent only after a value is set.
     */
    @SerializedName("hb_inst_num")
    @Nullable
    public Long instNum = null;
    public String subject;
    public String subjectType;

    /**
     * Private, so callers reach it through getStudentName and setStudentName.
     */
    @SerializedName("order_info_student_name")
    @Nullable
    private String studentName;

    @SerializedName("order_info_contact_info")
    @Nullable
    private String studentContactInformation;

    public String getStudentContactInformation() {
        return studentContactInformation;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentContactInformation(String studentContactInformation) {
        this.studentContactInformation = studentContactInformation;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    @Nullable
    public Integer sub_pay_type;
    public String year;

    /**
     * Nested holder that is serialized under customer_info.
     */
    public static class CustomerInfo {
        public int age;
        public String mobile;
        public String name;
    }
}
