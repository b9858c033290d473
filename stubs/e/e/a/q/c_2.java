// Stand-in for the mediation SDK's start-up listener: b() on success, a(error) on failure.
package e.e.a.q;

import e.e.a.m.b;

public abstract class c_2 {

    public abstract void b();

    public abstract void a(b error);
}
