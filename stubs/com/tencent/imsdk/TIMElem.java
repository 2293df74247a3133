// Stand-in for Tencent IM SDK (not served; a server): only what this app calls, keeping the state it reads back.
package com.tencent.imsdk;

/** One part of a message. */
public abstract class TIMElem {
    public abstract TIMElemType getType();
}
