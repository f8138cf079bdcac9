// Stand-in for the WeChat Open SDK (billing through the WeChat app, which is outside): a request
// to the WeChat app.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
    public abstract int getType();

    public boolean checkArgs() {
        return true;
    }
}
