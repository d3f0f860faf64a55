// Stand-in for WebRTC (org.webrtc), which is served only as native code: no frames flow, so a sink has no members here.
package org.webrtc;

public interface VideoSink {
}
