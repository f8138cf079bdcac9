package net.welnolix.hotlove.ui.persional.perfect.model;

import java.util.List;

/**
 * The answer of ProfileApi.getPerfectData: every field of the profile being edited.
 */
public class PerfectDataResponse {
    public int code;
    public String msg;
    PerfectData data;

    public PerfectData getData() {
        return data;
    }

    public static class PerfectData {
        String proportion;
        public String user_photo_new;
        public String user_nick_new;
        public String birth;
        public String constellation;
        public String stature;
        public String weight;
        public String degree;
        public String duty;
        public String income;
        /** "1" the income is shown to others, "2" hidden. */
        public String income_show;
        public String location;
        public String house;
        public String car;
        public String job;
        public String school;
        public String family;
        public String hometown;
        public String drink;
        public String cigarette;
        public String religion;
        public String dietary_habit;
        public String rest_habit;
        public String satisfy_part;
        public String inner_word;
        public String hobby;
        public String age_condition;
        public String stature_condition;
        public String income_condition;
        public String degree_condition;
        public String appreciate_condition;
        public String unbear_condition;
        List<ImageItem> image;

        /** The title the screen shows, for example "资料完成度60%". */
        public String getProportion() {
            return proportion;
        }

        public List<ImageItem> getImage() {
            return image;
        }

        /** One photo of the wall: 1 saved, 2 uploaded on this screen, 3 the "add" tile. */
        public static class ImageItem {
            public String image_id;
            public String image_url;
            public int type;

            public ImageItem(String image_url, int type) {
                this.image_url = image_url;
                this.type = type;
            }

            /** The same photo: the same URL and type. */
            @Override
            public boolean equals(Object o) {
                if (!(o instanceof ImageItem)) {
                    return false;
                }
                ImageItem other = (ImageItem) o;
                return type == other.type && (image_url == null ? other.image_url == null : image_url.equals(other.image_url));
            }

            @Override
            public int hashCode() {
                return (image_url == null ? 0 : image_url.hashCode()) * 31 + type;
            }
        }
    }
}
