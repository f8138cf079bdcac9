/*
 * Response model for a list of user records: an integer code plus data. Each DataEntity carries
 * profile, location and match fields, together with the user's images as ImageEntity records.
 */
package net.welnolix.hotlove.ui.main.adapter;

import java.util.ArrayList;
import java.util.List;

import net.welnolix.hotlove.ui.main.entity.ImageEntity;
import net.welnolix.hotlovesdk.base.adapter.BaseEntity;

public class MainEntity extends BaseEntity {

    public int code;
    public List<DataEntity> data;



    /**
     * Never returns null. A missing list is replaced by a new empty one that is stored in the
     * field, so items added to the returned list stay in this object.
     */
    public List<DataEntity> getData() {
        if(data == null){
            data = new ArrayList<>();
        }
        return data;
    }

    /**
     * One user record. Every field is public, so the getters only mirror what is already
     * reachable; age, charm and distance are strings, while birth_year and show_location are ints.
     */
    public static class DataEntity extends BaseEntity {

        public String age;
        public String background_url;
        public int birth_year;
        public String charm;
        public String distance;
        public double latitude;
        public double longitude;
        public String match_level;
        public String nete_account;
        public String photo_name;
        public String self_intro;
        public int show_location;
        public String user_id;
        public String user_nick;
        public String user_photo;

        public String getAge() {
            return age;
        }

        public String getBackground_url() {
            return background_url;
        }

        public int getBirth_year() {
            return birth_year;
        }

        public String getCharm() {
            return charm;
        }

        public String getDistance() {
            return distance;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public String getMatch_level() {
            return match_level;
        }

        public String getNete_account() {
            return nete_account;
        }

        public String getPhoto_name() {
            return photo_name;
        }

        public String getSelf_intro() {
            return self_intro;
        }

        public int getShow_location() {
            return show_location;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getUser_nick() {
            return user_nick;
        }

        public String getUser_photo() {
            return user_photo;
        }

        public  List<ImageEntity.DataEntity> images;


        /**
         * Unlike getData, this returns null when no images were set.
         */
        public List<ImageEntity.DataEntity> getImages() {
            return images;
        }
    }
}
