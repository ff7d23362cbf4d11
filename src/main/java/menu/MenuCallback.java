/*
 * Lets a menu's owner react when a menu closes and claim the opening of a submenu.
 */
package menu;

/** Told when a menu closes and asked whether a submenu opening is taken over. */
public interface MenuCallback {
    void onBindSource(MenuModel model, boolean all);

    boolean isRetained(MenuModel model);
}
