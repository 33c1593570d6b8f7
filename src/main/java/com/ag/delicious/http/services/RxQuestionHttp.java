/*
 * Wraps each question-and-answer endpoint of RxQuestionService in a method that turns its request
 * object into a field map with HttpHelper and calls the matching service method. It then maps the
 * Observable and passes it with the caller's Subscriber to the inherited toSubscribe. Reads and
 * writes that return data use HttpResultFunc typed to the subscriber's value, while saveAnswer and
 * delAnswer use HttpMessageFunc with a ProgressSubscriber and deliver CommonRes. setService fills
 * the shared mService field every method uses.
 */
package com.ag.delicious.http.services;

import com.ag.delicious.http.HttpHelper;
import com.ag.delicious.http.interfaces.RxQuestionService;
import com.ag.delicious.model.common.CommonRes;
import com.ag.delicious.model.common.IDListReq;
import com.ag.delicious.model.common.IDParamsReq;
import com.ag.delicious.model.goods.CommentAgreeRes;
import com.ag.delicious.model.question.AddCommentReq;
import com.ag.delicious.model.question.AnswerReplyRes;
import com.ag.delicious.model.question.AnswerRes;
import com.ag.delicious.model.question.LabelRes;
import com.ag.delicious.model.question.QuestionDetailRes;
import com.ag.delicious.model.question.QuestionListReq;
import com.ag.delicious.model.question.QuestionListRes;
import com.ag.delicious.model.question.SaveAnswerReq;
import com.ag.delicious.model.question.SaveQuestionReq;
import com.ag.delicious.model.question.SaveQuestionRes;
import com.ag.http.RetrofitHelper;
import com.ag.http.subscribers.ProgressSubscriber;

import java.util.List;

import rx.Subscriber;

/**
 * Binds the base class to RxQuestionService so mService exposes the question endpoints.
 */
public class RxQuestionHttp extends RxBaseHttp<RxQuestionService> {

    @Override
    protected void setService() {
        // Each wrapper below calls through mService, so it has to be assigned here before any
        // request is made.
        mService = RetrofitHelper.getInstance().createHttpService(RxQuestionService.class);
    }


    /**
     * 保存回答(前 问题详情--new)
     *
     * @param req
     * @param subscriber
     */
    public void saveAnswer(SaveAnswerReq req, ProgressSubscriber<CommonRes> subscriber) {
        // HttpMessageFunc is built with the same ProgressSubscriber that toSubscribe receives, as
        // in delAnswer.
        toSubscribe(mService.saveAnswer(HttpHelper.getInstance().getFieldMap(req)).map(new HttpMessageFunc(subscriber)), subscriber);
    }


    /**
     * 回答列表(问题详情)
     *
     * @param req
     * @param subscriber
     */
    public void getAnswerList(IDListReq req, Subscriber<List<AnswerRes>> subscriber) {
        toSubscribe(mService.getAnswerList(HttpHelper.getInstance().getFieldMap(req)).map(new HttpResultFunc<List<AnswerRes>>()), subscriber);
    }


    /**
     * 回答回复列表(问题详情)
     *
     * @param req
     * @param subscriber
     */
    public void getAnswerReplyList(IDListReq req, Subscriber<List<AnswerReplyRes>> subscriber) {
        toSubscribe(mService.getAnswerReplyList(HttpHelper.getInstance().getFieldMap(req)).map(new HttpResultFunc<List<AnswerReplyRes>>()), subscriber);
    }


    /**
     * 赞回答 --
     *
     * @param req
     * @param subscriber
     */
    public void praiseAnswer(IDParamsReq req, ProgressSubscriber<CommentAgreeRes> subscriber) {
        // A like returns CommentAgreeRes, the type goods comment likes use, so it maps with
        // HttpResultFunc while still taking a ProgressSubscriber.
        toSubscribe(mService.praiseAnswer(HttpHelper.getInstance().getFieldMap(req)).map(new HttpResultFunc<CommentAgreeRes>()), subscriber);
    }


    /**
     * 删除回答(个人中心) --
     *
     * @param req
     * @param subscriber
     */
    public void delAnswer(IDParamsReq req, ProgressSubscriber<CommonRes> subscriber) {
        toSubscribe(mService.delAnswer(HttpHelper.getInstance().getFieldMap(req)).map(new HttpMessageFunc(subscriber)), subscriber);
    }


    /**
     * 增加评论回复(提问题回复)
     *
     * @param req
     * @param subscriber
     */
    public void addCommentAnswer(AddCommentReq req, Subscriber<IDParamsReq> subscriber) {
        // The reply's response body is read into IDParamsReq, the type other methods here send as
        // a request.
        toSubscribe(mService.addCommentAnswer(HttpHelper.getInstance().getFieldMap(req)).map(new HttpResultFunc<IDParamsReq>()), subscriber);
    }

    /**
     * 添加問題(提问题)
     *
     * @param req
     * @param subscriber
     */
    public void saveQuestioin(SaveQuestionReq req, Subscriber<SaveQuestionRes> subscriber) {
        // Creating a question returns a SaveQuestionRes through a plain Subscriber, unlike
        // saveAnswer, which gets CommonRes through a ProgressSubscriber.
        toSubscribe(mService.saveQuestioin(HttpHelper.getInstance().getFieldMap(req)).map(new HttpResultFunc<SaveQuestionRes>()), subscriber);
    }


    /**
     * 問題查詢 (问答首页列表)
     *
     * @param req
     * @param subscriber
     */
    public void getQuestionListForNew(QuestionListReq req, Subscriber<QuestionListRes> subscriber) {
        toSubscribe(mService.getQuestionListForNew(HttpHelper.getInstance().getFieldMap(req)).map(new HttpResultFunc<QuestionListRes>()), subscriber);
    }


    /**
     * Same request and result types as getQuestionListForNew, but calls the service's
     * getQuestionList endpoint instead.
     */
    public void getQuestionList(QuestionListReq req, Subscriber<QuestionListRes> subscriber) {
        toSubscribe(mService.getQuestionList(HttpHelper.getInstance().getFieldMap(req)).map(new HttpResultFunc<QuestionListRes>()), subscriber);
    }


    /**
     * 获取所有标签
     */
    public void getLabelList(Subscriber<List<LabelRes>> subscriber) {
        // Labels need no request object, so null goes to getFieldMap.
        toSubscribe(mService.getLabelList(HttpHelper.getInstance().getFieldMap(null)).map(new HttpResultFunc<List<LabelRes>>()), subscriber);
    }

    /**
     * 問題信息(问题详情)
     *
     * @param req
     * @param subscriber
     */
    public void getQuestionDetail(IDParamsReq req, Subscriber<QuestionDetailRes> subscriber) {
        // Detail lookup takes only an IDParamsReq and yields one QuestionDetailRes.
        toSubscribe(mService.getQuestionDetail(HttpHelper.getInstance().getFieldMap(req)).map(new HttpResultFunc<QuestionDetailRes>()), subscriber);
    }


}
