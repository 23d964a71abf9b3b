/*
 * Clickable span that opens PrivacyPolicyActivity on a fixed external support page with the
 * default URL type, in the same way as PrivacyPolicyLinkSpan.
 */
package com.tallevia.etermclouds.login;

import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import com.tallevia.etermclouds.policy.PrivacyPolicyActivity;

class WeChatSupportLinkSpan extends ClickableSpan {
    final LoginFragment fragment;

    WeChatSupportLinkSpan(LoginFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onClick(View widget) {
        Intent intent = new Intent(this.fragment.getActivity(), PrivacyPolicyActivity.class);
        intent.putExtra("url_type", PrivacyPolicyActivity.DEFAULT_URL_TYPE);
        // Only this address differs from PrivacyPolicyLinkSpan; both pass the address under the
        // URL_LOCAL key.
        intent.putExtra("URL_LOCAL", "https://support.weixin.qq.com/cgi-bin/mmsupportacctnodeweb-bin/pages/RYiYJkLOrQwu0nb8");
        this.fragment.startActivity(intent);
    }
}
