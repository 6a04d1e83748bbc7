/*
 * Value object for one menu or action entry, created only through its chained Builder. It has no
 * setters, so an entry cannot change once built.
 */
package unnamed;

import android.graphics.drawable.Drawable;

/**
 * A menu or action entry: its title, icon and a key carried as the package name.
 */
public class LauncherItem {
    private String title;
    private Drawable icon;
    private String packageName;

    /**
     * Fields not set on the builder stay null, so getIcon can return null for an entry built
     * without an icon.
     */
    private LauncherItem(Builder builder) {
        title = builder.title;
        icon = builder.icon;
        packageName = builder.packageName;
    }

    public String getTitle() {
        return title;
    }

    public Drawable getIcon() {
        return icon;
    }

    public String getPackageName() {
        return packageName;
    }

    public static final class Builder {
        private String title;
        private Drawable icon;
        private String packageName;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setIcon(Drawable icon) {
            this.icon = icon;
            return this;
        }

        public Builder setPackageName(String packageName) {
            this.packageName = packageName;
            return this;
        }

        public LauncherItem build() {
            return new LauncherItem(this);
        }
    }
}
