// Stand-in for ExoPlayer's TrackGroupArray (obfuscated c.c.b.b.h1.j0; not served): a listener parameter type only.
package c.c.b.b.h1;

public class j0 {
}
