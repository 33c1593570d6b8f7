/*
 * Screen for creating or editing a recipe: a cover image, title, story, ingredient rows, step rows
 * and categories, which can be published or kept as a draft. The recipe passed in the launch
 * bundle decides the mode: a positive sid loads the saved recipe from the server, otherwise one
 * blank ingredient row and one blank step are seeded. Row edits are written straight into the
 * adapters' item objects through text watchers, and getSaveRecipeReq later reads those same
 * objects back into one save request. Image, basket and category pickers return through
 * onActivityResult, with the request code or result code choosing which field is updated. Back and
 * cancel both go through publishCookData(false), which either finishes at once or asks about
 * saving a draft.
 */
package com.ag.delicious.ui.cookbook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.ag.common.dialog.AGBottomDialog;
import com.ag.common.helper.BundleHelper;
import com.ag.common.other.AGActivity;
import com.ag.common.other.StringUtils;
import com.ag.common.screen.ScreenUtils;
import com.ag.common.ui.AGViewUtil;
import com.ag.controls.common.adapter.BaseAdapterHelper;
import com.ag.controls.common.adapter.QuickAdapter;
import com.ag.controls.albumview.AlbumActivity;
import com.ag.controls.common.dialog.ConfirmDialog;
import com.ag.controls.customview.MyListView;
import com.ag.controls.normalview.NormalTextImageRightView;
import com.ag.delicious.R;
import com.ag.delicious.http.ServiceFactory;
import com.ag.delicious.model.common.IDParamsReq;
import com.ag.delicious.model.event.DelCookEvent;
import com.ag.delicious.model.recipes.ChoiceCookTypeReq;
import com.ag.delicious.model.recipes.MaybeRecipeFoodReq;
import com.ag.delicious.model.recipes.RecipeClassRes;
import com.ag.delicious.model.recipes.RecipeDetailRes;
import com.ag.delicious.model.recipes.RecipeFoodRes;
import com.ag.delicious.model.recipes.RecipeMaterialRes;
import com.ag.delicious.model.recipes.RecipeStepRes;
import com.ag.delicious.model.recipes.SaveRecipeReq;
import com.ag.delicious.model.usercenter.BasketRes;
import com.ag.delicious.ui.common.BaseActivity;
import com.ag.delicious.utils.ParamConfig;
import com.ag.delicious.utils.helper.AppHelper;
import com.ag.delicious.utils.helper.ImageHelper;
import com.ag.delicious.utils.helper.ViewAdapterHelper;
import com.ag.http.subscribers.ProgressSubscriber;
import com.flyco.roundview.RoundTextView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * 创建菜谱
 *
 */
