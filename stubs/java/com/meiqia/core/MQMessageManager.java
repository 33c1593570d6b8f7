// Stand-in for the chat SDK's message manager (chat service not rebuilt): messages are what was
// stored. Test hook: MQMessageManager.getInstance(ctx).putMessage(MQMessage) stores a message and
// announces it as the chat service does, with the local broadcast "new_msg_received_action" and
// the extra "msgId".
package com.meiqia.core;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.meiqia.core.bean.MQAgent;
import com.meiqia.core.bean.MQMessage;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reads chat messages from a process-wide store. No agent is ever connected.
 */
public class MQMessageManager {

    private static final Map<String, MQMessage> sMessages = new LinkedHashMap<>();

    private static MQMessageManager instance;

    public static MQMessageManager getInstance(Context context) {
        if (instance == null) {
            synchronized (MQMessageManager.class) {
                if (instance == null) {
                    instance = new MQMessageManager();
                }
            }
        }
        instance.mContext = context.getApplicationContext();
        return instance;
    }

    private Context mContext;

    private MQMessageManager() {
    }

    /**
     * The connected agent; null, as no chat service is reachable.
     */
    public MQAgent getCurrentAgent() {
        return null;
    }

    /**
     * The stored message with this id, or null.
     */
    public MQMessage getMQMessage(String id) {
        synchronized (sMessages) {
            return sMessages.get(id);
        }
    }

    /**
     * Stores a received message and broadcasts its arrival locally.
     */
    public void putMessage(MQMessage message) {
        synchronized (sMessages) {
            sMessages.put(message.getId(), message);
        }
        Intent intent = new Intent("new_msg_received_action");
        intent.putExtra("msgId", message.getId());
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
    }
}
