/*
 * Splits the query part of a URL into a map of decoded names and values. Text before '?' and after
 * '#' is ignored, and a URL without '?' gives an empty map.
 */
package com.zenmevan.util;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

/**
 * 解析 url 中的参数
 */
public class UrlParamsParser {

    public static Map<String, String> parseParams(String url) {
        Map<String, String> params = new HashMap<String, String>();
        if (url == null) {
            return params;
        }
        int start = url.indexOf('?');
        if (start < 0) {
            return params;
        }
        String query = url.substring(start + 1);
        int hash = query.indexOf('#');
        if (hash >= 0) {
            query = query.substring(0, hash);
        }
        // Example: "x?a=1&b&a=2#top" gives {a=2, b=""}. A repeated name keeps its last value, and
        // empty pairs from "&&" are skipped.
        for (String pair : query.split("&")) {
            if (pair.length() == 0) {
                continue;
            }
            int eq = pair.indexOf('=');
            if (eq < 0) {
                params.put(Uri.decode(pair), "");
            } else {
                // Only the first '=' splits the pair, so "k=a=b" maps k to "a=b".
                params.put(Uri.decode(pair.substring(0, eq)), Uri.decode(pair.substring(eq + 1)));
            }
        }
        return params;
    }
}
