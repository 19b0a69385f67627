package com.ray.common.util;

import com.alibaba.fastjson.JSONArray;

/** Example lists last loaded from the server; null until then. */
public class Constance {
    public static JSONArray imageExamples;
    public static JSONArray indexVideoExamples;
    public static JSONArray tabVideoExamples;
}
