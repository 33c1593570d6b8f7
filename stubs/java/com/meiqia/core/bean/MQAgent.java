// Stand-in for the chat SDK's agent model (chat service not rebuilt).
package com.meiqia.core.bean;

/**
 * A customer-service agent. None is ever connected, so it holds nothing.
 */
public class MQAgent {
}
