/*
 * clearTab only calls initSchoolTab, which returns this same object and does nothing else.
 */
package com.mimerio.basicres.db;

public class DBUtil {
    public void clearTab() {
        initSchoolTab();
    }

    public DBUtil initSchoolTab() {
        return this;
    }

}
