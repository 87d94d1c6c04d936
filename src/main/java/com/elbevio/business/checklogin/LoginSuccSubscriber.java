package com.elbevio.business.checklogin;

/**
 * EventBus event: the user logged in. type names what the login was for; null for a plain login
 * from the login screen.
 */
public class LoginSuccSubscriber {

    public String type;

    public LoginSuccSubscriber() {
    }

    public LoginSuccSubscriber(String type) {
        this.type = type;
    }
}
