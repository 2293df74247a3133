/*
 * Shared string keys, event codes and a role name as compile-time constants, which the compiler
 * copies into every class that uses them.
 */
package com.video.yx.edu.user.tsg;

public class TsgEventBusType {
    public static final String SP_BABY_INFO = "babyInfo";
    public static final String INTENT_BABY_OBJ = "intentBabyObj";
    public final static int EVENT_BUS_21000 = 21000;
    public final static int EVENT_BUS_21001 = 21001;
    public final static int EVENT_BUS_21002 = 21002;
    public static final int EVENT_BUS_22000 = 22000;
    public static final String ROLE_TEACHER = "ROLE_TEACHER";
}
