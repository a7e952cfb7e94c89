// Stand-in for ExoPlayer's TrackSelectionArray (obfuscated c.c.b.b.j1.h_2; not served): a listener parameter type only.
package c.c.b.b.j1;

public class h_2 {
}
