/*
 * Parcelable holder for either a text or a list of picked media. Each public constructor fills
 * only one of the two fields, leaving the other null. writeToParcel writes the text first and then
 * the list, and the Parcel constructor used by CREATOR must read them back in that same order.
 */
package net.welnolix.hotlove.ui.main.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class ReleseEntity implements Parcelable {

    public ReleseEntity(List<LocalMedia> mediaList) {
        this.mediaList = mediaList;
    }

    public String text;
    public List<LocalMedia> mediaList;


    public ReleseEntity(String text) {
        this.text =text;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.text);
        dest.writeTypedList(this.mediaList);
    }

    protected ReleseEntity(Parcel in) {
        this.text = in.readString();
        // A null list is written as a null marker and comes back as null.
        this.mediaList = in.createTypedArrayList(LocalMedia.CREATOR);
    }

    public static final Creator<ReleseEntity> CREATOR = new Creator<ReleseEntity>() {
        @Override
        public ReleseEntity createFromParcel(Parcel source) {
            return new ReleseEntity(source);
        }

        @Override
        public ReleseEntity[] newArray(int size) {
            return new ReleseEntity[size];
        }
    };
}
