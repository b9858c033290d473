// Stand-in for the mediation SDK's start-up state.
package e.e.a;

public enum e_2 {
    WAITING,
    SUCCESS
}
