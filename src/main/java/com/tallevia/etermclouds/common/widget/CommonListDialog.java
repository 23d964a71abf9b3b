/*
 * Shows a list of TypeItem rows in a dialog, lets the user mark one row as selected, and reports
 * the choice through ClickCompleteListener or ClickListItemListener. Callers set the mode flags
 * (complete button, drop-down, full width, gravity, title) before the first show, because onCreate
 * reads them once to build the layout and place the window. The dialog owns the items list and
 * passes it by reference to ListDialogAdapter, so initListViewData and the click handlers change
 * what the adapter draws and then call notifyDataSetChanged. Selection is held in each TypeItem's
 * selected flag, and getCurrentItem finds it by scanning the list.
 */
package com.tallevia.etermclouds.common.widget;

import app.util.Logger;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.tallevia.etermclouds.R;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 证件类型列表弹出框
 *
 */
public class CommonListDialog extends Dialog {
    /** 标识 */
    private static final String LOG_TAG = "CommonListDialog";

    /** 上下文对象 */
    private Context mContext;
    /** 标题 */
    private String mTitleString = "";
    /** item项 */
    private List<TypeItem> items = new ArrayList<TypeItem>();
    /** listview适配器 */
    private ListDialogAdapter adapter;
    /** 完成事件监听 */
    private ClickCompleteListener mClickComplete;
    /** ListDialog 的背景 */
    private LinearLayout mLayout;
    /** Gravity属性 */
    private int gravity = 0;
    /** 距顶部的距离 */
    private int mPaddingTop = 0;
    /** 是否是下拉列表展示 */
    private boolean mIsDropDownList = false;
    /** 是否跟随父组件宽度 */
    private boolean isFullParent;
    /** 标题TextView*/
    private TextView mTitleTextView;

    /** 完成按钮 */
    Button mCompleteButton;

    /** 适配器列表 */
    ListView mListView;

    /** 下拉列表项点击监听 */
    private ClickListItemListener mClickListItemListener;
    /** 标题View */
    LinearLayout mListDialogTitleView;

    /** 是否显示完成按钮 */
    private boolean mIsShowCompleteButton;

    /** 是否居中控件 */
    private boolean mIsTextCenter;

