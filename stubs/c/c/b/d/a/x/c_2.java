// Stand-in for the Google mobile ads SDK's OnInitializationCompleteListener (obfuscated
// c.c.b.d.a.x.c_2; not served).
package c.c.b.d.a.x;

public interface c_2 {
    /** Initialisation has finished. */
    void a(b_2 status);
}
