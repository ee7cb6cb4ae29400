/*
 * Base for the response classes: a status code and a message, both strings readable only through
 * getters.
 */
package com.mimerio.basicres.model;

/**
 * 通用返回：状态码和提示，各接口的返回在此之上加各自的数据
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
