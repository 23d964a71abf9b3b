/*
 * Hosts the password verification fragment in a translucent-status window, adding it on first
 * creation and putting it on the back stack.
 */
package com.tallevia.etermclouds.login

import android.os.Bundle
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import com.tallevia.etermclouds.R
import com.tallevia.etermclouds.common.base.BaseActivity

class PwdVerificationActivity : BaseActivity() {

    private var mFragmentManagers: FragmentManager = supportFragmentManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // Flushes queued transactions before the new one is built.
        mFragmentManagers.executePendingTransactions()
        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a duplicate.
        if (savedInstanceState != null) return
        val transaction = mFragmentManagers.beginTransaction()
        PasswordVerifyFragment.newInstance()
        transaction.add(R.id.base_content, PasswordVerifyFragment.newInstance(), PasswordVerifyFragment::class.java.name)
        transaction.addToBackStack(PasswordVerifyFragment.newInstance().tag)
        transaction.commit()
    }
}
