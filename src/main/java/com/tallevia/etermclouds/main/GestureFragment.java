/*
 * Lets the user set an unlock pattern by drawing it twice on a GestureLock, then stores it in
 * AppPrefs. setupView attaches an adapter and an event listener to the lock view. onBlockSelected
 * appends each touched block id to gesturePattern on the first pass, or to confirmPattern on the
 * second. onGestureEvent runs when a stroke ends and routes to onFirstInputDone, or to
 * isPatternMatched followed by saveGesture and showSetSuccessDialog. The firstInput flag alone
 * switches between the two passes, and the static helpers read both lists and the flag through the
 * fragment passed to them.
 */
package com.tallevia.etermclouds.main;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.common.base.BaseFragment;
import com.tallevia.etermclouds.common.widget.CommonNormalDialogFragment;
import com.tallevia.etermclouds.common.widget.gesturelock.GestureLock;
import com.tallevia.etermclouds.common.widget.gesturelock.GestureLockView;
import com.tallevia.etermclouds.common.widget.gesturelock.GestureStateView;
import com.tallevia.etermclouds.common.widget.gesturelock.MyStyleLockView;
import com.tallevia.etermclouds.flow.fragment.DialogActionListener;

import app.di.AndroidUtils;
import app.idcard.CommonUtils;
import app.prefs.AppPrefs;

import java.util.ArrayList;
import java.util.List;

public class GestureFragment extends BaseFragment {
  private transient MainActivity mainActivity;
  @BindView(R.id.home_gesture_lock)
  transient GestureLock mGestureView;
  private transient List<Integer> gesturePattern;
  private transient List<Integer> confirmPattern;
  @BindView(R.id.home_gesture_view)
  transient GestureStateView mGestureStateView;
  @BindView(R.id.home_gesture_notify_tv)
  transient TextView mNotifyTv;
  // true while the pattern is drawn the first time, false while it is being confirmed
  private transient boolean firstInput = true;

