/*
 * Holds the login response: the fields inherited from CommModel plus a nested DataBean with the
 * account's id, username, pet_name, school_id, school_name and mobilephone, read through getters
 * only.
 */
package com.mimerio.app_login.module;

import com.mimerio.basicres.model.CommModel;

/**
 * 登录返回
 */
public class LoginData extends CommModel {
    /**
     * There is no setter, so getData returns null whenever nothing filled this field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String username;
        private String pet_name;
        private String school_id;
        private String mobilephone;
        private String school_name;

        public String getId() {
            return id;
        }

        public String getUsername() {
            return username;
        }

        public String getPet_name() {
            return pet_name;
        }

        public String getSchool_id() {
            return school_id;
        }

        public String getMobilephone() {
            return mobilephone;
        }

        public String getSchool_name() {
            return school_name;
        }
    }
}
