// Stand-in for the obfuscated listener of d.r.a's initialisation.
package e.d.b.b.a.z;

public interface c_2 {

    void a(b initializationStatus);
}
