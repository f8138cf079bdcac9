// Stand-in for the NetEase NIM UIKit (not served): the action that asks the app's location
// provider for a place and sends it as a location message.
package com.netease.nim.uikit.business.session.actions;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.location.LocationProvider;
import com.netease.nimlib.sdk.msg.MessageBuilder;

public class LocationAction extends BaseAction {
    public LocationAction() {
        super(R.drawable.nim_message_plus_location_selector, R.string.input_panel_location);
    }

    @Override
    public void onClick() {
        NimUIKit.getLocationProvider().requestLocation(getActivity(), new LocationProvider.Callback() {
            @Override
            public void onSuccess(double longitude, double latitude, String address) {
                sendMessage(MessageBuilder.createLocationMessage(getAccount(), getSessionType(), latitude, longitude,
                        address));
            }
        });
    }
}
