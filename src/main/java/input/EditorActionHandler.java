package input;

import android.app.Activity;
import android.view.KeyEvent;
import android.widget.TextView;

import app.util.KeyboardUtils;

/** Hides the keyboard when the editor's action key is pressed. */
public class EditorActionHandler implements TextView.OnEditorActionListener {
    private final Activity activity;

    public EditorActionHandler(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        KeyboardUtils.hideKeyboard(activity);
        return false;
    }
}
