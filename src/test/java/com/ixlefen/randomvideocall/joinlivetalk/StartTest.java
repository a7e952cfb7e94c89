/*
 * Launches the app from its launcher entry through StartApp.launch, which waits for the launcher
 * to load the ads configuration and start the next screen, then checks which screen a first run
 * reaches and which a run with a saved display name reaches.
 */
package com.ixlefen.randomvideocall.joinlivetalk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import com.ixlefen.randomvideocall.joinlivetalk.activity.JoinIxleFenMainActivity;
import com.ixlefen.randomvideocall.joinlivetalk.activity.ProfileSettingActivity;
import com.ixlefen.randomvideocall.joinlivetalk.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstRunReachesProfileScreen() throws Exception {
        Activity screen = StartApp.launch();
        assertTrue(screen instanceof ProfileSettingActivity);
        // The launcher has stored the ads model by the time it moves on.
        assertTrue(Utils.adsModel != null);
    }

    @Test
    public void savedNameReachesMainScreenShowingIt() throws Exception {
        // The name is saved before launch, so the launcher skips the profile screen and the main
        // screen shows the name.
        RuntimeEnvironment.getApplication().getSharedPreferences(Utils.PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putString(Utils.KEY_NAME, "Robin").apply();
        Activity screen = StartApp.launch();
        assertTrue(screen instanceof JoinIxleFenMainActivity);
        assertEquals("Robin", ((TextView) screen.findViewById(R.id.txtDisplayName)).getText().toString());
    }
}
