/*
 * Abstract binding for a paged list screen. It exposes three images, the RecyclerView and its
 * SwipeRefreshLayout, and holds a QMsgViewModel that subclasses set through setPageViewModel().
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import qmsg.QMsgViewModel;

public abstract class PageListBinding extends ViewDataBinding  {
    /**
     * Null until it is assigned.
     */
    protected QMsgViewModel pageViewModel;
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final ImageView thirdImage;
    public final RecyclerView pageList;
    public final SwipeRefreshLayout refreshLayout;

    protected PageListBinding(Object bindingComponent, View root, int localFieldCount, ImageView firstImage, ImageView secondImage, ImageView thirdImage, RecyclerView pageList, SwipeRefreshLayout refreshLayout, TextView firstLabel, TextView secondLabel, TextView thirdLabel, TextView fourthLabel) {
        super(bindingComponent, root, localFieldCount);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.pageList = pageList;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setPageViewModel(QMsgViewModel pageViewModel);
}
