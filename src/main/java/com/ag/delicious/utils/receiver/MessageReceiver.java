/*
 * Turns chat-service broadcasts into an in-app signal: it switches on the intent action, ignores
 * the inputting action, queries the message manager for the agent-change and new-message actions,
 * and for a new message may post an UnReadMessageEvent on the default EventBus.
 */
package com.ag.delicious.utils.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ag.common.other.AGAppControl;
import com.ag.delicious.model.event.UnReadMessageEvent;
import com.meiqia.core.MQMessageManager;

import org.greenrobot.eventbus.EventBus;

/**
 * 作用：接收广播消息
 * （1）新收到消息 ；（2）客户连接中；（3）客服连接成功
 */
public class MessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ("agent_inputting_action".equals(action)) { // 连接中，不做处理
        } else if ("agent_change_action".equals(action)) { // 连接客服
            MQMessageManager.getInstance(context).getCurrentAgent();

        } else if ("new_msg_received_action".equals(action)) { // 收到新消息
            String msgId = intent.getStringExtra("msgId");
            // 根据 msgId 可以获取到消息对象
            MQMessageManager.getInstance(context).getMQMessage(msgId);
            // The event is posted only while the app is judged to be in the foreground, so nothing
            // is posted while it runs in the background.
            if (AGAppControl.isAppRunningForeground(context)) {
                EventBus.getDefault().post(new UnReadMessageEvent());
            }
        }
    }
}
