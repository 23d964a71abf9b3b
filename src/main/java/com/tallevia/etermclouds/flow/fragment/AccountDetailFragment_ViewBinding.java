/*
 * Binds the views and click handlers that AccountDetailFragment declares with BindView and
 * OnClick. The constructor finds each required view in the inflated layout, assigns it to the
 * fragment's field, and for clickable views stores the view and attaches a listener that calls the
 * matching fragment method. unbind reverses this: it clears the fragment's view fields and every
 * listener it set, then hands over to the base binding. A binding can be unbound once only.
 */
package com.tallevia.etermclouds.flow.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.common.base.BaseDrawerFragment_ViewBinding;
import com.tallevia.etermclouds.flow.view.UserPermisGridView;

public class AccountDetailFragment_ViewBinding extends BaseDrawerFragment_ViewBinding {
  /**
   * Set in the constructor and nulled by unbind, which also makes it the marker for an
   * already-cleared binding.
   */
  private AccountDetailFragment target;

  /**
   * This and the other stored views are kept only so unbind can remove the listeners set on them.
   */
  private View roleView;

  private View clearEmailView;

  private View closeLimitView;

  private View permissionManageView;

  private View rejustView;

  private View agreeView;

  private View useLimitView;

  private View allotFlowView;

  private View editCancelView;

  private View editAgreeView;

