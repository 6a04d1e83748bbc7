/*
 * Value object for one stored app, created only through its Builder, whose setters chain and whose
 * build copies every field into a new entry. AppEntryDao converts entries to and from table rows.
 * Only color can change after building, through setColor, and AppEntryDao.updateColor writes just
 * that column back. The names are swapped against their meaning: label carries the package and
 * packageName the shown name.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * One row of the app table. level is the like flag (1 = liked).
 */
public class AppEntry {
    private int id;
    private String label;
    /**
     * The one field that changes after building.
     */
    private int color;
    /**
     * Holds the shown name despite its field name; case-insensitive ordering on this column puts
     * the app list in shown-name order.
     */
    private String packageName;
    private String activityName;
    private int version;
    private long firstInstallTime;
    private int level;
    private int opened;
    private String createdAt;
    private String updatedAt;

    /**
     * Copies every builder field; a field never set keeps Java's default of 0 or null, so an entry
     * built without setLevel is not liked.
     */
    private AppEntry(Builder builder) {
        id = builder.id;
        label = builder.label;
        color = builder.color;
        packageName = builder.packageName;
        activityName = builder.activityName;
        version = builder.version;
        firstInstallTime = builder.firstInstallTime;
        level = builder.level;
        opened = builder.opened;
        createdAt = builder.createdAt;
        updatedAt = builder.updatedAt;
    }

    public String getLabel() {
        return label;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getActivityName() {
        return activityName;
    }

    public int getVersion() {
        return version;
    }

    public long getFirstInstallTime() {
        return firstInstallTime;
    }

    public int getLevel() {
        return level;
    }

    public int getOpened() {
        return opened;
    }

    /**
     * The activity's icon; the package name is held in label, as PackageHelper builds entries.
     */
    public Bitmap loadIcon(Context context) {
        // Asks PackageHelper for the icon on every call, passing label and activity name; the
        // bitmap is not kept in the entry.
        return PackageHelper.newInstance(context).getActivityIcon(label, activityName);
    }

    /**
     * Each setter returns the same builder, and each build takes a snapshot of its fields at that
     * moment, so one builder can produce several entries.
     */
    public static final class Builder {
        private int id;
        private String label;
        private int color;
        private String packageName;
        private String activityName;
        private int version;
        private long firstInstallTime;
        private int level;
        private int opened;
        private String createdAt;
        private String updatedAt;

        public Builder setId(int id) {
            this.id = id;
            return this;
        }

        public Builder setLabel(String label) {
            this.label = label;
            return this;
        }

        public Builder setColor(int color) {
            this.color = color;
            return this;
        }

        public Builder setPackageName(String packageName) {
            this.packageName = packageName;
            return this;
        }

        public Builder setActivityName(String activityName) {
            this.activityName = activityName;
            return this;
        }

        public Builder setVersion(int version) {
            this.version = version;
            return this;
        }

        public Builder setFirstInstallTime(long firstInstallTime) {
            this.firstInstallTime = firstInstallTime;
            return this;
        }

        public Builder setLevel(int level) {
            this.level = level;
            return this;
        }

        public Builder setOpened(int opened) {
            this.opened = opened;
            return this;
        }

        public Builder setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
            return this;
        }

        public Builder setUpdatedAt(String updatedAt) {
            this.updatedAt = updatedAt;
            return this;
        }

        public AppEntry build() {
            return new AppEntry(this);
        }
    }
}
