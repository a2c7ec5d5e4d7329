/*
 * Status fields shared by API answers; SimpleHttpCallback treats rsp_code 0 as success, and 0 is
 * also the value when the key is absent.
 */
package com.commonlib.entity;

public class BaseEntity {
    private int rsp_code;
    private String rsp_msg;

    public int getRsp_code() {
        return rsp_code;
    }

    public String getRsp_msg() {
        return rsp_msg;
    }
}
