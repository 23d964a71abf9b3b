package com.tallevia.etermclouds.common.widget;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.tallevia.etermclouds.R;

/**
 *
 * A simple info/warn/error dialog fragment to hold. Uses the layout common_normal_dialog_fragment.xml.
 *
 */
public class CommonNormalDialogFragment extends DialogFragment implements View.OnClickListener {
    /** Record the title */
    private transient String mTitleString;
    /** Record the displayed message */
    private transient String mMessage;
    /** Record whether the title is displayed**/
    private transient boolean mIsTitleTextViewShow = true;
    /** Record whether the bottom button is visible */
    private transient boolean mIsBottomButtonShow = true;
    /** Whether the input is a password */
    private transient boolean mIsAddPassword;
    /** Left button text */
    private transient String mLeftButtonText;
    /** Right button text */
    private transient String mRightButtonText;
    /** Hint text */
    private transient String mHintText;
    /** Bottom button text */
    private transient String mBottomButtonText;
    /** Bottom notes summary of a piece of information */
    private transient SpannableStringBuilder mBottomNoteText;
    /** Whether to display EditText */
    private transient boolean mIsWithEditText;
    /** Dismiss callback */
    private transient OnDismissListenerDiolag mOnDismissListenerDialog;
    /** This set displays the centered content, and if not, determines whether it is the displayed message */
    private transient String mCenterMessage;
    /** Whether to show the normal message instead of the centered message */
    private transient boolean mIsShowMessage = true;
    /**Interface callbacks such as clicking on buttons */
    private transient IOnDialogButtonClickListener mIOnDialogButtonClickListener;
    /** Set the left button color */
    private transient int mLeftButtonTextColor = -1;
    /** Set right button color*/
    private transient int mRightButtonTextColor = -1;

    /**
     * Set only in onCreateView and null before that. setEditTextContent and show check for null,
     * but getEditTextContent needs the view to exist.
     */
    private transient TextView mEditTextView;

    /**Set whether to display the left and right buttons*/
    private transient boolean mIsLeftRightButtonShow;

    /** Record the maximum length, if a specific length needs to be limited, it needs to be set at creation time */
    private transient int mMaxLength;

    /** Set whether to display bottom notes summary of a piece of information */
    private transient boolean mIsNoteTextViewShow;

    /**
     * When true, the content shows info with clickable links and mMessage is ignored. If info is
     * null, the layout text stays.
     */
    public transient boolean isLinkMessage = false;
    public transient SpannableStringBuilder info;

    /**
     * Click callback listener for monitoring the dialog
     *
     */
    public interface IOnDialogButtonClickListener {
        /**
         * Called when a dialog button is clicked
         *
         * @param view
         *            is the clicked Button
         */
        void onDialogButtonClick(View view);
    }

