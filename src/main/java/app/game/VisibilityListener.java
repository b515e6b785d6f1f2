/*
 * Relays visibility changes to every listener of one AdEntry. It acts only when the entry matches
 * the incoming state map and the map contains "isVisible". The string "1" or "true" counts as
 * visible; anything else counts as hidden. Each listener's request info then gets an
 * onAdVisibilityChanged event whose JSON carries "1" or "0".
 */
package app.game;

import android.util.Log;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

final class VisibilityListener implements ConfigListener {
    private AdEntry adController;

	@Override
	public final void notifyVisibility(AdRequestInfo requester, HashMap state) {
		// If the state does not match or has no "isVisible" key, nothing is dispatched.
		if (!this.adController.matches(state)) {
		} else if (!state.containsKey("isVisible")) {
		} else {
			boolean isVisible;
			if ("1".equals(state.get("isVisible")) || "true".equals(state.get("isVisible"))) {
				isVisible = true;
			} else {
				isVisible = false;
			}
			AdEntry adEntry = this.adController;
			boolean is_visible = isVisible;
			Iterator it = adEntry.listeners.iterator();
			while (it.hasNext()) {
				AdListenerEntry l = (AdListenerEntry) it.next();
				// A new map is built for each listener, so a failure for one listener does not
				// affect the others.
				Map<String, Object> parameters = new HashMap();
				parameters.put("isVisible", is_visible ? "1" : "0");
				try {
					JSONObject jSONObject = DisplayUtils.toJson(parameters);
					l.requestInfo.dispatchEvent("onAdVisibilityChanged", jSONObject);
				} catch (JSONException e) {
					Log.w("Ads", "Could not convert parameters to JSON.");
				}
			}
		}
	}

    VisibilityListener(AdEntry ac) {
        this.adController = ac;
    }
}
