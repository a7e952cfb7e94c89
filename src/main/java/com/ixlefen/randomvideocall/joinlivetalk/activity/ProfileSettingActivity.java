package com.ixlefen.randomvideocall.joinlivetalk.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.ixlefen.randomvideocall.joinlivetalk.R;
import com.ixlefen.randomvideocall.joinlivetalk.utils.Utils;

public class ProfileSettingActivity extends AppCompatActivity {
    public ImageView backButton;
    public TextView settingTitle, profileTitle;
    public TextView submitButton;
    public EditText nameEdit;
    public CardView maleCard, femaleCard, otherCard;
    public ImageView maleImage, femaleImage, otherImage;
    public TextView maleText, femaleText, otherText;
    public int genderSelection = 1; //1: male 2: female 3:other

    public AdView fbBannerAd;
    public com.google.android.gms.ads.AdView bannerAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.profile_setting_activity);

        maleCard = findViewById(R.id.cardMale);
        femaleCard = findViewById(R.id.cardFemale);
        otherCard = findViewById(R.id.cardOther);
        maleImage= findViewById(R.id.imageMale);
        femaleImage = findViewById(R.id.imageFemale);
        otherImage=findViewById(R.id.imageOther);
        maleText = findViewById(R.id.textMale);
        femaleText = findViewById(R.id.textFemale);
        otherText = findViewById(R.id.textOther);

        backButton = findViewById(R.id.imgBack);
        settingTitle = findViewById(R.id.text_setting);
        profileTitle = findViewById(R.id.textProfile);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        maleCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                genderSelection=1;
                maleCard.setCardBackgroundColor(getResources().getColor(R.color.colorPrimary));
                femaleCard.setCardBackgroundColor(getResources().getColor(R.color.white));
                otherCard.setCardBackgroundColor(getResources().getColor(R.color.white));
                maleImage.setImageResource(R.drawable.ic_male_white);
                femaleImage.setImageResource(R.drawable.ic_female_blue);
                otherImage.setImageResource(R.drawable.ic_other_blue);
                maleText.setTextColor(getResources().getColor(R.color.white));
                femaleText.setTextColor(getResources().getColor(R.color.colorPrimary));
                otherText.setTextColor(getResources().getColor(R.color.colorPrimary));


            }
        });
        femaleCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                genderSelection=2;
                maleCard.setCardBackgroundColor(getResources().getColor(R.color.white));
                femaleCard.setCardBackgroundColor(getResources().getColor(R.color.colorPrimary));
                otherCard.setCardBackgroundColor(getResources().getColor(R.color.white));
                maleImage.setImageResource(R.drawable.ic_male_blue);
                femaleImage.setImageResource(R.drawable.ic_female_white);
                otherImage.setImageResource(R.drawable.ic_other_blue);
                maleText.setTextColor(getResources().getColor(R.color.colorPrimary));
                femaleText.setTextColor(getResources().getColor(R.color.white));
                otherText.setTextColor(getResources().getColor(R.color.colorPrimary));
            }
        });
        otherCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                genderSelection=3;
                maleCard.setCardBackgroundColor(getResources().getColor(R.color.white));
                femaleCard.setCardBackgroundColor(getResources().getColor(R.color.white));
                otherCard.setCardBackgroundColor(getResources().getColor(R.color.colorPrimary));
                maleImage.setImageResource(R.drawable.ic_male_blue);
                femaleImage.setImageResource(R.drawable.ic_female_blue);
                otherImage.setImageResource(R.drawable.ic_other_white);
                maleText.setTextColor(getResources().getColor(R.color.colorPrimary));
                femaleText.setTextColor(getResources().getColor(R.color.colorPrimary));
                otherText.setTextColor(getResources().getColor(R.color.white));
            }
        });


        nameEdit = findViewById(R.id.edit_name);
        submitButton = findViewById(R.id.txtSubmit);
        boolean isEdit = getIntent().getBooleanExtra("isEdit", false);
        boolean isMain = getIntent().getBooleanExtra("isMain", false);

        if (isEdit) {
            settingTitle.setVisibility(View.VISIBLE);
            backButton.setVisibility(View.VISIBLE);
            profileTitle.setVisibility(View.GONE);

            String    name = getSharedPreferences(Utils.PREFS_NAME, Context.MODE_PRIVATE).getString(Utils.KEY_NAME, "");
            int     gender = getSharedPreferences(Utils.PREFS_NAME, Context.MODE_PRIVATE).getInt(Utils.KEY_GENDER, 1);
            nameEdit.setText(name);
            genderSelection = gender;

            if(gender==2){
                maleCard.setCardBackgroundColor(getResources().getColor(R.color.white));
                femaleCard.setCardBackgroundColor(getResources().getColor(R.color.colorPrimary));
                otherCard.setCardBackgroundColor(getResources().getColor(R.color.white));
                maleImage.setImageResource(R.drawable.ic_male_blue);
                femaleImage.setImageResource(R.drawable.ic_female_white);
                otherImage.setImageResource(R.drawable.ic_other_blue);
                maleText.setTextColor(getResources().getColor(R.color.colorPrimary));
                femaleText.setTextColor(getResources().getColor(R.color.white));
                otherText.setTextColor(getResources().getColor(R.color.colorPrimary));
            }else    if(gender==3) {
                maleCard.setCardBackgroundColor(getResources().getColor(R.color.white));
                femaleCard.setCardBackgroundColor(getResources().getColor(R.color.white));
                otherCard.setCardBackgroundColor(getResources().getColor(R.color.colorPrimary));
                maleImage.setImageResource(R.drawable.ic_male_blue);
                femaleImage.setImageResource(R.drawable.ic_female_blue);
                otherImage.setImageResource(R.drawable.ic_other_white);
                maleText.setTextColor(getResources().getColor(R.color.colorPrimary));
                femaleText.setTextColor(getResources().getColor(R.color.colorPrimary));
                otherText.setTextColor(getResources().getColor(R.color.white));
            }
            else{
                maleCard.setCardBackgroundColor(getResources().getColor(R.color.colorPrimary));
                femaleCard.setCardBackgroundColor(getResources().getColor(R.color.white));
                otherCard.setCardBackgroundColor(getResources().getColor(R.color.white));
                maleImage.setImageResource(R.drawable.ic_male_white);
                femaleImage.setImageResource(R.drawable.ic_female_blue);
                otherImage.setImageResource(R.drawable.ic_other_blue);
                maleText.setTextColor(getResources().getColor(R.color.white));
                femaleText.setTextColor(getResources().getColor(R.color.colorPrimary));
                otherText.setTextColor(getResources().getColor(R.color.colorPrimary));
            }
        } else {
            settingTitle.setVisibility(View.GONE);
            backButton.setVisibility(View.GONE);
            profileTitle.setVisibility(View.VISIBLE);
        }


        if (Utils.isNetworkAvailable(this)) {
            try {
                loadBannerAd();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Set on Click Listener for Submit button to save data and launch MainActivity once the data is saved
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (nameEdit.getText().toString().trim().equals("")) {
                    nameEdit.setError("Enter display name");
                    nameEdit.requestFocus();
                } else {
                    getSharedPreferences(Utils.PREFS_NAME, Context.MODE_PRIVATE).edit()
                            .putInt(Utils.KEY_GENDER, genderSelection).putString(Utils.KEY_NAME, nameEdit.getText().toString().trim()).apply();
                    if(!isMain){
                        Intent intent = new Intent(ProfileSettingActivity.this, JoinIxleFenMainActivity.class);
                        startActivity(intent);
                    }
                    finish();
                }

            }
        });

    }

    @Override
    public void onDestroy() {
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        if (fbBannerAd != null) {
            fbBannerAd.destroy();
        }
        super.onDestroy();
    }
    @Override
    public void onPause() {
        if (bannerAd != null) {
            bannerAd.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (bannerAd != null) {
            bannerAd.resume();
        }
    }
    public void loadBannerAd() {
        if (Utils.isNetworkAvailable(this)) {
            LinearLayout linearAdsBanner = findViewById(R.id.linearAdsBanner);
            linearAdsBanner.removeAllViews();

            String bannerType = Utils.getAdType(Utils.adsModel.getBanner_ads());
            String rectangleType = Utils.getAdType(Utils.adsModel.getRectangle_ads());

            if (bannerType.equals(Utils.AD_TYPE_ADMOB)) {

                bannerAd = new com.google.android.gms.ads.AdView(this);
                bannerAd.setAdSize(com.google.android.gms.ads.AdSize.MEDIUM_RECTANGLE);
                bannerAd.setAdUnitId(Utils.adsModel.getBanner_ads());
                AdRequest adRequest = new AdRequest.Builder().build();
                linearAdsBanner.addView(bannerAd);
                bannerAd.loadAd(adRequest);
            } else if (rectangleType.equals(Utils.AD_TYPE_FACEBOOK)) {
                fbBannerAd = new AdView(ProfileSettingActivity.this, Utils.adsModel.getRectangle_ads(), AdSize.RECTANGLE_HEIGHT_250);
                linearAdsBanner.addView(fbBannerAd);
                fbBannerAd.loadAd();
            }
        }
    }

}
