// Stand-in for com.igexin.sdk.GTIntentService (Getui push SDK, not served by a registry).
// An IntentService: PushManager, once the app has registered it, starts it with an intent that
// carries a client id or a message.
package com.igexin.sdk;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

public abstract class GTIntentService extends IntentService {
    static final String EXTRA_ACTION = "gt_action";
    static final String EXTRA_PAYLOAD = "gt_payload";
    static final String EXTRA_MESSAGE_ID = "gt_message_id";
    static final String EXTRA_CLIENT_ID = "gt_client_id";
    static final int ACTION_TRANSMIT = 1;
    static final int ACTION_CLIENT_ID = 2;

    public GTIntentService() {
        super("GTIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        // Only transparent messages and the client id are dispatched here, so the other five
        // abstract callbacks are never invoked, whereas the SDK delivers those events too.
        int action = intent.getIntExtra(EXTRA_ACTION, 0);
        if (action == ACTION_TRANSMIT) {
            onReceiveMessageData(this, new GTTransmitMessage(intent.getStringExtra(EXTRA_MESSAGE_ID), intent.getByteArrayExtra(EXTRA_PAYLOAD)));
        } else if (action == ACTION_CLIENT_ID) {
            onReceiveClientId(this, intent.getStringExtra(EXTRA_CLIENT_ID));
        }
    }

    public abstract void onReceiveServicePid(Context context, int pid);

    public abstract void onReceiveMessageData(Context context, GTTransmitMessage msg);

    public abstract void onReceiveClientId(Context context, String clientid);

    public abstract void onReceiveOnlineState(Context context, boolean online);

    public abstract void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage);

    public abstract void onNotificationMessageArrived(Context context, GTNotificationMessage msg);

    public abstract void onNotificationMessageClicked(Context context, GTNotificationMessage msg);
}
