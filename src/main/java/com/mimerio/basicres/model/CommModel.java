package com.mimerio.basicres.model;

/**
 * 通用返回：状态码和提示
 */
public class CommModel {
    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
