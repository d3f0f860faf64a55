// Stand-in for WebRTC (org.webrtc), which is served only as native code.
package org.webrtc;

/**
 * Unlike WebRTC, direction and mid stay as constructed; video receivers get a new VideoTrack,
 * others a plain MediaStreamTrack.
 */
public class RtpTransceiver {
    private final MediaStreamTrack.MediaType mediaType;
    private final RtpTransceiverDirection direction;
    private final String mid;
    private final RtpReceiver receiver;

    public enum RtpTransceiverDirection {
        RECV_ONLY
    }

    public static final class RtpTransceiverInit {
        final RtpTransceiverDirection direction;

        public RtpTransceiverInit(RtpTransceiverDirection direction) {
            this.direction = direction;
        }
    }

    RtpTransceiver(MediaStreamTrack.MediaType mediaType, RtpTransceiverDirection direction, String mid) {
        this.mediaType = mediaType;
        this.direction = direction;
        this.mid = mid;
        receiver = new RtpReceiver(mediaType == MediaStreamTrack.MediaType.MEDIA_TYPE_VIDEO ? new VideoTrack() : new MediaStreamTrack());
    }

    public MediaStreamTrack.MediaType getMediaType() {
        return mediaType;
    }

    public RtpTransceiverDirection getDirection() {
        return direction;
    }

    public String getMid() {
        return mid;
    }

    public RtpReceiver getReceiver() {
        return receiver;
    }
}