    @Override
    public void onClick(View v) {
        // With a listener set, every button goes to it and nothing is dismissed automatically.
        // Without one, only the bottom button closes the dialog, and the left and right buttons do
        // nothing.
        if (mIOnDialogButtonClickListener != null) {
            mIOnDialogButtonClickListener.onDialogButtonClick(v);
        } else {
            if (v.getId() == R.id.common_normal_dialog_fragment_bottom_button) {
                // Allowing state loss avoids the exception a normal dismiss throws after the
                // activity has saved its state.
                dismissAllowingStateLoss();
            }
        }
    }
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog uses its own style; the view from onCreateView becomes its content.
        return new Dialog(getActivity(), R.style.date_dialog);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.common_normal_dialog_fragment, container);
        TextView titleTextView = (TextView) view.findViewById(R.id.common_normal_dialog_fragment_title_textview);
        TextView contentTextView = (TextView) view.findViewById(R.id.common_normal_dialog_fragment_message_textview);
        TextView centerMessageTextView = (TextView) view.findViewById(R.id.center_message_textview);
        // Empty or null values keep the layout defaults; the same holds for the button texts, hint
        // and note below.
        if (!TextUtils.isEmpty(mTitleString)) {
            titleTextView.setText(mTitleString);
        }
        if (isLinkMessage) {
            // Link movement is needed for the clickable spans in info to react to taps.
            contentTextView.setMovementMethod(LinkMovementMethod.getInstance());//设置超链接可以打开网页
            if (info != null) {
                contentTextView.setMaxHeight(getResources().getDimensionPixelSize(R.dimen.margin_378dp));
                contentTextView.setGravity(Gravity.LEFT);
                contentTextView.setText(info);
            }
        } else {
            contentTextView.setText(mMessage);
        }
        mEditTextView = (TextView) view.findViewById(R.id.common_normal_dialog_fragment_message_edittext);
        Button bottomButton = (Button) view.findViewById(R.id.common_normal_dialog_fragment_bottom_button);
        Button leftButton = (Button) view.findViewById(R.id.common_normal_dialog_fragment_left_button);
        Button rightButton = (Button) view.findViewById(R.id.common_normal_dialog_fragment_right_button);
        View middleLine = view.findViewById(R.id.diver_line);
        TextView noteTextView = (TextView)view.findViewById(R.id.common_normal_dialog_fragment_note_textview);
        if (!TextUtils.isEmpty(mBottomButtonText)) {
            bottomButton.setText(mBottomButtonText);
        }
        if (!TextUtils.isEmpty(mLeftButtonText)) {
            leftButton.setText(mLeftButtonText);
        }
        if (!TextUtils.isEmpty(mRightButtonText)) {
            rightButton.setText(mRightButtonText);
        }
        if (!TextUtils.isEmpty(mHintText)) {
            mEditTextView.setHint(mHintText);
        }
        // The password variation only takes effect combined with TYPE_CLASS_TEXT.
        int type = (mIsAddPassword) ? (InputType.TYPE_CLASS_TEXT
                                               | InputType.TYPE_TEXT_VARIATION_PASSWORD)
                                   : InputType.TYPE_CLASS_TEXT;
        mEditTextView.setInputType(type);
        if (!TextUtils.isEmpty(mBottomNoteText)) {
            noteTextView.setText(mBottomNoteText);
        }
        // -1 means unset. Because -1 is also opaque white as an ARGB int, white cannot be applied
        // through these setters.
        if (mLeftButtonTextColor != -1) {
            leftButton.setTextColor(mLeftButtonTextColor);
        }
        if (mRightButtonTextColor != -1) {
            rightButton.setTextColor(mRightButtonTextColor);
        }
        // If a specific length needs to be limited, it needs to be set at creation time
        if (mMaxLength > 0) {
            // This replaces any filters from the layout. A maxLength of 0 or below means no limit,
            // and it is read only when the view is built.
            mEditTextView.setFilters(new InputFilter[] { new InputFilter.LengthFilter(mMaxLength) });
            // Add the listening events for the Edittext
            mEditTextView.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }
                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        }
        titleTextView.setVisibility(mIsTitleTextViewShow ? View.VISIBLE : View.GONE);
        noteTextView.setVisibility(mIsNoteTextViewShow ? View.VISIBLE : View.GONE);
        bottomButton.setVisibility(mIsBottomButtonShow ? View.VISIBLE : View.GONE);
        leftButton.setVisibility(mIsLeftRightButtonShow ? View.VISIBLE : View.GONE);
        rightButton.setVisibility(mIsLeftRightButtonShow ? View.VISIBLE : View.GONE);
        middleLine.setVisibility(mIsLeftRightButtonShow ? View.VISIBLE : View.GONE);

        // The mIsShowMessage block below runs later and has the last say on the content view. With
        // its default of true, the message shows alongside the EditText.
        if (mIsWithEditText) {
            mEditTextView.setVisibility(View.VISIBLE);
            contentTextView.setVisibility(View.GONE);
        } else {
            mEditTextView.setVisibility(View.GONE);
            contentTextView.setVisibility(View.VISIBLE);
        }
        // false hides the normal message and shows mCenterMessage instead.
        if (mIsShowMessage) {
            contentTextView.setVisibility(View.VISIBLE);
            centerMessageTextView.setVisibility(View.GONE);
        }else{
            contentTextView.setVisibility(View.GONE);
            centerMessageTextView.setVisibility(View.VISIBLE);
            centerMessageTextView.setText(mCenterMessage);
        }

        // All three buttons go through onClick, so the listener tells them apart by view id.
        bottomButton.setOnClickListener(this);
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        return view;
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        // The listener runs after the base handling, on every dismissal, including cancel.
        super.onDismiss(dialog);
        if (mOnDismissListenerDialog != null) {
            mOnDismissListenerDialog.dismissDiolag(dialog);
        }
    }

    public interface OnDismissListenerDiolag {
        void dismissDiolag(DialogInterface dialog);
    }

    /**
     * Set the bottom buttons text and display information
     *
     * @param str
     */
    public void setBottomButtonText(String str) {
        mBottomButtonText = str;
    }
    /**
     * More than one line for a piece of information the information digest
     *
     * @param sp
     */
    public void setBottomNoteText(SpannableStringBuilder sp) {
        mBottomNoteText = sp;
    }
    /**
     * When you need to display middle information, display a method for the SET
     *
     * @param msg
     */
    public void setCenterMessage(String msg) {
        mCenterMessage = msg;
    }

    /**
     * Set the EditText content if the view has been created
     * @param msg
     */
    public void setEditTextContent(String msg){
        if (mEditTextView != null) {
            mEditTextView.setText(msg);
        }
    }

    /**
     * Get the EditText contents
     *
     * @return The input EditText contents
     */
    public String getEditTextContent() {
        // The view must already be created.
        return mEditTextView.getText().toString();
    }

    /**
     * Set the maximum allowable input length, note that: if no length is not set, the panel will not limit the input
     * length, this method need to be in the instantiation settings
     */
    public void setEditTextMaxLength(int maxLength) {
        // Read only in onCreateView, so it must be set before the dialog is shown.
        mMaxLength = maxLength;
    }

    /**
     * Set the hint text of the EditText
     *
     * @param mHintText
     */
    public void setHintText(String mHintText) {
        this.mHintText = mHintText;
    }

    /**
     * Set the click event callback interfaces
     *
     * @param IOnDialogButtonClickListener
     */
    public void setIOnDialogButtonClick(IOnDialogButtonClickListener IOnDialogButtonClickListener) {
        mIOnDialogButtonClickListener = IOnDialogButtonClickListener;
    }

    /**
     * Whether to display the bottom buttons
     *
     * @param show
     */
    public void setIsBottomButtonShow(boolean show) {
        mIsBottomButtonShow = show;
    }

    /**
     * Set whether to display bottom notes summary of a piece of information
     *
     * @param show
     */
    public void setIsNoteTextviewShow(boolean show) {
        mIsNoteTextViewShow = show;
    }
    /**
     * Set whether to show the normal message instead of the centered message
     *
     * @param b
     */
    public void setIsShowMessage(boolean b){
        mIsShowMessage = b;
    }

    public void setIsTitleTextViewShow(boolean show) {
        mIsTitleTextViewShow = show;
    }

    public void setIsWithEditText(boolean isWithEditText) {
        mIsWithEditText = isWithEditText;
    }

    /**
     * Whether to display the left and right buttons
     *
     * @param show
     */
    public void setIsLeftRightButtonShow(boolean show) {
        mIsLeftRightButtonShow = show;
    }

    /**
     * Set the left button text
     *
     * @param str
     */
    public void setLeftButtonText(String str) {
        mLeftButtonText = str;
    }

    /**
     * Set the left button color
     *
     * @param color
     */
    public void setLeftButtonTextColor(int color) {
        mLeftButtonTextColor = color;
    }

    /**
     * Display text settings, but if the message is not set, then there is no text
     *
     * @param msg
     */
    public void setMessage(String msg) {
        mMessage = msg;
    }

    /**
     * Set the right buttons text
     *
     * @param str
     */
    public void setRightButtonText(String str) {
        mRightButtonText = str;
    }
    /**
     * Set the right button color
     *
     * @param color
     */
    public void setRightButtonTextColor(int color) {
        mRightButtonTextColor = color;
    }
    /**
     * Set the dialog title
     *
     * @param msg
     */
    public void setTitle(String msg) {
        mTitleString = msg;
    }
    /**
     * Set whether the EditText input is shown as a password
     *
     * @param isAddPassword
     */
    public void setHintIsAddPassword(boolean isAddPassword) {
        mIsAddPassword = isAddPassword;
    }

    public void setmOnDismissListenerDialog(OnDismissListenerDiolag OnDismissListenerDiolag) {
        mOnDismissListenerDialog = OnDismissListenerDiolag;
    }


    @Override
    public synchronized void show(FragmentManager manager, String tag) {
        // Clears input left from an earlier showing when the same instance is reused.
        if (mEditTextView != null) {
            mEditTextView.setText("");
        }
        // Adding a fragment that is already added throws, so a repeat call while it is shown only
        // clears the text.
        if (!isAdded()) {
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            ft.commitAllowingStateLoss();
        }
    }
}
