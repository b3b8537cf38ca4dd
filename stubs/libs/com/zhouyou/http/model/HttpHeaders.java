// Stand-in for com.zhouyou:rxeasyhttp's HttpHeaders, which no registry here serves: only what this app calls.
package com.zhouyou.http.model;

import java.util.LinkedHashMap;

/** Named header values, in insertion order; a second put of a name replaces its value. */
public class HttpHeaders {

    /** Read by EasyHttp when the headers are added as common headers. */
    public final LinkedHashMap<String, String> headersMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        if (key != null) {
            headersMap.put(key, value);
        }
    }
}
