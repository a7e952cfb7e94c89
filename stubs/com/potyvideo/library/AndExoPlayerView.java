// Stand-in for the AndExoPlayer library's player view (not served): a FrameLayout that decodes
// nothing; it shows a dark placeholder naming the source and hands out a player (SimpleExoPlayer) that reports
// its playback states to the registered listeners.
package com.potyvideo.library;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.exoplayer2.SimpleExoPlayer;

public class AndExoPlayerView extends FrameLayout {

    private final TextView placeholder;
    private final SimpleExoPlayer player = new SimpleExoPlayer();

    public AndExoPlayerView(Context context) {
        this(context, null);
    }

    public AndExoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        placeholder = new TextView(context);
        placeholder.setBackgroundColor(Color.BLACK);
        placeholder.setTextColor(Color.GRAY);
        placeholder.setGravity(Gravity.CENTER);
        addView(placeholder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setSource(String url) {
        placeholder.setText(url);
        player.play(url);
    }

    public SimpleExoPlayer getPlayer() {
        return player;
    }
}
