/*
 * Shows a full-width dialog pinned to the bottom of the screen, with a grid of share targets and a
 * cancel label. onCreate sets the content view, binds the views, styles the window and then calls
 * initDialog, which builds the adapter and click handlers before initData fills the grid. Tapping
 * a target closes the dialog, writes that target's platform key into the ShareParam given to the
 * constructor and passes it to ShareHelper.share.
 */
package com.ag.delicious.widgets;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ag.common.js.bean.ShareParam;
import com.ag.controls.common.adapter.BaseAdapterHelper;
import com.ag.controls.common.adapter.QuickAdapter;
import com.ag.delicious.R;
import com.ag.delicious.utils.helper.ShareHelper;
import com.ag.delicious.utils.helper.ViewAdapterHelper;

import java.util.ArrayList;
import java.util.List;

public class ShareDialog extends Dialog {

    @BindView(R.id.layout_gridView)
    GridView mLayoutGridView;
    @BindView(R.id.layout_tv_cancel)
    TextView mLayoutTvCancel;

    private Context mContext;

    QuickAdapter<ShareInfo> mAdapter;
    private ShareParam mShareParam;

    public ShareDialog(Context context, ShareParam shareParam) {
        super(context, R.style.DialogBottomStyle);
        this.mContext = context;
        this.mShareParam = shareParam;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share);
        // Binding must follow setContentView, because the views are looked up in the window's
        // decor view and do not exist before the layout is set.
        ButterKnife.bind(this);

        // A transparent background with zero decor padding lets the layout reach the screen edges
        // instead of keeping the window's default margins.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        // MATCH_PARENT width with WRAP_CONTENT height, plus bottom gravity, sizes the window to
        // the grid and stretches it across the screen.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        // initDialog uses the bound fields, so it has to run after ButterKnife.bind.
        initDialog();
    }


    private void initDialog() {
        mLayoutTvCancel.setOnClickListener(view -> dismiss());

        mAdapter = new QuickAdapter<ShareInfo>(mContext, R.layout.item_share) {
            @Override
            protected void convert(BaseAdapterHelper helper, ShareInfo shareInfo) {
                // icon holds a drawable resource id, and name is the label shown under it.
                helper.setImageResource(R.id.item_img, shareInfo.icon);
                helper.setText(R.id.item_tv_title, shareInfo.name);
            }
        };
        mAdapter.setiAutoView(ViewAdapterHelper.getIAutoView());
        mLayoutGridView.setAdapter(mAdapter);

        mLayoutGridView.setOnItemClickListener((adapterView, view, position, id) -> {
            // The same mShareParam object is changed on every tap, so each share overwrites the
            // platform set by the one before.
            dismiss();
            ShareInfo shareInfo = mAdapter.getItem(position);
            mShareParam.setPlatform(shareInfo.platform);
            ShareHelper.share(mContext, mShareParam);
        });
        initData();
    }

    /**
     * The order of the adds sets each entry's grid position, which the click handler resolves back
     * through getItem(position).
     */
    private void initData() {
        List<ShareInfo> shareInfoList = new ArrayList<>();

        ShareInfo shareWechat = new ShareInfo();
        shareWechat.icon = R.mipmap.share_wechat;
        shareWechat.name = "微信";
        shareWechat.platform = "Wechat";
        shareInfoList.add(shareWechat);

        ShareInfo shareWechatMoments = new ShareInfo();
        shareWechatMoments.icon = R.mipmap.share_circle_of_friends;
        shareWechatMoments.name = "朋友圈";
        shareWechatMoments.platform = "WechatMoments";
        shareInfoList.add(shareWechatMoments);

        mAdapter.addAll(shareInfoList);
    }


    /**
     * Pairs a drawable id and display label with the platform key passed to
     * ShareParam.setPlatform.
     */
    protected static class ShareInfo {
        public int icon;
        public String name;
        public String platform;
    }
}
