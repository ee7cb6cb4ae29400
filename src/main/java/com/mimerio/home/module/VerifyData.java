package com.mimerio.home.module;

/**
 * 用户位置验证返回，status 为 "true" 时通过
 */
public class VerifyData {
    private String code;
    private String msg;
    private String status;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getStatus() {
        return status;
    }
}
