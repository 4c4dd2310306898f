// Stand-in for the banner library's CBViewHolderCreator (the maker's com.common copy): makes one page holder.
package com.common.view.convenientbanner.holder;

public interface CBViewHolderCreator<Holder> {
    Holder createHolder();
}
