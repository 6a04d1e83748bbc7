/*
 * Connects a menu to a bottom navigation menu view. The menu hands over its items through
 * initForMenu and later calls updateMenuView, which rebuilds or refreshes the view unless updates
 * are suspended. setMenuView must run before initForMenu, because initForMenu uses the view at
 * once. Sub-menus, action views, callbacks and saved state are not handled, so those calls do
 * nothing or return false or null.
 */
package unnamed;

import android.content.Context;
import android.os.Parcelable;
import android.support.design.internal.BottomNavigationMenuView;
import android.support.v7.view.menu.MenuBuilder;
import android.support.v7.view.menu.MenuItemImpl;
import android.support.v7.view.menu.MenuPresenter;
import android.support.v7.view.menu.MenuView;
import android.support.v7.view.menu.SubMenuBuilder;
import android.view.ViewGroup;

public class BottomNavPresenter implements MenuPresenter {
    private BottomNavigationMenuView menuView;
    private MenuBuilder menu;
    private boolean updateSuspended = false;

    @Override
    public void initForMenu(Context context, MenuBuilder menu) {
        this.menu = menu;
        this.menuView.initialize(this.menu);
    }

    @Override
    public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {}

    @Override
    public boolean onSubMenuSelected(SubMenuBuilder menu) {
        return false;
    }

    @Override
    public void setCallback(Callback cb) {}

    @Override
    public void updateMenuView(boolean cleared) {
        // While suspended, menu changes are dropped, not queued; after resuming, callers must
        // trigger an update themselves.
        if (this.updateSuspended) return;

        // A cleared menu needs its item views built anew; otherwise the existing views are only
        // refreshed.
        if (cleared) menuView.buildMenuView();
        else menuView.updateMenuView();
    }

    @Override
    public MenuView getMenuView(ViewGroup root) {
        return menuView;
    }

    @Override
    public boolean flagActionItems() {
        return false;
    }

    @Override
    public boolean expandItemActionView(MenuBuilder menu, MenuItemImpl item) {
        return false;
    }

    @Override
    public boolean collapseItemActionView(MenuBuilder menu, MenuItemImpl item) {
        return false;
    }

    @Override
    public int getId() {
        return -1;
    }

    @Override
    public Parcelable onSaveInstanceState() {
        return null;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {}

    public void setMenuView(BottomNavigationMenuView menuView) {
        this.menuView = menuView;
    }

    public void setUpdateSuspended(boolean updateSuspended) {
        this.updateSuspended = updateSuspended;
    }
}
