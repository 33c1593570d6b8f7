/*
 * Question home screen with two tabs of question lists. When opened with a label whose sid is
 * positive, it filters both tabs by that label: it hides the top area, shows the label's name as
 * title and skips the advert. Without a label, it loads the ask-page carousel and shows its first
 * image as a tappable advert. Clicks go through the base class's double-click listener and are
 * routed by view id.
 */
package com.ag.delicious.ui.question;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.ag.common.helper.BundleHelper;
import com.ag.common.other.AGActivity;
import com.ag.controls.viewpager.AGFragmentPagerAdapter;
import com.ag.controls.viewpager.CustomViewPager;
import com.ag.delicious.R;
import com.ag.delicious.http.ServiceFactory;
import com.ag.delicious.model.CarouseRes;
import com.ag.delicious.model.common.WebViewParams;
import com.ag.delicious.model.question.LabelRes;
import com.ag.delicious.ui.WebViewActivity;
import com.ag.delicious.ui.common.BaseActivity;
import com.ag.delicious.utils.MyApplication;
import com.ag.delicious.utils.helper.ImageHelper;
import com.ag.http.subscribers.ProgressSubscriber;

import java.util.ArrayList;
import java.util.List;

//选择标签--问答首页
public class QuestionActivity extends BaseActivity {

  @BindView(R.id.layout_img_advert)
  ImageView mLayoutImgAdvert;
  @BindView(R.id.layout_add_question)
  LinearLayout mLayoutAddQuestion;
  @BindView(R.id.tabs)
  TabLayout mTabs;
  @BindView(R.id.pager)
  CustomViewPager mPager;
  @BindView(R.id.layout_question_top)
  LinearLayout mLayoutQuestionTop;
  /**
   * Stays 0 unless a label with a positive sid was passed; 0 means the unfiltered home view.
   */
  private long mLabelID;//标签ID
  /**
   * First carousel entry, kept so an advert tap can open its link; it stays null until the fetch
   * returns data.
   */
  private CarouseRes mCarouseRes;//顶部广告栏

  public static void showActivity(Activity mContext, LabelRes mParams) {
    Bundle bundle = new Bundle();
    bundle.putParcelable("Key_Params", mParams);
    AGActivity.showActivityForResult(mContext, QuestionActivity.class, 1, "Key_Bundle", bundle);
  }

  @Override
  protected int initPageLayoutID() {
    return R.layout.activity_question;
  }

  @Override
  protected void initPageView() {
    LabelRes mLabelBean = BundleHelper.getBundleParcelable(getIntent(), "Key_Params", getClass());
    if (mLabelBean != null) {
      // A label with sid 0 or less is treated like no label, so the top area and default title
      // remain.
      if (mLabelBean.getSid() > 0) {
        mLabelID = mLabelBean.getSid();
        mLayoutQuestionTop.setVisibility(View.GONE);
        mNormalTitleView.setTitleName(mLabelBean.getName());
      }
    }
    List<Fragment> mFragments = new ArrayList<>();
    // Both tabs get the same label id; the first argument distinguishes the popular list (1) from
    // the newest list (2).
    mFragments.add(QuestionListFragment.newInstance(1, mLabelID));
    mFragments.add(QuestionListFragment.newInstance(2, mLabelID));
    List<String> tabTitls = new ArrayList<>();
    tabTitls.add("热门");
    tabTitls.add("最新问题");
    AGFragmentPagerAdapter mAdapter = new AGFragmentPagerAdapter(getSupportFragmentManager(), mFragments, tabTitls);
    mPager.setPagingEnabled(true);
    // The limit equals the tab count, so neither list fragment is destroyed while switching tabs.
    mPager.setOffscreenPageLimit(mFragments.size());
    mPager.setAdapter(mAdapter);
    mTabs.setupWithViewPager(mPager);
    mTabs.setTabMode(TabLayout.MODE_FIXED);
    mPager.setCurrentItem(0);
  }

  @Override
  protected void initPageViewListener() {
    mLayoutAddQuestion.setOnClickListener(mDoubleClickListener);
    mLayoutImgAdvert.setOnClickListener(mDoubleClickListener);
  }

  @Override
  protected void process(Bundle savedInstanceState) {
    // The advert belongs only to the unfiltered view; with a label the image view keeps its layout
    // state.
    if (mLabelID == 0) initImageData();
  }

  @Override
  protected void setOnDoubleClickListener(View v) {
    super.setOnDoubleClickListener(v);
    switch (v.getId()) {
      case R.id.layout_add_question:
        // Asking a question first goes through the login and mobile-binding check;
        // QuestionAskActivity opens only through its callback.
        MyApplication.getInstance().checkLoginAndBindMobile(mContext, () -> launchActivity(QuestionAskActivity.class));
        break;
      case R.id.layout_img_advert:
        // Taps do nothing before the advert data arrives or when the entry has no link.
        if (mCarouseRes == null) return;
        if (TextUtils.isEmpty(mCarouseRes.getLink())) return;
        WebViewActivity.showActivity(this, new WebViewParams(mCarouseRes.getLink(), null));
        break;
    }
  }

  // 获取图片数据
  private void initImageData() {
    ServiceFactory.getInstance().getRxCommonHttp().getAskCarouses(null, new ProgressSubscriber<>((List<CarouseRes> data) -> {
      // An empty or null carousel hides the advert image entirely.
      if (data == null || data.size() == 0) {
        mLayoutImgAdvert.setVisibility(View.GONE);
        return;
      }
      mLayoutImgAdvert.setVisibility(View.VISIBLE);
      // Only the first entry is used; any others are ignored.
      mCarouseRes = data.get(0);
      ImageHelper.loadBigImage(mContext, mCarouseRes.getPic(), mLayoutImgAdvert);
    }, mContext));
  }
}
