// Stand-in for the Play Install Referrer library's InstallReferrerStateListener (not
// served): told the setup's response code.
package com.android.installreferrer.api;

public interface InstallReferrerStateListener {
    void onInstallReferrerSetupFinished(int responseCode);
}
