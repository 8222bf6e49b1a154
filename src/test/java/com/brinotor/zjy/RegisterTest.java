/*
 * Drives registration through the app's screens under Robolectric, checking the toasts each screen
 * shows at every step. The first test goes from the login screen to the register screen, requests
 * an SMS code, follows the get-code button's countdown, sets a password and logs in with the new
 * account. The other two tests walk through the phone, code and password checks in the order the
 * screens apply them, and what happens when the server's replies are not JSON. settingPassword
 * reads the code the test server recorded for the phone, so it can pass the code check without a
 * real SMS.
 */
package com.brinotor.zjy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import com.brinotor.zjy.activity.LoginActivity;
import com.brinotor.zjy.activity.RegisterActivity;
import com.brinotor.zjy.activity.SettingPasswordActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class RegisterTest extends AppTestBase {

    @Test
    public void registerWithTheSmsCodeThenLogIn() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.button_login2register);
        RegisterActivity register = next(login, RegisterActivity.class);
        type(register, R.id.editText_register_phone, "17012345678");
        click(register, R.id.button_register_getVarCode);
        // Waiting for the success toast makes sure the request has come back before the countdown
        // state is checked.
        waitForToast("验证码发送成功√");
        Button getCode = (Button) register.findViewById(R.id.button_register_getVarCode);
        assertFalse(getCode.isClickable());
        assertTrue(getCode.getText().toString().endsWith("秒"));
        // The countdown runs on main-looper time: the button is still disabled after 59 s, and
        // after 61 s it is enabled again with its original label. The re-enable therefore falls
        // between those two points.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertFalse(getCode.isClickable());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(getCode.isClickable());
        assertEquals("获取验证码", getCode.getText().toString());

        // The code sent above is still recorded for this phone, so settingPassword types it in
        // without requesting a second one.
        SettingPasswordActivity setting = settingPassword(register, "17012345678");
        type(setting, R.id.editText_register_password, "secret1");
        type(setting, R.id.editText_register_confirmPassword, "secret1");
        click(setting, R.id.button_register);
        waitForToast("注册成功√");
        // The screen is not finishing yet when the success toast appears; 500 ms of looper time
        // must pass before isFinishing turns true.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(setting.isFinishing());

        // The login screen from the start of the test is still open underneath, and the new
        // credentials are used on it.
        logIn(login, "17012345678", "secret1");
        waitUntil(login::isFinishing);
    }

    @Test
    public void phoneAndCodeAreCheckedAndAWrongCodeStopsRegistration() throws Exception {
        RegisterActivity register = start(RegisterActivity.class);
        // With no phone typed, both buttons are refused with the same empty-phone toast.
        refused(register, R.id.button_register_getVarCode, "手机号不能为空!");
        refused(register, R.id.button_register_next, "手机号不能为空!");
        type(register, R.id.editText_register_phone, "12812345678");
        refused(register, R.id.button_register_getVarCode, "手机号码无效");
        // A code is typed so that the next button's refusal can only come from the phone-validity
        // check, not from the empty-code check.
        type(register, R.id.editText_register_varCode, "123456");
        refused(register, R.id.button_register_next, "手机号码无效");
        type(register, R.id.editText_register_phone, "15112345678");
        // The phone is now valid and the code is cleared, so the next check in line, the empty
        // code, is the one that refuses.
        type(register, R.id.editText_register_varCode, "");
        refused(register, R.id.button_register_next, "验证码不能为空!");

        click(register, R.id.button_register_getVarCode);
        waitForToast("验证码发送成功√");
        // The server recorded a different code, so "000000" is rejected: the server-side toast
        // appears, the screen stays open and no activity is started.
        type(register, R.id.editText_register_varCode, "000000");
        click(register, R.id.button_register_next);
        waitForToast("手机号或验证码未填写");
        assertFalse(register.isFinishing());
        assertNull(shadowOf(register).getNextStartedActivity());

        whileAnswersAreNotJson(() -> {
            // The toast is reset before each click because the same error text would otherwise
            // already be the latest toast, and waitForToast would return at once.
            ShadowToast.reset();
            click(register, R.id.button_register_getVarCode);
            waitForToast("网络请求异常!");
            ShadowToast.reset();
            click(register, R.id.button_register_next);
            waitForToast("网络请求异常!");
        });
        assertNull(shadowOf(register).getNextStartedActivity());
    }

    @Test
    public void passwordsAreCheckedBeforeRegistering() throws Exception {
        SettingPasswordActivity setting = settingPassword(start(RegisterActivity.class), "15212345678");
        refused(setting, R.id.button_register, "密码不能为空!");
        type(setting, R.id.editText_register_password, "secret1");
        refused(setting, R.id.button_register, "请填写确认密码!");
        type(setting, R.id.editText_register_confirmPassword, "secret2");
        refused(setting, R.id.button_register, "两次密码不一致!");
        type(setting, R.id.editText_register_password, "1234");
        type(setting, R.id.editText_register_confirmPassword, "1234");
        // Four characters is below the lower bound of five, so the screen refuses it locally with
        // the "!" toast.
        refused(setting, R.id.button_register, "密码长度至少5位，最多20位!");
        // the app leaves the upper bound to the server
        type(setting, R.id.editText_register_password, "123456789012345678901");
        type(setting, R.id.editText_register_confirmPassword, "123456789012345678901");
        // Twenty-one characters passes the local check. The refusal comes back asynchronously, and
        // its text has no trailing "!", which tells it apart from the local toast.
        click(setting, R.id.button_register);
        waitForToast("密码长度至少5位，最多20位");
        assertFalse(setting.isFinishing());

        type(setting, R.id.editText_register_password, "secret1");
        type(setting, R.id.editText_register_confirmPassword, "secret1");
        // A correct password with non-JSON replies ends in the network-error toast, and the screen
        // stays open.
        whileAnswersAreNotJson(() -> refusedByServer(setting, R.id.button_register, "网络请求异常!"));
        assertFalse(setting.isFinishing());
    }

    /** From the register screen with its phone typed: SMS code, check, the password screen. */
    private static SettingPasswordActivity settingPassword(RegisterActivity register, String phone) throws Exception {
        type(register, R.id.editText_register_phone, phone);
        // Only requests a code when none is recorded yet. Otherwise it polls the test server until
        // the code shows up.
        if (server.smsCode(phone) == null) {
            click(register, R.id.button_register_getVarCode);
            waitUntil(() -> server.smsCode(phone) != null);
        }
        type(register, R.id.editText_register_varCode, server.smsCode(phone));
        click(register, R.id.button_register_next);
        // The code check is asynchronous, and the register screen finishes once it hands over to
        // the password screen.
        waitUntil(register::isFinishing);
        return next(register, SettingPasswordActivity.class);
    }
}
