/*
 * RecyclerView holder for a native ad row built with the Facebook Audience Network library. The
 * constructor looks up each ad element of the row layout once by id and keeps it in a public
 * field. An adapter can then fill and register those views each time it binds an ad, without
 * searching the layout again.
 */
package app.ads.ui;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.MediaView;
import com.ixlefen.randomvideocall.joinlivetalk.R;

public class FacebookAdHolder extends RecyclerView.ViewHolder{

     public MediaView adIconView;
     public TextView titleView;
    public TextView bodyView;
    public Button ctaButton;
    public LinearLayout adChoicesContainer;
    public MediaView mediaView;
    public TextView sponsoredLabel;
    public View rootView;
    public FacebookAdHolder(View view) {

        super(view);
        // rootView is the same view handed to super, so it equals itemView; findViewById returns
        // null for any id absent from this layout.
        this.rootView= view;
        adIconView = view.findViewById(R.id.adIconView);
        titleView = view.findViewById(R.id.tvAdTitle);
        bodyView = view.findViewById(R.id.tvAdBody);
        ctaButton = view.findViewById(R.id.btnCTA);
        adChoicesContainer = view.findViewById(R.id.adChoicesContainer);
        mediaView = view.findViewById(R.id.mediaView);
        sponsoredLabel =view.findViewById(R.id.sponsored_label);
    }
}