    /**
     * Touching outside the dialog does not cancel it, and a gravity of 0 tells onCreate to fall
     * back to bottom placement.
     */
    public CommonListDialog(Context context, ClickCompleteListener completeListener) {
        super(context, R.style.type_list_dialog);
        setCanceledOnTouchOutside(false);
        this.mContext = context;
        this.mClickComplete = completeListener;
        gravity = 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLayout = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.personal_list_dialog_layout, null);
        mListView = (ListView) mLayout.findViewById(R.id.dialog_list);
        // The adapter gets the same items list, not a copy, so later changes to items are what it
        // renders. mIsTextCenter is read only here, so setIsDropDownList must run before the first
        // show.
        adapter = new ListDialogAdapter(mContext, items,mIsTextCenter);
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener((parent, view, position, id) -> handleItemClick(parent, view, position, id));
        mListDialogTitleView = (LinearLayout) mLayout.findViewById(R.id.list_dialog_title_view);
        // In drop-down mode the title bar is hidden.
        mListDialogTitleView.setVisibility(mIsDropDownList ? View.GONE : View.VISIBLE);
        mCompleteButton = (Button) mLayout.findViewById(R.id.cretificate_type_complete_button);
        mCompleteButton.setVisibility(mIsShowCompleteButton ? View.VISIBLE : View.GONE);
        mTitleTextView = (TextView) mLayout.findViewById(R.id.list_dialog_textview);
        mTitleTextView.setText(mTitleString);
        mCompleteButton.setOnClickListener(view -> handleCompleteClick(view));
        setOnCancelListener(dialog -> dismiss());
        Window window = getWindow();
        // Zero means no gravity was set. For example, calling setGravity(Gravity.TOP) before show
        // puts the window at the top instead of the bottom.
        if (gravity == 0) {
            window.setGravity(Gravity.BOTTOM);
        } else {
            window.setGravity(gravity);
        }
        setContentView(mLayout);
        // Full width needs an Activity context because the display comes from its window manager.
        // In drop-down mode the window's y offset is the verticalHeight passed to
        // setIsDropDownList.
        if (mContext instanceof Activity && isFullParent) {
            Display d = ((Activity) mContext).getWindowManager().getDefaultDisplay();
            android.view.WindowManager.LayoutParams p = getWindow().getAttributes();
            p.width = d.getWidth();
            if (mIsDropDownList) {
                p.y = mPaddingTop;
            }
            getWindow().setAttributes(p);
        }
    }

    /**
     * List的Click分发处理
     * @param parent
     * @param view
     * @param position
     * @param id
     */
    private void handleItemClick(AdapterView<?> parent, View view, int position, long id) {
        // With a complete button, tapping the selected row clears it, so no row may be selected
        // and getCurrentItem then returns null. Tapping any other row makes it the only selected
        // one.
        if (mIsShowCompleteButton) {
            if (items.get(position).isSelected()) {
                items.get(position).setSelected(false);
            } else {
                for (TypeItem item : items) {
                    item.setSelected(false);
                }
                items.get(position).setSelected(true);
            }
            adapter.notifyDataSetChanged();
        } else {
            // Without a complete button, the tapped row becomes the only selected row.
            for (TypeItem item : items) {
                item.setSelected(false);
            }
            items.get(position).setSelected(true);
            adapter.notifyDataSetChanged();
        }
        // In drop-down mode the pick goes straight to the complete listener and the list-item
        // listener, and the dialog closes.
        if (mIsDropDownList && mIsTextCenter) {
            if (mClickComplete != null) {
                mClickComplete.onClick(getCurrentItem());
            }
            // The dialog is dismissed before the list-item listener runs, so that listener already
            // sees a closed dialog.
            dismiss();
            if (mClickListItemListener != null) {
                mClickListItemListener.onClickListItem(position);
            }
        } else if (mIsDropDownList) {
            dismiss();
            if (mClickListItemListener != null) {
                mClickListItemListener.onClickListItem(position);
            }
        } else if (!mIsShowCompleteButton) {
            if (mClickComplete != null) {
                mClickComplete.onClick(getCurrentItem());
            }
            dismiss();
        }
    }

    /**
     * 完成按钮的Click事件
     * @param view
     */
    private void handleCompleteClick(View view) {
        // Reports whatever getCurrentItem finds, which is null when no row is selected.
        if (mClickComplete != null) {
            mClickComplete.onClick(getCurrentItem());
        }
        dismiss();
    }

    /**
     * 获取选中的item
     *
     * @return
     */
    public TypeItem getCurrentItem() {
        // If several items are marked selected, for example from data passed to initListViewData
        // plus setCurrentItem, the last one in list order wins, because the loop keeps overwriting
        // t.
        TypeItem t = null;
        for (TypeItem item : items) {
            if (item.isSelected()) {
                t = item;
            }
        }
        return t;
    }

    /**
     * 更新列表项
     * @param list 新的列表项
     */
    public void initListViewData(List<TypeItem> list) {
        // A null list leaves the current items untouched, while an empty list clears them. The
        // entries are copied into items so the adapter's reference stays valid. Before onCreate
        // the adapter is null, and the adapter built later picks up the new data.
        if (list == null) {
            return;
        }
        items.clear();
        items.addAll(list);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 是否显示确认按钮
     *
     * @param isShowCompleteButton
     */
    public void isShowCompleteButton(boolean isShowCompleteButton) {
        this.mIsShowCompleteButton = isShowCompleteButton;
    }

    /**
     * 实现点击完成的监听
     *
     */
    public interface ClickCompleteListener {
        /**
         * 重写onClick方法
         *
         * @param item item项
         */
        public void onClick(TypeItem item);
    }

    public void setClickComplete(ClickCompleteListener clickComplete) {
        this.mClickComplete = clickComplete;
    }

    public void setClickListItemListener(ClickListItemListener clickListItemListener) {
        this.mClickListItemListener = clickListItemListener;
    }

    /**
     * List中Click监听的回调接口
     */
    public interface ClickListItemListener {
        void onClickListItem(int position);
    }

    /**
     * 设置默认的Item，根据位置选中默认的条目
     * @param position 默认的位置
     */
    public void setCurrentItem(int position) {
        // Marks this item selected without clearing the others. It uses the adapter directly, so
        // onCreate must already have run, and position must be within items.
        items.get(position).setSelected(true);
        adapter.notifyDataSetChanged();
    }

    /**
     * Read both in onCreate and in the delayed resize in showDialog. It has an effect only when
     * the context is an Activity.
     */
    public void setFullParentWidth(boolean isFullParent) {
        this.isFullParent = isFullParent;
    }

    /**
     * 设置Dialog的Gravity属性
     * @param gravity
     */
    public void setGravity(int gravity) {
        // Zero keeps the default bottom placement; the value is applied only in onCreate.
        this.gravity = gravity;
    }

    /**
     * 设置是否为下拉列表列表项
     * @param isDropDownList 是否为下拉列表项
     * @param verticalHeight 间距
     */
    public void setIsDropDownList(boolean isDropDownList, int verticalHeight) {
        // Also turns on centred text, which makes item clicks report the selected item as well as
        // the position.
        this.mIsDropDownList = isDropDownList;
        this.mPaddingTop = verticalHeight;
         mIsTextCenter = true;
    }

    /**
     * 设置标题
     * @param title 标题文本
     */
    public void setTitle(String title) {
        // Before onCreate only the string is stored, and onCreate then puts it into the title
        // view.
        this.mTitleString = title;
        if (mTitleTextView != null) {
            mTitleTextView.setText(mTitleString);
        }
    }

    @Override
    public void setTitle(int titleId) {
        mTitleString = mContext.getString(titleId);
        if (mTitleTextView != null) {
            mTitleTextView.setText(mTitleString);
        }
    }

    /**
     * 显示弹出框
     */
    @Override
    public void show() {
        super.show();
    }

    /**
     * 显示弹出框
     */
    public void showDialog() {
        // Calling this while the dialog is already showing does nothing.
        if (!isShowing()) {
            show();
            // The resize runs 100 ms later so the layout has been measured. A list taller than
            // half the display is capped at half; on a display 1920 px tall, a 1200 px list
            // becomes 960 px.
            mLayout.postDelayed(new Runnable() {

                @Override
                public void run() {
                    if (mContext instanceof Activity && isFullParent) {
                        Display d = ((Activity) mContext).getWindowManager().getDefaultDisplay();
                        ViewGroup.LayoutParams p = mLayout.getLayoutParams();
                        //动态设置背景的高度
                        int height = mLayout.getMeasuredHeight();
                        Logger.debug(LOG_TAG, "===height=========" + height);
                        if (height > d.getHeight() / 2) {
                            p.height = d.getHeight() / 2;
                        }
                            mLayout.setLayoutParams(p);
                    }
                }
            }, 100);

        }
    }

    /**
     * 显示带动画的弹出框
     */
    public void showWithAnimation() {
        // The animation style must be set on the window before showDialog shows it.
        getWindow().setWindowAnimations(R.style.dialogStyle); // 添加动画
        showDialog();
    }

    /**
     *
     * 证件类型列表适配器
     *
     */
    public class ListDialogAdapter extends BaseAdapter {

        private Context context;
        private List<TypeItem> list = new ArrayList<TypeItem>();
        private boolean mIsCenter;

        /**
         * Holds the dialog's items list by reference, so notifyDataSetChanged on this adapter
         * reflects changes the dialog makes to items.
         */
        public ListDialogAdapter(Context context, List<TypeItem> list, boolean isCenter) {
            this.context = context;
            this.list = list;
            this.mIsCenter = isCenter;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself, so code that needs the row's TypeItem reads it from the
            // list.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled. A row view is inflated only when convertView is null, and its
            // child views are cached in a Holder tag so reused rows skip findViewById.
            Holder holder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.personal_list_dialog_item,
                                                                   null);
                holder = new Holder();
                holder.item_textview =
                    (TextView) convertView.findViewById(R.id.cretificate_type_item_textview);
                holder.item_imageview =
                    (ImageView) convertView.findViewById(R.id.cretificate_type_item_imageview);
                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }
            TypeItem item = list.get(position);
            holder.item_textview.setText(item.getType());
            // Drop-down mode centres the text; otherwise it is only centred vertically.
            if (mIsCenter) {
                holder.item_textview.setGravity(Gravity.CENTER);
            } else {
                holder.item_textview.setGravity(Gravity.CENTER_VERTICAL);
            }
            // Every bind sets both the text colour and the check mark, so a recycled row never
            // keeps the look of its previous item.
            if (item.isSelected()) {
                holder.item_textview.setTextColor(mContext.getResources().getColor(R.color.common_black_font_color));
                holder.item_imageview.setVisibility(View.VISIBLE);
            } else {
                holder.item_textview.setTextColor(mContext.getResources().getColor(R.color.common_gray_font_color));
                holder.item_imageview.setVisibility(View.GONE);
            }

            return convertView;
        }

        class Holder {
            TextView item_textview;
            ImageView item_imageview;
        }
    }

    /**
     * 内部类TypeItem,用做listview适配器的item项
     *
     */
    public static class TypeItem {

        /**
         * The dialog changes only selected. The dialog shows type as the row text, and typeId is
         * just carried for the caller to read back from getCurrentItem.
         */
        private boolean selected;
        private String type;
        private String typeId;

        public TypeItem() {
            super();
        }

        /**
         * @param selected 是否选中
         * @param type 类型名称
         */
        public TypeItem(boolean selected, String type) {
            super();
            this.selected = selected;
            this.type = type;
        }

        public TypeItem(boolean selected, String type, String typeId) {
            super();
            this.selected = selected;
            this.type = type;
            this.typeId = typeId;
        }

        /** 属性get方法 */
        public String getType() {
            return type;
        }
        public String getTypeId() {
            return typeId;
        }
        public boolean isSelected() {
            return selected;
        }
        /** 属性set方法 */
        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public void setType(String type) {
            this.type = type;
        }
        public void setTypeId(String typeId) {
            this.typeId = typeId;
        }
    }

}
