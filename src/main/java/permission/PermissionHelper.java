/*
 * Checks a set of runtime permissions. When any is missing, it registers a one-off
 * multiple-permission launcher with the activity's result registry and launches it. Call
 * permission() first: with no permissions set, the empty array counts as granted at once.
 */
package permission;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import android.content.pm.PackageManager;

import app.callback.ConfirmCallback;

/** Asks for runtime permissions; the callback gets Boolean.TRUE when all are granted. */
public class PermissionHelper {
    /**
     * A static counter gives each registration a distinct key, such as "permission0" then
     * "permission1", so overlapping requests do not share a key.
     */
    private static int requests;
    private final ComponentActivity activity;
    private String[] permissions = new String[0];

    public PermissionHelper(ComponentActivity activity) {
        this.activity = activity;
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public PermissionHelper permission(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public void request(ConfirmCallback callback) {
        boolean granted = true;
        for (String p : permissions) granted &= isGranted(p);
        if (granted) {
            callback.onConfirm(Boolean.TRUE);
            return;
        }
        // The one-slot array lets the result lambda reach the launcher, which is assigned only
        // after register returns, so the launcher can unregister itself.
        final ActivityResultLauncher<?>[] launcher = new ActivityResultLauncher[1];
        ActivityResultLauncher<String[]> l = activity.getActivityResultRegistry().register("permission" + requests++,
                new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    launcher[0].unregister();
                    // The callback gets true only when no permission in the result was denied.
                    callback.onConfirm(!result.containsValue(Boolean.FALSE));
                });
        launcher[0] = l;
        l.launch(permissions);
    }
}
