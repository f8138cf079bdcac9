package net.welnolix.hotlovesdk.utils.base;

/**
 * The base of the view helpers (LUItools); it adds no members of its own.
 */
public class HViewManager {
}
