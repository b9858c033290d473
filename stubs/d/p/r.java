// Stand-in for the process lifecycle owner that the mediation SDK registers its observer with.
package d.p;

import java.util.ArrayList;
import java.util.List;

public class r {

    public static final r r = new r();
    public final Observers o = new Observers();

    public static class Observers {
        public final List<Object> observers = new ArrayList<>();

        public void a(Object observer) {
            observers.add(observer);
        }
    }
}
