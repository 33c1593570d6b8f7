/*
 * Supplies list-item helpers: it works out which action buttons an order shows from its state and
 * inflates them. It also parses color strings, pauses image loading while a list scrolls, and
 * fills a recipe row. getOrderButtonList and setOrderButtonView work with
 * OrderHelper.setOrderButtonClick, which matches the very labels created here. A label changed in
 * one place must be changed in the other.
 */
package com.ag.delicious.utils.helper;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ag.common.listener.NoDoubleClickListener;
import com.ag.controls.common.adapter.BaseAdapterHelper;
import com.ag.controls.common.adapter.QuickAdapter;
import com.ag.delicious.R;
import com.ag.delicious.model.order.OrderControlModel;
import com.ag.delicious.model.order.OrderState;
import com.ag.delicious.model.recipes.RecipeListRes;
import com.bumptech.glide.Glide;
import com.flyco.roundview.RoundTextView;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ViewAdapterHelper {
    /**
     * 突出显示的订单按钮
     */
    public static String[] mOrderButtonReds = {"确认收货", "支付", "评价"};

    /**
     * 自适应
     */
    public static QuickAdapter.IAutoView getIAutoView() {
        // Returns a callback that scales each item view for the screen through AutoUtils.auto.
        return view -> AutoUtils.auto(view);
    }

    /**
     * 获取订单按钮的名称列表
     */
    public static List<String> getOrderButtonList(OrderControlModel orderControlModel) {
        // The order of adds is the display order. An open WaitPay order gets cancel then pay; a
        // closed Finish order with isComment gets delete then review.
        List<String> buttonList = new ArrayList<>();
        int orderStateId = orderControlModel.getOrderStateId();

        // Refund is offered only for open orders that are waiting to ship, waiting for receipt or
        // finished.
        if (!orderControlModel.isClose()                                    //是否关闭
                &&
                (orderStateId == OrderState.WaitSend.getType()                  //等待发货
                        || orderStateId == OrderState.WaitReceive.getType()     //等待收货
                        || orderStateId == OrderState.Finish.getType())) {      //订单完成
            buttonList.add("申请退款");
        }

        // Logistics also needs a non-empty tracking URL, which OrderHelper opens in a web view.
        if ((orderStateId == OrderState.WaitReceive.getType() || orderStateId == OrderState.Finish.getType())
                && !orderControlModel.isClose() && !TextUtils.isEmpty(orderControlModel.getLogisticsUrl())) {
            buttonList.add("查看物流");
        }

        if ((orderStateId == OrderState.WaitSend.getType() && orderControlModel.isCanRemindDeliverGoods())) {
            buttonList.add("提醒发货");
        }

        if (orderStateId == OrderState.WaitPay.getType()) {
            buttonList.add("取消订单");
        }

        // Delete depends only on the closed flag, whatever the state.
        if (orderControlModel.isClose()) {
            buttonList.add("删除订单");
        }

        if (orderStateId == OrderState.WaitReceive.getType()) {
            buttonList.add("确认收货");
        }

        if (orderStateId == OrderState.WaitPay.getType()) {
            buttonList.add("支付");
        }

        // Reviewing is offered only once an order is finished and can still be reviewed (isComment).
        if (orderStateId == OrderState.Finish.getType() && orderControlModel.isComment()) {
            buttonList.add("评价");
        }

        return buttonList;
    }

    /**
     * 设置订单列表的按钮
     */
    public static void setOrderButtonView(final Context context, final OrderControlModel orderControlModel, LinearLayout button_layout) {
        List<String> buttonList = getOrderButtonList(orderControlModel);

        // Old buttons are removed first, so repeated calls on the same layout do not pile up
        // buttons.
        button_layout.removeAllViewsInLayout();
        // getOrderButtonList never returns null; with no buttons the layout is simply left empty.
        if (buttonList == null || buttonList.size() == 0)
            return;

        int textColor = context.getResources().getColor(R.color.color_orange_red);
        for (int i = 0; i < buttonList.size(); i++) {
            final String buttonName = buttonList.get(i);

            RelativeLayout relativeLayout = (RelativeLayout) View.inflate(context, R.layout.item_order_button, null);
            RoundTextView tvName = relativeLayout.findViewById(R.id.item_btn);
            //设置名称
            tvName.setText(buttonName);

            // Primary actions get an orange-red border and text; the rest keep the layout's
            // default style.
            if (buttonName.equalsIgnoreCase("确认收货")
                    || buttonName.equalsIgnoreCase("支付")
                    || buttonName.equalsIgnoreCase("评价")) {
                tvName.getDelegate().setStrokeColor(textColor);
                tvName.setTextColor(textColor);
            }

            // Taps go through NoDoubleClickListener, which passes the captured label and model to
            // OrderHelper.
            tvName.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    OrderHelper.setOrderButtonClick(context, buttonName, orderControlModel);
                }
            });

            button_layout.addView(relativeLayout);
        }
    }

    /**
     * 转换颜色
     */
    public static int getCustomerColor(String color) {
        // Returns 0 for empty or unparsable input, and 0 is also fully transparent black. For
        // example, "ff0000" gets a "#" prefix and parses to opaque red, while "zz" throws inside
        // parseColor and yields 0.
        if (TextUtils.isEmpty(color))
            return 0;

        int decColor = 0;
        try {
            decColor = Color.parseColor(color.startsWith("#") ? color : "#" + color);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return decColor;
    }

    public static AbsListView.OnScrollListener getScrollListener(Context mContext) {

        // Pauses Glide requests for the given context while the list is touched or flung, and
        // resumes them when it goes idle.
        return new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                switch (scrollState) {
                    // 当不滚动时
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                        Glide.with(mContext).resumeRequests();
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                        Glide.with(mContext).pauseRequests();
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_FLING://当用户由于之前划动屏幕并抬起手指，屏幕产生惯性滑动时
                        Glide.with(mContext).pauseRequests();
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        };
    }

    /**
     * Fills a recipe row with the cover image, name, author, score shown in red markup, and how
     * many people made it.
     */
    public static void setCookListView(BaseAdapterHelper helper, RecipeListRes item) {
        // 缩略图
        ImageHelper.loadImage(helper.getView().getContext(), item.getCover(), helper.getView(R.id.item_img));
        //标题
        helper.setText(R.id.item_tv_title, item.getName());
        //作者
        helper.setText(R.id.item_tv_author, item.getNickName());
        //评分
        helper.setText(R.id.item_tv_scope, Html.fromHtml(String.format("评分：<font color='#ff0000'>%s</font>", item.getScore())));
        //做过的人数
        helper.setText(R.id.item_tv_count, String.format(Locale.CHINA, "%s人做过", item.getDoingNumber()));
    }
}
