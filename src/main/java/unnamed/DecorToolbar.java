/*
 * Declares the contract for a window's action-bar decor. It covers window wiring (callback and
 * title), the menu and its overflow popup, and display options and navigation mode. It also covers
 * logo and home button, embedded tabs, visibility with an animated variant, progress and
 * collapsing. Callers work only through this interface, while an implementation maps each call
 * onto a toolbar view, reachable through getViewGroup.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPropertyAnimatorCompat;
import android.support.v7.view.menu.MenuBuilder;
import android.support.v7.view.menu.MenuPresenter;
import android.support.v7.widget.ScrollingTabContainerView;
import android.view.Menu;
import android.view.ViewGroup;
import android.view.Window;

/**
 * The decor of a window's action bar, as ToolbarWidgetWrapper provides it over a Toolbar.
 */
public interface DecorToolbar {
    ViewGroup getViewGroup();

    ViewPropertyAnimatorCompat animateToVisibility(int visibility, long duration);

    CharSequence getTitle();

    void setWindowCallback(Window.Callback callback);

    void setWindowTitle(CharSequence title);

    Context getContext();

    boolean hasExpandedActionView();

    void collapseActionView();

    void setLogo(int resId);

    boolean canShowOverflowMenu();

    boolean isOverflowMenuShowing();

    boolean isOverflowMenuShowPending();

    boolean hideOverflowMenu();

    void setMenuPrepared();

    void setMenu(Menu menu, MenuPresenter.Callback presenterCallback);

    void dismissPopupMenus();

    int getDisplayOptions();

    void setDisplayOptions(int options);

    void setEmbeddedTabView(ScrollingTabContainerView tabView);

    boolean isTitleTruncated();

    void setHomeButtonEnabled(boolean enabled);

    int getNavigationMode();

    void setDefaultLogo(Drawable drawable);

    void setDefaultLogoResource(int resId);

    void setVisibility(int visibility);

    int getVisibility();

    void setMenuCallbacks(MenuPresenter.Callback presenterCallback, MenuBuilder.Callback menuCallback);

    Menu getMenu();

    void showProgress();

    void hideProgress();

    void setCollapsible(boolean collapsible);
}
