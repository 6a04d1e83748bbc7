/*
 * Menu builder whose addSubMenu adds the item through addInternal and then attaches a new
 * SubMenuBuilder to it. The caller gets back the submenu and adds its children there.
 */
package unnamed;

import android.content.Context;
import android.support.v7.view.menu.MenuBuilder;
import android.support.v7.view.menu.MenuItemImpl;
import android.support.v7.view.menu.SubMenuBuilder;
import android.view.SubMenu;

public class ContextMenuBuilder extends MenuBuilder{

    public ContextMenuBuilder(Context context) {
        super(context);
    }


    @Override
    public SubMenu addSubMenu(int group, int id, int categoryOrder, CharSequence title) {
        final MenuItemImpl item = (MenuItemImpl) addInternal(group, id, categoryOrder, title);
        // The submenu is given this menu as its parent and the new item as its owner.
        final SubMenuBuilder subMenu = new SubMenuBuilder(getContext(), this, item);
        item.setSubMenu(subMenu);
        return subMenu;
    }
}
