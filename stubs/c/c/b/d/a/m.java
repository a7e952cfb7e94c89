// Stand-in for the Google mobile ads SDK's load error (obfuscated c.c.b.d.a.m; not served): says
// why a load failed.
package c.c.b.d.a;

public final class m {
    private final String message;

    public m(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
