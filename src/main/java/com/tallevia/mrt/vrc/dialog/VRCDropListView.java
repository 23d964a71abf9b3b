/*
 * Shows a bottom-anchored dialog with a titled list, built from a SingleParams bag that the
 * Builder fills and passes to the constructor. onCreate inflates the layout, wires a
 * SimpleListAdapter and a divider decoration over those same params, and stretches the window to
 * the activity's display width. With showDone set, row taps toggle check marks and the Done text
 * sends the checked items to the listener. Without it, a row tap goes straight to onItemSelected,
 * and a listener that only dismisses is installed when none was given.
 */
package com.tallevia.mrt.vrc.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tallevia.etermclouds.R;

import androidx.core.content.ContextCompat;

import java.util.List;

public class VRCDropListView extends Dialog {

    /**
     * onItemSelected fires only when showDone is off, and onConfirm fires only from the Done
     * button. onConfirm gets null when nothing is checked and dismissOnEmpty is set.
     */
    public interface SelectionListener {
        void onItemSelected(ListItem item);
        void onConfirm(List<ListItem> selected);
    }

    /**
     * Settings bag shared by the dialog, the adapter and the click listeners. Color and icon
     * fields hold resource ids that are resolved with ContextCompat when used. Text sizes are
     * passed to setTextSize, so they are in scaled pixels.
     */
    public static class SingleParams {
        public Context context;
        public SelectionListener listener;
        public List<ListItem> items;
        /**
         * Read only by the Done handler, and only when no item is checked.
         */
        public boolean dismissOnEmpty;
        public String title = "";
        /**
         * Zero keeps the layout's own height; any other value is applied in pixels to the content
         * view.
         */
        public int height;
        public int backgroundColor = R.color.common_blue;
        public int titleTextColor = R.color.common_white;
        public int titleTextSize = 16;
        public int itemTextColor = R.color.common_gray_font_color;
        public int dividerColor = R.color.common_gray_font_color;
        /**
         * Pixel height of the gap left below each row; zero adds no divider decoration at all.
         */
        public int dividerHeight = 1;
        /**
         * The divider margins are in dp and are multiplied by the screen density when drawn.
         */
        public int dividerLeftMargin=0;
        public int dividerRightMargin=0;
        public int checkIcon = R.mipmap.ic_point_selected;
        public boolean cancelable = true;
        public boolean showDone;
        public int doneTextColor = R.color.common_white;
        public int doneTextSize = 16;
        public String doneText = "完成";

        public SingleParams(Context context) {
            this.context = context;
        }
    }

    private SingleParams params;

    /**
     * Each setter writes into one SingleParams and returns the builder for chaining; fields
     * without a setter keep their defaults.
     */
    public static class Builder {
        private final SingleParams params;

        public Builder(Context context) {
            params = new SingleParams(context);
        }

        public Builder setCancelable(boolean cancelable) {
            params.cancelable = cancelable;
            return this;
        }

        public Builder setListener(SelectionListener selectionListener) {
            params.listener = selectionListener;
            return this;
        }

        public Builder setDoneText(String done) {
            params.doneText = done;
            return this;
        }
        /**
         * 设置内容
         */
        public Builder setItems(List<ListItem> items) {
            params.items = items;
            return this;
        }

        /**
         * 当点击完成按钮,但是列表没有选中项目的时候是否以 null 回调监听器
         */
        public Builder setDismissOnEmpty(boolean dismiss) {
            params.dismissOnEmpty = dismiss;
            return this;
        }

        /**
         * 分隔线左边距
         */
        public Builder setDividerLeftMargin(int margin) {
            params.dividerLeftMargin = margin;
            return this;
        }

        /**
         * 分隔线右边距
         */
        public Builder setDividerRightMargin(int margin) {
            params.dividerRightMargin = margin;
            return this;
        }

        /**
         * 设置是否显示完成按钮
         */
        public Builder setShowDone(boolean showDone) {
            params.showDone = showDone;
            return this;
        }


        public Builder setTitle(String title) {
            params.title = title;
            return this;
        }

        public Builder setHeight(int height) {
            params.height = height;
            return this;
        }

        /**
         * Applies cancelable to both back-press and outside-touch cancel before showing. onCreate
         * runs inside show(), so the params must be complete by this call.
         */
        public VRCDropListView show() {
            VRCDropListView listView = new VRCDropListView(params);
            listView.setCancelable(params.cancelable);
            listView.setCanceledOnTouchOutside(params.cancelable);
            listView.show();
            return listView;
        }
    }

    /**
     * Package-private, so dialogs are created through the Builder, with common_dialog as the
     * theme.
     */
    VRCDropListView(SingleParams params) {
        super(params.context, R.style.common_dialog);
        this.params=params;
    }

    private View contentView;
    private RecyclerView recyclerView;
    private LinearLayout titleLayout;
    private TextView titleView, doneView;

