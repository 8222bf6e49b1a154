/*
 * Tests SettingsActivity for a logged-in user and for a logged-out one. Logging out must clear the
 * saved username and token preferences, and a newly started screen must then hide the account
 * views and the exit button. UmengUpdateAgent.publish sets the update the agent reports. The
 * check-for-update entry then shows either a "no update" toast or a dialog with the version, and a
 * red dot. The @After hook withdraws any published update so that no test inherits one.
 */
package com.brinotor.zjy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.brinotor.zjy.activity.FeedbackActivity;
import com.brinotor.zjy.activity.ModifyPasswordActivity;
import com.brinotor.zjy.activity.SettingsActivity;
import com.brinotor.zjy.api.PreferenceUtil;
import com.umeng.update.UmengUpdateAgent;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class SettingsTest extends AppTestBase {

    @After
    public void withdrawUpdate() {
        // A version code of 0 and a null version withdraw the update that checkForUpdate
        // publishes.
        UmengUpdateAgent.publish(0, null);
    }

    @Test
    public void settingsShowsTheAccountOpensItsEntriesAndLogsOut() throws Exception {
        // The signed-up account must already be logged in for the settings screen to show its
        // container and phone.
        signUp("13800000311", "secret1");
        SettingsActivity settings = start(SettingsActivity.class);
        assertEquals(View.VISIBLE, settings.findViewById(R.id.linear_setting_logined_container).getVisibility());
        assertEquals("13800000311", ((TextView) settings.findViewById(R.id.text_setting_logined_account)).getText().toString());
        click(settings, R.id.relative_feedback_container);
        // getNextStartedActivity removes the intent it returns, so the next assertion sees only
        // the intent started by the following click.
        assertEquals(FeedbackActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        click(settings, R.id.relative_setting_modify_password);
        assertEquals(ModifyPasswordActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

        click(settings, R.id.button_setting_exit);
        assertEquals("退出登录成功√", ShadowToast.getTextOfLatestToast());
        assertTrue(settings.isFinishing());
        // The default "x" would come back if the key were missing, so "" shows the value was kept
        // but emptied.
        assertEquals("", PreferenceUtil.getPreference(settings, "user", "username", "x"));
        assertEquals("", PreferenceUtil.getPreference(settings, "user", "token", "x"));
        // A fresh screen reads the now-empty preferences and hides both the account container and
        // the exit button.
        settings = start(SettingsActivity.class);
        assertEquals(View.GONE, settings.findViewById(R.id.linear_setting_logined_container).getVisibility());
        assertEquals(View.GONE, settings.findViewById(R.id.button_setting_exit).getVisibility());
    }

    @Test
    public void checkForUpdateSaysNoneOrShowsTheNewVersionWithARedDot() {
        SettingsActivity settings = start(SettingsActivity.class);
        click(settings, R.id.relative_setting_update);
        // With nothing published, the check only toasts and leaves the red dot hidden.
        assertEquals("暂无更新", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, settings.findViewById(R.id.image_update_dots).getVisibility());

        UmengUpdateAgent.publish(2, "2.0");
        click(settings, R.id.relative_setting_update);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("最新版本：2.0", shadowOf(dialog).getMessage().toString());
        // Once a newer version has been found, the red dot is shown alongside the dialog.
        assertEquals(View.VISIBLE, settings.findViewById(R.id.image_update_dots).getVisibility());
    }
}
