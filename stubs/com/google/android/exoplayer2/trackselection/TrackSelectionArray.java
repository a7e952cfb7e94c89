// Stand-in for ExoPlayer's TrackSelectionArray (not served): a listener parameter type only.
package com.google.android.exoplayer2.trackselection;

public class TrackSelectionArray {
}
