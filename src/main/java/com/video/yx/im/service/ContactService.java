/*
 * Runs on the IntentService worker thread. It reads the display name and number of every phone row
 * from the contacts provider, cleans the numbers, and saves the resulting map as JSON through
 * AccountUtils.putContact. A missing contacts permission ends the work before anything is saved.
 */
package com.video.yx.im.service;

import android.app.IntentService;
import android.content.Intent;
import android.database.Cursor;
import android.provider.ContactsContract;

import com.google.gson.Gson;
import com.video.yx.util.AccountUtils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 读取通讯录（姓名 -> 手机号；同名的再一个号码以 姓名+号码 为键），保存为当前账号的通讯录数据，供找好友使用
 */
public class ContactService extends IntentService {

    public ContactService() {
        super("ContactService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Map<String, String> contacts = new LinkedHashMap<>();
        Cursor cursor = null;
        try {
            cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                    null, null, null);
            while (cursor != null && cursor.moveToNext()) {
                String number = cursor.getString(1);
                if (number != null) {
                    // Removes spaces and hyphens, so "123-45 6" becomes "123456".
                    number = number.replace(" ", "").replace("-", "");
                    String name = cursor.getString(0);
                    // Example: a second "Ann" row with "555" is stored under "Ann555", and the
                    // first "Ann" entry is kept.
                    contacts.put(contacts.containsKey(name) ? name + number : name, number);
                }
            }
        } catch (SecurityException e) {
            // The finally block still closes the cursor, and putContact is never reached, so
            // nothing is saved.
            return;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        AccountUtils.putContact(new Gson().toJson(contacts));
    }
}
