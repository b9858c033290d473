// Stand-in for the mediation SDK's thread pool holder; the caller creates the pool a.
package e.e.a.u;

import java.util.concurrent.ScheduledExecutorService;

public class b {

    private static final b instance = new b();
    public ScheduledExecutorService a;

    public static b a() {
        return instance;
    }
}
