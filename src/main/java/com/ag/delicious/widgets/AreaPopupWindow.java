/*
 * Shows a modal pop-up for picking a location from a tree of AreaInfo, where each node's
 * getChildren holds the next level down. Callers build it around an inflated view, load the top
 * level with addData, then call show with a listener. One list is visible at a time: tapping an
 * item with children fills and reveals the next list, while a leaf, a third-level item or the
 * close button ends the pick through returnAreaResult. In city-only mode a second-level tap
 * reports that city alone. Showing dims the host activity and dismissing restores it.
 */
package com.ag.delicious.widgets;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ag.common.screen.ScreenUtils;
import com.ag.controls.common.adapter.BaseAdapterHelper;
import com.ag.controls.common.adapter.QuickAdapter;
import com.ag.delicious.R;
import com.ag.delicious.model.usercenter.AreaInfo;
import com.ag.delicious.utils.helper.ViewAdapterHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 作用：选择地区封装类,默认选择3级选择
 */

public class AreaPopupWindow extends PopupWindow {
    /**
     * Inflated pop-up content; it must hold the three lists, the title and the back and close
     * views looked up in initViews and initEvents.
     */
    private View convertView;
    private ListView listview_province, listview_city, listview_area;
    private Context context;
    /**
     * Holds the top-level items in the same order as provinceAdapter, so a tapped list position
     * indexes straight into this list.
     */
    private List<AreaInfo> mDatas = new ArrayList<>();
    private QuickAdapter<AreaInfo> provinceAdapter, cityAdapter, areaAdapter;
    private IAreaListener iAreaListener;
    /**
     * Index of the current pick at each level; -1 means the level is not chosen yet, and
     * returnAreaResult stops building its result at the first -1.
     */
    private int provincePos = -1, cityPos = -1, areaPos = -1;
    /**
     * Ids of the last tapped item per level, used to put the check mark on the matching row; they
     * are not cleared when a pick ends, so reopening still marks the earlier choice.
     */
    private String provinceId, cityId, areaId;
    private boolean mChoiceCity = false;//是否只选择城市

    /**
     * Replaces any earlier top-level items in both mDatas and the province adapter; the adapter is
     * created by the constructor, so this may be called right after construction.
     */
    public void addData(List<AreaInfo> mDatas) {
        if (this.mDatas.size() > 0) {
            this.mDatas.clear();
            provinceAdapter.clear();
        }
        this.mDatas.addAll(mDatas);
        provinceAdapter.addAll(this.mDatas);
    }

    public AreaPopupWindow(Context context, View convertView) {
        // Full screen width and 70% of the screen height, e.g. 1344 px on a screen 1920 px tall.
        this(context, ViewGroup.LayoutParams.MATCH_PARENT, (int) (0.7 * ScreenUtils.getScreenHeight(context)), convertView, false);
    }

    public AreaPopupWindow(Context context, View convertView, boolean mChoiceCity) {
        this(context, ViewGroup.LayoutParams.MATCH_PARENT, (int) (0.7 * ScreenUtils.getScreenHeight(context)), convertView, mChoiceCity);
    }

    public AreaPopupWindow(Context context, int width, int height, View convertView, boolean mChoiceCity) {
        // The final true makes the pop-up focusable.
        super(convertView, width, height, true);
        this.convertView = convertView;
        this.context = context;
        this.mChoiceCity = mChoiceCity;
        init();
    }

