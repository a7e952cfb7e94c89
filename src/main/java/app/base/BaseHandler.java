package app.base;

import android.os.Handler;
import android.os.Looper;

/**
 * Handler bound to the looper it is given, for the handlers of this app to extend.
 */
public class BaseHandler extends Handler {

    public BaseHandler(Looper looper) {
        super(looper);
    }
}
