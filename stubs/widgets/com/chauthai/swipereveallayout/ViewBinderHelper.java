// A stand-in for the unserved library SwipeRevealLayout (com.chauthai.swipereveallayout): its
// ViewBinderHelper, which keeps each recycled row's open or closed state under the row's id.
package com.chauthai.swipereveallayout;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ViewBinderHelper {
  private final Map<String, SwipeRevealLayout> layouts = new HashMap<>();
  private final Set<String> openIds = new HashSet<>();
  private boolean openOnlyOne;

  /** With true, opening one row closes every other bound row. */
  public void setOpenOnlyOne(boolean openOnlyOne) {
    this.openOnlyOne = openOnlyOne;
  }

  /** Ties a (possibly recycled) layout to an id and restores the id's state on it. */
  public void bind(SwipeRevealLayout layout, String id) {
    layouts.values().remove(layout);
    layouts.put(id, layout);
    layout.setStateListener((changed, opened) -> onStateChanged(id, changed, opened));
    if (openIds.contains(id)) {
      layout.open(false);
    } else {
      layout.close(false);
    }
  }

  public void closeLayout(String id) {
    openIds.remove(id);
    SwipeRevealLayout layout = layouts.get(id);
    if (layout != null) {
      layout.close(true);
    }
  }

  private void onStateChanged(String id, SwipeRevealLayout layout, boolean opened) {
    if (layouts.get(id) != layout) {
      return;
    }
    if (!opened) {
      openIds.remove(id);
      return;
    }
    openIds.add(id);
    if (openOnlyOne) {
      for (Map.Entry<String, SwipeRevealLayout> other : layouts.entrySet()) {
        if (!other.getKey().equals(id)) {
          openIds.remove(other.getKey());
          other.getValue().close(true);
        }
      }
    }
  }
}
