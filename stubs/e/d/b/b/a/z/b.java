// Stand-in for the obfuscated initialisation status that d.r.a hands to its listener.
package e.d.b.b.a.z;

public class b {
}
