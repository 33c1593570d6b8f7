/*
 * Switches which Fragment is shown in one container. The chosen Fragment is added or reused, and
 * every other Fragment in that container is hidden if its tag is in the cache list, or removed
 * otherwise. Each call is one transaction that is committed immediately.
 */
package com.ag.common.helper;

import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

/**
 * 在一个容器里每次只显示一个 Fragment；缓存的 Fragment 只隐藏不移除，再次显示时复用
 */
public class FragmentHelper {
    private FragmentManager mFragmentManager;
    private int mContainerId;
    private List<String> mCacheFragments = new ArrayList<>();

    public FragmentHelper(FragmentManager fragmentManager, @IdRes int containerId) {
        this.mFragmentManager = fragmentManager;
        this.mContainerId = containerId;
    }

    /**
     * 需要缓存的 Fragment 标记（类的 SimpleName 或 showFragment 传入的 tag）
     */
    public void setCacheFragments(List<String> cacheFragments) {
        mCacheFragments = cacheFragments == null ? new ArrayList<>() : new ArrayList<>(cacheFragments);
    }

    /**
     * 以类的 SimpleName 为标记显示
     */
    public void showFragment(Fragment fragment) {
        showFragment(fragment.getClass().getSimpleName(), fragment);
    }

    public void showFragment(String tag, Fragment fragment) {
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        Fragment existing = mFragmentManager.findFragmentByTag(tag);
        Fragment target;
        // An existing Fragment with the same tag is reused when it is this very instance or its
        // tag is cached; otherwise it is replaced by the Fragment passed in.
        if (existing != null && (existing == fragment || mCacheFragments.contains(tag))) {
            target = existing;
        } else {
            if (existing != null)
                transaction.remove(existing);
            transaction.add(mContainerId, fragment, tag);
            target = fragment;
        }
        for (Fragment f : mFragmentManager.getFragments()) {
            // Only Fragments in this container are touched, and the target and the same-tag
            // Fragment are skipped because they were handled above.
            if (f == null || f == target || f == existing || f.getId() != mContainerId)
                continue;
            if (mCacheFragments.contains(f.getTag()))
                transaction.hide(f);
            else
                transaction.remove(f);
        }
        transaction.show(target);
        // Committing now while allowing state loss applies the change synchronously and does not
        // throw after the state is saved, though the change may be lost on restore.
        transaction.commitNowAllowingStateLoss();
    }
}
