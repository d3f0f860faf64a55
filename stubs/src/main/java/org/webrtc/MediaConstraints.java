// Stand-in for WebRTC (org.webrtc), which is served only as native code: no constraints are read.
package org.webrtc;

public class MediaConstraints {
}
