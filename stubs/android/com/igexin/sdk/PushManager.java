// Stand-in for com.igexin.sdk.PushManager (Getui push SDK, not served by a registry).
// Keeps the app's registered service and the push switch in memory (a new process starts afresh).
// Once initialised it gives the service a client id; sendMessage is the one way a message comes in
// (the SDK's server in the real thing), and it reaches the registered service only while push is on.
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;

import java.util.UUID;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();
    private Context context;
    private Class<? extends GTIntentService> service;
    private boolean pushOn = true;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
        this.context = context.getApplicationContext();
        service = null;
        pushOn = true;
    }

    public void registerPushIntentService(Context context, Class<? extends GTIntentService> service) {
        this.service = service;
        startService(new Intent().putExtra(GTIntentService.EXTRA_ACTION, GTIntentService.ACTION_CLIENT_ID)
                .putExtra(GTIntentService.EXTRA_CLIENT_ID, UUID.randomUUID().toString().replace("-", "")));
    }

    /** Hands a transparent message to the registered service, if one is registered and push is on. */
    public void sendMessage(String messageId, byte[] payload) {
        startService(new Intent().putExtra(GTIntentService.EXTRA_ACTION, GTIntentService.ACTION_TRANSMIT)
                .putExtra(GTIntentService.EXTRA_MESSAGE_ID, messageId).putExtra(GTIntentService.EXTRA_PAYLOAD, payload));
    }

    private void startService(Intent intent) {
        if (context != null && service != null && pushOn) {
            context.startService(intent.setClass(context, service));
        }
    }

    public void turnOffPush(Context context) {
        pushOn = false;
    }
}
