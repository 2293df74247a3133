// Stand-in for Tencent IM SDK (not served; a server): only what this app calls, keeping the state it reads back.
package com.tencent.imsdk;

public enum TIMElemType {
    Text, Custom
}