    /**
     * Mutable row model. The checked flag is the only selection state and is stored on the item
     * itself, so the caller can read it back from the same list it passed to setItems.
     */
    public static class ListItem {
        private boolean checked;
        private String text;
        private String subText;

        public ListItem(){}

        public String getText() {
            return text;
        }

        public String getSubText() {
            return subText;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public ListItem(boolean checked, String text) {
            this.checked = checked;
            this.text = text;
        }

        public ListItem(boolean checked,String text,String subText) {
            this.checked=checked;
            this.text=text;
            this.subText=subText;
        }
    }

    private SimpleListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView = LayoutInflater.from(params.context).inflate(R.layout.dialog_simple_list_layout, null);
        recyclerView = (RecyclerView) contentView.findViewById(R.id.dialog_simple_recyclerview);
        titleLayout = (LinearLayout) contentView.findViewById(R.id.dialog_simple_title_layout);
        titleView = (TextView) contentView.findViewById(R.id.dialog_simple_title_textview);
        doneView = (TextView) contentView.findViewById(R.id.dialog_simple_done_textview);
        titleLayout.setBackgroundColor(ContextCompat.getColor(params.context, params.backgroundColor));
        titleView.setTextColor(ContextCompat.getColor(params.context, params.titleTextColor));
        titleView.setTextSize(params.titleTextSize);
        titleView.setText(params.title);
        adapter = new SimpleListAdapter(params);
        recyclerView.setLayoutManager(new LinearLayoutManager(params.context));
        // Converts the dp margins to pixels; at density 2, a left margin of 8 starts the divider
        // 16 px in from the padding.
        float scale= params.context.getResources().getDisplayMetrics().density;
        if (params.dividerHeight != 0) {
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {

                // Copied once when the decoration is created, so later changes to
                // params.dividerHeight do not move the gap.
                private int dividerHeight = params.dividerHeight;
                private Paint paint = new Paint();

                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // Reserves dividerHeight pixels below every row; onDraw fills that gap for
                    // every visible child except the last.
                    outRect.bottom = dividerHeight;
                }

                @Override
                public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
                    final int childCount = parent.getChildCount();
                    final int left = parent.getPaddingLeft();
                    final int right = parent.getWidth() - parent.getPaddingRight();
                    paint.setColor(ContextCompat.getColor(params.context, params.dividerColor));
                    // Stops one short of childCount, so no divider is painted under the last
                    // attached child; with 5 children, the gaps under children 0 to 3 are painted.
                    for (int i = 0; i < childCount -1; i++) {
                        final View child = parent.getChildAt(i);
                        final float top = child.getBottom();
                        final float bottom = child.getBottom() + dividerHeight;
                        canvas.drawRect(left+params.dividerLeftMargin*scale, top, right-params.dividerRightMargin*scale, bottom, paint);
                    }
                }
            });
        }
        recyclerView.setAdapter(adapter);
        setCancelable(params.cancelable);

        setContentView(contentView);
        // Anchors the window to the screen bottom. Only with an Activity context is the width then
        // set to the full display width; otherwise the style's width stays.
        getWindow().setGravity(Gravity.BOTTOM);
        if (params.context instanceof Activity) {
            Display dm = ((Activity) params.context).getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams dialogWindowMp = getWindow().getAttributes();
            dialogWindowMp.width = dm.getWidth();
            getWindow().setAttributes(dialogWindowMp);
        }

        if (params.showDone) {
            doneView.setText(params.doneText);
            doneView.setTextColor(ContextCompat.getColor(params.context, params.doneTextColor));
            doneView.setTextSize(params.doneTextSize);
            doneView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (params.listener != null) {
                        List<ListItem> selected = adapter.getSelectedItems();
                        // An empty selection always dismisses, and the listener hears
                        // onConfirm(null) first only when dismissOnEmpty is set.
                        if (selected.size() == 0) {
                            if (params.dismissOnEmpty) {
                                params.listener.onConfirm(null);
                                dismiss();
                            } else {
                                dismiss();
                            }   
                        } else {
                            // With a selection the dialog is not dismissed here; onConfirm
                            // receives the checked items in list order, and the dialog stays open
                            // unless the listener closes it.
                            params.listener.onConfirm(selected);
                        }
                    } else {
                        dismiss();
                    }
                }
            });
        } else {
            doneView.setVisibility(View.GONE);
            // The fallback is written into the shared params, so ItemClickListener reaches it and
            // a row tap simply closes the dialog.
            if (params.listener == null) {
                params.listener = new SelectionListener() {
                    @Override
                    public void onItemSelected(ListItem item) {
                        dismiss();
                    }

                    @Override
                    public void onConfirm(List<ListItem> selected) {
                        //don't care done
                    }
                };
            }
        }

        if (params.height != 0) {
            // The view was inflated with no parent, so these params come from setContentView
            // above; this block must stay after that call.
            ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = params.height;
            contentView.setLayoutParams(layoutParams);
        }
    }
}
