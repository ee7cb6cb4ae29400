package com.mimerio.app_login.module;

/**
 * 登录返回
 */
public class LoginData {
    private String code;
    private String msg;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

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
