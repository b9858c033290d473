// Stand-in for the mediation SDK's core, holding its storage and start-up state.
package e.e.a.j;

import e.e.a.l.d_2;

public class j_2 {

    public final d_2 b;
    public final e.e.a.j.d_2 a_4;

    public j_2(d_2 storage, e.e.a.j.d_2 initState) {
        b = storage;
        a_4 = initState;
    }
}
