/*
 * Holds URL query templates whose %s placeholders are filled in order, for example by
 * String.format, and appended to a base address.
 */
package com.mimerio.basezxing.api;

import com.mimerio.basiclib.retrofit.API;

public class ZxingAPI extends API {
    //课程资源列表
    public static String course_res_list =
             "?q=get_course_module_items2/%s&username=%s";

    /**
     * Takes four values in order: the id after get_file_url, then resource, item_id and username.
     */
    public static String course_res_onclick =
            "?q=get_file_url/%s&resource=%s&item_id=%s&username=%s";

    public  static String temp_course_res_list ="http://203.0.113.10:8000/lms/?q=get_course_module_items2/74124&username=10000000000";
}
