// Stand-in for the IronSource SDK's event sink: its servers cannot be reached, so events are kept
// in arrival order.
package com.ironsource.mediationsdk.events;

import com.ironsource.environment.c.a_2;

import java.util.ArrayList;
import java.util.List;

public class b_2 {
    public final List<a_2> events = new ArrayList<>();

    public synchronized void a(a_2 event) {
        events.add(event);
    }
}
