/*
 * Empty base class whose only effect is making subclasses Serializable.
 */
package net.welnolix.hotlovesdk.base.adapter;

import java.io.Serializable;

public class BaseEntity implements Serializable{
}
