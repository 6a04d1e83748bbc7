package unnamed;

import android.support.v4.util.ArrayMap;
import android.support.v4.util.LongSparseArray;
import android.support.v4.util.Pools;
import android.support.v7.widget.RecyclerView;

/**
 * Tracks per-ViewHolder layout information between pre-layout and post-layout, plus changed
 * holders keyed by item id. Records come from a shared pool and go back through
 * InfoRecord.recycle.
 */
public class ViewInfoStore {

    /**
     * Tracking records keyed by view holder
     */
    final ArrayMap<RecyclerView.ViewHolder, InfoRecord>
            viewHolderFlags = new ArrayMap<RecyclerView.ViewHolder, InfoRecord>();

    /**
     * View holders tracked by item id
     */
    final LongSparseArray<RecyclerView.ViewHolder> changedHolders = new LongSparseArray<RecyclerView.ViewHolder>();

    /**
     * Clears the state and all existing tracking data
     */
    public void clear() {
        viewHolderFlags.clear();
        changedHolders.clear();
    }

    /**
     * Adds the item information to the prelayout tracking
     * @param holder The ViewHolder whose information is being saved
     * @param info The information to save
     */
    public void addPreInfo(RecyclerView.ViewHolder holder, RecyclerView.ItemAnimator.ItemHolderInfo info) {
        InfoRecord record = viewHolderFlags.get(holder);
        if (record == null) {
            record = InfoRecord.obtain();
            viewHolderFlags.put(holder, record);
        }
        record.preInfo = info;
        record.flags |= FLAG_PRE;
    }

    /**
     * Marks the given ViewHolder as appearing and stores its information as the pre info.
     * @param holder The view holder to be added
     * @param info The information to save
     */
    public void addAppearingFlag(RecyclerView.ViewHolder holder, RecyclerView.ItemAnimator.ItemHolderInfo info) {
        InfoRecord record = viewHolderFlags.get(holder);
        if (record == null) {
            record = InfoRecord.obtain();
            viewHolderFlags.put(holder, record);
        }
        // Stores info as preInfo without setting FLAG_PRE. isInPreLayout therefore stays false,
        // and popPreInfo returns null for this holder unless addPreInfo is also called.
        record.flags |= FLAG_APPEAR;
        record.preInfo = info;
    }

    /**
     * Returns whether the given ViewHolder is marked as disappeared.
     * @param holder The ViewHolder to query
     * @return True if the disappeared flag is set, false otherwise.
     */
    public boolean isDisappearing(RecyclerView.ViewHolder holder) {
        InfoRecord record = viewHolderFlags.get(holder);
        return record != null && (record.flags & FLAG_DISAPPEARED) != 0;
    }

    /**
     * Returns whether the given ViewHolder has pre-layout information.
     * @param holder The ViewHolder to query
     * @return True if the pre flag is set, false otherwise.
     */
    public boolean isInPreLayout(RecyclerView.ViewHolder holder) {
        InfoRecord record = viewHolderFlags.get(holder);
        return record != null && (record.flags & FLAG_PRE) != 0;
    }

    /**
     * Adds the item information to the post layout list
     * @param holder The ViewHolder whose information is being saved
     * @param info The information to save
     */
    public void addPostInfo(RecyclerView.ViewHolder holder, RecyclerView.ItemAnimator.ItemHolderInfo info) {
        InfoRecord record = viewHolderFlags.get(holder);
        if (record == null) {
            record = InfoRecord.obtain();
            viewHolderFlags.put(holder, record);
        }
        record.postInfo = info;
        record.flags |= FLAG_POST;
    }

    /**
     * Finds the pre-layout information for the given ViewHolder and removes it.
     *
     * @param holder The ViewHolder whose information is being queried
     * @return The information for the given ViewHolder or null if it does not exist
     */
    public RecyclerView.ItemAnimator.ItemHolderInfo popPreInfo(RecyclerView.ViewHolder holder) {
        return popFromFlags(holder, FLAG_PRE);
    }

