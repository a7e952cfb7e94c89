// Stand-in for ExoPlayer's ExoPlaybackException (obfuscated c.c.b.b.n0; not served): a listener parameter type only.
package c.c.b.b;

public class n0 extends Exception {
}
