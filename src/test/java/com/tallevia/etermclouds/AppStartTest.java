/*
 * Runs the app's start in Robolectric along two paths. With nothing stored, the launcher leads to
 * login, whose LoginFragment asks for consent; accepting stores it and shows the phone form on the
 * same screen. With consent and a stored user, the login activity goes straight to the main
 * screen. setUp resets the shared AppPrefs before each test, and the consent test also saves a PNG
 * of the dialog over the screen.
 */
package com.tallevia.etermclouds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import app.prefs.AppPrefs;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import com.tallevia.etermclouds.common.widget.CommonNormalDialogFragment;
import com.tallevia.etermclouds.login.LoginActivity;
import com.tallevia.etermclouds.login.LoginFragment;
import com.tallevia.etermclouds.login.WelcomeActivity;
import com.tallevia.etermclouds.main.MainActivity;
import com.tallevia.etermclouds.main.model.CityInfo;
import com.tallevia.etermclouds.main.model.UserVO;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The app's start as the device runs it: the launcher, then the login screen or the main screen. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Before
    public void setUp() {
        // The splash's delay runs on the computation scheduler: run it in place.
        RxJavaPlugins.setComputationSchedulerHandler(s -> Schedulers.trampoline());
        // A fresh install: no consent and no stored user (AppPrefs keeps the first test's context).
        AppPrefs.getInstance().setPrivacyPolicy(false);
        // A null user is stored so that a user stored by an earlier test does not send this one to
        // the main screen.
        AppPrefs.getInstance().setUserInfo(null);
    }

    @After
    public void tearDown() {
        // Restores the default schedulers so the trampoline handler does not leak into other
        // tests.
        RxJavaPlugins.reset();
    }

    private LoginActivity startFromLauncher() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        TextView version = welcome.findViewById(R.id.welcome_hint_version_tv);
        // The version label's text begins with a space before the V.
        assertEquals(" V1.0.0", version.getText().toString());
        // Robolectric records the next intent instead of starting it, so this helper builds and
        // sets up the login activity from that intent itself.
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(LoginActivity.class, next).setup().get();
    }

    private static Fragment loginFragment(LoginActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.base_content);
    }

    @Test
    public void firstStartAsksForConsentThenShowsThePhoneForm() throws Exception {
        LoginActivity login = startFromLauncher();
        Fragment fragment = loginFragment(login);
        assertTrue(fragment instanceof LoginFragment);
        // The consent dialog lives in the fragment's child manager, tagged with the dialog class's
        // name.
        DialogFragment consent = (DialogFragment) fragment.getChildFragmentManager()
                .findFragmentByTag(CommonNormalDialogFragment.class.getName());
        assertNotNull(consent);
        // The picture is taken before the tap, while the dialog is still up.
        writePng(login.getWindow().getDecorView(), consent.getDialog().getWindow().getDecorView(), "start.png");

        TestWait.tap(consent.getDialog().findViewById(R.id.common_normal_dialog_fragment_right_button));
        assertTrue(AppPrefs.getInstance().getPrivacyPolicy());
        assertEquals(View.VISIBLE, fragment.getView().findViewById(R.id.login_mobile).getVisibility());
        // No next activity is started: accepting consent keeps the user on the login screen.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void storedCompleteUserOpensTheMainScreen() {
        AppPrefs.getInstance().setPrivacyPolicy(true);
        UserVO user = new UserVO("token-1", "device-1", "13800000001");
        user.setCityInfo(new CityInfo("Sichuan", "Chengdu", "510100199001010011"));
        AppPrefs.getInstance().setUserInfo(user);

        // Built without an intent, unlike the launcher path, so the stored consent and user alone
        // decide where it goes.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    /** What the screen shows: the activity's window with the dialog's window centred over it. */
    private static void writePng(View screen, View dialog, String name) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        // A translucent black layer dims the screen as a dialog's backdrop does, before the dialog
        // is drawn on top.
        canvas.drawColor(0x99000000);
        // Centres the dialog: a 1080-pixel-wide screen and an 800-pixel-wide dialog give an x
        // offset of 140.
        canvas.translate((screen.getWidth() - dialog.getWidth()) / 2f, (screen.getHeight() - dialog.getHeight()) / 2f);
        dialog.draw(canvas);
        // target is relative to the working directory, and mkdirs creates it if it is missing.
        File dir = new File("target");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            // PNG is lossless, so the quality of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