    /**
     * Finds the post-layout information for the given ViewHolder, removes and returns it.
     *
     * @param holder The ViewHolder whose information is being queried
     * @return The information for the given ViewHolder or null if it does not exist
     */
    public RecyclerView.ItemAnimator.ItemHolderInfo popPostInfo(RecyclerView.ViewHolder holder) {
        return popFromFlags(holder, FLAG_POST);
    }

    /**
     * flags must be exactly FLAG_PRE or FLAG_POST. The record is removed and recycled once neither
     * PRE nor POST is left, even if DISAPPEARED or APPEAR is still set. For example,
     * PRE|POST|DISAPPEARED keeps the record with POST|DISAPPEARED after popping PRE; a later pop
     * of POST removes it.
     */
    private RecyclerView.ItemAnimator.ItemHolderInfo popFromFlags(RecyclerView.ViewHolder viewHolder, int flags) {
        final int index = viewHolderFlags.indexOfKey(viewHolder);
        if (index >= 0) {
            final InfoRecord record = viewHolderFlags.valueAt(index);
            if (record != null) {
                // If the requested flag is not set, this returns null and leaves the record
                // unchanged.
                if ((record.flags & flags) != 0) {
                    record.flags &= ~flags;
                    RecyclerView.ItemAnimator.ItemHolderInfo info;
                    if (flags == FLAG_PRE) {
                        info = record.preInfo;
                    } else if (flags == FLAG_POST) {
                        info = record.postInfo;
                    } else {
                        throw new IllegalArgumentException("Must provide flag PRE or POST");
                    }
                    // if not pre-post flag left, clear.
                    if ((record.flags & (FLAG_PRE | FLAG_POST)) == 0) {
                        viewHolderFlags.removeAt(index);
                        InfoRecord.recycle(record);
                    }
                    return info;
                }
            }
        }
        return null;
    }

    /**
     * Marks the given ViewHolder as disappeared.
     *
     * @param holder The holder to mark
     */
    public void addToDisappearedInLayout(RecyclerView.ViewHolder holder) {
        InfoRecord record = viewHolderFlags.get(holder);
        if (record == null) {
            record = InfoRecord.obtain();
            viewHolderFlags.put(holder, record);
        }
        record.flags |= FLAG_DISAPPEARED;
    }

    /**
     * Removes the disappeared flag from the view.
     *
     * @param holder The ViewHolder to check
     */
    public void removeFromDisappearedInLayout(RecyclerView.ViewHolder holder) {
        InfoRecord record = viewHolderFlags.get(holder);
        if (record == null) {
            return;
        }
        record.flags &= ~FLAG_DISAPPEARED;
    }

    /**
     * Reports every tracked ViewHolder to the callback according to its flags and removes it
     * from this store.
     *
     * @param callback The class that will handle the tracked ViewHolders.
     */
    public void process(ProcessCallback callback) {
        // Walks backwards so removeAt does not shift indices still to be visited. Every record is
        // removed and recycled, leaving the map empty.
        for (int index = viewHolderFlags.size() - 1; index >= 0; index--) {
            final RecyclerView.ViewHolder viewHolder = viewHolderFlags.keyAt(index);
            final InfoRecord record = viewHolderFlags.removeAt(index);
            // The order of checks matters. A holder that both appears and disappears in the same
            // pass is reported as unused before any other rule applies.
            if ((record.flags & FLAG_APPEAR_AND_DISAPPEAR) == FLAG_APPEAR_AND_DISAPPEAR) {
                callback.onUnused(viewHolder);
            } else if ((record.flags & FLAG_DISAPPEARED) != 0) {
                // A disappearing holder with no pre-layout info has no start state to animate
                // from.
                if (record.preInfo == null) {
                    callback.onUnused(viewHolder);
                } else {
                    callback.onDisappeared(viewHolder, record.preInfo, record.postInfo);
                }
            } else if ((record.flags & FLAG_APPEAR_PRE_AND_POST) == FLAG_APPEAR_PRE_AND_POST) {
                // Checked before plain PRE|POST so an appearing holder is not reported as
                // persistent.
                callback.onAppeared(viewHolder, record.preInfo, record.postInfo);
            } else if ((record.flags & FLAG_PRE_AND_POST) == FLAG_PRE_AND_POST) {
                callback.onPersistent(viewHolder, record.preInfo, record.postInfo);
            } else if ((record.flags & FLAG_PRE) != 0) {
                callback.onDisappeared(viewHolder, record.preInfo, null);
            } else if ((record.flags & FLAG_POST) != 0) {
                // preInfo here is either null or the info stored by addAppearingFlag.
                callback.onAppeared(viewHolder, record.preInfo, record.postInfo);
            } else if ((record.flags & FLAG_APPEAR) != 0) {
                // nothing to report
            }
            // Recycling clears preInfo and postInfo, so callbacks must not rely on the record
            // after they return.
            InfoRecord.recycle(record);
        }
    }

