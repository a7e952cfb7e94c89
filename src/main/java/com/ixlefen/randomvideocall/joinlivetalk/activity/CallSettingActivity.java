/*
 * Settings screen that reads two values from the shared preference file and shows them in a
 * speaker switch and a spinner of the numbers 1 to 10. Each change is written straight back under
 * the same key. A native ad is placed in the banner layout once the views are wired, and the back
 * arrow finishes the activity.
 */
package com.ixlefen.randomvideocall.joinlivetalk.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.SwitchCompat;

import app.call.callback.NativeAdActivity;

import com.ixlefen.randomvideocall.joinlivetalk.R;
import com.ixlefen.randomvideocall.joinlivetalk.utils.Utils;

import java.util.ArrayList;

public class CallSettingActivity extends NativeAdActivity {


    public LinearLayout adsBannerLayout;
    public SwitchCompat speakerSwitch;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The no-title feature has to be requested before setContentView, or Android throws when
        // the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.call_settings_activity);

        adsBannerLayout = findViewById(R.id.linearAdsBanner);

        ImageView backButton = findViewById(R.id.imgBack);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        speakerSwitch = findViewById(R.id.chkIsSpeakerOn);

        // The switch is set before its listener is attached, so restoring the saved state does not
        // write the preference back.
        if (Utils.isSpeakerOn(this)) {
            speakerSwitch.setChecked(true);
        } else {
            speakerSwitch.setChecked(false);
        }

        speakerSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background, so later reads in this process see the new value immediately.
                CallSettingActivity.this.getSharedPreferences(Utils.PREFS_NAME, Context.MODE_PRIVATE).edit()
                        .putBoolean(Utils.KEY_SPEAKER_ON, isChecked).apply();
            }
        });

        final ArrayList<String> values = new ArrayList<>();
        // Index 4 is the entry "5", which matches the default of 5 used when nothing is stored. It
        // also stays selected when the stored value is outside 1 to 10.
        int selectedIndex = 4;

        SharedPreferences prefs = getSharedPreferences(Utils.PREFS_NAME, MODE_PRIVATE);
        int timeLimitInMinutes = prefs.getInt(Utils.KEY_COUNTER, 5);

        for (int i = 1; i <= 10; i++) {
            values.add(i + "");

            if (timeLimitInMinutes == i) {
                // Values start at 1 but positions start at 0, so a stored 7 selects position 6.
                selectedIndex = i - 1;
            }
        }

        Spinner timeLimitSpinner = findViewById(R.id.spinnerCounter);
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(this, R.layout.drop_down_list_item, values);
        timeLimitSpinner.setAdapter(spinnerArrayAdapter);
        timeLimitSpinner.setSelection(selectedIndex);

        timeLimitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The number is parsed back from the entry text, so position 2 stores 3.
                int timeValue = Integer.parseInt(values.get(position));

                CallSettingActivity.this.getSharedPreferences(Utils.PREFS_NAME, Context.MODE_PRIVATE).edit()
                        .putInt(Utils.KEY_COUNTER, timeValue).apply();


            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        showNativeAd(adsBannerLayout, this);


    }

}
