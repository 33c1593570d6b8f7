/*
 * Provides a search bar built from an inflated layout with an edit field, a clear icon and a
 * cancel text. Typing toggles the clear icon, and the cancel text calls ActivityHelper's
 * finishActivity. The keyboard search action or Enter runs getSearchContent, which checks the
 * trimmed text and passes it to the listener set through setISearchListener. The hint and the
 * empty-search message come from XML attributes or from the setters.
 */
package com.ag.delicious.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ag.common.createview.ISearchListener;
import com.ag.common.helper.ActivityHelper;
import com.ag.common.listener.NoDoubleClickListener;
import com.ag.common.other.KeyboardUtils;
import com.ag.common.other.Toast;
import com.ag.delicious.R;

/**
 * 作用：全局统一的搜索框
 */
public class NormalSearchView extends RelativeLayout {
    //上下文
    private Context mContext;
    //搜索提示语
    private String mSearchTooltip;

    //搜索为空提示语
    private String mSearchNullTooltip;

    private EditText layout_et_search;
    private ImageView layout_img_search_close;
    private TextView layout_tv_search;
    /******************************监听*******************************/
    private ISearchListener iSearchListener;

    public NormalSearchView(Context context) {
        super(context);
        init(context,null,0);
    }

    public NormalSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs,0);
    }

    public NormalSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * Every constructor comes here; the attributes are read before inflation so initView can apply
     * the hint.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        mContext = context;
        // Load attributes
        final TypedArray a = mContext.obtainStyledAttributes(attrs, R.styleable.NormalSearchView, defStyleAttr, 0);
        mSearchTooltip = a.getString(R.styleable.NormalSearchView_searchTooltip);
        mSearchNullTooltip = a.getString(R.styleable.NormalSearchView_searchNullTooltip);
        a.recycle();

        LayoutInflater.from(mContext).inflate(R.layout.layout_normal_search_view, this);

        initView();

    }

    private void initView() {
        layout_et_search = findViewById(R.id.layout_et_search);
        layout_img_search_close = findViewById(R.id.layout_img_search_close);
        layout_tv_search = findViewById(R.id.layout_tv_search);

        //提示语
        if (!TextUtils.isEmpty(mSearchTooltip)){
            layout_et_search.setHint(mSearchTooltip);
        }
        //取消
        layout_tv_search.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                ActivityHelper.getInstance().finishActivity();
            }
        });
        // Makes the keyboard offer a search action, so the editor listener below receives
        // IME_ACTION_SEARCH.
        layout_et_search.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        //搜索
        layout_et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A keyboard action may arrive with no key event while hardware Enter comes with
                // one, hence the null check; the returned value tells the field whether the action
                // was handled.
                if(actionId == EditorInfo.IME_ACTION_SEARCH ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                   return getSearchContent();
                }
                return false;
            }
        });
        //有内容时显示清空按钮
        layout_et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon is made INVISIBLE rather than GONE, so it keeps its space and the
                // layout does not shift.
                if (s!=null && s.length()>0){
                    layout_img_search_close.setVisibility(VISIBLE);
                }else{
                    layout_img_search_close.setVisibility(INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //清空搜索
        layout_img_search_close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires the watcher above, which hides the clear icon again.
                layout_et_search.setText("");
            }
        });
    }

    /**
     * Trims the text first, e.g. "  noodles " becomes "noodles". If the result is empty and an
     * empty-search message is set, it shows that message and returns true, so the action counts as
     * handled and no search runs. With no message set, an empty string is still passed on.
     * Otherwise it hides the keyboard, calls the listener if one is set, and returns false.
     */
    private synchronized boolean getSearchContent(){
        String searchContent = layout_et_search.getText().toString().trim();
        if(TextUtils.isEmpty(searchContent) && !TextUtils.isEmpty(mSearchNullTooltip)){
            Toast.ToastMessage(mContext.getApplicationContext(),mSearchNullTooltip);
            return true;
        }
        //隐藏软键盘
        KeyboardUtils.hideKeyboard(mContext,layout_et_search);
        //搜索回调
        if (iSearchListener!=null) iSearchListener.onSearchContent(searchContent);
        return false;
    }
    /***************************************************外部调用方法********************************************/
    //搜索
    public void setISearchListener(ISearchListener iSearchListener){
        this.iSearchListener = iSearchListener;
    }
    //设置提示文字
    public void setSearchHintText(String hintText){
        // An empty hint is ignored and the current one kept.
        if (!TextUtils.isEmpty(hintText)){
            layout_et_search.setHint(hintText);
        }
    }
    //设置内容
    public void setSearchText(String text) {
        // Empty text is ignored, so this cannot clear the field; the clear icon does that.
        if (!TextUtils.isEmpty(text)) {
            layout_et_search.setText(text);
        }
    }

    public void setSearchNullTooltip(String searchNullTooltip) {
        // A null or empty message turns off the empty-search check in getSearchContent.
        mSearchNullTooltip = searchNullTooltip;
    }
    /***********************************************************************************************************/
}
