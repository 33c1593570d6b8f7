/*
 * Binds each view field of GoodsDetailActivity to its view in the layout, and clears those fields
 * again on unbind. The constructor looks up every view by resource id under a root view and writes
 * it straight into the activity's fields, casting where a type is given. The activity's fields are
 * usable only between construction and unbind. After unbind they are null, and a second unbind
 * fails.
 */
package com.ag.delicious.ui.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ag.controls.customview.HorizontalListView;
import com.ag.delicious.R;
import com.ag.delicious.widgets.GradationScrollView;
import com.ag.delicious.widgets.ScrollViewContainer;
import com.flyco.roundview.RoundTextView;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.youth.banner.Banner;
import com.zhy.view.flowlayout.TagFlowLayout;

public class GoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields were filled. It is set to null by unbind, and that null is how a
   * repeated unbind is detected.
   */
  private GoodsDetailActivity target;

  /**
   * Searches from the window's decor view, so views anywhere in the activity's window are found.
   * It must run after the activity has set its content view, or the required lookups find nothing
   * and fail.
   */
  @UiThread
  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. If an id is absent under source, or the view is not of the requested
   * class, Utils throws, and the quoted "field '...'" text names the field in the message. Lookups
   * run in order, so the first missing view stops binding and leaves later fields unset.
   */
  @UiThread
  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target, View source) {
    this.target = target;

    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mLayoutTvScope = Utils.findRequiredViewAsType(source, R.id.layout_tv_scope, "field 'mLayoutTvScope'", TextView.class);
    target.mLayoutTvScope2 = Utils.findRequiredViewAsType(source, R.id.layout_tv_scope2, "field 'mLayoutTvScope2'", TextView.class);
    target.mLayoutTvTotalCount = Utils.findRequiredViewAsType(source, R.id.layout_tv_total_count, "field 'mLayoutTvTotalCount'", TextView.class);
    target.mLayoutTvTitleTop = Utils.findRequiredViewAsType(source, R.id.layout_tv_title_top, "field 'mLayoutTvTitleTop'", TextView.class);
    target.mLayoutTvTitle = Utils.findRequiredViewAsType(source, R.id.layout_tv_title, "field 'mLayoutTvTitle'", TextView.class);
    target.mLayoutTvPrice = Utils.findRequiredViewAsType(source, R.id.layout_tv_price, "field 'mLayoutTvPrice'", TextView.class);
    target.mLayoutTvOldPrice = Utils.findRequiredViewAsType(source, R.id.layout_tv_old_price, "field 'mLayoutTvOldPrice'", TextView.class);
    target.mLayoutTvDistpach = Utils.findRequiredViewAsType(source, R.id.layout_tv_distpach, "field 'mLayoutTvDistpach'", TextView.class);
    target.mLayoutTvTooltip = Utils.findRequiredViewAsType(source, R.id.layout_tv_tooltip, "field 'mLayoutTvTooltip'", TextView.class);
    target.mLayoutTvCommentCount = Utils.findRequiredViewAsType(source, R.id.layout_tv_comment_count, "field 'mLayoutTvCommentCount'", TextView.class);
    target.mLayoutTvRantingCount = Utils.findRequiredViewAsType(source, R.id.layout_tv_ranting_count, "field 'mLayoutTvRantingCount'", TextView.class);
    target.mLayoutListViewComment = Utils.findRequiredViewAsType(source, R.id.layout_listView_comment, "field 'mLayoutListViewComment'", HorizontalListView.class);
    target.mLayoutViewPagerShop = Utils.findRequiredViewAsType(source, R.id.layout_viewPager_shop, "field 'mLayoutViewPagerShop'", ViewPager.class);
    // Uses the untyped lookup, so this field takes the view as a plain View whatever its concrete
    // class.
    target.mLayoutBottomBlankView = Utils.findRequiredView(source, R.id.layout_bottom_blank_view, "field 'mLayoutBottomBlankView'");
    target.mScrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'mScrollview'", GradationScrollView.class);
    target.mLayoutWebView = Utils.findRequiredViewAsType(source, R.id.layout_webView, "field 'mLayoutWebView'", WebView.class);
    target.mLayoutScrollViewContainer = Utils.findRequiredViewAsType(source, R.id.layout_scrollViewContainer, "field 'mLayoutScrollViewContainer'", ScrollViewContainer.class);
    target.mLayoutTvAddCart = Utils.findRequiredViewAsType(source, R.id.layout_tv_add_cart, "field 'mLayoutTvAddCart'", RoundTextView.class);
    target.mLayoutTvBuy = Utils.findRequiredViewAsType(source, R.id.layout_tv_buy, "field 'mLayoutTvBuy'", RoundTextView.class);
    target.mLayoutBottomView = Utils.findRequiredViewAsType(source, R.id.layout_bottom_view, "field 'mLayoutBottomView'", RelativeLayout.class);
    target.mLayoutGoodsTag = Utils.findRequiredViewAsType(source, R.id.layout_goods_tag, "field 'mLayoutGoodsTag'", TagFlowLayout.class);
    target.mLayoutCommentView = Utils.findRequiredViewAsType(source, R.id.layout_comment_view, "field 'mLayoutCommentView'", LinearLayout.class);
    target.mLayoutTvBuyTogether = Utils.findRequiredViewAsType(source, R.id.layout_tv_buy_together, "field 'mLayoutTvBuyTogether'", TextView.class);
    target.mLayoutTvLookCommentList = Utils.findRequiredViewAsType(source, R.id.layout_tv_look_commentList, "field 'mLayoutTvLookCommentList'", RoundTextView.class);
    target.layoutRatingBar = Utils.findRequiredViewAsType(source, R.id.layout_ratingBar, "field 'layoutRatingBar'", SimpleRatingBar.class);
    target.layoutDotView = Utils.findRequiredViewAsType(source, R.id.layout_dot_view, "field 'layoutDotView'", LinearLayout.class);
    target.layoutCustomer = Utils.findRequiredViewAsType(source, R.id.layout_customer, "field 'layoutCustomer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears target before nulling the fields, so any later call hits the check above and throws
    // instead of running again.
    this.target = null;

    // Nulling drops the activity's references to its views. Code that reads these fields after
    // unbind gets null.
    target.mBanner = null;
    target.mLayoutTvScope = null;
    target.mLayoutTvScope2 = null;
    target.mLayoutTvTotalCount = null;
    target.mLayoutTvTitleTop = null;
    target.mLayoutTvTitle = null;
    target.mLayoutTvPrice = null;
    target.mLayoutTvOldPrice = null;
    target.mLayoutTvDistpach = null;
    target.mLayoutTvTooltip = null;
    target.mLayoutTvCommentCount = null;
    target.mLayoutTvRantingCount = null;
    target.mLayoutListViewComment = null;
    target.mLayoutViewPagerShop = null;
    target.mLayoutBottomBlankView = null;
    target.mScrollview = null;
    target.mLayoutWebView = null;
    target.mLayoutScrollViewContainer = null;
    target.mLayoutTvAddCart = null;
    target.mLayoutTvBuy = null;
    target.mLayoutBottomView = null;
    target.mLayoutGoodsTag = null;
    target.mLayoutCommentView = null;
    target.mLayoutTvBuyTogether = null;
    target.mLayoutTvLookCommentList = null;
    target.layoutRatingBar = null;
    target.layoutDotView = null;
    target.layoutCustomer = null;
  }
}
