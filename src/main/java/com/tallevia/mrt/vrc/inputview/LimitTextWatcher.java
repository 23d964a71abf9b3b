/*
 * Keeps a VRCInputView's counter text and input type in step with its edit text, reading the
 * owner's package-private fields on each change.
 */
package com.tallevia.mrt.vrc.inputview;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.tallevia.etermclouds.R;

/**
 * VRCInputView 限制文本的监听器
 */
class LimitTextWatcher implements TextWatcher {

    final VRCInputView owner;

    LimitTextWatcher(VRCInputView view) {
        owner = view;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // nothing
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // 在编辑框内容改变后调整编辑框的输入类型
        owner.applyInputType(owner.getEditText(), owner.inputType);
    }

    @Override
    public void afterTextChanged(Editable s) {
        TextView limitText = (TextView) owner.findViewById(R.id.limit_text);
        if (null != limitText) {
            // Shows the count over the limit; for example, 7 characters with maxLength 100 gives
            // "7/100".
            limitText.setText(s.length() + "/" + owner.maxLength);
            if (owner.hideLimitWhenFull && s.length() == owner.maxLength) {
                limitText.setVisibility(View.GONE);
            } else {
                // When showLimit is false, the visibility is left as it was.
                if (owner.showLimit) {
                    limitText.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
