/*
 * Models a server reply made of a status code, a message and one DataBean holding a user's
 * profile. DataBean carries profile text, an avatar URL, coordinates, a show_location flag, image
 * and label lists, a two-way ManualMatchBean and a LandmarkBean with four landmark lists, each
 * paired with a photo string. Every type is a plain getter and setter holder extending BaseEntity.
 * DataBean is handed to PathPlanMapActivity as a Serializable router extra, and that screen reads
 * its coordinates, avatar, nickname and show_location.
 */
package net.welnolix.hotlove.ui.home.adpter;

import java.util.List;

import net.welnolix.hotlove.ui.main.entity.ImageEntity;
import net.welnolix.hotlovesdk.base.adapter.BaseEntity;

/**
 * Until set, every field keeps its Java default: data and msg are null and code is 0, so callers
 * must check data before reading the profile.
 */
public class HomeEntity extends BaseEntity {

    /**
     * Holds a single profile, not a list; it stays null when never set.
     */
    private DataBean data;
    /**
     * Stored as received; nothing in this class interprets the value.
     */
    private int code;
    private String msg;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * The profile carried by the reply and also passed whole as the launch extra of the map
     * screen, so any field added here travels with it.
     */
    public static class DataBean extends BaseEntity {

        /**
         * Age is a String while birth_year is an int; the two are stored independently, and
         * nothing here keeps them consistent.
         */
        private String age;
        private String background_url;
        private String character;
        private String charm;
        private String city;
        /**
         * A String taken as given; it is not computed here from latitude and longitude.
         */
        private String distance;
        private String income;
        /**
         * Null until set; it holds the two directional descriptions in separate objects.
         */
        private ManualMatchBean manualMatch;
        private String match_level;
        private String nete_account;
        private String self_intro;
        private int sex;
        /**
         * The map screen draws this user's avatar marker only when the value is 1; the int default
         * of 0 hides it.
         */
        private int show_location;
        /**
         * Used as the title of this user's map marker.
         */
        private String user_nick;
        /**
         * URL that Glide loads into this user's map marker icon.
         */
        private String user_photo;
        /**
         * Null until set; each item is an ImageEntity.DataEntity, so callers must check for null
         * before iterating.
         */
        private List<ImageEntity.DataEntity> images;
        /**
         * A list of plain strings, null until set.
         */
        private List<String> label;
        private String photo_name;
        private String degree;
        /**
         * Kept as a String, unlike sex and birth_year, which are ints.
         */
        private String user_id;
        private String weight;
        private String stature;
        private String job;
        /**
         * An int that defaults to 0 when never set.
         */
        private int birth_year;
        private String matchReason;
        /**
         * The two coordinates are doubles that default to 0.0. If the bean never sets them, the
         * map marker is placed at latitude 0, longitude 0.
         */
        private double latitude;
        private double longitude;
        /**
         * Null until set; it groups the four landmark slots described in LandmarkBean.
         */
        private LandmarkBean landmark;

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getBackground_url() {
            return background_url;
        }

        public void setBackground_url(String background_url) {
            this.background_url = background_url;
        }

        public String getCharacter() {
            return character;
        }

        public void setCharacter(String character) {
            this.character = character;
        }

        public String getCharm() {
            return charm;
        }

