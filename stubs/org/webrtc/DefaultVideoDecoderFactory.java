// Stand-in for the WebRTC native engine's DefaultVideoDecoderFactory (not served): handed to the
// factory builder; the stand-in decodes no video, so it holds nothing.
package org.webrtc;

public class DefaultVideoDecoderFactory {
    public DefaultVideoDecoderFactory(EglBase.Context eglContext) {
    }
}
