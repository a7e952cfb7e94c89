// Stand-in for the Google mobile ads SDK's AdRequest (obfuscated c.c.b.d.a.e_2; not served): an
// empty request, made by its builder a_2.
package c.c.b.d.a;

public final class e_2 {

    private e_2() {
    }

    /** Stand-in for AdRequest.Builder: a() builds the request. */
    public static class a_2 {
        public e_2 a() {
            return new e_2();
        }
    }
}
