package com.v8090.dev.http.model;

import java.util.LinkedHashMap;

/**
 * 请求头
 */
public class HttpHeaders extends LinkedHashMap<String, String> {
}
