/*
 * Pairs an item of any type with a local flag; the item is fixed at construction, while the flag
 * can change through setLocal.
 */
package com.video.yx.video.music.music;

/**
 * 列表里的一项：数据，以及是否本地资源
 */
public class EffectBody<T> {
    private T data;
    private boolean isLocal;

    public EffectBody(T data, boolean isLocal) {
        this.data = data;
        this.isLocal = isLocal;
    }

    public T getData() {
        return data;
    }

    public boolean isLocal() {
        return isLocal;
    }

    public void setLocal(boolean local) {
        isLocal = local;
    }
}
