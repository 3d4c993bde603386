/*
 * Contract for objects that fill their own fields from a fastjson JSONObject.
 */
package com.jalvebex.mall.models;

import com.alibaba.fastjson.JSONObject;

public interface ParseResult {

    void parse(JSONObject jsonObject);

}
