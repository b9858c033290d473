// Stand-in for the mediation SDK's start-up task. The mediation server that would check the credentials
// is not rebuilt: the start-up succeeds and the listener is told.
package e.e.a.j;

import android.content.Context;

import e.e.a.e_2;

public class c_2 implements Runnable {

    public final d_2 a;
    public final Context b;
    public final String c;
    public final String d;

    public c_2(d_2 initState, Context context, String appId, String clientKey) {
        a = initState;
        b = context;
        c = appId;
        d = clientKey;
    }

    @Override
    public void run() {
        a.a_4 = e_2.SUCCESS;
        a.b.b();
    }
}
