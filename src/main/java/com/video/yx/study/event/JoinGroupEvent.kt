/*
 * Carries one mutable type string and nothing else.
 */
package com.video.yx.study.event

class JoinGroupEvent(var type:String) {
}
