/*
 * Adapts a Toolbar to the DecorToolbar interface. It keeps action-bar state in fields: title,
 * subtitle, logos, navigation icon and description, custom view, and display option bits. Each
 * value reaches the Toolbar only while its display option bit is set. The constructor seeds this
 * state from the Toolbar and, when applyStyle is true, from the ActionBar style attributes, then
 * wires the navigation button to report a home item to the window callback. setDisplayOptions XORs
 * the old and new bits and reruns only the update steps for the bits that changed. Most other
 * methods pass the call straight to the Toolbar.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorCompat;
import android.support.v4.view.ViewPropertyAnimatorListener;
import android.support.v7.app.ActionBar;
import android.support.v7.content.res.AppCompatResources;
import android.support.v7.view.menu.ActionMenuItem;
import android.support.v7.view.menu.MenuBuilder;
import android.support.v7.view.menu.MenuPresenter;
import android.support.v7.widget.ToolbarMenuPresenter;
import android.support.v7.widget.ScrollingTabContainerView;
import android.support.v7.widget.TintTypedArray;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.kicc.tv.launcher.R;

public class ToolbarWidgetWrapper implements DecorToolbar {

    /**
     * The wrapped view, assigned only in the constructor within this class. Every getter and
     * pass-through method reads from it.
     */
    Toolbar toolbar;
    /**
     * Cached title, kept even while DISPLAY_SHOW_TITLE is off, so turning the bit back on restores
     * it. getTitle reads the Toolbar instead, so the two can differ while the bit is off.
     */
    CharSequence title;
    /**
     * Set by setWindowCallback. Navigation clicks reach it only when it is non-null and
     * setMenuPrepared has run.
     */
    Window.Callback callback;

    private CharSequence subtitle;
    /**
     * Bit set of ActionBar.DISPLAY_* flags. The setters check it before touching the Toolbar, and
     * setDisplayOptions compares new values against it.
     */
    private int displayOptions;
    private View customView;
    private View tabContainer;

    // Navigation elements
    private int navigationMode = 0;
    /**
     * Icon set directly on this wrapper. When DISPLAY_HOME_AS_UP is on, updateNavigationIcon uses
     * it in preference to homeAsUpIndicator.
     */
    private Drawable defaultNavigationIcon;
    /**
     * Resource fallback for the navigation description, used only when navigationDescription is
     * empty or null.
     */
    private int navigationDescriptionResId = 0;
    private CharSequence navigationDescription;

    /**
     * True once setTitle has run or the Toolbar already had a title at construction. While true,
     * setWindowTitle does nothing.
     */
    private boolean titleSet;
    private Drawable logo;
    private Drawable defaultLogo;
    private Drawable homeAsUpIndicator;

    private ToolbarMenuPresenter menuPresenter;
    /**
     * Set by setMenuPrepared. Until then, navigation clicks are not passed on.
     */
    boolean menuPrepared;

    /**
     * Uses the AppCompat up-description string and back-arrow drawable as defaults.
     */
    public ToolbarWidgetWrapper(Toolbar toolbar, boolean applyStyle) {
        this(toolbar, applyStyle, R.string.abc_action_bar_up_description, R.drawable.abc_ic_ab_back_material);
    }

    public ToolbarWidgetWrapper(Toolbar toolbar, boolean applyStyle, int defaultNavigationDescriptionResId, int navigationIconResId) {
        this.toolbar = toolbar;
        this.title = toolbar.getTitle();
        this.subtitle = toolbar.getSubtitle();
        // A title already on the Toolbar counts as set, so a later setWindowTitle will not replace
        // it.
        this.titleSet = this.title != null;
        this.defaultNavigationIcon = toolbar.getNavigationIcon();
        // Reads the ActionBar styleable through the actionBarStyle theme attribute. The array is
        // recycled after both branches, so every read must happen before that point.
        TintTypedArray obtainStyledAttributes = TintTypedArray.obtainStyledAttributes(toolbar.getContext(), null, R.styleable.ActionBar, R.attr.actionBarStyle, 0);
        // Read outside the applyStyle branch, so both branches have an up indicator to fall back
        // on.
        this.homeAsUpIndicator = obtainStyledAttributes.getDrawable(R.styleable.ActionBar_homeAsUpIndicator);
        if (applyStyle) {
            CharSequence text = obtainStyledAttributes.getText(R.styleable.ActionBar_title);
            if (!TextUtils.isEmpty(text)) {
                setTitle(text);
            }
            text = obtainStyledAttributes.getText(R.styleable.ActionBar_subtitle);
            if (!TextUtils.isEmpty(text)) {
                setSubtitle(text);
            }
            Drawable drawable = obtainStyledAttributes.getDrawable(R.styleable.ActionBar_logo);
            if (drawable != null) {
                setLogo(drawable);
            }
            drawable = obtainStyledAttributes.getDrawable(R.styleable.ActionBar_icon);
            if (drawable != null) {
                setDefaultLogo(drawable);
            }
            // The theme's up indicator fills in only when the Toolbar had no navigation icon, so
            // an icon already on the Toolbar takes precedence.
            if (this.defaultNavigationIcon == null && this.homeAsUpIndicator != null) {
                setNavigationIcon(this.homeAsUpIndicator);
            }
            // This runs before setCustomView below. If the styled options include
            // DISPLAY_SHOW_CUSTOM, setCustomView adds the view. If they do not, the
            // setDisplayOptions call after it sees the bit change and adds the view. Either way
            // the view is added once.
            setDisplayOptions(obtainStyledAttributes.getInt(R.styleable.ActionBar_displayOptions, 0));
            int customNavigationLayout = obtainStyledAttributes.getResourceId(R.styleable.ActionBar_customNavigationLayout, 0);
            if (customNavigationLayout != 0) {
                setCustomView(LayoutInflater.from(this.toolbar.getContext()).inflate(customNavigationLayout, this.toolbar, false));
                setDisplayOptions(this.displayOptions | ActionBar.DISPLAY_SHOW_CUSTOM);
            }
            // getLayoutDimension can also return negative MATCH_PARENT or WRAP_CONTENT values, so
            // only a positive pixel height is applied.
            int height = obtainStyledAttributes.getLayoutDimension(R.styleable.ActionBar_height, 0);
            if (height > 0) {
                ViewGroup.LayoutParams layoutParams = this.toolbar.getLayoutParams();
                layoutParams.height = height;
                this.toolbar.setLayoutParams(layoutParams);
            }
            // -1 marks an attribute that is not set. If either inset is given, the missing one is
            // clamped to 0. For example, start 16 with no end gives insets of (16, 0).
            int contentInsetStart = obtainStyledAttributes.getDimensionPixelOffset(R.styleable.ActionBar_contentInsetStart, -1);
            int contentInsetEnd = obtainStyledAttributes.getDimensionPixelOffset(R.styleable.ActionBar_contentInsetEnd, -1);
            if (contentInsetStart >= 0 || contentInsetEnd >= 0) {
                this.toolbar.setContentInsetsRelative(Math.max(contentInsetStart, 0), Math.max(contentInsetEnd, 0));
            }
            int titleTextStyle = obtainStyledAttributes.getResourceId(R.styleable.ActionBar_titleTextStyle, 0);
            if (titleTextStyle != 0) {
                this.toolbar.setTitleTextAppearance(this.toolbar.getContext(), titleTextStyle);
            }
            int subtitleTextStyle = obtainStyledAttributes.getResourceId(R.styleable.ActionBar_subtitleTextStyle, 0);
            if (subtitleTextStyle != 0) {
                this.toolbar.setSubtitleTextAppearance(this.toolbar.getContext(), subtitleTextStyle);
            }
            int popupTheme = obtainStyledAttributes.getResourceId(R.styleable.ActionBar_popupTheme, 0);
            if (popupTheme != 0) {
                this.toolbar.setPopupTheme(popupTheme);
            }
        } else {
            // Without styling, the options are derived from the Toolbar's current navigation icon
            // instead of being read from the theme.
            this.displayOptions = computeDisplayOptions();
        }
        obtainStyledAttributes.recycle();
        // navigationDescriptionResId starts at 0, so any nonzero default is stored. The string is
        // loaded only if the Toolbar has no content description yet, and it is pushed only while
        // DISPLAY_HOME_AS_UP is on.
        setNavigationDescriptionResource(defaultNavigationDescriptionResId);
        // Overwrites the value stored by the previous line with what the Toolbar actually shows.
        // If that is empty or null, updateNavigationDescription later falls back to the resource
        // id.
        this.navigationDescription = this.toolbar.getNavigationContentDescription();
        this.toolbar.setNavigationOnClickListener(new View.OnClickListener() {

            // Built once per listener, using the title held at construction time. It stands in for
            // the home menu item, with the id android.R.id.home.
            final ActionMenuItem menuItem = new ActionMenuItem(ToolbarWidgetWrapper.this.toolbar.getContext(), 0, android.R.id.home, 0, 0, ToolbarWidgetWrapper.this.title);

            @Override
            public void onClick(View view) {
                // Without a callback there is nowhere to send the click, and before
                // setMenuPrepared the click is ignored.
                if (ToolbarWidgetWrapper.this.callback != null && ToolbarWidgetWrapper.this.menuPrepared) {
                    ToolbarWidgetWrapper.this.callback.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, this.menuItem);
                }
            }
        });
    }

    /**
     * Always stores the title but shows it only while DISPLAY_SHOW_TITLE is set. setDisplayOptions
     * pushes the stored value when the bit turns on.
     */
    private void setTitleInternal(CharSequence charSequence) {
        this.title = charSequence;
        if ((this.displayOptions & ActionBar.DISPLAY_SHOW_TITLE) != 0) {
            this.toolbar.setTitle(charSequence);
        }
    }

    private int computeDisplayOptions() {
        // A Toolbar without a navigation icon gets title, home and logo. A Toolbar with an icon
        // also gets DISPLAY_HOME_AS_UP, and that icon becomes homeAsUpIndicator.
        if (this.toolbar.getNavigationIcon() == null) {
            return ActionBar.DISPLAY_SHOW_TITLE | ActionBar.DISPLAY_SHOW_HOME | ActionBar.DISPLAY_USE_LOGO;
        }
        this.homeAsUpIndicator = this.toolbar.getNavigationIcon();
        return ActionBar.DISPLAY_SHOW_TITLE | ActionBar.DISPLAY_SHOW_HOME | ActionBar.DISPLAY_USE_LOGO | ActionBar.DISPLAY_HOME_AS_UP;
    }

    private void updateLogo() {
        // Without DISPLAY_SHOW_HOME the logo is null. With SHOW_HOME but not USE_LOGO, it is
        // defaultLogo. With both bits, it is logo, falling back to defaultLogo when logo is null.
        Drawable drawable = (this.displayOptions & ActionBar.DISPLAY_SHOW_HOME) != 0 ? (this.displayOptions & ActionBar.DISPLAY_USE_LOGO) != 0 ? this.logo != null ? this.logo : this.defaultLogo : this.defaultLogo : null;
        this.toolbar.setLogo(drawable);
    }

    private void updateNavigationIcon() {
        if ((this.displayOptions & ActionBar.DISPLAY_HOME_AS_UP) != 0) {
            // An icon set through setNavigationIcon takes precedence. Otherwise the up indicator
            // from the theme or the Toolbar is used.
            Drawable drawable = this.defaultNavigationIcon != null ? this.defaultNavigationIcon : this.homeAsUpIndicator;
            this.toolbar.setNavigationIcon(drawable);
            return;
        }
        // With DISPLAY_HOME_AS_UP off, no navigation icon is shown.
        this.toolbar.setNavigationIcon((Drawable) null);
    }

    private void updateNavigationDescription() {
        if ((this.displayOptions & ActionBar.DISPLAY_HOME_AS_UP) != 0) {
            // The text takes precedence over the resource id. Empty or null text falls back to
            // navigationDescriptionResId.
            if (TextUtils.isEmpty(this.navigationDescription)) {
                this.toolbar.setNavigationContentDescription(this.navigationDescriptionResId);
            } else {
                this.toolbar.setNavigationContentDescription(this.navigationDescription);
            }
        }
    }

    @Override
    public ViewGroup getViewGroup() {
        return this.toolbar;
    }

    @Override
    public ViewPropertyAnimatorCompat animateToVisibility(final int visibility, long duration) {
        // Alpha goes to 1 for VISIBLE and to 0 for any other value, so both INVISIBLE and GONE
        // fade out.
        return ViewCompat.animate(this.toolbar).alpha(visibility == View.VISIBLE ? 1.0f : 0.0f).setDuration(duration).setListener(new ViewPropertyAnimatorListener() {
            private boolean canceled = false;

            @Override
            public void onAnimationStart(View view) {
                // The toolbar is made VISIBLE at the start in both directions, because a fade-in
                // cannot be seen on a hidden view.
                ToolbarWidgetWrapper.this.toolbar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(View view) {
                if (!this.canceled) {
                    // The target visibility is applied only if the animation finished. A canceled
                    // fade leaves the toolbar VISIBLE.
                    ToolbarWidgetWrapper.this.toolbar.setVisibility(visibility);
                }
            }

            @Override
            public void onAnimationCancel(View view) {
                this.canceled = true;
            }
        });
    }

    public void setCustomView(View view) {
        // The old custom view is a child of the Toolbar only while DISPLAY_SHOW_CUSTOM is set, so
        // it is removed only then. The new view is added under the same condition, and
        // setDisplayOptions handles any later toggling.
        if (!(this.customView == null || (this.displayOptions & ActionBar.DISPLAY_SHOW_CUSTOM) == 0)) {
            this.toolbar.removeView(this.customView);
        }
        this.customView = view;
        if (this.customView != null && (this.displayOptions & ActionBar.DISPLAY_SHOW_CUSTOM) != 0) {
            this.toolbar.addView(this.customView);
        }
    }

    @Override
    public CharSequence getTitle() {
        // Returns what the Toolbar shows, which is null while DISPLAY_SHOW_TITLE is off, even
        // though the cached title is kept.
        return this.toolbar.getTitle();
    }

    public void setSubtitle(CharSequence charSequence) {
        this.subtitle = charSequence;
        if ((this.displayOptions & ActionBar.DISPLAY_SHOW_TITLE) != 0) {
            this.toolbar.setSubtitle(charSequence);
        }
    }

    public void setTitle(CharSequence title) {
        // Marking the title as set stops later setWindowTitle calls from replacing it.
        titleSet = true;
        setTitleInternal(title);
    }

    @Override
    public void setWindowCallback(Window.Callback callback) {
        this.callback = callback;
    }

    @Override
    public void setWindowTitle(CharSequence title) {
        // A title from setTitle, or one already on the Toolbar, takes precedence over the window
        // title.
        if (!titleSet) {
            setTitleInternal(title);
        }
    }

    @Override
    public Context getContext() {
        return this.toolbar.getContext();
    }

    @Override
    public boolean hasExpandedActionView() {
        return this.toolbar.hasExpandedActionView();
    }

    @Override
    public void collapseActionView() {
        this.toolbar.collapseActionView();
    }

    @Override
    public void setLogo(int resId) {
        // A resource id of 0 clears the logo.
        setLogo(resId != 0 ? AppCompatResources.getDrawable(getContext(), resId) : null);
    }

    public void setLogo(Drawable d) {
        this.logo = d;
        updateLogo();
    }

    @Override
    public boolean canShowOverflowMenu() {
        return this.toolbar.canShowOverflowMenu();
    }

    @Override
    public boolean isOverflowMenuShowing() {
        return this.toolbar.isOverflowMenuShowing();
    }

    @Override
    public boolean isOverflowMenuShowPending() {
        return this.toolbar.isOverflowMenuShowPending();
    }

    @Override
    public boolean hideOverflowMenu() {
        return this.toolbar.hideOverflowMenu();
    }

    @Override
    public void setMenuPrepared() {
        this.menuPrepared = true;
    }

    @Override
    public void setMenu(Menu menu, MenuPresenter.Callback presenterCallback) {
        // The presenter is created and given its id once, then reused. Later calls only replace
        // its callback and the menu.
        if (this.menuPresenter == null) {
            this.menuPresenter = new ToolbarMenuPresenter(this.toolbar.getContext());
            this.menuPresenter.setId(R.id.action_menu_presenter);
        }
        this.menuPresenter.setCallback(presenterCallback);
        // The menu must be a MenuBuilder, because any other Menu type makes this cast throw
        // ClassCastException.
        this.toolbar.setMenu((MenuBuilder) menu, this.menuPresenter);
    }

    @Override
    public void dismissPopupMenus() {
        this.toolbar.dismissPopupMenus();
    }

    @Override
    public int getDisplayOptions() {
        return this.displayOptions;
    }

    @Override
    public void setDisplayOptions(int options) {
        // XOR keeps only the bits that differ. Example: old SHOW_TITLE|SHOW_HOME and new
        // SHOW_HOME|HOME_AS_UP give changed = SHOW_TITLE|HOME_AS_UP. The navigation and title
        // blocks run, and the logo block is skipped.
        int changed = this.displayOptions ^ options;
        // Stored before the update helpers run, because updateLogo, updateNavigationIcon and
        // updateNavigationDescription all read displayOptions.
        this.displayOptions = options;
        if (changed != 0) {
            if ((changed & ActionBar.DISPLAY_HOME_AS_UP) != 0) {
                if ((options & ActionBar.DISPLAY_HOME_AS_UP) != 0) {
                    // The description is pushed only when HOME_AS_UP turns on. Turning it off
                    // leaves the previous description on the Toolbar.
                    updateNavigationDescription();
                }
                updateNavigationIcon();
            }
            if ((changed & (ActionBar.DISPLAY_SHOW_HOME | ActionBar.DISPLAY_USE_LOGO)) != 0) {
                updateLogo();
            }
            if ((changed & ActionBar.DISPLAY_SHOW_TITLE) != 0) {
                if ((options & ActionBar.DISPLAY_SHOW_TITLE) != 0) {
                    // Restores the title and subtitle that setTitleInternal and setSubtitle kept
                    // cached while the bit was off.
                    this.toolbar.setTitle(this.title);
                    this.toolbar.setSubtitle(this.subtitle);
                } else {
                    this.toolbar.setTitle(null);
                    this.toolbar.setSubtitle(null);
                }
            }
            // With no custom view there is nothing to add or remove. setCustomView attaches one
            // later if the bit is on by then.
            if ((changed & ActionBar.DISPLAY_SHOW_CUSTOM) != 0 && this.customView != null) {
                if ((options & ActionBar.DISPLAY_SHOW_CUSTOM) != 0) {
                    this.toolbar.addView(this.customView);
                } else {
                    this.toolbar.removeView(this.customView);
                }
            }
        }
    }

    @Override
    public void setEmbeddedTabView(ScrollingTabContainerView scrollingTabContainerView) {
        // The old container is removed only if it is still a child of this Toolbar.
        if (!(this.tabContainer == null || this.tabContainer.getParent() != this.toolbar)) {
            this.toolbar.removeView(this.tabContainer);
        }
        this.tabContainer = scrollingTabContainerView;
        // Attaching requires NAVIGATION_MODE_TABS. The container is then added at index 0 with
        // wrap-content size, anchored at bottom-start.
        if (scrollingTabContainerView != null && this.navigationMode == ActionBar.NAVIGATION_MODE_TABS) {
            this.toolbar.addView(this.tabContainer, 0);
            // Read after addView, which gives the child Toolbar.LayoutParams, so the cast holds.
            Toolbar.LayoutParams layoutParams = (Toolbar.LayoutParams) this.tabContainer.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.gravity = Gravity.BOTTOM | Gravity.START;
            scrollingTabContainerView.setAllowCollapse(true);
        }
    }

    @Override
    public boolean isTitleTruncated() {
        return this.toolbar.isTitleTruncated();
    }

    @Override
    public void setHomeButtonEnabled(boolean enabled) {
    }

    @Override
    public int getNavigationMode() {
        return this.navigationMode;
    }

    public void setNavigationIcon(Drawable drawable) {
        // Stored as the preferred navigation icon, but shown only while DISPLAY_HOME_AS_UP is set.
        this.defaultNavigationIcon = drawable;
        updateNavigationIcon();
    }

    @Override
    public void setDefaultLogo(Drawable drawable) {
        this.defaultLogo = drawable;
        updateLogo();
    }

    @Override
    public void setDefaultLogoResource(int resId) {
        // A resource id of 0 clears the default logo.
        setDefaultLogo(resId != 0 ? AppCompatResources.getDrawable(getContext(), resId) : null);
    }

    public void setNavigationDescriptionText(CharSequence charSequence) {
        this.navigationDescription = charSequence;
        updateNavigationDescription();
    }

    public void setNavigationDescriptionFromResource(int resId) {
        // A resource id of 0 maps to null text, which makes updateNavigationDescription fall back
        // to navigationDescriptionResId.
        setNavigationDescriptionText(resId == 0 ? null : getContext().getString(resId));
    }

    public void setNavigationDescriptionResource(int resId) {
        // Passing the current id again does nothing, so the Toolbar's description is not checked
        // again.
        if (resId != this.navigationDescriptionResId) {
            this.navigationDescriptionResId = resId;
            // A description already on the Toolbar is kept. The resource string is loaded only
            // when the Toolbar's description is empty or null.
            if (TextUtils.isEmpty(this.toolbar.getNavigationContentDescription())) {
                setNavigationDescriptionFromResource(this.navigationDescriptionResId);
            }
        }
    }

    @Override
    public void setVisibility(int visibility) {
        this.toolbar.setVisibility(visibility);
    }

    @Override
    public int getVisibility() {
        return this.toolbar.getVisibility();
    }

    @Override
    public void setMenuCallbacks(MenuPresenter.Callback presenterCallback, MenuBuilder.Callback menuCallback) {
        this.toolbar.setMenuCallbacks(presenterCallback, menuCallback);
    }

    @Override
    public Menu getMenu() {
        return this.toolbar.getMenu();
    }

    @Override
    public void showProgress() {
        // Progress display is not supported here, so showProgress and hideProgress only log a
        // message.
        Log.i("ToolbarWidgetWrapper", "Progress display unsupported");
    }

    @Override
    public void hideProgress() {
        Log.i("ToolbarWidgetWrapper", "Progress display unsupported");
    }

    @Override
    public void setCollapsible(boolean collapsible) {
        this.toolbar.setCollapsible(collapsible);
    }
}
