// Stand-in for Tencent IM SDK (not served; a server): only what this app calls, keeping the state it reads back.
package com.tencent.imsdk;

/** App-defined payload (live-room and PK signals are sent as JSON in one of these). */
public class TIMCustomElem extends TIMElem {
    private byte[] data = new byte[0];
    private String desc = "";

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data == null ? new byte[0] : data;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc == null ? "" : desc;
    }

    @Override
    public TIMElemType getType() {
        return TIMElemType.Custom;
    }
}
