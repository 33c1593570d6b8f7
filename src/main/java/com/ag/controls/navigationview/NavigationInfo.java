package com.ag.controls.navigationview;

/**
 * 底部导航栏的一项：名称、选中图标、未选中图标
 */
public class NavigationInfo {

    private String mName;
    private int mSelectedIconRes;
    private int mNormalIconRes;

    public NavigationInfo(String name, int selectedIconRes, int normalIconRes) {
        this.mName = name;
        this.mSelectedIconRes = selectedIconRes;
        this.mNormalIconRes = normalIconRes;
    }

    public String getName() {
        return mName;
    }

    public int getSelectedIconRes() {
        return mSelectedIconRes;
    }

    public int getNormalIconRes() {
        return mNormalIconRes;
    }
}
