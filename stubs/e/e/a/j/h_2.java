// Stand-in for the mediation SDK's adapter look-up by network name: this SDK ships no adapters.
package e.e.a.j;

import e.e.a.m.c_2;

public class h_2 {

    public static c_2 a(String networkName) {
        return null;
    }
}
