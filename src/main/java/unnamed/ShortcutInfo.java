/*
 * Language value object built through chained Builder setters. After building, only the active
 * flag can change, through setActive.
 */
package unnamed;

/**
 * A language row, as LanguageDao stores it: its code, its name in English, its native name and
 * its active flag (1 = the chosen language).
 */
public class ShortcutInfo {
    private String code;
    private String languageName;
    private String nativeName;
    private int active;

    /**
     * Unset builder fields keep their defaults: null strings and active 0, meaning not chosen.
     */
    private ShortcutInfo(Builder builder) {
        code = builder.code;
        languageName = builder.languageName;
        nativeName = builder.nativeName;
        active = builder.active;
    }

    public String getCode() {
        return code;
    }

    public String getLanguageName() {
        return languageName;
    }

    /**
     * What the language list shows.
     */
    public String getNativeName() {
        return nativeName;
    }

    public int getActive() {
        return active;
    }

    /**
     * Changes this object only; the stored row keeps its old flag until the object is written
     * back.
     */
    public void setActive(int active) {
        this.active = active;
    }

    public static final class Builder {
        private String code;
        private String languageName;
        private String nativeName;
        private int active;

        public Builder setCode(String code) {
            this.code = code;
            return this;
        }

        public Builder setLanguageName(String languageName) {
            this.languageName = languageName;
            return this;
        }

        public Builder setNativeName(String nativeName) {
            this.nativeName = nativeName;
            return this;
        }

        public Builder setActive(int active) {
            this.active = active;
            return this;
        }

        public ShortcutInfo build() {
            return new ShortcutInfo(this);
        }
    }
}
