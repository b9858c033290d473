// Stand-in for the mediation SDK's error: code a, message b and the sub-errors c of each tag.
package e.e.a.m;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class b {

    public final int a;
    public final String b;
    public final Map<String, List<b>> c = new HashMap<>();

    public b(int code, String message) {
        a = code;
        b = message;
    }
}
