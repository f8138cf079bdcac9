// Stand-in for the OkGo library (not served); the requests themselves are made with OkHttp.
package com.lzy.okgo.model;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * String parameters of a request, in the order they were put. As in OkGo, a null key or value is
 * not kept.
 */
public class HttpParams {
    private final Map<String, String> params = new LinkedHashMap<>();

    public void put(String key, String value) {
        if (key != null && value != null) {
            params.put(key, value);
        }
    }

    /** The parameters put so far, read-only. */
    public Map<String, String> getParams() {
        return Collections.unmodifiableMap(params);
    }
}
