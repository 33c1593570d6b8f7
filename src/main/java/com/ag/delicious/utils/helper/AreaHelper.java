/*
 * Lazily loads the area list from DataHelper on a background task and shows it in an
 * AreaPopupWindow anchored to a given view. showAreaDialog stores the context, anchor, progress
 * dialog, choice flag and listener in singleton fields, then starts LoadAreaTask. The task's
 * onPostExecute reads those fields to build the popup. The loaded list stays in the singleton, so
 * later calls reuse it without reloading until clear() empties it.
 */
package com.ag.delicious.utils.helper;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.view.View;

import com.ag.controls.common.dialog.AGProgressDialog;
import com.ag.delicious.R;
import com.ag.delicious.model.usercenter.AreaInfo;
import com.ag.delicious.widgets.AreaPopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * 区域辅助类
 */
public class AreaHelper {

    /**
     * Kept by the singleton until the next showAreaDialog call; showPopWindow casts it to
     * Activity, so it has to be an Activity.
     */
    private Context mContext;

    private boolean mChoiceCity; //如果为true,只用选择到市级
    private AGProgressDialog mDialog; //进度等待对话框
    private View layout_popwindow;   //窗口依附布局
    private AreaPopupWindow.IAreaListener iAreaListener; //选项切换的监听器

    /**
     * Cache shared across calls: filled by LoadAreaTask when empty and emptied only by clear().
     */
    private List<AreaInfo> mAreaList = new ArrayList<>();

    private static AreaHelper instance = null;

    private AreaHelper() {
    }

    /**
     * Creates the single instance on first use; later calls return that same object.
     */
    public static AreaHelper getInstance() {
        if (instance == null) {
            synchronized (AreaHelper.class) {
                if (instance == null) {
                    instance = new AreaHelper();
                }
            }
        }
        return instance;
    }

    public void clear() {
        if (mAreaList != null && mAreaList.size() > 0) {
            mAreaList.clear();
        }
    }

    /**
     * 显示地区Dialog对话框
     *
     * @param context
     */
    public void showAreaDialog(Context context, View layout_popwindow, AGProgressDialog progressDialog, boolean choice, AreaPopupWindow.IAreaListener iAreaListener) {
        this.mDialog = progressDialog;
        this.mContext = context;
        this.iAreaListener = iAreaListener;
        this.layout_popwindow = layout_popwindow;
        this.mChoiceCity = choice;
        // A new task is made per call because an AsyncTask instance can be executed only once.
        new LoadAreaTask().execute();
    }

    private void showPopWindow() {
        AreaPopupWindow areaPopupWindow = new AreaPopupWindow(mContext, View.inflate(mContext, R.layout.dialog_area_list, null), this.mChoiceCity);
        areaPopupWindow.addData(mAreaList);
        areaPopupWindow.show(layout_popwindow, (Activity) mContext, iAreaListener);
    }

    /**
     * 加载地址列表任务
     */
    private class LoadAreaTask extends AsyncTask<Void, Void, List<AreaInfo>> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (mDialog != null && !mDialog.isShowing()) {
                mDialog.setBackClick(this, true);
                mDialog.show();
            }
        }

        @Override
        protected void onPostExecute(List<AreaInfo> result) {
            super.onPostExecute(result);
            if (mDialog != null)
                mDialog.dismiss();

            // A null or empty result means either that the cache was already filled
            // (doInBackground returned null) or that loading produced nothing. In that case the
            // popup opens only if cached data exists.
            if (result == null || result.size() == 0) {
                if (mAreaList != null && mAreaList.size() > 0) {
                    showPopWindow();
                }
            } else {
                mAreaList.addAll(result);
                showPopWindow();
            }
        }

        @Override
        protected List<AreaInfo> doInBackground(Void... params) {
            // Skips reading the asset when the cache already holds areas. The null result tells
            // onPostExecute to use the cache.
            if (mAreaList != null && mAreaList.size() > 0)
                return null;
            return DataHelper.getInstance().getAreaList();
        }
    }

}
