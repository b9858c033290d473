// Stand-in for the mediation SDK's config: debug flag a_4 and the test devices of each network index.
package e.e.a;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class i_2 {

    public boolean a_4;
    public final Map<Integer, List<String>> l = new HashMap<>();
}
