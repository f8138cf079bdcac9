/*
 * Pairs an image URL with a selected flag. The constructor sets both, and the public fields can
 * still be changed afterwards.
 */
package net.welnolix.hotlove.ui.main.adapter;

import net.welnolix.hotlovesdk.base.adapter.BaseEntity;

public class FundLikePersonEntitiy extends BaseEntity {
    public String imageUrl;

    public boolean ischeck;//是否已选中

    public FundLikePersonEntitiy(String imageUrl, boolean ischeck) {
        this.imageUrl = imageUrl;
        this.ischeck = ischeck;
    }


    public String getImageUrl() {
        return imageUrl;
    }

    public boolean isIscheck() {
        return ischeck;
    }



}
