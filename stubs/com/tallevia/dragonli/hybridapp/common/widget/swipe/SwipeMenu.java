/* Stand-in for the maker's swipe-menu RecyclerView (served by no registry): hands on to com.yanzhenjie.recyclerview:x. */
package com.tallevia.dragonli.hybridapp.common.widget.swipe;

public class SwipeMenu {
    private final com.yanzhenjie.recyclerview.SwipeMenu menu;

    SwipeMenu(com.yanzhenjie.recyclerview.SwipeMenu menu) {
        this.menu = menu;
    }

    public void addMenuItem(SwipeMenuItem item) {
        menu.addMenuItem(item);
    }
}
