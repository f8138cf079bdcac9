package net.welnolix.hotlove.newUi.base;

import androidx.lifecycle.MutableLiveData;

import net.welnolix.hotlove.newUi.login.fragment.bean.LoginBean;

/**
 * The login state that screens observe: a LoginBean while logged in, null after a logout.
 */
public class LoginStateHolder extends MutableLiveData<LoginBean> {
    private static final LoginStateHolder INSTANCE = new LoginStateHolder();

    public static LoginStateHolder getInstance() {
        return INSTANCE;
    }
}
