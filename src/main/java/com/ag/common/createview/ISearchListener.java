/*
 * Single callback that receives the text a search box submits.
 */
package com.ag.common.createview;

/**
 * 搜索框提交回调
 */
public interface ISearchListener {
    void onSearchContent(String searchContent);
}
