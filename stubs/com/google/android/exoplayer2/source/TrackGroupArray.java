// Stand-in for ExoPlayer's TrackGroupArray (not served): a listener parameter type only.
package com.google.android.exoplayer2.source;

public class TrackGroupArray {
}
