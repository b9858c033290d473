// Stand-in for the mediation SDK's state holder: the core b_3, the start-up id c and the adapter registry.
package e.d.b.c;

import e.e.a.j.j_2;
import e.e.a.m.c_2;

public class a {

    public static j_2 b_3;
    public static String c;
    private static final a registry = new a();

    public static a x() {
        return registry;
    }

    /** The adapter of network i: none, since this SDK ships no adapters. */
    public c_2 b(int network) {
        return null;
    }

    public static String y(int network) {
        return "network " + network;
    }
}
