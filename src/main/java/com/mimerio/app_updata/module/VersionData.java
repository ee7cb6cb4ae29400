/*
 * Holds the version-check response: CommModel's fields plus a DataBean with version_code,
 * client_version, update_desc, update_method and apk_url, all strings read through getters.
 */
package com.mimerio.app_updata.module;

import com.mimerio.basicres.model.CommModel;

/**
 * 版本检查返回
 */
public class VersionData extends CommModel {
    /**
     * With no setter, getData returns null when this field was never filled.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Kept as a string, so a numeric comparison must parse it first.
         */
        private String version_code;
        private String client_version;
        private String update_desc;
        private String update_method;
        private String apk_url;

        public String getVersion_code() {
            return version_code;
        }

        public String getClient_version() {
            return client_version;
        }

        public String getUpdate_desc() {
            return update_desc;
        }

        public String getUpdate_method() {
            return update_method;
        }

        public String getApk_url() {
            return apk_url;
        }
    }
}
