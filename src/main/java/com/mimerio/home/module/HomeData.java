/*
 * Response for a list of users at the same school: the common code and message plus a list of user
 * records.
 */
package com.mimerio.home.module;

import com.mimerio.basicres.model.CommModel;

import java.util.List;

/**
 * 同校用户列表返回
 */
public class HomeData extends CommModel {
    /**
     * Null if nothing set the field; callers should check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One user record; every field is a string, readable only through its getter.
     */
    public static class DataBean {
        private String id;
        private String pet_name;
        private String url_image;
        private String password;
        private String school_id;

        public String getId() {
            return id;
        }

        public String getPet_name() {
            return pet_name;
        }

        public String getUrl_image() {
            return url_image;
        }

        public String getPassword() {
            return password;
        }

        public String getSchool_id() {
            return school_id;
        }
    }
}
