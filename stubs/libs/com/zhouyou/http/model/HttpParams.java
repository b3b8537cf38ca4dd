// Stand-in for com.zhouyou:rxeasyhttp's HttpParams, which no registry here serves: only what this app calls.
package com.zhouyou.http.model;

import java.util.LinkedHashMap;

/** Named parameter values, in insertion order; sent as query parameters when added as common params. */
public class HttpParams {

    /** Read by EasyHttp when the params are added as common params. */
    public final LinkedHashMap<String, String> urlParamsMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        if (key != null) {
            urlParamsMap.put(key, value);
        }
    }
}
