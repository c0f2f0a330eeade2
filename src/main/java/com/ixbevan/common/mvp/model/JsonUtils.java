/*
 * Builds a fastjson object holding the page number under "page" and the page size under "size".
 */
package com.ixbevan.common.mvp.model;

import com.alibaba.fastjson.JSONObject;

public class JsonUtils {

    public static JSONObject getPageJsonObject(int pageNo, int pageSize) {
        JSONObject pageJson = new JSONObject();
        pageJson.put("page", pageNo);
        pageJson.put("size", pageSize);
        return pageJson;
    }
}
