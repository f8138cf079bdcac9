package net.welnolix.hotlove.ui.persional.account;

/**
 * One recharge choice of the candy account: its icon, and its icon when chosen.
 */
public class AccountChoiceItem {
    public int imgID;
    public int passedImageId;
    public boolean selected;

    public AccountChoiceItem(int imgID, int passedImageId, boolean selected) {
        this.imgID = imgID;
        this.passedImageId = passedImageId;
        this.selected = selected;
    }
}
