// Stand-in for the WebRTC native engine's DefaultVideoEncoderFactory (not served): handed to the
// factory builder; the stand-in encodes no video, so it holds nothing.
package org.webrtc;

public class DefaultVideoEncoderFactory {
    public DefaultVideoEncoderFactory(EglBase.Context eglContext, boolean enableIntelVp8Encoder, boolean enableH264HighProfile) {
    }
}
