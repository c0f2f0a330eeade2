/*
 * Stand-in for the Umeng push SDK's com.umeng.message.PushAgent (not served by any registry).
 * Only the members the app calls: getInstance(Context), getRegistrationId(), onAppStart().
 * The device token is a random id made once and kept in this stand-in's own preferences file,
 * so it stays the same for the installation. No push channel is opened.
 */
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class PushAgent {

    private static final String PREFS = "umeng_push_stand_in";
    private static final String KEY_TOKEN = "device_token";

    private static PushAgent instance;
    private final Context context;

    private PushAgent(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent(context);
        }
        return instance;
    }

    /**
     * The device token of this installation (44 characters, like the SDK's).
     */
    public synchronized String getRegistrationId() {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String token = prefs.getString(KEY_TOKEN, null);
        if (token == null) {
            token = (UUID.randomUUID().toString() + UUID.randomUUID().toString()).replace("-", "").substring(0, 44);
            prefs.edit().putString(KEY_TOKEN, token).apply();
        }
        return token;
    }

    /**
     * Called by every activity at start; the SDK uses it for its statistics. Nothing to record here.
     */
    public void onAppStart() {
    }
}
