// Stand-in for one of the IronSource SDK's event groups built on a d_2: it keeps the reporter.
package com.ironsource.mediationsdk.adunit.b;

public final class j_2 {
    public final d_2 a;

    public j_2(d_2 reporter) {
        this.a = reporter;
    }
}
