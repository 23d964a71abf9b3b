/* Stand-in for the maker's swipe-menu RecyclerView (served by no registry): hands on to com.yanzhenjie.recyclerview:x. */
package com.tallevia.dragonli.hybridapp.common.widget.swipe.widget;

public class DefaultItemDecoration extends com.yanzhenjie.recyclerview.widget.DefaultItemDecoration {
    public DefaultItemDecoration(int color, int width, int height) {
        super(color, width, height);
    }
}
