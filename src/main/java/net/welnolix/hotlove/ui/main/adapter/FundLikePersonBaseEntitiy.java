/*
 * Response model pairing an integer code with a list of strings; getData returns the stored list,
 * null if none was set.
 */
package net.welnolix.hotlove.ui.main.adapter;

import java.util.List;

import net.welnolix.hotlovesdk.base.adapter.BaseEntity;

public class FundLikePersonBaseEntitiy extends BaseEntity {


    public int code;
    public List<String> data;





    public List<String> getData() {
        return data;
    }


}
