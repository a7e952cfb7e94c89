// Stand-in for ExoPlayer's PlaybackParameters (obfuscated c.c.b.b.a0; not served): a listener parameter type only.
package c.c.b.b;

public class a0 {
}
