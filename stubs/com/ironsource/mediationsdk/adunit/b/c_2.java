// Stand-in for the IronSource SDK's extra-parameter source: the data added to every report.
package com.ironsource.mediationsdk.adunit.b;

import java.util.Map;

public interface c_2 {
    Map<String, Object> a(b_2 action);
}
