// Stand-in for the Google mobile ads SDK's AdSize (obfuscated c.c.b.d.a.f_2; not served): the two
// sizes the screens ask for, in dp.
package c.c.b.d.a;

public final class f_2 {
    /** Standard banner, 320 x 50. */
    public static final f_2 f = new f_2(320, 50);
    /** Medium rectangle, 300 x 250. */
    public static final f_2 j = new f_2(300, 250);

    final int width;
    final int height;

    private f_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
