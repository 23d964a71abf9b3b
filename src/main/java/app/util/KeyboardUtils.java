/*
 * Hides the soft keyboard for an activity or a view. It uses one InputMethodManager fetched when
 * the class loads, so AppContextHolder must already hold a context by then. A null argument is
 * ignored.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.manager.AppContextHolder;

public class KeyboardUtils {

    private static InputMethodManager inputManager = (InputMethodManager) AppContextHolder.getInstance().getContext().
            getSystemService(Context.INPUT_METHOD_SERVICE);

    public static void hideKeyboard(Activity activity) {
        if (activity != null) {
            hideKeyboardForView(activity.getWindow().getDecorView());
        }
    }

    public static void hideKeyboardForView(View view) {
        if (view != null) {
            // HIDE_NOT_ALWAYS leaves the keyboard up if it was shown with the forced flag.
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
