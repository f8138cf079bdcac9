package net.welnolix.hotlove.newUi.login.fragment.bean;

/**
 * One cell of the sign-up photo grid: empty, or showing the photo uploaded to url.
 */
public class PhotoBean {
    /** The cell's number (1 to 9). */
    private final int id;
    private String url;
    private boolean show;

    public PhotoBean(int id, String url) {
        this.id = id;
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
