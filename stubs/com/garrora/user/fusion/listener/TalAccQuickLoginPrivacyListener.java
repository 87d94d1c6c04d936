// Stand-in for the account-center SDK's quick-login privacy listener (com.garrora.user.fusion, not served): the app
// opens the protocol link the user tapped on the quick-login page itself.
package com.garrora.user.fusion.listener;

public interface TalAccQuickLoginPrivacyListener {
    void onCustomJumpTo(String jumpType);
}