        public void setCharm(String charm) {
            this.charm = charm;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getIncome() {
            return income;
        }

        public void setIncome(String income) {
            this.income = income;
        }

        public ManualMatchBean getManualMatch() {
            return manualMatch;
        }

        public void setManualMatch(ManualMatchBean manualMatch) {
            this.manualMatch = manualMatch;
        }

        public String getMatch_level() {
            return match_level;
        }

        public void setMatch_level(String match_level) {
            this.match_level = match_level;
        }

        public String getNete_account() {
            return nete_account;
        }

        public void setNete_account(String nete_account) {
            this.nete_account = nete_account;
        }

        public String getSelf_intro() {
            return self_intro;
        }

        public void setSelf_intro(String self_intro) {
            this.self_intro = self_intro;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        /**
         * Read by PathPlanMapActivity.initMap to decide whether to load this user's avatar.
         */
        public int getShow_location() {
            return show_location;
        }

        public void setShow_location(int show_location) {
            this.show_location = show_location;
        }

        public String getUser_nick() {
            return user_nick;
        }

        public void setUser_nick(String user_nick) {
            this.user_nick = user_nick;
        }

        public String getUser_photo() {
            return user_photo;
        }

        public void setUser_photo(String user_photo) {
            this.user_photo = user_photo;
        }

        /**
         * Returns the stored list itself, so changes made through it change this bean.
         */
        public List<ImageEntity.DataEntity> getImages() {
            return images;
        }

        public void setImages(List<ImageEntity.DataEntity> images) {
            this.images = images;
        }

        /**
         * Like getImages, it returns the live list rather than a copy.
         */
        public List<String> getLabel() {
            return label;
        }

        public void setLabel(List<String> label) {
            this.label = label;
        }

        /**
         * Holds two directions of the same four-part description, one object per direction; either
         * may be null independently of the other.
         */
        public static class ManualMatchBean extends BaseEntity {

            private MeOppositeRecomdBean me_opposite_recomd;
            private OppositeMeRecomdBean opposite_me_recomd;

            public MeOppositeRecomdBean getMe_opposite_recomd() {
                return me_opposite_recomd;
            }

            public void setMe_opposite_recomd(MeOppositeRecomdBean me_opposite_recomd) {
                this.me_opposite_recomd = me_opposite_recomd;
            }

            public OppositeMeRecomdBean getOpposite_me_recomd() {
                return opposite_me_recomd;
            }

            public void setOpposite_me_recomd(OppositeMeRecomdBean opposite_me_recomd) {
                this.opposite_me_recomd = opposite_me_recomd;
            }

            /**
             * The four String fields mirror OppositeMeRecomdBean exactly, but the two are separate
             * classes and are not interchangeable in assignments.
             */
            public static class MeOppositeRecomdBean extends BaseEntity {

                private String eye;
                private String face_type;
                private String mouth;
                private String nose;

                public String getEye() {
                    return eye;
                }

                public void setEye(String eye) {
                    this.eye = eye;
                }

                public String getFace_type() {
                    return face_type;
                }

                public void setFace_type(String face_type) {
                    this.face_type = face_type;
                }

                public String getMouth() {
                    return mouth;
                }

                public void setMouth(String mouth) {
                    this.mouth = mouth;
                }

                public String getNose() {
                    return nose;
                }

                public void setNose(String nose) {
                    this.nose = nose;
                }
            }

            /**
             * The same field set as MeOppositeRecomdBean, kept as its own type for the other
             * direction.
             */
            public static class OppositeMeRecomdBean extends BaseEntity {

                private String eye;
                private String face_type;
                private String mouth;
                private String nose;

                public String getEye() {
                    return eye;
                }

                public void setEye(String eye) {
                    this.eye = eye;
                }

                public String getFace_type() {
                    return face_type;
                }

                public void setFace_type(String face_type) {
                    this.face_type = face_type;
                }

                public String getMouth() {
                    return mouth;
                }

                public void setMouth(String mouth) {
                    this.mouth = mouth;
                }

                public String getNose() {
                    return nose;
                }

                public void setNose(String nose) {
                    this.nose = nose;
                }
            }
        }

        public String getDegree() {
            return degree;
        }

        public void setDegree(String degree) {
            this.degree = degree;
        }

        /**
         * Setter and getter order does not matter here; both touch only photo_name.
         */
        public void setPhoto_name(String photo_name) {
            this.photo_name = photo_name;
        }

        public String getPhoto_name() {
            return photo_name;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public String getStature() {
            return stature;
        }

        public void setStature(String stature) {
            this.stature = stature;
        }

        public String getJob() {
            return job;
        }

        public void setJob(String job) {
            this.job = job;
        }

        public int getBirth_year() {
            return birth_year;
        }

        public void setBirth_year(int birth_year) {
            this.birth_year = birth_year;
        }

        public String getMatchReason() {
            return matchReason;
        }

        public void setMatchReason(String matchReason) {
            this.matchReason = matchReason;
        }

        /**
         * Read together with getLongitude by initMap to place this user's marker and center the
         * camera on it.
         */
        public double getLatitude() {
            return latitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public LandmarkBean getLandmark() {
            return landmark;
        }

        public void setLandmark(LandmarkBean landmark) {
            this.landmark = landmark;
        }

        /**
         * Four numbered slots, each made of a nested list and a photo string, with the setters,
         * fields and getters grouped by kind rather than by slot. List<List<?>> leaves the inner
         * element types unchecked, so any reader must cast what it takes out.
         */
        public static class LandmarkBean extends BaseEntity {
            private List<List<?>> landmark1;
            private List<List<?>> landmark2;
            private List<List<?>> landmark3;
            private List<List<?>> landmark4;

            public void setLandmark1(List<List<?>> landmark1) {
                this.landmark1 = landmark1;
            }

            public void setLandmark2(List<List<?>> landmark2) {
                this.landmark2 = landmark2;
            }

            public void setLandmark3(List<List<?>> landmark3) {
                this.landmark3 = landmark3;
            }

            public void setLandmark4(List<List<?>> landmark4) {
                this.landmark4 = landmark4;
            }

            public void setPhoto1(String photo1) {
                this.photo1 = photo1;
            }

            public void setPhoto2(String photo2) {
                this.photo2 = photo2;
            }

            public void setPhoto3(String photo3) {
                this.photo3 = photo3;
            }

            public void setPhoto4(String photo4) {
                this.photo4 = photo4;
            }

            /**
             * Declared after the setters that assign them, which Java allows; all four are null
             * until set.
             */
            private String photo1;
            private String photo2;
            private String photo3;
            private String photo4;

            /**
             * Each getter returns the stored nested list directly, so mutating it changes the
             * bean.
             */
            public List<List<?>> getLandmark1() {
                return landmark1;
            }

            public List<List<?>> getLandmark2() {
                return landmark2;
            }

            public List<List<?>> getLandmark3() {
                return landmark3;
            }

            public List<List<?>> getLandmark4() {
                return landmark4;
            }

            public String getPhoto1() {
                return photo1;
            }

            public String getPhoto2() {
                return photo2;
            }

            public String getPhoto3() {
                return photo3;
            }

            public String getPhoto4() {
                return photo4;
            }
        }
    }
}
