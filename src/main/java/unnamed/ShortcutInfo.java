package unnamed;

/**
 * A language row, as LanguageDao stores it: title = code, iconUrl = language name, intentUri =
 * native name, badgeCount = active flag.
 */
public class ShortcutInfo {
    private String title;
    private String iconUrl;
    private String intentUri;
    private int badgeCount;

    private ShortcutInfo(Builder builder) {
        title = builder.title;
        iconUrl = builder.iconUrl;
        intentUri = builder.intentUri;
        badgeCount = builder.badgeCount;
    }

    public String getTitle() {
        return title;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getIntentUri() {
        return intentUri;
    }

    public int getBadgeCount() {
        return badgeCount;
    }

    public void setBadgeCount(int badgeCount) {
        this.badgeCount = badgeCount;
    }

    /**
     * What the language list shows: the native name.
     */
    public String getLabel() {
        return intentUri;
    }

    public static final class Builder {
        private String title;
        private String iconUrl;
        private String intentUri;
        private int badgeCount;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
            return this;
        }

        public Builder setIntentUri(String intentUri) {
            this.intentUri = intentUri;
            return this;
        }

        public Builder setBadgeCount(int badgeCount) {
            this.badgeCount = badgeCount;
            return this;
        }

        public ShortcutInfo build() {
            return new ShortcutInfo(this);
        }
    }
}
