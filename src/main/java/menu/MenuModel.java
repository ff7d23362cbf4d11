package menu;

/** A menu that a MenuCallback is told about. */
public interface MenuModel {
}
