/*
 * Collects a text comment for one recipe and posts it to the recipe service. The recipe id arrives
 * in the launch bundle and must be positive. After a successful post the screen clears the input,
 * hides the keyboard and posts CookAddCommentEvent on the default EventBus so listening screens
 * can refresh, then closes. No result data is set, so callers learn of the new comment only
 * through that event.
 */
package com.ag.delicious.ui.cookbook;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.ag.common.helper.BundleHelper;
import com.ag.common.other.AGActivity;
import com.ag.common.other.KeyboardUtils;
import com.ag.delicious.R;
import com.ag.delicious.http.ServiceFactory;
import com.ag.delicious.model.event.CookAddCommentEvent;
import com.ag.delicious.model.recipes.AddRecipeCommentReq;
import com.ag.delicious.ui.common.BaseActivity;
import com.ag.http.subscribers.ProgressSubscriber;

import org.greenrobot.eventbus.EventBus;

public class CookBookAddMessageActivity extends BaseActivity {
    @BindView(R.id.layout_tv_cancel)
    TextView mLayoutTvCancel;
    @BindView(R.id.layout_tv_title)
    TextView mLayoutTvTitle;
    @BindView(R.id.layout_tv_next)
    TextView mLayoutTvNext;
    @BindView(R.id.layout_et_content)
    EditText mLayoutEtContent;

    /**
     * Id of the recipe being commented on; it is always positive once initPageView has returned
     * normally.
     */
    private long mCookId;

    public static void showActivity(Activity activity, long sId) {
        Bundle bundle = new Bundle();
        bundle.putLong("Key_Params", sId);
        AGActivity.showActivityForResult(activity, CookBookAddMessageActivity.class, 1, "Key_Bundle", bundle);
    }

    @Override
    protected int initPageLayoutID() {
        return R.layout.activity_cook_book_add_message;
    }

    @Override
    protected void initPageView() {
        mCookId = BundleHelper.getBundleLong(getIntent(), "Key_Params", 0);
        // A missing id reads as 0 and stops the screen with an exception carrying the params error
        // text.
        if (mCookId <= 0)
            throw new NullPointerException(getString(R.string.str_params_error));
    }

    @Override
    protected void initPageViewListener() {
        mLayoutTvCancel.setOnClickListener(mDoubleClickListener);
        mLayoutTvNext.setOnClickListener(mDoubleClickListener);
    }

    @Override
    protected void process(Bundle savedInstanceState) {

    }

    @Override
    protected void setOnDoubleClickListener(View view) {
        super.setOnDoubleClickListener(view);
        switch (view.getId()) {
            case R.id.layout_tv_cancel:
                backActivity();
                break;

            case R.id.layout_tv_next:
                submit();
                break;
        }
    }

    private void submit() {
        // The input is trimmed first, so text made only of whitespace counts as empty and is
        // rejected with a toast.
        String strContent = mLayoutEtContent.getText().toString().trim();
        if (TextUtils.isEmpty(strContent)) {
            toast("请填写留言");
            return;
        }

        AddRecipeCommentReq req = new AddRecipeCommentReq();
        req.setSid(mCookId);
        req.setText(strContent);
        // The input is cleared and the screen closed only inside the success callback, so the
        // typed text stays if that callback does not run.
        ServiceFactory.getInstance().getRxRecipeHttp().addComment(req, new ProgressSubscriber<>(value -> {
            mLayoutEtContent.setText("");
            KeyboardUtils.hideKeyboard(CookBookAddMessageActivity.this);
            EventBus.getDefault().post(new CookAddCommentEvent());
            backActivity();
        }, mContext));
    }

}
