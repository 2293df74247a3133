/*
 * Holds a mutable string map and a mutable type string together.
 */
package com.video.yx.study.event

class BuyLessonsEvent(var map:Map<String,String>,var type:String) {
}
