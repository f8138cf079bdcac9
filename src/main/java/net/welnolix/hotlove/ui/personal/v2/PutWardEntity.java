/*
 * An entity type extending BaseEntity with an empty inner PutWardData class.
 */
package net.welnolix.hotlove.ui.personal.v2;

import net.welnolix.hotlovesdk.base.adapter.BaseEntity;

public class PutWardEntity extends BaseEntity{
    public class PutWardData{

    }
}
