// Stand-in for the Banner library (com.youth.banner, not served by any registry): the click callback.
package com.youth.banner.listener;

/**
 * 轮播图点击回调
 */
public interface OnBannerListener {

    /**
     * @param position index of the clicked image in the list given to Banner.setImages
     */
    void OnBannerClick(int position);
}