    private void init() {
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setTouchable(true);
        this.setOutsideTouchable(true);
        // A touch outside dismisses the window without reporting anything, unlike the close
        // button.
        this.setTouchInterceptor((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                dismiss();
                return true;
            }
            return false;
        });
        // The lists must be found before the adapters are attached to them, so this order matters.
        initViews();
        initEvents();
        initProvinceAdapter();
        initCityAdapter();
        initAreaAdapter();
    }

    private void initViews() {
        listview_province = convertView.findViewById(R.id.listview_province);
        listview_city = convertView.findViewById(R.id.listview_city);
        listview_area = convertView.findViewById(R.id.listview_area);
        TextView title = convertView.findViewById(R.id.layout_tv_title);
        title.setText(mChoiceCity ? "选择城市" : "所在地区");
    }

    private void initProvinceAdapter() {
        provinceAdapter = new QuickAdapter<AreaInfo>(context, R.layout.item_area) {
            @Override
            protected void convert(BaseAdapterHelper helper, AreaInfo item) {
                helper.setText(R.id.item_tv_name, item.getName());
                // The chosen province gets the theme colour and the check mark; every other row is
                // reset to black with no mark, because ListView reuses row views.
                if (!TextUtils.isEmpty(provinceId) && item.getId().equals(provinceId)) {
                    helper.setTextColor(R.id.item_tv_name, context.getResources().getColor(R.color.color_main_theme));
                    helper.setVisible(R.id.item_img_ok, true);
                } else {
                    helper.setTextColor(R.id.item_tv_name, context.getResources().getColor(R.color.color_black));
                    helper.setVisible(R.id.item_img_ok, false);
                }
            }
        };
        provinceAdapter.setiAutoView(ViewAdapterHelper.getIAutoView());
        listview_province.setAdapter(provinceAdapter);
        listview_province.setOnItemClickListener((parent, view, position, id) -> {
            // A new province invalidates any deeper pick, so the city and area indexes are reset.
            provincePos = position;
            cityPos = -1;
            areaPos = -1;
            AreaInfo item = mDatas.get(provincePos);
            provinceId = item.getId();
            // With children, the city list is refilled and replaces the province list; without
            // children, the province itself is the result.
            if (item.getChildren() != null && item.getChildren().size() > 0) {
                cityAdapter.clear();
                cityAdapter.addAll(item.getChildren());
                listview_province.setVisibility(View.GONE);
                listview_city.setVisibility(View.VISIBLE);
            } else {
                if (mChoiceCity) {
                    //返回当前结果
                    dismiss();
                    // Reports only this item's own name and id, and relies on show having set the
                    // listener.
                    iAreaListener.onResult(item.getName(), item.getId());
                } else {
                    //选择结束
                    returnAreaResult();
                }
            }
        });
    }

    private void initCityAdapter() {
        cityAdapter = new QuickAdapter<AreaInfo>(context, R.layout.item_area) {
            @Override
            protected void convert(BaseAdapterHelper helper, AreaInfo item) {
                helper.setText(R.id.item_tv_name, item.getName());
                helper.setVisible(R.id.item_img_ok, false);
                if (!TextUtils.isEmpty(cityId) && item.getId().equals(cityId))
                    helper.setVisible(R.id.item_img_ok, true);
            }
        };
        cityAdapter.setiAutoView(ViewAdapterHelper.getIAutoView());
        listview_city.setAdapter(cityAdapter);
        listview_city.setOnItemClickListener((parent, view, position, id) -> {
            cityPos = position;
            areaPos = -1;
            // Relies on the city list having been filled from the children of the province at
            // provincePos.
            AreaInfo item = mDatas.get(provincePos).getChildren().get(cityPos);
            cityId = item.getId();
            // In city-only mode the pick ends here even if the city has children, reporting this
            // city's name and id without its province.
            if (mChoiceCity) {
                //返回当前结果
                dismiss();
                iAreaListener.onResult(item.getName(), item.getId());
            } else {
                if (item.getChildren() != null && item.getChildren().size() > 0) {
                    areaAdapter.clear();
                    areaAdapter.addAll(item.getChildren());
                    listview_city.setVisibility(View.GONE);
                    listview_area.setVisibility(View.VISIBLE);
                } else {
                    //选择结束
                    returnAreaResult();
                }
            }

        });
    }

    private void initAreaAdapter() {
        areaAdapter = new QuickAdapter<AreaInfo>(context, R.layout.item_area) {
            @Override
            protected void convert(BaseAdapterHelper helper, AreaInfo item) {
                helper.setText(R.id.item_tv_name, item.getName());
                helper.setVisible(R.id.item_img_ok, false);
                if (!TextUtils.isEmpty(areaId) && item.getId().equals(areaId))
                    helper.setVisible(R.id.item_img_ok, true);
            }
        };
        areaAdapter.setiAutoView(ViewAdapterHelper.getIAutoView());
        listview_area.setAdapter(areaAdapter);
        listview_area.setOnItemClickListener((parent, view, position, id) -> {
            //选择结束
            areaPos = position;
            // Walks the tree by the three stored positions; this holds because each list was
            // filled from its parent's children.
            AreaInfo item = mDatas.get(provincePos).getChildren().get(cityPos).getChildren().get(areaPos);
            areaId = item.getId();
            returnAreaResult();
        });
    }

    private void initEvents() {
        //返回
        convertView.findViewById(R.id.layout_img_back).setOnClickListener(v -> {
            // Back steps up one level and refreshes the revealed list so its check mark follows
            // the ids chosen so far; from the top level it closes the pop-up.
            if (listview_area.isShown()) {
                listview_area.setVisibility(View.GONE);
                listview_city.setVisibility(View.VISIBLE);
                cityAdapter.notifyDataSetChanged();
            } else if (listview_city.isShown()) {
                listview_city.setVisibility(View.GONE);
                listview_province.setVisibility(View.VISIBLE);
                provinceAdapter.notifyDataSetChanged();
            } else {
                dismiss();
            }
        });
        //取消
        convertView.findViewById(R.id.layout_img_close).setOnClickListener(v -> {
            //选择结束
            returnAreaResult();
        });
        //关闭时恢复背景
        this.setOnDismissListener(() -> {
            // Casts the constructor's context to Activity, so the pop-up needs an Activity
            // context; it restores the full opacity that show lowered to 0.7.
            WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
            lp.alpha = 1.0f;
            ((Activity) context).getWindow().setAttributes(lp);
        });
    }

    /**
     * 弹出窗口
     *
     * @param parent        父布局
     * @param activity
     * @param iAreaListener 地区监听
     */
    public void show(View parent, Activity activity, IAreaListener iAreaListener) {
        // The listener must be set here before any tap that ends a pick.
        this.iAreaListener = iAreaListener;
        setAnimationStyle(R.style.anim_popup_dir);
        // Drops the window directly below parent with no offset, then dims the activity's window
        // to 70% opacity.
        this.showAsDropDown(parent, 0, 0);
        //改变背景
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 0.7f;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * Dismisses first, then reports the pick as far as it got, with names joined by spaces and ids
     * by commas. Nothing is reported if no province was tapped or no listener is set. The close
     * button calls this too, so it submits a partial pick. Example: province "A" with id "1" and
     * childless city "B" with id "2" give "A B" and "1,2".
     */
    @SuppressWarnings("unchecked")
    private void returnAreaResult() {
        dismiss();
        if (provincePos == -1) {
            return;
        }
        //选择回调
        if (iAreaListener == null) {
            return;
        }
        AreaInfo provinceInfo = mDatas.get(provincePos);
        if (cityPos < 0) {
            iAreaListener.onResult(provinceInfo.getName(), provinceInfo.getId());
            return;
        }
        AreaInfo cityInfo = provinceInfo.getChildren().get(cityPos);
        if (areaPos < 0) {
            iAreaListener.onResult(provinceInfo.getName() + " " + cityInfo.getName(), provinceInfo.getId() + "," + cityInfo.getId());
            return;
        }
        AreaInfo areaInfo = cityInfo.getChildren().get(areaPos);
        iAreaListener.onResult(provinceInfo.getName() + " " + cityInfo.getName() + " " + areaInfo.getName(), provinceInfo.getId() + "," + cityInfo.getId() + "," + areaInfo.getId());
    }

    /**
     * Receives the display text and the matching id string of a finished pick.
     */
    public interface IAreaListener {
        void onResult(String fullname, String id);
    }
}
