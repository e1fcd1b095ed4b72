// Stand-in for the IronSource SDK's ad view: a click names the view part to its listener a.
package com.ironsource.sdk.k;

public class e_2 {
    public Listener a;

    public interface Listener {
        void a(b_2 viewName);
    }

    public static final class b_2 {
        public final String name;

        public b_2(String name) {
            this.name = name;
        }
    }
}
