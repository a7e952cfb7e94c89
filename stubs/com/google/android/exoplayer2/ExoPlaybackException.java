// Stand-in for ExoPlayer's ExoPlaybackException (not served): a listener parameter type only.
package com.google.android.exoplayer2;

public class ExoPlaybackException extends Exception {
}
