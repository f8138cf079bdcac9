package net.welnolix.hotlove.ui.main.entity;

import java.util.List;

import net.welnolix.hotlovesdk.base.adapter.BaseEntity;

/**
 * The answer of a face search: the photos of the users found and the IM account picked among
 * them. Passed on to the waiting screen as a Serializable extra.
 */
public class SearchMatchEntity extends BaseEntity {

    public int code;
    public String nete_account;
    public List<String> data;

    public List<String> getData() {
        return data;
    }
}
