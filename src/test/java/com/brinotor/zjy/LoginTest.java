/*
 * Tests LoginActivity against the test server. A login started from the home drawer stores a token
 * but not the password, finishes, and the drawer then shows the phone number. A second test feeds
 * bad form values, and each must produce its own toast while the loading overlay stays hidden. It
 * then sends a wrong password, which is reported and stores nothing, and finally answers that are
 * not JSON, which must leave the screen open.
 */
package com.brinotor.zjy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.brinotor.zjy.activity.LoginActivity;
import com.brinotor.zjy.activity.MainActivity;
import com.brinotor.zjy.api.PreferenceUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTestBase {

    @Test
    public void loginStoresTheTokenAndTheDrawerShowsTheUser() throws Exception {
        signUp("13800000001", "secret1");
        // Empties the token that sign-up stored, so home opens logged out and offers its login
        // entry.
        PreferenceUtil.putPreference(org.robolectric.RuntimeEnvironment.getApplication(), "user", "token", "");
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        click(home.get(), R.id.text_left_menu_login);
        final LoginActivity login = next(home.get(), LoginActivity.class);
        logIn(login, "13800000001", "secret1");
        // The login answer arrives asynchronously, so the screen is only finishing some time after
        // the click.
        waitUntil(login::isFinishing);
        assertEquals("登录成功√", ShadowToast.getTextOfLatestToast());
        assertTrue(String.valueOf(PreferenceUtil.getPreference(login, "user", "token", "")).length() > 0);
        // Scans every stored value in the "user" preferences, not just known keys, so the password
        // cannot hide under any name.
        assertFalse("the password is not kept", login.getSharedPreferences("user", Context.MODE_PRIVATE).getAll().containsValue("secret1"));
        // Robolectric does not hand results back by itself; this delivers the login's result code
        // to home, after which the drawer must show the logged-in header.
        shadowOf(home.get()).receiveResult(shadowOf(home.get()).getNextStartedActivityForResult().intent, shadowOf(login).getResultCode(), null);
        assertEquals(View.VISIBLE, home.get().findViewById(R.id.linear_nav_header_logined).getVisibility());
        assertEquals("13800000001", ((TextView) home.get().findViewById(R.id.text_left_menu_login_username)).getText().toString());
    }

    @Test
    public void badInputIsRefusedBeforeAnyRequestAndAWrongPasswordIsReported() throws Exception {
        signUp("13800000002", "secret1");
        PreferenceUtil.putPreference(org.robolectric.RuntimeEnvironment.getApplication(), "user", "token", "");
        LoginActivity login = start(LoginActivity.class);
        refused(login, "", "secret1", "手机号不能为空!");
        refused(login, "13800000002", "", "密码不能为空!");
        // Four characters, one under the minimum of five.
        refused(login, "13800000002", "1234", "密码长度至少5位，最多20位!");
        // Each number breaks the check differently: second digit 1, first digit 2, second digit 2,
        // ten digits, and twelve digits.
        for (String phone : new String[] {"11012345678", "23812345678", "12800000000", "1380000000", "138000000021"}) {
            refused(login, phone, "secret1", "手机号码无效");
        }
        logIn(login, "13800000002", "secret2");
        waitUntil(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        // Still the "" stored before the attempt, so a failed login writes no token.
        assertEquals("", PreferenceUtil.getPreference(login, "user", "token", ""));

        whileAnswersAreNotJson(() -> refusedByServer(login, R.id.button_login, "登录失败"));
        assertFalse(login.isFinishing());
    }

    private static void refused(LoginActivity login, String phone, String password, String toast) {
        // Without the reset, a matching toast from an earlier attempt could pass the assertion
        // even if this attempt showed none.
        ShadowToast.reset();
        logIn(login, phone, password);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        // A hidden loading overlay shows the input was turned down before any request went out.
        assertEquals(View.GONE, login.findViewById(R.id.linear_buffer).getVisibility());
    }
}
