/*
 * Exercises ViewInfoStore as RecyclerView's layout pass would use it. It records pre-layout,
 * post-layout, appearing and disappeared flags on nine holders, then checks that popping returns
 * each record once. It then checks that process hands every holder to exactly one callback by its
 * flags, or to none, and clears the records. Finally, a changed holder kept by item id is
 * forgotten by removeViewHolder.
 */
package unnamed;

import android.support.v7.widget.RecyclerView.ItemAnimator.ItemHolderInfo;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.View;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

public class ViewInfoStoreTest extends TvTestBase {

    @Test
    public void recordsReachCallbackPopsClearAndRemovedHolderIsForgotten() {
        final ViewHolder[] h = new ViewHolder[9];
        // ViewHolder is abstract, hence the empty anonymous subclasses over plain views.
        for (int i = 0; i < h.length; i++) h[i] = new ViewHolder(new View(app)) {};
        final List<ViewHolder> list = Arrays.asList(h);
        final ItemHolderInfo pre = new ItemHolderInfo(), post = new ItemHolderInfo();
        ViewInfoStore store = new ViewInfoStore();
        store.addPreInfo(h[0], pre);            // persistent
        store.addPostInfo(h[0], post);
        store.addPreInfo(h[1], pre);            // disappeared, no post
        store.addAppearingFlag(h[2], pre);      // appeared
        store.addPostInfo(h[2], post);
        store.addAppearingFlag(h[3], pre);      // appeared then disappeared: unused
        store.addToDisappearedInLayout(h[3]);
        store.addToDisappearedInLayout(h[4]);   // disappeared without pre: unused
        store.addPreInfo(h[5], pre);            // disappeared in layout
        store.addPostInfo(h[5], post);
        store.addToDisappearedInLayout(h[5]);
        store.addAppearingFlag(h[6], pre);      // appear, pre and post: appeared
        store.addPreInfo(h[6], pre);
        store.addPostInfo(h[6], post);
        store.addAppearingFlag(h[7], pre);      // appear only: nothing
        store.addPreInfo(h[8], pre);            // popped before processing
        store.addPostInfo(h[8], post);
        store.addToDisappearedInLayout(h[8]);
        store.removeFromDisappearedInLayout(h[8]);
        // Removing h[8] from the disappeared set clears the flag. Each pop returns its info once
        // and then null, and popping pre also ends its pre-layout state, so h[8] reaches no
        // callback in process.
        assertFalse(store.isDisappearing(h[8]));
        assertSame(pre, store.popPreInfo(h[8]));
        assertNull(store.popPreInfo(h[8]));
        assertFalse(store.isInPreLayout(h[8]));
        assertSame(post, store.popPostInfo(h[8]));
        assertNull(store.popPostInfo(h[8]));

        // A sorted set makes the result independent of the order process visits holders in.
        final TreeSet<String> seen = new TreeSet<>();
        store.process(new ViewInfoStore.ProcessCallback() {
            // Holder index, then p when the first info is the recorded pre, and q when the second
            // is the recorded post; otherwise a dash.
            String at(ViewHolder holder, ItemHolderInfo a, ItemHolderInfo b) {
                return list.indexOf(holder) + (a == pre ? "p" : "-") + (b == post ? "q" : "-");
            }
            public void onUnused(ViewHolder holder) { seen.add("unused " + list.indexOf(holder)); }
            public void onDisappeared(ViewHolder holder, ItemHolderInfo a, ItemHolderInfo b) { seen.add("gone " + at(holder, a, b)); }
            public void onAppeared(ViewHolder holder, ItemHolderInfo a, ItemHolderInfo b) { seen.add("new " + at(holder, a, b)); }
            public void onPersistent(ViewHolder holder, ItemHolderInfo a, ItemHolderInfo b) { seen.add("kept " + at(holder, a, b)); }
        });
        // The pre and post records of h[1] and h[5] give gone, and h[0]'s give kept. The appearing
        // flag of h[2] and h[6] gives new, with the flag's info as pre. h[3] and h[4] end as
        // unused. h[7], with the flag alone, gets no call.
        assertEquals("[gone 1p-, gone 5pq, kept 0pq, new 2pq, new 6pq, unused 3, unused 4]", seen.toString());
        // process cleared the records, so h[0] is no longer in pre layout.
        assertFalse(store.isInPreLayout(h[0]));

        store.addChangedHolder(5L, h[0]);
        store.addPreInfo(h[0], pre);
        assertSame(h[0], store.getChangedHolderByItemId(5L));
        // Removal drops the holder's changed entry under id 5 together with its pre info.
        store.removeViewHolder(h[0]);
        assertNull(store.getChangedHolderByItemId(5L));
        assertNull(store.popPreInfo(h[0]));
    }
}
