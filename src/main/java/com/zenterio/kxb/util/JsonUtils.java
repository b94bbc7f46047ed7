/*
 * Thin static wrappers over fastjson that parse a JSON array into typed objects and serialize any
 * object to JSON text.
 */
package com.zenterio.kxb.util;

import com.alibaba.fastjson.JSON;

import java.util.List;

/** fastjson conversions; an empty text parses to null. */
public class JsonUtils {

    public static <T> List<T> parseArray(String json, Class<T> clazz) {
        return JSON.parseArray(json, clazz);
    }

    public static String toJSONString(Object object) {
        return JSON.toJSONString(object);
    }
}
