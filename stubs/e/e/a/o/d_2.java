// Stand-in for the mediation SDK's string helper.
package e.e.a.o;

public class d_2 {

    public static boolean b(String s) {
        return s != null && !s.isEmpty();
    }
}
