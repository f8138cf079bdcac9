package net.welnolix.hotlove.newUi.base;

import androidx.lifecycle.MutableLiveData;

import net.welnolix.hotlove.newUi.livedata.EventLiveData;
import net.welnolix.hotlove.newUi.login.fragment.bean.LoginBean;
import net.welnolix.hotlove.newUi.login.fragment.event.ForceLogoutEvent;

/**
 * The login state that screens observe: a LoginBean while logged in, null after a logout.
 */
public class LoginStateHolder extends MutableLiveData<LoginBean> {
    private static final LoginStateHolder INSTANCE = new LoginStateHolder();
    private static final EventLiveData<ForceLogoutEvent> FORCE_LOGOUT = new EventLiveData<>();

    public static LoginStateHolder getInstance() {
        return INSTANCE;
    }

    /**
     * The end of a session, for the screens open when it happens (an event: a screen opened
     * later does not get it).
     */
    public static EventLiveData<ForceLogoutEvent> forceLogout() {
        return FORCE_LOGOUT;
    }
}
