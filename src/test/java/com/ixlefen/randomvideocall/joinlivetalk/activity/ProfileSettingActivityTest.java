/*
 * Checks the profile screen: picking a gender card highlights it alone, submitting saves the
 * trimmed name and the gender and opens the main screen on a first run, a blank name is refused,
 * and edit mode prefills saved values and only finishes. assertChosen compares card background,
 * icon resource and text color of all three options in one pass, so a stale highlight on another
 * card fails too.
 */
package com.ixlefen.randomvideocall.joinlivetalk.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.ixlefen.randomvideocall.joinlivetalk.R;
import com.ixlefen.randomvideocall.joinlivetalk.StartApp;
import com.ixlefen.randomvideocall.joinlivetalk.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProfileSettingActivityTest {

    private final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences(Utils.PREFS_NAME, 0);

    /** Card, icon and text of gender index chosen (0 male, 1 female, 2 other) highlighted, the others plain. */
    private static void assertChosen(ProfileSettingActivity screen, int chosen) {
        // The three arrays share one order, so index i names the same option in each.
        CardView[] cards = {screen.maleCard, screen.femaleCard, screen.otherCard};
        ImageView[] icons = {screen.maleImage, screen.femaleImage, screen.otherImage};
        TextView[] texts = {screen.maleText, screen.femaleText, screen.otherText};
        // Column 1 is the icon when chosen, white on the primary-colored card; column 0 is the
        // blue icon on a white card.
        int[][] iconIds = {{R.drawable.ic_male_blue, R.drawable.ic_male_white},
                {R.drawable.ic_female_blue, R.drawable.ic_female_white}, {R.drawable.ic_other_blue, R.drawable.ic_other_white}};
        int primary = screen.getColor(R.color.colorPrimary);
        int white = screen.getColor(R.color.white);
        for (int i = 0; i < 3; i++) {
            boolean on = i == chosen;
            // getCardBackgroundColor returns a ColorStateList; its default color is the one shown.
            assertEquals(on ? primary : white, cards[i].getCardBackgroundColor().getDefaultColor());
            assertEquals(iconIds[i][on ? 1 : 0], shadowOf(icons[i].getDrawable()).getCreatedFromResId());
            assertEquals(on ? white : primary, texts[i].getCurrentTextColor());
        }
    }

    @Test
    public void firstRunSavesProfileAndOpensMainScreenShowingIt() throws Exception {
        ProfileSettingActivity profile = Robolectric.buildActivity(ProfileSettingActivity.class).setup().get();
        CardView[] cards = {profile.maleCard, profile.femaleCard, profile.otherCard};
        // Order 2, 0, 1 moves the highlight off a different card each time and ends on female,
        // index 1.
        for (int i : new int[] {2, 0, 1}) {
            cards[i].performClick();
            assertChosen(profile, i);
        }
        // Surrounding spaces are trimmed: " Sam " is saved as "Sam".
        profile.nameEdit.setText(" Sam ");
        profile.submitButton.performClick();
        assertEquals("Sam", prefs.getString(Utils.KEY_NAME, null));
        // The stored gender is the index plus one: female, index 1, is saved as 2.
        assertEquals(2, prefs.getInt(Utils.KEY_GENDER, 0));
        assertTrue(profile.isFinishing());

        // Builds the main screen from the intent the profile screen started, to check it shows
        // what was just saved.
        JoinIxleFenMainActivity main = (JoinIxleFenMainActivity) StartApp.start(shadowOf(profile).getNextStartedActivity());
        assertEquals("Sam", main.displayNameText.getText().toString());
        assertEquals(R.drawable.ic_female_white, shadowOf(main.genderImage.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void blankNameSavesNothingAndEditModeShowsSavedValues() {
        ProfileSettingActivity profile = Robolectric.buildActivity(ProfileSettingActivity.class).setup().get();
        // Both empty and whitespace-only names are refused.
        for (String name : new String[] {"", "  "}) {
            profile.nameEdit.setText(name);
            // Clears the previous error so each pass checks a freshly set one.
            profile.nameEdit.setError(null);
            profile.submitButton.performClick();
            assertEquals("Enter display name", profile.nameEdit.getError().toString());
            // Nothing is written; this relies on preferences starting empty in each Robolectric
            // test.
            assertTrue(prefs.getAll().isEmpty());
            assertFalse(profile.isFinishing());
        }

        prefs.edit().putString(Utils.KEY_NAME, "Kim").putInt(Utils.KEY_GENDER, 3).apply();
        Intent edit = new Intent(profile, ProfileSettingActivity.class).putExtra("isEdit", true).putExtra("isMain", true);
        ProfileSettingActivity editor = Robolectric.buildActivity(ProfileSettingActivity.class, edit).setup().get();
        assertEquals("Kim", editor.nameEdit.getText().toString());
        // Stored gender 3 is card index 2, other.
        assertChosen(editor, 2);
        editor.nameEdit.setText("Kit");
        editor.submitButton.performClick();
        assertEquals("Kit", prefs.getString(Utils.KEY_NAME, null));
        // Only the name changed, so gender 3 stays.
        assertEquals(3, prefs.getInt(Utils.KEY_GENDER, 0));
        assertTrue(editor.isFinishing());
        // In edit mode the screen finishes without starting another.
        assertNull(shadowOf(editor).getNextStartedActivity());
    }
}
