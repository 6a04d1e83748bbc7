package unnamed;

import android.content.Context;
import android.view.MenuItem;
import android.view.SubMenu;

/**
 * Custom {@link Menu} to override the behavior of {@link MenuBuilder} for adding menu items.
 */
public final class BottomNavigationMenu extends MenuBuilder {

  public BottomNavigationMenu(Context c) {
    super(c);
  }

  /**
   * Caps the menu at 5 items. With 5 present, 5 + 1 > 5 throws before anything is added, so the
   * menu is left unchanged.
   */
  @Override
  protected MenuItem a(int group, int itemId, int order, CharSequence title) {
    if (size() + 1 > 5) {
      throw new IllegalArgumentException(
          "Maximum number of items supported by BottomNavigationView is "
              + 5
              + ". Limit can be checked with BottomNavigationView#getMaxItemCount()");
    }

    g();
    MenuItem item = super.a(group, itemId, order, title);
    if (item instanceof MenuItemImpl) {
      ((MenuItemImpl) item).a(true);
    }
    h();
    return item;
  }

  @Override
  public SubMenu addSubMenu(int group, int id, int categoryOrder, CharSequence title) {
    throw new UnsupportedOperationException(
        "BottomNavigationView does not support submenus");
  }
}
