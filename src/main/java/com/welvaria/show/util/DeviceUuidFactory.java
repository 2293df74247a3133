/*
 * Keeps one random UUID per installation in private preferences. The first call creates and saves
 * it, and later calls read it back.
 */
package com.welvaria.show.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * 设备标识：第一次生成后保存，以后都用同一个
 */
public class DeviceUuidFactory {

    private static final String PREFS_FILE = "device_id.xml";
    private static final String PREFS_DEVICE_ID = "device_id";
    private static DeviceUuidFactory instance;
    private final UUID uuid;

    /**
     * Holding the application context means no activity is kept by the singleton.
     */
    private DeviceUuidFactory(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
        String id = prefs.getString(PREFS_DEVICE_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            // apply() writes in the background; the in-memory value is usable at once.
            prefs.edit().putString(PREFS_DEVICE_ID, id).apply();
        }
        // A stored value that isn't in UUID form makes UUID.fromString throw
        // IllegalArgumentException.
        uuid = UUID.fromString(id);
    }

    public static synchronized DeviceUuidFactory getInstance(Context context) {
        if (instance == null) {
            instance = new DeviceUuidFactory(context.getApplicationContext());
        }
        return instance;
    }

    public UUID getDeviceUuid() {
        return uuid;
    }
}
