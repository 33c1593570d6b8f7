/*
 * Lets the user type a name for a new recipe and passes it on to the recipe creation screen. The
 * Next action starts greyed out and disabled. A text watcher turns it on only while the trimmed
 * input is non-empty. Cancel leaves the screen. Next wraps the trimmed name in a RecipeDetailRes,
 * opens CreateCookBookActivity with it, and then leaves.
 */
package com.ag.delicious.ui.cookbook;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.ag.delicious.R;
import com.ag.delicious.model.recipes.RecipeDetailRes;
import com.ag.delicious.ui.common.BaseActivity;

public class EditCookNameActivity extends BaseActivity {
    @BindView(R.id.layout_tv_cancel)
    TextView mLayoutTvCancel;
    @BindView(R.id.layout_tv_title)
    TextView mLayoutTvTitle;
    @BindView(R.id.layout_tv_next)
    TextView mLayoutTvNext;
    @BindView(R.id.layout_et_content)
    EditText mLayoutEtContent;

    @Override
    protected int initPageLayoutID() {
        return R.layout.activity_edit_cook_name;
    }

    @Override
    protected void process(Bundle savedInstanceState) {

    }

    @Override
    protected void initPageView() {
        mLayoutTvNext.setTextColor(getResources().getColor(R.color.color_font_light_gray));
        // Next must start disabled because onTextChanged runs only after an edit. An empty field
        // would otherwise leave it clickable.
        mLayoutTvNext.setEnabled(false);
    }

    @Override
    protected void initPageViewListener() {
        mLayoutEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The length is checked after trim, so input of only spaces such as "   " counts
                // as empty and keeps Next disabled.
                if (s.toString().trim().length() > 0) {
                    mLayoutTvNext.setTextColor(getResources().getColor(R.color.color_orange_red));
                    mLayoutTvNext.setEnabled(true);
                } else {
                    mLayoutTvNext.setTextColor(getResources().getColor(R.color.color_font_light_gray));
                    mLayoutTvNext.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Cancel and Next share one listener, and setOnDoubleClickListener tells them apart by
        // view id.
        mLayoutTvCancel.setOnClickListener(mDoubleClickListener);
        mLayoutTvNext.setOnClickListener(mDoubleClickListener);
    }

    /**
     * Each branch ends with backActivity. Next first hands the name to the creation screen and
     * only then leaves this one.
     */
    @Override
    protected void setOnDoubleClickListener(View view) {
        super.setOnDoubleClickListener(view);
        switch (view.getId()) {
            case R.id.layout_tv_cancel:
                backActivity();
                break;
            case R.id.layout_tv_next:
                RecipeDetailRes detailRes = new RecipeDetailRes();
                // The name is trimmed again here, so the value sent matches what enabled the
                // button: " Soup " is sent as "Soup".
                detailRes.setName(mLayoutEtContent.getText().toString().trim());
                CreateCookBookActivity.showActivity(this, detailRes);
                backActivity();
                break;
        }
    }
}
