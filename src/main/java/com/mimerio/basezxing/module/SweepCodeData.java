package com.mimerio.basezxing.module;

/**
 * 教室、维保设备扫码查询返回
 */
public class SweepCodeData {
    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
