/* Stand-in for the maker's swipe-menu RecyclerView (served by no registry): hands on to com.yanzhenjie.recyclerview:x. */
package com.tallevia.dragonli.hybridapp.common.widget.swipe;

import android.content.Context;
import android.util.AttributeSet;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class SwipeMenuRecyclerView extends SwipeRecyclerView {
    public SwipeMenuRecyclerView(Context context) {
        super(context);
    }

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setSwipeMenuCreator(SwipeMenuCreator creator) {
        super.setSwipeMenuCreator((left, right, position) -> creator.onCreateMenu(new SwipeMenu(left), new SwipeMenu(right), position));
    }

    public void setSwipeMenuItemClickListener(SwipeMenuItemClickListener listener) {
        setOnItemMenuClickListener((bridge, adapterPosition) -> listener.onItemClick(new SwipeMenuBridge(bridge, adapterPosition)));
    }

    public void setSwipeItemClickListener(SwipeItemClickListener listener) {
        setOnItemClickListener(listener);
    }
}
