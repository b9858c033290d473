// Stand-in for the mediation SDK's start-up state (a_4) and the listener told of its outcome.
package e.e.a.j;

import e.e.a.e_2;
import e.e.a.q.c_2;

public class d_2 {

    public e_2 a_4;
    public final c_2 b;

    public d_2(c_2 listener) {
        b = listener;
    }
}
