/*
 * Single listener class whose constructor records a kind number for the screen it serves, plus the
 * target object. onEditorAction switches on that kind and casts the target back. Kinds 1 to 4 hand
 * off to a static handler on the matching fragment and return its result.
 */
package input;

import android.app.Activity;
import android.view.KeyEvent;
import android.widget.TextView;

import com.tallevia.etermclouds.main.HomeFragment;
import com.tallevia.etermclouds.main.JourneyListFragment;
import com.tallevia.etermclouds.order.OrderAdminFragment;
import com.tallevia.etermclouds.order.OrderFragment;

import app.util.KeyboardUtils;

/** Editor action listener: (Activity) hides the keyboard; a search screen's kind hands on to its handler. */
public class EditorActionHandler implements TextView.OnEditorActionListener {
    /**
     * 0 Activity, 1 HomeFragment, 2 JourneyListFragment, 3 OrderFragment, 4 OrderAdminFragment.
     * Each constructor sets kind and target together, so the casts in onEditorAction match.
     */
    private final int kind;
    private final Object target;

    public EditorActionHandler(Activity activity) {
        this.kind = 0;
        this.target = activity;
    }

    public EditorActionHandler(HomeFragment fragment) {
        this.kind = 1;
        this.target = fragment;
    }

    public EditorActionHandler(JourneyListFragment fragment) {
        this.kind = 2;
        this.target = fragment;
    }

    public EditorActionHandler(OrderFragment fragment) {
        this.kind = 3;
        this.target = fragment;
    }

    public EditorActionHandler(OrderAdminFragment fragment) {
        this.kind = 4;
        this.target = fragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (kind) {
            case 1:
                return HomeFragment.onSearchEditorAction((HomeFragment) target, v, actionId, event);
            case 2:
                return JourneyListFragment.onSearchAction((JourneyListFragment) target, v, actionId, event);
            case 3:
                return OrderFragment.onSearchEditorAction((OrderFragment) target, v, actionId, event);
            case 4:
                return OrderAdminFragment.handleSearchAction((OrderAdminFragment) target, v, actionId, event);
            // Kind 0 hides the keyboard and returns false, leaving the action unconsumed so
            // default handling still runs.
            default:
                KeyboardUtils.hideKeyboard((Activity) target);
                return false;
        }
    }
}
