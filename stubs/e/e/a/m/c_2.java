// Stand-in for the mediation SDK's network adapter: version a(), state change d(...), test devices f.
package e.e.a.m;

import android.content.Context;

import java.util.List;

public abstract class c_2 {

    public List<String> f;

    public abstract String a();

    public abstract void d(Context context, a state, b error);
}
