/*
 * Has no fields; only the type of the object conveys meaning.
 */
package com.ag.delicious.model.event;

/**
 * 回答列表增加了一个新的
 */
public class AnswerAddEvent {

    public AnswerAddEvent() {
    }
}
