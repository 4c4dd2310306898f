package com.youth.banner.listener;

// Stand-in for banner 1.4.x (com.youth.banner, not served in that API): a page click.
public interface OnBannerListener {
    void OnBannerClick(int position);
}
