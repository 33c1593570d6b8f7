/*
 * Field-less object; only its class tells receivers what changed.
 */
package com.ag.delicious.model.event;

/**
 * 更新问答问题
 */
public class QuestionUpdateEvent {

    public QuestionUpdateEvent() {
    }
}