  public AccountDetailFragment_ViewBinding(final AccountDetailFragment target, View source) {
    // The base binding runs first and handles the views declared in the base fragment class.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the field from the description
    // string, when the id is missing from the layout or the view has another type.
    target.mFlowTv = Utils.findRequiredViewAsType(source, R.id.user_detail_flow_tv, "field 'mFlowTv'", TextView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.user_detail_name_tv, "field 'mNameTv'", TextView.class);
    target.mPhoneTv = Utils.findRequiredViewAsType(source, R.id.user_detail_phone_tv, "field 'mPhoneTv'", TextView.class);
    View view;
    // One lookup serves both the field and the click handler, so the description names both.
    view = Utils.findRequiredView(source, R.id.user_detail_role_tv, "field 'mRoleTV' and method 'clickRole'");
    target.mRoleTV = Utils.castView(view, R.id.user_detail_role_tv, "field 'mRoleTV'", TextView.class);
    roleView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before the main thread resets
    // its guard, so a quick double tap calls the fragment method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickRole();
      }
    });
    target.mEmailTv = Utils.findRequiredViewAsType(source, R.id.user_detail_mail_tv, "field 'mEmailTv'", TextView.class);
    // Cast to EditText to match the fragment's field type.
    target.mPrintNoTv = Utils.findRequiredViewAsType(source, R.id.user_detail_print_tv, "field 'mPrintNoTv'", EditText.class);
    target.mDateTv = Utils.findRequiredViewAsType(source, R.id.user_detail_date_tv, "field 'mDateTv'", TextView.class);
    target.mUseLimitTv = Utils.findRequiredViewAsType(source, R.id.user_detail_limit_tv, "field 'mUseLimitTv'", TextView.class);
    target.mLimitNoTv = Utils.findRequiredViewAsType(source, R.id.user_detail_limit_no_tv, "field 'mLimitNoTv'", TextView.class);
    target.mOverLimitTv = Utils.findRequiredViewAsType(source, R.id.user_detail_limit_out_tv, "field 'mOverLimitTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_detail_mail_clear_iv, "field 'mClearEmailIv' and method 'clearEmail'");
    target.mClearEmailIv = Utils.castView(view, R.id.user_detail_mail_clear_iv, "field 'mClearEmailIv'", ImageView.class);
    clearEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clearEmail();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_detail_limit_close_tv, "field 'mCloseEmailIv' and method 'closeLimit'");
    target.mCloseEmailIv = Utils.castView(view, R.id.user_detail_limit_close_tv, "field 'mCloseEmailIv'", TextView.class);
    closeLimitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeLimit();
      }
    });
    target.mLimitLayout = Utils.findRequiredViewAsType(source, R.id.user_detail_limit_layout, "field 'mLimitLayout'", LinearLayout.class);
    target.mAuditLayout = Utils.findRequiredViewAsType(source, R.id.user_detail_audit_layout, "field 'mAuditLayout'", LinearLayout.class);
    target.mEditLayout = Utils.findRequiredViewAsType(source, R.id.user_detail_edit_layout, "field 'mEditLayout'", LinearLayout.class);
    target.mMenuIV = Utils.findRequiredViewAsType(source, R.id.flow_menu_iv, "field 'mMenuIV'", ImageView.class);
    target.mUserPermisLinearLayout = Utils.findRequiredViewAsType(source, R.id.user_detail_permis_linear_layout, "field 'mUserPermisLinearLayout'", LinearLayout.class);
    // The cast fails if the layout places any other view type at this id.
    target.mCmdRecycler = Utils.findRequiredViewAsType(source, R.id.user_detail_cmd_recycle, "field 'mCmdRecycler'", UserPermisGridView.class);
    view = Utils.findRequiredView(source, R.id.tv_permission_manage, "field 'tvPermissionManage' and method 'clickPermissionManage'");
    target.tvPermissionManage = Utils.castView(view, R.id.tv_permission_manage, "field 'tvPermissionManage'", TextView.class);
    permissionManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickPermissionManage();
      }
    });
    // Views bound for a method only have no field in the fragment; they are kept here just for
    // unbind.
    view = Utils.findRequiredView(source, R.id.audit_rejust_tv, "method 'rejust'");
    rejustView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rejust();
      }
    });
    view = Utils.findRequiredView(source, R.id.audit_agree_tv, "method 'agree'");
    agreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.agree();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_detail_use_limit_tv, "method 'userLimit'");
    useLimitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.userLimit();
      }
    });
    view = Utils.findRequiredView(source, R.id.user_detail_allot_flow_tv, "method 'allotFlow'");
    allotFlowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.allotFlow();
      }
    });
    view = Utils.findRequiredView(source, R.id.audit_edit_cancel_tv, "method 'editCancel'");
    editCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.editCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.audit_edit_agree_tv, "method 'editSure'");
    editAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.editSure();
      }
    });
  }

  @Override
  public void unbind() {
    AccountDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a second unbind call hit the check above.
    this.target = null;

    // Nulling the fragment's fields drops its references to the destroyed view hierarchy.
    target.mFlowTv = null;
    target.mNameTv = null;
    target.mPhoneTv = null;
    target.mRoleTV = null;
    target.mEmailTv = null;
    target.mPrintNoTv = null;
    target.mDateTv = null;
    target.mUseLimitTv = null;
    target.mLimitNoTv = null;
    target.mOverLimitTv = null;
    target.mClearEmailIv = null;
    target.mCloseEmailIv = null;
    target.mLimitLayout = null;
    target.mAuditLayout = null;
    target.mEditLayout = null;
    target.mMenuIV = null;
    target.mUserPermisLinearLayout = null;
    target.mCmdRecycler = null;
    target.tvPermissionManage = null;

    // Each anonymous listener holds the fragment, so removing them stops the views from keeping it
    // reachable.
    roleView.setOnClickListener(null);
    roleView = null;
    clearEmailView.setOnClickListener(null);
    clearEmailView = null;
    closeLimitView.setOnClickListener(null);
    closeLimitView = null;
    permissionManageView.setOnClickListener(null);
    permissionManageView = null;
    rejustView.setOnClickListener(null);
    rejustView = null;
    agreeView.setOnClickListener(null);
    agreeView = null;
    useLimitView.setOnClickListener(null);
    useLimitView = null;
    allotFlowView.setOnClickListener(null);
    allotFlowView = null;
    editCancelView.setOnClickListener(null);
    editCancelView = null;
    editAgreeView.setOnClickListener(null);
    editAgreeView = null;

    // The base binding is cleared last, after this class's own fields and listeners.
    super.unbind();
  }
}
