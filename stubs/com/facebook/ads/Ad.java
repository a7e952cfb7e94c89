// Stand-in for the Facebook Audience Network SDK's Ad (not served): any ad, which can be destroyed.
package com.facebook.ads;

public interface Ad {
    void destroy();
}