public class CreateCookBookActivity extends BaseActivity {
    /**
     * Puts the recipe in a bundle under "Key_Params", which initPageView reads back, and starts
     * this screen for a result with request code 1 under the "Key_Bundle" extra.
     */
    public static void showActivity(Activity mContext, RecipeDetailRes res) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("Key_Params", res);
        AGActivity.showActivityForResult(mContext, CreateCookBookActivity.class,
                1, "Key_Bundle", bundle);
    }
    /* 预选菜*/
    TagAdapter<RecipeFoodRes> mFoodAdapter;
    /**
     * Same list object the food tag adapter shows; a tag click removes the chosen entry from it
     * and then rebuilds the adapter.
     */
    private List<RecipeFoodRes> mFoodResList;
    /* 分类*/
    TagAdapter<RecipeClassRes> mTagAdapter;
    /**
     * Selected categories, copied into the save request as is; replaced when the category picker
     * returns a non-empty list or when an existing recipe loads.
     */
    private ArrayList<RecipeClassRes> mTypeResArrayList = new ArrayList<>();
    /* 用料*/
    QuickAdapter<RecipeMaterialRes> mMaterialAdapter;
    /**
     * When true, every ingredient row shows its delete button; toggled by the adjust-ingredients
     * button.
     */
    private boolean mMaterialEdit;
    /**
     * Row index recorded when a basket button is tapped, so the basket result in onActivityResult
     * knows which ingredient row to fill.
     */
    private int mMaterialPosition;
    /* 步骤*/
    QuickAdapter<RecipeStepRes> mStepAdapter;
    /**
     * When true, every step row shows its delete button and right-side blank; toggled by the
     * adjust-steps button.
     */
    private boolean mStepEdit;
    /**
     * Row index recorded when a step image is tapped, read back when the upload for request code 1
     * finishes; -1 until a step image has been chosen.
     */
    private int mStepImagePosition = -1;
    /**
     * Recipe taken from the launch bundle; its sid picks new versus edit mode and its cover field
     * holds the current cover path used for saving.
     */
    private RecipeDetailRes mRecipeDetailRes;
    @BindView(R.id.layout_tv_cancel)
    TextView mLayoutTvCancel;
    @BindView(R.id.layout_tv_next)
    TextView mLayoutTvNext;
    @BindView(R.id.layout_img_bg)
    ImageView mLayoutImgBg;
    @BindView(R.id.layout_tv_publish)
    RoundTextView mLayoutTvPublish;
    @BindView(R.id.layout_tv_title)
    TextView mLayoutTvTitle;
    @BindView(R.id.layout_et_title)
    EditText mLayoutEtTitle;
    @BindView(R.id.layout_scrollView)
    ScrollView mLayoutScrollView;
    @BindView(R.id.layout_tagFlow_food)
    TagFlowLayout mLayoutTagFlowFood;
    @BindView(R.id.layout_type)
    NormalTextImageRightView mLayoutType;
    @BindView(R.id.layout_tv_time)
    TextView mLayoutTvTime;
    @BindView(R.id.layout_tagFlow_type)
    TagFlowLayout mLayoutTagFlowType;
    @BindView(R.id.layout_et_story)
    EditText mLayoutEtStory;
    @BindView(R.id.layout_tv_add_column)
    TextView mLayoutTvAddColumn;
    @BindView(R.id.layout_tv_update_use)
    TextView mLayoutTvUpdateUse;
    @BindView(R.id.layout_listView_use)
    MyListView mLayoutListViewUse;
    @BindView(R.id.layout_tv_add_step)
    TextView mLayoutTvAddStep;
    @BindView(R.id.layout_tv_update_step)
    TextView mLayoutTvUpdateStep;
    @BindView(R.id.layout_listView_do)
    MyListView mLayoutListViewDo;
    @BindView(R.id.layout_bottom_del)
    RelativeLayout mLayoutBottomDel;
    @BindView(R.id.layout_tv_del)
    TextView mLayoutTvDel;
    @Override
    protected int initPageLayoutID() {
        return R.layout.activity_create_cook_book;
    }

    @Override
    protected void initPageView() {
        // Without a recipe in the bundle the screen leaves right away and skips the adapter setup
        // below.
        mRecipeDetailRes = BundleHelper.getBundleParcelable(getIntent(), "Key_Params", getClass());
        if (mRecipeDetailRes == null) {
            backActivity();
            return;
        }
        // Back presses are handled by onBackListener, which first checks for unsaved content
        // before deciding whether to finish.
        setBackFinishActivity(false);
        AGViewUtil.disableAutoScrollToBottom(mLayoutScrollView);
        if (!TextUtils.isEmpty(mRecipeDetailRes.getName())) {
            mLayoutEtTitle.setText(mRecipeDetailRes.getName());
        }
        /* 用料*/
        mMaterialAdapter = new QuickAdapter<RecipeMaterialRes>(mContext, R.layout.item_cook_food_use) {
            @Override
            protected void convert(final BaseAdapterHelper helper, final RecipeMaterialRes item) {
                // The delete button's visibility follows the shared edit flag, so flipping the
                // flag and calling notifyDataSetChanged shows or hides it on all rows.
                helper.setVisible(R.id.item_del, mMaterialEdit);
                helper.setOnClickListener(R.id.item_del, view -> {
                    // The list is never emptied by deletion; the last row stays so there is always
                    // a row to type into, and the food tag handler relies on at least one row
                    // existing.
                    if (mMaterialAdapter.getCount() <= 1) {
                        return;
                    }
                    mMaterialAdapter.remove(item);
                });

                helper.setOnClickListener(R.id.item_basket, view -> {
                    // The position is saved before opening the basket because the chosen item
                    // comes back later in onActivityResult, not here.
                    mMaterialPosition = helper.getPosition();
                    CookBasketActivity.showActivity(CreateCookBookActivity.this, true);
                });

                final EditText layout_et_name = helper.getView(R.id.layout_et_name);
                final EditText layout_et_use = helper.getView(R.id.layout_et_use);
                // Rows filled from the basket carry a goodsId above zero, and their name becomes
                // read-only; manually typed rows keep goodsId at or below zero and stay editable.
                layout_et_name.setEnabled(item.getGoodsId() <= 0);
                // The watcher reads its target from the view's tag rather than the captured item,
                // so when a row view is rebound to another item the typed text goes into whichever
                // item the tag now points to.
                layout_et_name.setTag(item);
                layout_et_name.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        ((RecipeMaterialRes) layout_et_name.getTag()).setFoodName(s.toString().trim());
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
                layout_et_use.setTag(item);
                layout_et_use.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        ((RecipeMaterialRes) layout_et_use.getTag()).setDosage(s.toString().trim());
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
                // Text is set after the tags are updated, so any watcher on this view writes the
                // value back into the current item and not a previous one.
                layout_et_name.setText(StringUtils.SafeString(item.getFoodName()));
                layout_et_use.setText(StringUtils.SafeString(item.getDosage()));
            }
        };
        mMaterialAdapter.setiAutoView(ViewAdapterHelper.getIAutoView());
        mLayoutListViewUse.setAdapter(mMaterialAdapter);
        /* 步骤*/
        mStepAdapter = new QuickAdapter<RecipeStepRes>(mContext, R.layout.item_cook_step) {
            @Override
            protected void convert(final BaseAdapterHelper helper, final RecipeStepRes item) {
                // Step labels come from list position plus one, so after a delete the remaining
                // steps are renumbered on the next bind, e.g. deleting step 2 of 3 relabels the
                // old step 3 as step 2.
                helper.setText(R.id.item_tv_step, String.format(Locale.CHINA, "步骤 %d", (helper.getPosition() + 1)));
                ImageHelper.loadImageByCreateCook(mContext, item.getPic(),
                helper.getView(R.id.item_img));
                final EditText item_et_step = helper.getView(R.id.item_et_step);
                helper.setVisible(R.id.item_del, mStepEdit);
                helper.setVisible(R.id.item_right_blank, mStepEdit);
                helper.setOnClickListener(R.id.item_del, view -> {
                    // Same rule as for ingredients: the last remaining step cannot be deleted.
                    if (mStepAdapter.getCount() <= 1) {
                        return;
                    }
                    mStepAdapter.remove(item);
                });

                helper.setOnClickListener(R.id.item_img, view -> {
                    // Album request code 1 marks the result as a step image; uploadImages uses the
                    // saved position to pick the step.
                    mStepImagePosition = helper.getPosition();
                    AppHelper.showAlbumActivity(CreateCookBookActivity.this, 1);
                });
                item_et_step.setTag(item);
                item_et_step.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        ((RecipeStepRes) item_et_step.getTag()).setText(s.toString().trim());
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
                item_et_step.setText(StringUtils.SafeString(item.getText()));
            }
        };
        mStepAdapter.setiAutoView(ViewAdapterHelper.getIAutoView());
        mLayoutListViewDo.setAdapter(mStepAdapter);
    }

    @Override
    protected void initPageViewListener() {
        // All buttons share one listener, and setOnDoubleClickListener dispatches on the view id.
        mLayoutTvCancel.setOnClickListener(mDoubleClickListener);
        mLayoutTvNext.setOnClickListener(mDoubleClickListener);
        mLayoutImgBg.setOnClickListener(mDoubleClickListener);
        mLayoutTvAddColumn.setOnClickListener(mDoubleClickListener);
        mLayoutTvUpdateUse.setOnClickListener(mDoubleClickListener);
        mLayoutTvAddStep.setOnClickListener(mDoubleClickListener);
        mLayoutTvUpdateStep.setOnClickListener(mDoubleClickListener);
        mLayoutTvPublish.setOnClickListener(mDoubleClickListener);
        mLayoutTvDel.setOnClickListener(mDoubleClickListener);
        mLayoutType.setOnClickListener(mDoubleClickListener);
        // Tapping a suggested food turns it into an ingredient row and removes it from the
        // suggestions.
        mLayoutTagFlowFood.setOnTagClickListener((view, position, parent) -> {
            RecipeFoodRes res = mFoodAdapter.getItem(position);
            RecipeMaterialRes materialRes = new RecipeMaterialRes();
            materialRes.setFoodName(res.getName());
            // getItem(last - 1) assumes at least one row, which initDetailData and the delete
            // guard keep true.
            int last = mMaterialAdapter.getCount();
            // 最后一个item不为空
            if (!TextUtils.isEmpty(mMaterialAdapter.getItem(last - 1).getFoodName())) {
                // The last row has a name, so the new row is appended; e.g. rows [A, B] become [A,
                // B, new].
                mMaterialAdapter.add(materialRes, last);
            } else {
                // The last row is blank, so the new row goes before it, keeping the blank row at
                // the end: rows [A, ""] with count 2 insert at index 1, giving [A, new, ""].
                mMaterialAdapter.add(materialRes, last - 1);
            }

            // The suggestions are rebuilt from the shortened list so the tapped food disappears
            // from the flow layout.
            mFoodResList.remove(res);
            initFoodView(mFoodResList);
            return false;
        });
    }

    @Override
    protected void process(Bundle bundle) {
        // Suggestions are first fetched for the name passed in; in edit mode initDetailData
        // fetches them again with the loaded name.
        initMaybeFood(mRecipeDetailRes.getName());
        initDetailData();
    }

    private void initMaybeFood(String title) {
        // No suggestions are requested for an empty name; the food tag layout then stays without
        // an adapter.
        if (TextUtils.isEmpty(title)) {
            return;
        }
        MaybeRecipeFoodReq req = new MaybeRecipeFoodReq();
        req.setName(title);
        ServiceFactory.getInstance().getRxRecipeHttp().getMaybeRecipeFood(req,
            new ProgressSubscriber<List<RecipeFoodRes>>(recipeFoodRes -> {
                // A null response leaves the current suggestions unchanged.
                if (recipeFoodRes == null) {
                    return;
                }
                initFoodView(recipeFoodRes);
            }, mContext));
    }

    private void initFoodView(List<RecipeFoodRes> recipeFoodRes) {
        // Keeps a reference to the list so the tag click handler can remove items from it and
        // rebuild.
        mFoodResList = recipeFoodRes;
        mFoodAdapter = new TagAdapter<RecipeFoodRes>(mFoodResList) {
            @Override
            public View getView(FlowLayout parent, int position, RecipeFoodRes item) {
                TextView mTextView = (TextView) LayoutInflater.from(mContext)
                        .inflate(R.layout.item_flow_textview, mLayoutTagFlowFood, false);
                mTextView.setBackgroundResource(R.drawable.normal_bg);
                mTextView.setTextColor(getResources().getColor(R.color.color_font_dark_gray));
                // Each tag is forced to a 36 dp height, converted to pixels for the current screen
                // density.
                mTextView.getLayoutParams().height = ScreenUtils.dip2px(mContext, 36);
                mTextView.setText(item.getName());
                return mTextView;
            }
        };
        mLayoutTagFlowFood.setAdapter(mFoodAdapter);
    }

    private void initDetailData() {
        // sid大于0时 从服务器请求已有的菜谱
        if (mRecipeDetailRes.getSid() > 0) {
            IDParamsReq req = new IDParamsReq();
            req.setSid(mRecipeDetailRes.getSid());
            ServiceFactory.getInstance().getRxRecipeHttp().editRecipe(req,
                new ProgressSubscriber<>(recipeEditRes -> {
                    if (recipeEditRes == null) {
                        return;
                    }
                    // 初始化数据
                    // 1.封面
                    if (!TextUtils.isEmpty(recipeEditRes.getCover())) {
                        ImageHelper.loadBigImage(mContext, recipeEditRes.getCover(), mLayoutImgBg);
                        // The loaded cover is copied into mRecipeDetailRes because
                        // getSaveRecipeReq reads the cover from there, not from the image view.
                        mRecipeDetailRes.setCover(recipeEditRes.getCover());
                    }
                    // 2.菜名
                    if (!TextUtils.isEmpty(recipeEditRes.getName())) {
                        mLayoutEtTitle.setText(recipeEditRes.getName());
                        // Suggestions are requested again with the loaded name, which may differ
                        // from the name passed in at launch.
                        initMaybeFood(recipeEditRes.getName());
                    }
                    // 3.故事
                    if (!TextUtils.isEmpty(recipeEditRes.getStory())) {
                        mLayoutEtStory.setText(recipeEditRes.getStory());
                    }
                    // 4.用料
                    if (recipeEditRes.getMaterials() != null && recipeEditRes.getMaterials().size() > 0) {
                        mMaterialAdapter.clear();
                        mMaterialAdapter.addAll(recipeEditRes.getMaterials());
                    } else {
                        // With no saved ingredients a blank row is added so the list is never
                        // empty.
                        mMaterialAdapter.add(new RecipeMaterialRes());
                    }
                    // 5.步骤
                    if (recipeEditRes.getStep() != null && recipeEditRes.getStep().size() > 0) {
                        mStepAdapter.clear();
                        mStepAdapter.addAll(recipeEditRes.getStep());
                    } else {
                        // With no saved steps a blank step is added for the same reason.
                        mStepAdapter.add(new RecipeStepRes());
                    }
                    // 6.类型
                    mTypeResArrayList = new ArrayList<>(recipeEditRes.getClassifyIds());
                    initTypeData();

                    // The delete bar and creation time are shown only in edit mode, after a
                    // successful load.
                    mLayoutBottomDel.setVisibility(View.VISIBLE);
                    mLayoutTvTime.setText(recipeEditRes.getCreateTime());
                }, mContext));
        } else {
            // A new recipe starts with one blank ingredient row and one blank step.
            mMaterialAdapter.add(new RecipeMaterialRes());
            mStepAdapter.add(new RecipeStepRes());
        }
    }

    @Override
    protected void setOnDoubleClickListener(View v) {
        super.setOnDoubleClickListener(v);
        switch (v.getId()) {
            case R.id.layout_img_bg:
                // Album request code 2 marks the result as the cover image.
                AppHelper.showAlbumActivity(this, 2);
                break;
            case R.id.layout_tv_add_column:
                mMaterialAdapter.add(new RecipeMaterialRes());
                break;
            case R.id.layout_tv_add_step:
                mStepAdapter.add(new RecipeStepRes());
                break;
            case R.id.layout_tv_cancel:
                backActivity();
                break;
            case R.id.layout_tv_del:
                deleteCook();
                break;
            case R.id.layout_tv_publish:
                // Publish runs the full validation; back and cancel call the same method with
                // false to handle drafts.
                publishCookData(true);
                break;
            case R.id.layout_tv_update_step:
                // The button text switches between the two states before the flag flips, so it
                // names the action the next tap will take.
                if (mStepEdit) {
                    mLayoutTvUpdateStep.setText("调整步骤");
                } else {
                    mLayoutTvUpdateStep.setText("调整完成");
                }
                mStepEdit = !mStepEdit;
                // Re-binding all rows shows or hides the delete controls to match the new flag.
                mStepAdapter.notifyDataSetChanged();
                break;
            case R.id.layout_tv_update_use:
                if (mMaterialEdit) {
                    mLayoutTvUpdateUse.setText("调整用料");
                } else {
                    mLayoutTvUpdateUse.setText("调整完成");
                }
                mMaterialEdit = !mMaterialEdit;
                mMaterialAdapter.notifyDataSetChanged();
                break;
            case R.id.layout_type:
                ChoiceCookTypeReq req = new ChoiceCookTypeReq();
                req.setSid(mRecipeDetailRes.getSid());
                req.setName(mLayoutEtTitle.getText().toString().trim());
                // Opens the category picker with request code 4, passing the recipe's sid, the
                // current title and the current selection.
                ChoiceCookTypeActivity.showActivity(this, 4, req, mTypeResArrayList);
                break;
            default:
                break;
        }
    }

    /**
     * Builds the save request from the screen's current state; the same request serves publish and
     * draft, differing only in the publish flag.
     */
    private SaveRecipeReq getSaveRecipeReq(boolean isPublish) {
        // 封面、名字、故事、用料、步骤、分类
        SaveRecipeReq saveRecipeReq = new SaveRecipeReq();
        // 是否发布
        saveRecipeReq.setPublish(isPublish);
        // sid
        saveRecipeReq.setSid(mRecipeDetailRes.getSid());
        // 封面
        saveRecipeReq.setCover(mRecipeDetailRes.getCover());
        // 名字
        saveRecipeReq.setName(mLayoutEtTitle.getText().toString().trim());
        // 故事
        saveRecipeReq.setStory(mLayoutEtStory.getText().toString().trim());
        // 用料
        List<RecipeMaterialRes> materialResArrayList = new ArrayList<>();
        for (int i=0; i<mMaterialAdapter.getCount(); i++) {
            RecipeMaterialRes recipeMaterialRes = mMaterialAdapter.getItem(i);
            // A row is kept when either its name or its dosage is filled; rows blank in both are
            // dropped, so the default empty row is not saved.
            if (!TextUtils.isEmpty(recipeMaterialRes.getDosage())
                    || !TextUtils.isEmpty(recipeMaterialRes.getFoodName())) {
                materialResArrayList.add(recipeMaterialRes);
            }
        }
        saveRecipeReq.setMaterials(materialResArrayList);
        // 步骤
        List<RecipeStepRes> stepResArrayList = new ArrayList<>();
        for (int i=0; i<mStepAdapter.getCount(); i++) {
            RecipeStepRes recipeStepRes = mStepAdapter.getItem(i);
            // A step is kept when it has a picture or text.
            if (!TextUtils.isEmpty(recipeStepRes.getPic())
                    || !TextUtils.isEmpty(recipeStepRes.getText())) {
                stepResArrayList.add(recipeStepRes);
            }
        }
        // Kept steps are renumbered from 1 after filtering, e.g. steps [a, blank, c] are saved as
        // a with sid 1 and c with sid 2; these are the adapter's own objects, so the new numbers
        // stay on them.
        for (int i=0; i<stepResArrayList.size(); i++) {
            stepResArrayList.get(i).setSid(i + 1);
        }
        saveRecipeReq.setStep(stepResArrayList);
        // 分类
        saveRecipeReq.setClassifyIds(mTypeResArrayList);
        return saveRecipeReq;
    }

    private void publishCookData(boolean isPublish) {
        // 封面、名字、故事、用料、步骤、分类
        SaveRecipeReq saveRecipeReq = getSaveRecipeReq(isPublish);
        // 如果直接发布这里需要做检测
        // 如果是保存草稿这里需要做判断
        // 判断是否有填写数据，如果没有数据直接关闭界面，否则就弹框提示
        if (isPublish) {
            // Fields are checked in a fixed order: cover, name, story, ingredients, steps,
            // categories; only the first missing one is reported and nothing is sent.
            if (TextUtils.isEmpty(saveRecipeReq.getCover())) {
                toast("请上传封面");
                return;
            } else if (TextUtils.isEmpty(saveRecipeReq.getName())) {
                toast("请填写菜谱名");
                return;
            } else if (TextUtils.isEmpty(saveRecipeReq.getStory())) {
                toast("请填写故事");
                return;
            } else if (saveRecipeReq.getMaterials() == null
                    || saveRecipeReq.getMaterials().size() == 0) {
                toast("请填写用料");
                return;
            } else if (saveRecipeReq.getStep() == null
                    || saveRecipeReq.getStep().size() == 0) {
                toast("请填写步骤");
                return;
            } else if (saveRecipeReq.getClassifyIds() == null
                    || saveRecipeReq.getClassifyIds().size() == 0) {
                toast("请选择分类");
                return;
            }

            saveRecipeToServer(saveRecipeReq);
        } else {
            // Blank rows were already filtered out, so an untouched new recipe has no content and
            // the screen closes without asking.
            boolean hasContent = false;
            if (!TextUtils.isEmpty(saveRecipeReq.getCover())) {
                hasContent = true;
            } else if (!TextUtils.isEmpty(saveRecipeReq.getName())) {
                hasContent = true;
            } else if (!TextUtils.isEmpty(saveRecipeReq.getStory())) {
                hasContent = true;
            } else if (saveRecipeReq.getMaterials() != null
                    && saveRecipeReq.getMaterials().size() > 0) {
                hasContent = true;
            } else if (saveRecipeReq.getStep() != null
                    && saveRecipeReq.getStep().size() > 0) {
                hasContent = true;
            } else if (saveRecipeReq.getClassifyIds() != null
                    && saveRecipeReq.getClassifyIds().size() > 0) {
                hasContent = true;
            }

            if (!hasContent) {
                finishActivity();
                return;
            }
            // With any content the user is asked whether to keep a draft before leaving.
            showDragDialog(saveRecipeReq);
        }
    }

    private void saveRecipeToServer(SaveRecipeReq saveRecipeReq) {
        ServiceFactory.getInstance().getRxRecipeHttp().saveRecipe(saveRecipeReq,
                new ProgressSubscriber<>(saveRecipeRes -> {
            if (saveRecipeRes == null) {
                return;
            }
            // On success the detail screen opens with the sid the server returned, then this
            // screen closes; a null result keeps the screen open.
            CookBookDetailActivity.showActivity(CreateCookBookActivity.this, saveRecipeRes.getSid());
            finishActivity();
        }, msg -> {
            // On failure the message is shown and the screen stays open, so the user can retry.
            toast(msg);
        }, mContext));
    }

    private void initTypeData() {
        // No categories hides the tag layout instead of showing an empty one.
        if (mTypeResArrayList == null || mTypeResArrayList.size() == 0) {
            mLayoutTagFlowType.setVisibility(View.GONE);
            return;
        }

        mLayoutTagFlowType.setVisibility(View.VISIBLE);
        mTagAdapter = new TagAdapter<RecipeClassRes>(mTypeResArrayList) {
            @Override
            public View getView(FlowLayout parent, int position, RecipeClassRes item) {
                TextView mTextView = (TextView) LayoutInflater.from(mContext)
                    .inflate(R.layout.item_flow_textview_disable, mLayoutTagFlowType, false);
                mTextView.setTextColor(getResources().getColor(R.color.color_white));
                mTextView.getLayoutParams().height = ScreenUtils.dip2px(mContext, 36);
                mTextView.setText(item.getName());
                return mTextView;
            }
        };
        mLayoutTagFlowType.setAdapter(mTagAdapter);
    }

    private void deleteCook() {
        // The delete request is sent only after the user confirms in the dialog.
        ConfirmDialog confirmDialog = new ConfirmDialog(mContext, new ConfirmDialog.IConfirmDialog() {
            @Override
            public void onOKClick() {
                IDParamsReq idParamsReq = new IDParamsReq();
                idParamsReq.setSid(mRecipeDetailRes.getSid());
                ServiceFactory.getInstance().getRxRecipeHttp().delRecipe(idParamsReq,
                    new ProgressSubscriber<>(commonRes -> {
                        // Posts a DelCookEvent on the default EventBus before finishing, so any
                        // screen subscribed to it can react to the deletion.
                        EventBus.getDefault().post(new DelCookEvent());
                        finishActivity();
                    }, mContext));
            }

            @Override
            public void onCancelClick() {

            }
        });
        confirmDialog.show();
        confirmDialog.setTitle("你确定删除这个草稿吗？");
        confirmDialog.setMsg(null);
        confirmDialog.setCancelText("取消");
        confirmDialog.setOKText("确定");
        confirmDialog.setButtonTextColor(getResources().getColor(R.color.color_font_light_gray));
    }

    // 1.选择步骤图片 返回图片路径
    // 2.选择封面 返回图片路径
    // 4.选择分类 返回分类列表
    // 购物篮选择返回 object对象
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Album results are matched by result code whatever the request code; the request code
        // goes to uploadImages to choose step image (1) or cover (2).
        if (resultCode == AlbumActivity.RESULT_ALBUM && data != null) {
            List<String> imagePaths = data.getStringArrayListExtra("Album_Key");
            uploadImages(requestCode, imagePaths);
        } else if (requestCode == 4 && resultCode == ParamConfig.Update_Success && data != null) {
            ArrayList<RecipeClassRes> result = data.getParcelableArrayListExtra("Key_Object");
            // An empty or missing category result keeps the previous selection.
            if (result == null || result.size() == 0) {
                return;
            }
            mTypeResArrayList = result;
            initTypeData();
        } else if (resultCode == ParamConfig.Get_Data_Success && data != null) {
            BasketRes basketRes = data.getParcelableExtra("Key_Object");
            // Fills the row recorded when its basket button was tapped; the goodsId set here makes
            // the name field read-only on the next bind.
            RecipeMaterialRes recipeMaterialRes = mMaterialAdapter.getItem(mMaterialPosition);
            recipeMaterialRes.setFoodName(basketRes.getFoodMaterialName());
            recipeMaterialRes.setGoodsId(basketRes.getSid());
            recipeMaterialRes.setSpecificationId(basketRes.getSpecificationId());
            // Setting the item back in the adapter re-binds the list so the row shows the new
            // name.
            mMaterialAdapter.set(mMaterialPosition, recipeMaterialRes);
        }
    }

    private void uploadImages(int requestCode, List<String> imagePaths) {
        // A cancelled or empty pick sends no upload.
        if (imagePaths == null || imagePaths.size() == 0) {
            return;
        }

        ServiceFactory.getInstance().getRxCommonHttp().uploadImageList(imagePaths,
            new ProgressSubscriber<List<String>>(filePaths -> {
                if (filePaths == null) {
                    return;
                }
                // Only the first uploaded path is used, since each picker here opens the album
                // with a single image requested.
                if (requestCode == 1) {
                    RecipeStepRes item = mStepAdapter.getItem(mStepImagePosition);
                    item.setPic(filePaths.get(0));
                    // Re-binding reloads every step image, including the one just updated.
                    mStepAdapter.notifyDataSetChanged();
                } else if (requestCode == 2) {
                    // The cover path is stored on mRecipeDetailRes, where save and publish read
                    // it.
                    mRecipeDetailRes.setCover(filePaths.get(0));
                    ImageHelper.loadBigImage(mContext, mRecipeDetailRes.getCover(), mLayoutImgBg);
                }
            }, mContext));
    }

    @Override
    public void onBackListener() {
        super.onBackListener();
        // After the base back handling, decides between closing at once and offering to save a
        // draft.
        publishCookData(false);
    }

    /**
     * 弹出菜单
     */
    private void showDragDialog(SaveRecipeReq saveRecipeReq) {
        new AGBottomDialog(mContext).builder().setTitle("将菜谱保存为草稿？").setCancelable(true)
        .setCanceledOnTouchOutside(true)
        .addSheetItem("保存草稿", AGBottomDialog.SheetItemColor.Blue)
        .addSheetItem("不保存草稿", AGBottomDialog.SheetItemColor.Red)
        .setCancelText("返回")
        .setOnSheetItemClickListener(which -> {
            // 保存草稿
            if (which == 1) {
                saveRecipeToServer(saveRecipeReq);
            } else {
                // 不保存 直接退出
                finishActivity();
            }
        }).show();
    }
}
