// Stand-in for the mediation SDK's adapter state.
package e.e.a.m;

public enum a {
    FAILED
}
