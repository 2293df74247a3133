/*
 * Delivers messages by tag to registered objects, using reflection over methods marked
 * EventHandlerSubscribe. Registering scans an object's own declared methods and files the object
 * under each tag: MAIN methods go in one map, every other thread type in a second. post calls
 * matching MAIN methods on the caller's thread. postInBackground submits one MyPostTask per
 * subscriber to a pool. Both paths rescan methods when delivering and call only those whose first
 * parameter class equals the message's class.
 */
package com.bridenia.kt_test.MyEventHandle

import com.video.yx.xb_part.EventHandler.EventHandlerSubscribe
import com.video.yx.xb_part.EventHandler.EventHandlerThreadType
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class EventHandler {


    /**
     * Maps a tag to the objects that have MAIN subscriber methods with that tag. An object is
     * added once per tag.
     */
    private val mapAnnotation = LinkedHashMap<String,MutableList<Any>>()
    /**
     * Same layout as mapAnnotation, but for objects whose subscriber methods use any thread type
     * other than MAIN; only postInBackground reads it.
     */
    private val mapAnnotationBack = LinkedHashMap<String,MutableList<Any>>()


    /**
     * The cached pool grows a thread for each concurrent task and reuses idle ones; nothing here
     * shuts it down.
     */
    private val service: ExecutorService = Executors.newCachedThreadPool()



    /** 注册单例事件 */
    @Synchronized fun register(resource: Any) {
        // The object is filed first, then every object under every tag is logged, so an object
        // listed under two tags is logged twice.
        getObjectAnnotation(resource)
        for (map in mapAnnotation.entries){
            for(eve in map.value){
                println("EventHandler_" + "目前注册的class有： " + " ${eve.javaClass.simpleName}  " )
            }
        }

    }


    /** 解除注册 */
    @Synchronized fun unRegister(resource: Any) {

        for(map1 in mapAnnotation.entries){
            // Removal matches by equals, and a tag whose list becomes empty stays as a key.
            if(map1.value.removeAll { it == resource }){
                println("EventHandler_" + "UN_" + "解除注册： " + " ${resource.javaClass.simpleName}  " )
            }
        }

        for(map2 in mapAnnotationBack.entries){
            if(map2.value.removeAll { it == resource }){
                println("EventHandler_" + "UN_BACK_" + "解除注册： " + " ${resource.javaClass.simpleName}  " )
            }
        }
    }

    /**  发送消息给 MAIN 类型的订阅方法（在调用线程中同步执行）  */
    @Synchronized fun post(any: Any,tag:String) {
        postMessage(any,tag)
    }


    /**  发送消息给 android 后台线程  */
    @Synchronized fun postInBackground(postMessageItem: Any,tag:String) {

        val objMessage = postMessageItem
        var list:List<MyPostTask>? = null

        // Builds one task per background subscriber of this tag; a tag with no entry yields null,
        // so nothing is submitted.
        list = mapAnnotationBack[tag]?.map { MyPostTask(objMessage,it,tag) }

        if(list != null){
            for (item in list){
                // The returned futures are discarded, so an exception thrown by a subscriber stays
                // inside its future and is never seen here.
                service.submit(item)
            }
        }

    }

    /** 发送消息到某个方法 */
    private fun postMessage(data: Any,tag: String) {
        var list:MutableList<Any>? = null


        list = mapAnnotation[tag]


        if(list != null){
            for (objtem in list){

                val method = objtem.javaClass.declaredMethods

                for (item in method) {

                    val sub = item.getAnnotation(EventHandlerSubscribe::class.java)
                    if (sub != null && sub.tag == tag && sub.thread == EventHandlerThreadType.MAIN) {
                        val pt = item.getParameterTypes()
                        if (pt[0] != null) {
                            // This needs an exact class match, so a subclass instance is not
                            // delivered. Only MAIN methods with this tag that take this class
                            // are called.
                            if (pt[0] == data.javaClass){
                                // Runs on the calling thread while the instance lock is held, so a
                                // second post waits until every subscriber of the first has
                                // returned.
                                item.invoke(objtem, data)
                            }
                        }
                    }
                }
            }
        }
    }



    /** 获取注册器内的订阅方法list */
    private fun getObjectAnnotation(data: Any) {
        val method = data.javaClass.declaredMethods
        //getDeclaredMethods()获得本类声明的所有方法（private、public 等），不含父类的方法
        for (item in method) {

            var sub = item.getAnnotation(EventHandlerSubscribe::class.java)
            if(sub != null){

                if (sub.thread == EventHandlerThreadType.MAIN){

                    if(mapAnnotation[sub.tag] != null){
                        // The contains check keeps an object listed once per tag, even when it
                        // declares several methods with that tag.
                        if (mapAnnotation[sub.tag]?.contains(data) == false) mapAnnotation[sub.tag]?.add(data)
                    }else{
                        mapAnnotation[sub.tag] =  mutableListOf()
                        mapAnnotation[sub.tag]?.add(data)
                    }
                }else{
                    if(mapAnnotationBack[sub.tag] != null){

                        if (mapAnnotationBack[sub.tag]?.contains(data) == false) mapAnnotationBack[sub.tag]?.add(data)
                    }else{

                        mapAnnotationBack[sub.tag] =  mutableListOf()
                        mapAnnotationBack[sub.tag]?.add(data)
                    }
                }
            }
        }
    }

    /** 伴生对象 */
    companion object {

        /**
         * lazy builds the single shared instance on the first read of default, using lazy's
         * default synchronized initialization.
         */
        private val eventBus: EventHandler by lazy {
            EventHandler()
        }

        val default: EventHandler
            get() = eventBus
    }
}