  /**
   * Handles a click in the success dialog. Only the bottom button acts: it dismisses the dialog
   * and then presses back on the host activity, which leaves this screen. Clicks on any other view
   * id are ignored.
   */
  public static void onSuccessDialogButtonClick(
      GestureFragment gestureFragment, CommonNormalDialogFragment dialogFragment, View view) {
    if (view.getId() == R.id.common_normal_dialog_fragment_bottom_button) {
      dialogFragment.dismissAllowingStateLoss();
      gestureFragment.mainActivity.onBackPressed();
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Posts event code 22 whenever this screen is destroyed, whether or not a pattern was saved.
    // GestureSetFragment.event refreshes its switches on this same code.
    AndroidUtils.postEvent(22);
  }

  @Override
  protected int getLayoutRes() {
    return R.layout.fragment_gesture;
  }

  @Override
  protected void setupView() {
    super.setupView();
    // The cast requires the host to be MainActivity, or a ClassCastException is thrown. The stored
    // reference is later used for dialogs and back navigation.
    this.mainActivity = (MainActivity) getActivity();
    // The lists are created here rather than at declaration, so they stay null until setupView
    // runs. The listener that fills them is attached further down.
    this.gesturePattern = new ArrayList();
    this.confirmPattern = new ArrayList();
    this.mTitleBar.setTitle(R.string.set_graph_modify);
    this.mTitleBar.getTitleBarRightImageView().setVisibility(View.GONE);
    Boolean showLine = AppPrefs.getInstance().getGestureTra();
    this.mGestureView.setShowLine(showLine.booleanValue());
    this.mGestureView.setAdapter(
        new GestureLock.GestureLockAdapter() {
          @Override
          public int[] getCorrectGestures() {
            return new int[] {1, 2, 3, 4};
          }

          @Override
          public GestureLockView getGestureLockViewInstance(Context context, int index) {
            return new MyStyleLockView(context);
          }

          @Override
          public int getBlockGapSize() {
            return 120;
          }

          @Override
          public int getDepth() {
            return 3;
          }

          @Override
          public int getUnmatchedBoundary() {
            return 5;
          }
        });
    this.mGestureView.setOnGestureEventListener(
        new GestureLock.OnGestureEventListener() {
          @Override
          public void onUnmatchedExceedBoundary() {}

          @Override
          public void onGestureEvent(boolean success) {
            // Only the drawn stroke is wiped from the view at the end of each gesture. The ids
            // already collected in the two lists are kept.
            mGestureView.clear();
            if (firstInput) {
              onFirstInputDone(GestureFragment.this);
            } else if (isPatternMatched(GestureFragment.this)) {
              saveGesture(GestureFragment.this);
              showSetSuccessDialog(GestureFragment.this);
            } else {
              // On a mismatch only confirmPattern is emptied and firstInput stays false. The next
              // drawing is therefore another confirmation against the same first pattern.
              confirmPattern.clear();
              CommonUtils.showTipDialog(
                  mainActivity.getSupportFragmentManager(), R.string.set_graph_not_dif, getTag());
            }
          }

          @Override
          public void onBlockSelected(int cId) {
            // Ids are appended in the order the view reports them, so the lists record the drawing
            // sequence and not just the set of blocks.
            if (firstInput) {
              gesturePattern.add(Integer.valueOf(cId));
            } else {
              confirmPattern.add(Integer.valueOf(cId));
            }
          }
        });
  }

  /**
   * Accepts the first drawing only if it covers at least 4 blocks. With 3 blocks, both lists are
   * cleared, a tip is shown and firstInput stays true, so the first pattern must be drawn again.
   * With 4 or more, the fragment switches to the confirmation pass, changes the prompt text and
   * shows the pattern on mGestureStateView.
   */
  static void onFirstInputDone(GestureFragment gestureFragment) {
    if (gestureFragment.gesturePattern.size() < 4) {
      gestureFragment.gesturePattern.clear();
      gestureFragment.confirmPattern.clear();
      CommonUtils.showTipDialog(
          gestureFragment.mainActivity.getSupportFragmentManager(),
          R.string.set_graph_wei,
          gestureFragment.getTag());
      return;
    }
    gestureFragment.firstInput = false;
    gestureFragment.mNotifyTv.setText(R.string.set_graph_reset);
    gestureFragment.mGestureStateView.setmStatueList(gestureFragment.gesturePattern);
  }

  /**
   * Compares exactly and in order: the sizes must match and each position must hold the same id.
   * For example, [1,2,3,4] against [4,3,2,1] passes the size check but fails at index 0.
   * intValue() compares the numbers rather than the Integer references.
   */
  static boolean isPatternMatched(GestureFragment gestureFragment) {
    if (gestureFragment.gesturePattern.size() != gestureFragment.confirmPattern.size()) {
      return false;
    }
    for (int i = 0; i < gestureFragment.gesturePattern.size(); i++) {
      if (gestureFragment.confirmPattern.get(i).intValue()
          != gestureFragment.gesturePattern.get(i).intValue()) {
        return false;
      }
    }
    return true;
  }

  /**
   * Serialises confirmPattern, which equals gesturePattern by this point, as each non-null id
   * followed by a colon. For example, [1,5,9,6] becomes "1:5:9:6:". It then stores that string and
   * turns the gesture lock flag on.
   */
  static void saveGesture(GestureFragment gestureFragment) {
    StringBuilder mGesData = new StringBuilder();
    for (int i = 0; i < gestureFragment.confirmPattern.size(); i++) {
      if (gestureFragment.confirmPattern.get(i) != null) {
        mGesData.append(gestureFragment.confirmPattern.get(i));
        mGesData.append(":");
      }
    }
    AppPrefs.getInstance().setGesturePwd(mGesData.toString());
    AppPrefs.getInstance().setGestureLuck(Boolean.valueOf(true));
  }

  /**
   * Builds a one-button tip dialog. Its click listener is a DialogActionListener holding both this
   * fragment and the dialog.
   */
  static void showSetSuccessDialog(GestureFragment gestureFragment) {
    CommonNormalDialogFragment dialogFragment = new CommonNormalDialogFragment();
    dialogFragment.setTitle(gestureFragment.getString(R.string.dialog_title_tip));
    dialogFragment.setMessage(gestureFragment.getString(R.string.set_graph_set_suc));
    dialogFragment.setBottomButtonText(gestureFragment.getString(R.string.i_know));
    dialogFragment.setIsBottomButtonShow(true);
    dialogFragment.setIOnDialogButtonClick(new DialogActionListener(gestureFragment, dialogFragment));
    dialogFragment.show(gestureFragment.mainActivity.getSupportFragmentManager(), gestureFragment.getTag());
  }

  @Override
  protected boolean isShowTitleBar() {
    return true;
  }
}
