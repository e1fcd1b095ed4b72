// Stand-in for the IronSource SDK's event-id pair: one id for mediation reports, one for provider
// reports; -1 means no event.
package com.ironsource.mediationsdk.adunit.b;

public final class f_2 {
    private final int mediation;
    private final int provider;

    public f_2(int mediation, int provider) {
        this.mediation = mediation;
        this.provider = provider;
    }

    public int a(d_2.b_2 origin) {
        return origin == d_2.b_2.MEDIATION ? mediation : provider;
    }
}
