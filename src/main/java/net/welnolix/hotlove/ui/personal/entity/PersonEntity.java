/*
 * Entity type that adds nothing to the adapter base entity.
 */
package net.welnolix.hotlove.ui.personal.entity;

import net.welnolix.hotlovesdk.base.adapter.BaseEntity;

public class PersonEntity extends BaseEntity {
}
