/*
 * Keeps one AdEntry per AdMessage key and sends lifecycle calls to every entry it has registered.
 * All access goes through the shared lock. getOrCreate reuses an active entry or builds one, links
 * it back to this registry and records it in both the weak map and the list. releaseAd releases an
 * entry and removes it, while pauseAll, resumeAll and destroyAll walk the list without removing
 * anything.
 */
package app.game;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.WeakHashMap;

@Keep
public final class AdViewRegistry {
    final Object lock = new Object();
    /**
     * Weak keys let entries drop from this map once a key is no longer referenced. Both
     * collections keep an entry until it is released.
     */
    private WeakHashMap<AdMessage, AdEntry> adsByKey = new WeakHashMap();
    final ArrayList<AdEntry> ads = new ArrayList();

	public final AdEntry getOrCreate(Context context, BoardState boardState, AdMessage adViewKey, View view, AdCallback adViewController) {
		AdEntry adEntry;
		synchronized (this.lock) {
			// An entry that is present but not active counts as missing. A new entry then replaces
			// it in the map, and the old one stays in the list.
			if (hasAd(adViewKey)) {
				adEntry = (AdEntry) this.adsByKey.get(adViewKey);
			} else {
				adEntry = new AdEntry(context, boardState, adViewKey, view, adViewController);
				// The back link is set under the entry's own lock, taken while the registry lock
				// is already held, so the order is registry lock then entry lock.
				synchronized (adEntry.lock) {
					adEntry.registry = this;
				}
				this.adsByKey.put(adViewKey, adEntry);
				this.ads.add(adEntry);
			}
		}
		return adEntry;
	}

	private boolean hasAd(AdMessage key) {
		boolean contains;
		synchronized (this.lock) {
			AdEntry ad = (AdEntry) this.adsByKey.get(key);
			contains = ad != null && ad.isActive();
		}
		return contains;
	}

	public final void releaseAd(AdMessage key) {
		synchronized (this.lock) {
			AdEntry ad = (AdEntry) this.adsByKey.get(key);
			if (ad != null) {
				// Releases the entry and drops it from both collections.
				ad.release();
				this.adsByKey.remove(key);
				this.ads.remove(ad);
			}
		}
	}

	public final void destroyAll() {
		synchronized (this.lock) {
			// Entries are destroyed but left in both collections; only releaseAd removes them.
			Iterator it = this.ads.iterator();
			while (it.hasNext()) {
				((AdEntry) it.next()).destroy();
			}
		}
	}

	public final void pauseAll() {
		synchronized (this.lock) {
			Iterator it = this.ads.iterator();
			while (it.hasNext()) {
				((AdEntry) it.next()).pause();
			}
		}
	}

	public final void resumeAll() {
		synchronized (this.lock) {
			Iterator it = this.ads.iterator();
			while (it.hasNext()) {
				((AdEntry) it.next()).resume();
			}
		}
	}
}
