/*
 * Adds a single status string, compared as text, to the common response.
 */
package com.mimerio.home.module;

import com.mimerio.basicres.model.CommModel;

/**
 * 用户位置验证返回，status 为 "true" 时通过
 */
public class VerifyData extends CommModel {
    private String status;

    public String getStatus() {
        return status;
    }
}
