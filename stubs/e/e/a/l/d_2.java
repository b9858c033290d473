// Stand-in for the mediation SDK's storage, bound to the context that starts it.
package e.e.a.l;

import android.content.Context;

public class d_2 {

    public final Context a;

    public d_2(Context context) {
        a = context.getApplicationContext();
    }
}
