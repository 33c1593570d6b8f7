/*
 * Wraps a page of question rows in a single list field, which stays null until it is set.
 */
package com.ag.delicious.model.question;

import java.util.List;

/**
 * One page of questions.
 */
public class QuestionListRes {
    private List<QuestionRes> list;

    public List<QuestionRes> getList() {
        return list;
    }

    public void setList(List<QuestionRes> list) {
        this.list = list;
    }
}
