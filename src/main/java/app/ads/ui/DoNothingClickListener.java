/*
 * Dialog button listener that ignores the click; neither argument is read.
 */
package app.ads.ui;

import android.content.DialogInterface;

public final class DoNothingClickListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