    /**
     * Removes a ViewHolder from all lists, it cannot be retrieved in any way after
     * this call
     *
     * @param holder The view holder to be removed and forgotten
     */
    public void removeViewHolder(RecyclerView.ViewHolder holder) {
        // Stops at the first match, so each holder is expected to appear under at most one item
        // id.
        for (int i = (changedHolders.size() - 1); i >= 0; i--) {
            if (holder == changedHolders.valueAt(i)) {
                changedHolders.removeAt(i);
                break;
            }
        }
        final InfoRecord infoRecord = viewHolderFlags.remove(holder);
        if (infoRecord != null) {
            InfoRecord.recycle(infoRecord);
        }
    }

    public void removeFromPending(RecyclerView.ViewHolder holder) {
        removeFromDisappearedInLayout(holder);
    }

    public interface ProcessCallback {
        void onUnused(RecyclerView.ViewHolder viewHolder);
        void onDisappeared(RecyclerView.ViewHolder viewHolder, RecyclerView.ItemAnimator.ItemHolderInfo preInfo, RecyclerView.ItemAnimator.ItemHolderInfo postInfo);
        void onAppeared(RecyclerView.ViewHolder viewHolder, RecyclerView.ItemAnimator.ItemHolderInfo preInfo, RecyclerView.ItemAnimator.ItemHolderInfo postInfo);
        void onPersistent(RecyclerView.ViewHolder viewHolder, RecyclerView.ItemAnimator.ItemHolderInfo preInfo, RecyclerView.ItemAnimator.ItemHolderInfo postInfo);
    }

    // Set for flags
    static final int FLAG_DISAPPEARED = 1;
    static final int FLAG_APPEAR = 1 << 1;
    static final int FLAG_PRE = 1 << 2;
    static final int FLAG_POST = 1 << 3;
    private static final int FLAG_APPEAR_AND_DISAPPEAR = FLAG_APPEAR | FLAG_DISAPPEARED;
    private static final int FLAG_APPEAR_PRE_AND_POST = FLAG_APPEAR | FLAG_PRE | FLAG_POST;
    private static final int FLAG_PRE_AND_POST = FLAG_PRE | FLAG_POST;

    /**
     * Pooled record. Its fields are reset on recycle, so a reused record carries nothing over.
     */
    static class InfoRecord {
        int flags;
        RecyclerView.ItemAnimator.ItemHolderInfo preInfo;
        RecyclerView.ItemAnimator.ItemHolderInfo postInfo;
        /**
         * Static, so the pool is shared by every ViewInfoStore.
         */
        static Pools.Pool<InfoRecord> pool = new Pools.SimplePool<InfoRecord>(20);

        private InfoRecord() {
        }

        static InfoRecord obtain() {
            InfoRecord record = pool.acquire();
            // A new record is created when the pool is empty.
            return (record == null) ? new InfoRecord() : record;
        }

        static void recycle(InfoRecord record) {
            record.flags = 0;
            record.preInfo = null;
            record.postInfo = null;
            pool.release(record);
        }

		static void drainPool() {
			while (pool.acquire() != null) ;
		}
    }

	public void addChangedHolder(long itemId, RecyclerView.ViewHolder addedHolder) {
		changedHolders.put(itemId, addedHolder);
	}

	public RecyclerView.ViewHolder getChangedHolderByItemId(long itemId) {
		return changedHolders.get(itemId);
	}

	/**
	 * Only empties the record pool; tracked holders and changed holders remain.
	 */
	public void drainPool() {
		InfoRecord.drainPool();
	}
}
