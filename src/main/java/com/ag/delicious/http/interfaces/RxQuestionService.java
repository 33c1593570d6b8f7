/*
 * Retrofit endpoints for questions and answers: default and newest question lists, label search,
 * saving and reading a question, and listing, saving, deleting, praising and commenting on answers
 * plus their reply lists. Each posts its params map form-encoded and returns an RxJava Observable
 * of CommonRes. getQuestionList and getQuestionListForNew share the QuestionListRes payload, a
 * single object rather than a List.
 */
package com.ag.delicious.http.interfaces;

import com.ag.delicious.model.common.CommonRes;
import com.ag.delicious.model.common.IDParamsReq;
import com.ag.delicious.model.goods.CommentAgreeRes;
import com.ag.delicious.model.question.AnswerReplyRes;
import com.ag.delicious.model.question.AnswerRes;
import com.ag.delicious.model.question.LabelRes;
import com.ag.delicious.model.question.QuestionDetailRes;
import com.ag.delicious.model.question.QuestionListRes;
import com.ag.delicious.model.question.SaveQuestionRes;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * saveAnswer and delAnswer return raw CommonRes with no payload type. addCommentAnswer returns its
 * data typed as IDParamsReq, the same type as RxRecipeService.saveRecipe. praiseAnswer reuses
 * CommentAgreeRes from the goods models. Since paths begin with a slash, Retrofit resolves them
 * against the host of the base URL, and a null params map or null entry makes it reject the
 * request with IllegalArgumentException.
 */
public interface RxQuestionService {
    /**
     * 获取问答列表
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/api/Question/List")
    Observable<CommonRes<QuestionListRes>> getQuestionList(@FieldMap Map<String, String> params);

    /**
     * 获取最新的问答列表
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/api/Question/ListForNew")
    Observable<CommonRes<QuestionListRes>> getQuestionListForNew(@FieldMap Map<String, String> params);

    /**
     * 搜索所有分类的标签内容
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/api/Question/LabelList")
    Observable<CommonRes<List<LabelRes>>> getLabelList(@FieldMap Map<String, String> params);

    /**
     * 保存问题
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/api/Question/Save")
    Observable<CommonRes<SaveQuestionRes>> saveQuestioin(@FieldMap Map<String, String> params);

    /**
     * 获取问答详情
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/api/Question/Detail")
    Observable<CommonRes<QuestionDetailRes>> getQuestionDetail(@FieldMap Map<String, String> params);

    /**
     * 获取回答列表
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/api/Answer/List")
    Observable<CommonRes<List<AnswerRes>>> getAnswerList(@FieldMap Map<String, String> params);

    /**
     * 回复
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/api/Answer/Save")
    Observable<CommonRes> saveAnswer(@FieldMap Map<String, String> params);

    /**
     * 删除回答
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/api/Answer/Delete")
    Observable<CommonRes> delAnswer(@FieldMap Map<String, String> params);

    /**
     * 点赞
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/Api/Answer/AnswerPraise")
    Observable<CommonRes<CommentAgreeRes>> praiseAnswer(@FieldMap Map<String, String> params);

    /**
     * 问答的评论
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/api/Answer/AddComment")
    Observable<CommonRes<IDParamsReq>> addCommentAnswer(@FieldMap Map<String, String> params);

    /**
     * 获取回复列表
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("/api/Answer/ReplyList")
    Observable<CommonRes<List<AnswerReplyRes>>> getAnswerReplyList(@FieldMap Map<String, String> params);
}
