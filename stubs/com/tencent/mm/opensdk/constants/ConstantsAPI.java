// Stand-in for the WeChat Open SDK (billing through the WeChat app, which is outside): the
// command type of a payment.
package com.tencent.mm.opensdk.constants;

public final class ConstantsAPI {
    public static final int COMMAND_PAY_BY_WX = 5;

    private ConstantsAPI() {
    }
}
