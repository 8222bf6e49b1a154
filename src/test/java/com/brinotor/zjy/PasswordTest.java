/*
 * Tests the three password flows against the test server. In the forgot path,
 * ForgetPasswordActivity sends an SMS code and checks it, then NewPasswordActivity sets the new
 * password. Both of those screens get their field checks tested, each step changing one field so
 * the next message shows. ModifyPasswordActivity, opened from Settings, must change the password
 * and store a new 32-character token. The newPassword helper types the code the test server issued
 * for the phone.
 */
package com.brinotor.zjy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.brinotor.zjy.activity.ForgetPasswordActivity;
import com.brinotor.zjy.activity.LoginActivity;
import com.brinotor.zjy.activity.ModifyPasswordActivity;
import com.brinotor.zjy.activity.NewPasswordActivity;
import com.brinotor.zjy.activity.SettingsActivity;
import com.brinotor.zjy.api.PreferenceUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class PasswordTest extends AppTestBase {

    @Test
    public void forgottenPasswordIsResetBySmsCode() throws Exception {
        signUp("19912345678", "oldpass1");
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.text_login_forgetPassword);
        NewPasswordActivity reset = newPassword(next(login, ForgetPasswordActivity.class), "19912345678");
        type(reset, R.id.editText_forget_new_password, "newpass1");
        type(reset, R.id.editText_forget_confirm_password, "newpass1");
        click(reset, R.id.button_forget_update_password);
        waitForToast("密码重置成功√");
        // The screen is only finishing after this half second of main-looper time following the
        // success toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(reset.isFinishing());

        // The login screen started first is still open; the old password must now be turned down.
        logIn(login, "19912345678", "oldpass1");
        waitForToast("用户名或密码错误");
        // Only the password is retyped, and the phone typed by logIn stays in its field.
        type(login, R.id.editText_login_password, "newpass1");
        click(login, R.id.button_login);
        waitUntil(login::isFinishing);
    }

    @Test
    public void forgetFormsCheckPhoneCodeAndPasswords() throws Exception {
        signUp("18512345678", "oldpass1");
        ForgetPasswordActivity forget = start(ForgetPasswordActivity.class);
        refused(forget, R.id.button_forget_password_getVarCode, "手机号不能为空!");
        // Both buttons check for an empty phone before anything else.
        refused(forget, R.id.btn_forget_password_next, "手机号不能为空!");
        type(forget, R.id.editText_forget_password_phone, "12812345678");
        refused(forget, R.id.button_forget_password_getVarCode, "手机号码无效");
        type(forget, R.id.editText_forget_password_verCode, "123456");
        // With a code filled in, next still reports the bad phone, so the phone is checked before
        // the code.
        refused(forget, R.id.btn_forget_password_next, "手机号码无效");
        type(forget, R.id.editText_forget_password_verCode, "");
        type(forget, R.id.editText_forget_password_phone, "18512345678");
        // With a valid phone and the code emptied, the missing code is what is reported.
        refused(forget, R.id.btn_forget_password_next, "验证码不能为空!");

        NewPasswordActivity reset = newPassword(forget, "18512345678");
        refused(reset, R.id.button_forget_update_password, "密码不能为空!");
        type(reset, R.id.editText_forget_new_password, "newpass1");
        refused(reset, R.id.button_forget_update_password, "请填写确认密码!");
        type(reset, R.id.editText_forget_confirm_password, "newpass2");
        refused(reset, R.id.button_forget_update_password, "两次密码不一致!");
        type(reset, R.id.editText_forget_new_password, "1234");
        type(reset, R.id.editText_forget_confirm_password, "1234");
        refused(reset, R.id.button_forget_update_password, "密码长度至少5位，最多20位!");
        type(reset, R.id.editText_forget_new_password, "abcdefghijklmnopqrstu");
        type(reset, R.id.editText_forget_confirm_password, "abcdefghijklmnopqrstu");
        refusedByServer(reset, R.id.button_forget_update_password, "密码长度至少5位，最多20位");
        type(reset, R.id.editText_forget_new_password, "newpass1");
        type(reset, R.id.editText_forget_confirm_password, "newpass1");
        click(reset, R.id.button_forget_update_password);
        waitForToast("密码重置成功√");

        // A reset already succeeded above; this checks the message shown when the server's answers
        // are not JSON.
        whileAnswersAreNotJson(() -> refusedByServer(reset, R.id.button_forget_update_password, "网络请求异常!"));
    }

    @Test
    public void passwordIsChangedFromSettingsAndTheNewTokenSaved() throws Exception {
        signUp("13900000001", "oldpass1");
        SettingsActivity settings = start(SettingsActivity.class);
        // The token saved by sign-up, kept to compare with the one saved after the change.
        Object token = PreferenceUtil.getPreference(settings, "user", "token", "");
        click(settings, R.id.relative_setting_modify_password);
        ModifyPasswordActivity modify = next(settings, ModifyPasswordActivity.class);
        type(modify, R.id.editText_old_password, "oldpass1");
        type(modify, R.id.editText_new_password, "newpass1");
        type(modify, R.id.editText_confirm_password, "newpass1");
        click(modify, R.id.button_modify_password);
        waitForToast("密码修改成功√");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(modify.isFinishing());
        Object newToken = PreferenceUtil.getPreference(modify, "user", "token", "");
        assertNotEquals(token, newToken);
        // The change stores a fresh token of 32 characters in place of the old one.
        assertEquals(32, String.valueOf(newToken).length());

        // Logging in with the new password proves the server took the change.
        LoginActivity login = start(LoginActivity.class);
        logIn(login, "13900000001", "newpass1");
        waitUntil(login::isFinishing);
    }

    @Test
    public void changePasswordChecksItsFields() throws Exception {
        signUp("13900000002", "oldpass1");
        ModifyPasswordActivity modify = start(ModifyPasswordActivity.class);
        refused(modify, R.id.button_modify_password, "就密码不能为空!");
        // A wrong old password passes every local check, so the server turns it down at the end.
        type(modify, R.id.editText_old_password, "wrongpass");
        refused(modify, R.id.button_modify_password, "新密码不能为空!");
        type(modify, R.id.editText_new_password, "newpass1");
        refused(modify, R.id.button_modify_password, "确认密码不能为空!");
        type(modify, R.id.editText_confirm_password, "newpass2");
        refused(modify, R.id.button_modify_password, "新密码和确认密码不能为空!");
        type(modify, R.id.editText_new_password, "1234");
        type(modify, R.id.editText_confirm_password, "1234");
        refused(modify, R.id.button_modify_password, "密码长度至少5位，最多20位!");
        type(modify, R.id.editText_new_password, "newpass1");
        type(modify, R.id.editText_confirm_password, "newpass1");
        refusedByServer(modify, R.id.button_modify_password, "旧密码不正确");
        assertFalse(modify.isFinishing());
        // Only the old password is corrected; the new and confirm fields still hold newpass1.
        type(modify, R.id.editText_old_password, "oldpass1");
        click(modify, R.id.button_modify_password);
        waitForToast("密码修改成功√");
    }

    /** The forget screen with its phone: SMS code, check, the new password screen. */
    private static NewPasswordActivity newPassword(ForgetPasswordActivity forget, String phone) throws Exception {
        type(forget, R.id.editText_forget_password_phone, phone);
        click(forget, R.id.button_forget_password_getVarCode);
        waitForToast("验证码发送成功√");
        // The test server's record of the code it issued for this phone, so the real code is
        // typed.
        type(forget, R.id.editText_forget_password_verCode, server.smsCode(phone));
        click(forget, R.id.btn_forget_password_next);
        // The forget screen finishes once the code is accepted, and only then is
        // NewPasswordActivity started.
        waitUntil(forget::isFinishing);
        return next(forget, NewPasswordActivity.class);
    }
}
