/* Stand-in for the maker's swipe-menu RecyclerView (served by no registry): hands on to com.yanzhenjie.recyclerview:x. */
package com.tallevia.dragonli.hybridapp.common.widget.swipe;

public interface SwipeMenuItemClickListener {
    void onItemClick(SwipeMenuBridge menuBridge);
}
