// Stand-in for the chat SDK's agent model (chat service not rebuilt).
package com.meiqia.core.bean;

/**
 * A customer-service agent.
 */
public class MQAgent {

    private String mNickname;

    public MQAgent(String nickname) {
        this.mNickname = nickname;
    }

    public String getNickname() {
        return mNickname;
    }
}
