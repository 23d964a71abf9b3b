/*
 * Checks in Robolectric that the generated data bindings work. A shown slider dialog carries a
 * DragImageBinding, and the three login-related layouts show what their view models set once
 * pending bindings run. DataBinderMapperImpl maps known layouts to bindings and answers null or 0
 * for a layout it does not bind. The binding classes are used without imports, so they sit in this
 * package.
 */
package app.databinding2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import com.tallevia.etermclouds.DataBinderMapperImpl;
import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.login.ImageCodeDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import account.login.ForeignRegisterViewModel;
import account.login.LoginViewModel;
import account.login.ResetPasswordViewModel;
import repository.AccountRepository;

@RunWith(RobolectricTestRunner.class)
public class DataBindingJobsTest {
    /**
     * A real FragmentActivity serves both as the dialog's host and as the inflater's context.
     */
    private final FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
    private final LayoutInflater inflater = LayoutInflater.from(activity);

    @Test
    public void loginBindingsShowModelChanges() {
        ImageCodeDialog slider = new ImageCodeDialog();
        slider.show(activity.getSupportFragmentManager(), null);
        // show only commits a fragment transaction. Idling the main looper runs it, so the
        // dialog's view exists for getBinding.
        ShadowLooper.idleMainLooper();
        assertTrue(DataBindingUtil.getBinding(slider.getView()) instanceof DragImageBinding);

        CheckCodeInputBinding login = DataBindingUtil.inflate(inflater, R.layout.fragment_foreigh_login, null, false);
        LoginViewModel loginModel = new LoginViewModel(new AccountRepository(2));
        login.setViewModel(loginModel);
        loginModel.getEmail().set("user@mail.test");
        // The empty hint is set so the assertion below can check that the third input is hidden.
        loginModel.getHintText2().set("");
        // Data binding applies changes on the next frame. executePendingBindings applies them now,
        // so the assertions read the new values.
        login.executePendingBindings();
        assertEquals("user@mail.test", login.inputFirst.getText().toString());
        assertEquals(View.GONE, login.inputThird.getVisibility());

        CheckCodeBindingImpl register = DataBindingUtil.inflate(inflater, R.layout.fragment_foreigh_register, null, false);
        ForeignRegisterViewModel registerModel = new ForeignRegisterViewModel(new AccountRepository(2));
        register.setStateModel(registerModel);
        registerModel.getPassword().set("Pwd12345");
        register.executePendingBindings();
        assertEquals("Pwd12345", register.pwdInput.getText().toString());

        WfxCheckCodeBinding reset = DataBindingUtil.inflate(inflater, R.layout.fragment_reset_pwd, null, false);
        ResetPasswordViewModel resetModel = new ResetPasswordViewModel(new AccountRepository(2));
        reset.setViewModel(resetModel);
        resetModel.getPassword().set("Pwd54321");
        reset.executePendingBindings();
        assertEquals("Pwd54321", reset.thirdInput.getText().toString());
    }

    @Test
    public void mapperGivesConcreteBindingOrNull() {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        View slider = inflater.inflate(R.layout.dialog_slider, null);
        assertTrue(mapper.getDataBinder(null, slider, R.layout.dialog_slider) instanceof DragImageBinding);
        // getLayoutId takes a layout's tag, of the form layout/<name>_0, and returns its resource
        // id.
        assertEquals(R.layout.dialog_slider, mapper.getLayoutId("layout/dialog_slider_0"));
        // The mapper is expected to know no binding for dialog_simple_list_item: null as the
        // binder and 0 as the layout id.
        assertNull(mapper.getDataBinder(null, slider, R.layout.dialog_simple_list_item));
        assertEquals(0, mapper.getLayoutId("layout/dialog_simple_list_item_0"));
    }
}
