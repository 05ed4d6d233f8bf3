package com.youth.banner.listener;

/**
 * Stand-in for OnBannerListener of the banner library (com.youth.banner 1.4.x), which no registry
 * serves: told the position of a clicked page.
 */
public interface OnBannerListener {

    void OnBannerClick(int position);
}
