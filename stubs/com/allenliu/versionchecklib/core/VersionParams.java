// Stand-in for versionchecklib's check parameters (com.allenliu.versionchecklib, not served).
package com.allenliu.versionchecklib.core;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** Where to ask for the current version, which service reads the answer, which screen shows it. */
public class VersionParams implements Parcelable {
    private String requestUrl;
    private String serviceClass;
    private String customDownloadActivityClass = VersionDialogActivity.class.getName();
    private Bundle paramBundle = new Bundle();

    VersionParams() {
    }

    public String getRequestUrl() {
        return requestUrl;
    }

    public Class<?> getService() {
        return classOf(serviceClass);
    }

    public Class<?> getCustomDownloadActivityClass() {
        return classOf(customDownloadActivityClass);
    }

    /** The values the service handed to the dialog with showVersionDialog. */
    public Bundle getParamBundle() {
        return paramBundle;
    }

    void setParamBundle(Bundle paramBundle) {
        this.paramBundle = paramBundle == null ? new Bundle() : paramBundle;
    }

    private static Class<?> classOf(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static class Builder {
        private final VersionParams params = new VersionParams();

        public Builder setRequestUrl(String requestUrl) {
            params.requestUrl = requestUrl;
            return this;
        }

        public Builder setService(Class<? extends AVersionService> service) {
            params.serviceClass = service.getName();
            return this;
        }

        public Builder setCustomDownloadActivityClass(Class<? extends VersionDialogActivity> activity) {
            params.customDownloadActivityClass = activity.getName();
            return this;
        }

        public VersionParams build() {
            return params;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(requestUrl);
        dest.writeString(serviceClass);
        dest.writeString(customDownloadActivityClass);
        dest.writeBundle(paramBundle);
    }

    public static final Creator<VersionParams> CREATOR = new Creator<VersionParams>() {
        @Override
        public VersionParams createFromParcel(Parcel in) {
            VersionParams params = new VersionParams();
            params.requestUrl = in.readString();
            params.serviceClass = in.readString();
            params.customDownloadActivityClass = in.readString();
            params.paramBundle = in.readBundle(VersionParams.class.getClassLoader());
            return params;
        }

        @Override
        public VersionParams[] newArray(int size) {
            return new VersionParams[size];
        }
    };
}
