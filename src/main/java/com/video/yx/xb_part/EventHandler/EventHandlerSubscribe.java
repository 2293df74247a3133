package com.video.yx.xb_part.EventHandler;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a subscriber method of com.bridenia.kt_test.MyEventHandle.EventHandler: the method takes the
 * posted object as its one parameter and is registered under tag(); thread() picks the main map
 * (called on the posting thread) or the background one (called on the pool).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface EventHandlerSubscribe {
    String tag() default "";

    EventHandlerThreadType thread() default EventHandlerThreadType.MAIN;
}
