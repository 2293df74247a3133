/*
 * Generic response envelope holding a status code, a message, a timestamp and an optional obj
 * payload that defaults to null.
 */
package com.video.yx.bean

class BaseResp<T> constructor(
        val status: Int,
        val msg: String,
        val timestamp: String,
        val obj: T? = null)
