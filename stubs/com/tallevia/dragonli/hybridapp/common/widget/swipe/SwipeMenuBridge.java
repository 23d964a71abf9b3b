/* Stand-in for the maker's swipe-menu RecyclerView (served by no registry): hands on to com.yanzhenjie.recyclerview:x. */
package com.tallevia.dragonli.hybridapp.common.widget.swipe;

public class SwipeMenuBridge {
    private final com.yanzhenjie.recyclerview.SwipeMenuBridge bridge;
    private final int adapterPosition;

    SwipeMenuBridge(com.yanzhenjie.recyclerview.SwipeMenuBridge bridge, int adapterPosition) {
        this.bridge = bridge;
        this.adapterPosition = adapterPosition;
    }

    /** -1: a right-side menu, 1: a left-side one. */
    public int getDirection() {
        return bridge.getDirection();
    }

    /** The menu item's position in its menu. */
    public int getPosition() {
        return bridge.getPosition();
    }

    public int getAdapterPosition() {
        return adapterPosition;
    }

    public void closeMenu() {
        bridge.closeMenu();
    }
}
