// Stand-in for ExoPlayer's Timeline (obfuscated c.c.b.b.x0; not served): a listener parameter type only.
package c.c.b.b;

public class x0 {
}
