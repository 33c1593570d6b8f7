/*
 * Reuses the recipe search screen with a different hint and a collection-search endpoint. Unlike
 * the parent request, it sends only the keyword and the pager, with no user id.
 */
package com.ag.delicious.ui.index.search;

import com.ag.delicious.http.ServiceFactory;
import com.ag.delicious.model.recipes.SearchRecipeReq;
import com.ag.http.subscribers.ProgressSubscriber;

public class SearchCollectCooksActivity extends SearchCooksActivity {


    @Override
    protected void initPageView() {
        super.initPageView();
        mLayoutSearch.setSearchHintText("搜索收藏菜谱");
    }


    @Override
    public void requestListData() {
        SearchRecipeReq req = new SearchRecipeReq();
        // The keyword is whatever the base class stored on the last search, and it is null before
        // any search.
        req.setKeyWord(mSearchContent);
        req.setPagerIn(getDataPager());
        ServiceFactory.getInstance().getRxRecipeHttp()
                .searchRecipeCollectionList(req, new ProgressSubscriber<>(list -> loadDataList(list), getErrorListener(), null));
    }
}
