// Stand-in for the Google mobile ads SDK's client registry (obfuscated c.c.b.d.f.a.fk2; not
// served): the single instance j holds the client API b.
package c.c.b.d.f.a;

public final class fk2 {
    public static final fk2 j = new fk2();

    public final sj2 b = new sj2();

    private fk2() {
    }
}
