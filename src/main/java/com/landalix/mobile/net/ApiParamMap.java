package com.landalix.mobile.net;

import java.util.LinkedHashMap;

/**
 * Request parameters in the order they were put.
 */
public class ApiParamMap extends LinkedHashMap<String, ApiParamMap.ParamData> {

    public static class ParamData {
        public final String value;

        public ParamData(String value) {
            this.value = value;
        }
    }
}
