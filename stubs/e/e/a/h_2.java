// Stand-in for the mediation SDK's entry point: one instance holding the config and reading the start-up state.
package e.e.a;

import e.d.b.c.a;

public class h_2 {

    private static final h_2 instance = new h_2();
    public i_2 a_4 = new i_2();

    public static h_2 c() {
        return instance;
    }

    public i_2 b() {
        return a_4;
    }

    /** The state of the last start-up, or null before the first one. */
    public e_2 d() {
        return a.b_3 == null ? null : a.b_3.a_4.a_4;
    }
}
