/*
 * Menu builder that allows at most five items, makes each added item exclusively checkable, and
 * rejects every submenu.
 */
package unnamed;

import android.content.Context;
import android.support.v7.view.menu.MenuBuilder;
import android.support.v7.view.menu.MenuItemImpl;
import android.view.MenuItem;
import android.view.SubMenu;

/**
 * Custom {@link Menu} to override the behavior of {@link MenuBuilder} for adding menu items.
 */
public final class BottomNavigationMenu extends MenuBuilder {

  public BottomNavigationMenu(Context c) {
    super(c);
  }

  @Override
  protected MenuItem addInternal(int group, int itemId, int order, CharSequence title) {
    // The check runs before the add. With five items present, size() + 1 is 6, so the call throws
    // and no sixth item is created.
    if (size() + 1 > 5) {
      throw new IllegalArgumentException(
          "Maximum number of items supported by BottomNavigationView is "
              + 5
              + ". Limit can be checked with BottomNavigationView#getMaxItemCount()");
    }

    // Item-change dispatch is paused around the add and the checkable change, so listeners receive
    // one update instead of two.
    stopDispatchingItemsChanged();
    MenuItem item = super.addInternal(group, itemId, order, title);
    if (item instanceof MenuItemImpl) {
      ((MenuItemImpl) item).setExclusiveCheckable(true);
    }
    startDispatchingItemsChanged();
    return item;
  }

  @Override
  public SubMenu addSubMenu(int group, int id, int categoryOrder, CharSequence title) {
    throw new UnsupportedOperationException(
        "BottomNavigationView does not support submenus");
  }
}
