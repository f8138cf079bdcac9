package net.welnolix.hotlovesdk.utils.base;

/**
 * A link of the sdk's chain of helper classes (GToastUtils, HViewManager, LUItools, MDialogTools,
 * NUmengTools): each one's static helpers are reachable through the ones after it.
 */
public class HViewManager extends GToastUtils {
}
