/*
 * Tests menu and toolbar classes directly inside a running SettingsActivity. ToolbarWidgetWrapper
 * must mirror its display options, titles, icons, custom view, menu and animated visibility onto a
 * Toolbar. BottomNavigationMenu must cap its items and allow one checked item. BottomNavPresenter
 * builds and updates a BottomNavigationMenuView unless updates are suspended. ContextMenuBuilder
 * must link a submenu and its item both ways.
 */
package unnamed;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.design.internal.BottomNavigationMenuView;
import android.support.design.internal.BottomNavigationPresenter;
import android.support.v7.view.menu.MenuBuilder;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.SubMenu;
import android.view.View;
import android.view.ViewGroup;

import com.droid720.tv.activities.SettingsActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

public class MenuToolbarTest extends TvTestBase {
    private Activity activity;

    /**
     * A new SettingsActivity is set up before each test, giving the views and menus a themed
     * activity context.
     */
    @Before
    public void startActivity() {
        activity = Robolectric.setupActivity(SettingsActivity.class);
    }

    @Test
    public void toolbarWrapperAppliesDisplayOptionsTitlesMenuAndVisibility() {
        Toolbar bar = new Toolbar(activity);
        activity.addContentView(bar, new ViewGroup.LayoutParams(-1, -2));
        ToolbarWidgetWrapper wrapper = new ToolbarWidgetWrapper(bar, true);
        Drawable logo = new ColorDrawable(1), icon = new ColorDrawable(2), nav = new ColorDrawable(3);
        View custom = new View(activity);
        // With options 0, every value set afterwards is only held by the wrapper. The toolbar gets
        // no title, logo or navigation icon, and the custom view stays detached.
        wrapper.setDisplayOptions(0);
        wrapper.setWindowTitle("Window");
        wrapper.setSubtitle("Sub");
        wrapper.setLogo(logo);
        wrapper.setDefaultLogo(icon);
        wrapper.setNavigationIcon(nav);
        wrapper.setNavigationDescriptionText("Back");
        wrapper.setCustomView(custom);
        assertNull(bar.getTitle());
        assertNull(bar.getLogo());
        assertNull(bar.getNavigationIcon());
        assertNull(custom.getParent());

        // Applying these bits must push the held window title, subtitle and navigation icon and
        // description to the toolbar. It must use the default logo, not the logo, and attach the
        // custom view.
        wrapper.setDisplayOptions(8 | 2 | 4 | 16);
        assertEquals("Window", bar.getTitle());
        assertEquals("Sub", bar.getSubtitle());
        assertSame(icon, bar.getLogo());
        assertSame(nav, bar.getNavigationIcon());
        assertEquals("Back", bar.getNavigationContentDescription());
        assertSame(bar, custom.getParent());
        // Once a title is set directly, a later window title does not replace it.
        wrapper.setTitle("Mine");
        wrapper.setWindowTitle("Other");
        assertEquals("Mine", wrapper.getTitle());

        // The next set drops 4 and 16 and adds 1, and the bits 8 and 2 stay set. The title set on
        // the toolbar from outside is kept; the logo replaces the default logo. The navigation
        // icon is cleared and the custom view is detached.
        bar.setTitle("Outside");
        wrapper.setDisplayOptions(8 | 2 | 1);
        assertEquals("Outside", bar.getTitle());
        assertSame(logo, bar.getLogo());
        assertNull(bar.getNavigationIcon());
        assertNull(custom.getParent());
        // Going back to 0 clears the title, subtitle and logo from the toolbar.
        wrapper.setDisplayOptions(0);
        assertNull(bar.getTitle());
        assertNull(bar.getSubtitle());
        assertNull(bar.getLogo());

        MenuBuilder menu = new MenuBuilder(activity);
        menu.add("Item");
        wrapper.setMenu(menu, null);
        assertSame(menu, wrapper.getMenu());

        // The main looper is idled for 500 ms, well past the 100 ms animation. After becoming
        // visible again, the toolbar alpha must be back to 1.
        wrapper.animateToVisibility(View.GONE, 100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.GONE, wrapper.getVisibility());
        wrapper.animateToVisibility(View.VISIBLE, 100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.VISIBLE, wrapper.getVisibility());
        assertEquals(1f, bar.getAlpha(), 0f);
    }

    @Test
    public void bottomNavigationMenuTakesFiveItemsAndNoSubmenus() {
        BottomNavigationMenu menu = new BottomNavigationMenu(activity);
        // After five checkable items, a sixth add must throw IllegalArgumentException and leave
        // the size at 5.
        for (int i = 0; i < 5; i++) menu.add("Item " + i).setCheckable(true);
        try {
            menu.add("Sixth");
            fail();
        } catch (IllegalArgumentException expected) {
        }
        assertEquals(5, menu.size());
        // Checking item 1 unchecks item 0, so at most one of these items is checked at a time.
        menu.getItem(0).setChecked(true);
        menu.getItem(1).setChecked(true);
        assertFalse(menu.getItem(0).isChecked());
        try {
            // Adding a submenu must throw UnsupportedOperationException.
            menu.addSubMenu("More");
            fail();
        } catch (UnsupportedOperationException expected) {
        }
    }

    @Test
    public void bottomNavPresenterBuildsAndUpdatesMenuViewUnlessSuspended() {
        BottomNavigationMenu menu = new BottomNavigationMenu(activity);
        menu.add(0, 1, 0, "A");
        menu.add(0, 2, 0, "B");
        BottomNavigationMenuView view = new BottomNavigationMenuView(activity);
        view.setPresenter(new BottomNavigationPresenter());
        // The presenter needs setMenuView before initForMenu. The first update with true builds
        // one child view per item, two here.
        BottomNavPresenter presenter = new BottomNavPresenter();
        presenter.setMenuView(view);
        presenter.initForMenu(activity, menu);
        presenter.updateMenuView(true);
        assertEquals(2, view.getChildCount());
        menu.findItem(2).setChecked(true);
        // An update with false still passes the checked item across: item id 2 becomes the
        // selected id.
        presenter.updateMenuView(false);
        assertEquals(2, view.getSelectedItemId());

        // While suspended, an update ignores the third item, so the view keeps two children.
        presenter.setUpdateSuspended(true);
        menu.add(0, 3, 0, "C");
        presenter.updateMenuView(true);
        assertEquals(2, view.getChildCount());
    }

    @Test
    public void contextMenuSubmenuIsHeldByItsItem() {
        // The submenu added with id 7 must be the one its item returns, and its getItem() must be
        // that same item.
        ContextMenuBuilder menu = new ContextMenuBuilder(activity);
        SubMenu sub = menu.addSubMenu(Menu.NONE, 7, 0, "More");
        assertSame(sub, menu.findItem(7).getSubMenu());
        assertSame(menu.findItem(7), sub.getItem());
    }
}
