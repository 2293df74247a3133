/*
 * Gives each chat event in a live room a string code; getByValue scans all constants in order and
 * maps a received code back to its constant, returning null for unmatched codes such as "4", "5"
 * or null.
 */
package com.video.yx.newlive.emnu;

public enum MsgType
{
    //进入直播间
    ENUM_ENTER_LIVE_ROOM("0"),
	
    //退出直播间
    ENUM_EXIT_LIVE_ROOM("1"),
	
    //解除禁言
    ENUM_REMOVE_BANNED("2"),

    //单个禁言
    ENUM_SHUT_UP("3"),

    //踢出直播间
    ENUM_KICKED_OUT_ROOM("6"),
	
    //普通聊天文本
    ENUM_SEND_NORMAL_MSG("7"),
	
    ENUM_OTHER("8"),

    ENUM_FOCUS_HOST("9"),

    ENUM_RACHEL("10"),
    
    //点赞 
    ENUM_TAKE_HEART("11");

    private String value;

    MsgType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /**
     * Changes the code on the shared constant itself, so every later getByValue lookup matches the
     * new code.
     */
    public void setValue(String value) {
        this.value = value;
    }
    public static MsgType getByValue(String value){
        MsgType[] values = values();
        for (MsgType value1 : values) {
           if(value1.getValue().equals(value)){
               return value1;
           }
        }
        return null;
    }
}
