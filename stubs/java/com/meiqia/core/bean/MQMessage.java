// Stand-in for the chat SDK's message model (chat service not rebuilt).
package com.meiqia.core.bean;

/**
 * One chat message: its id and text.
 */
public class MQMessage {

    private String mId;
    private String mContent;

    public MQMessage(String id, String content) {
        this.mId = id;
        this.mContent = content;
    }

    public String getId() {
        return mId;
    }

    public String getContent() {
        return mContent;
    }
}
