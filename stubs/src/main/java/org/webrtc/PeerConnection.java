// Stand-in for WebRTC (org.webrtc), which is served only as native code: no media or ICE; the offer is written in Java from the transceivers
// (fresh ICE credentials, a random stand-in DTLS fingerprint), and an answer is checked against it before onTrack is called for each received track.
package org.webrtc;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PeerConnection {
    private final Observer observer;
    private final List<RtpTransceiver> transceivers = new ArrayList<>();
    private SignalingState signalingState = SignalingState.STABLE;

    public enum SignalingState {
        STABLE, HAVE_LOCAL_OFFER, CLOSED
    }

    public static class IceServer {
    }

    public static class RTCConfiguration {
        public RTCConfiguration(List<IceServer> iceServers) {
        }
    }

    public interface Observer {
        void onTrack(RtpTransceiver transceiver);
    }

    PeerConnection(Observer observer) {
        this.observer = observer;
    }

    public SignalingState signalingState() {
        return signalingState;
    }

    public RtpTransceiver addTransceiver(MediaStreamTrack.MediaType mediaType, RtpTransceiver.RtpTransceiverInit init) {
        RtpTransceiver transceiver = new RtpTransceiver(mediaType, init.direction, String.valueOf(transceivers.size()));
        transceivers.add(transceiver);
        return transceiver;
    }

    public void createOffer(SdpObserver sdpObserver, MediaConstraints constraints) {
        if (signalingState == SignalingState.CLOSED) {
            sdpObserver.onCreateFailure("CreateOffer called when PeerConnection is closed.");
            return;
        }
        SecureRandom random = new SecureRandom();
        // Here the fingerprint is random and backed by no certificate, and no ICE candidates are
        // ever gathered, unlike WebRTC, which hashes its DTLS certificate and reports candidates
        // to the observer.
        String ice = "a=ice-ufrag:" + String.format("%08x", random.nextInt()) + "\r\na=ice-pwd:" + String.format("%032x", new BigInteger(128, random))
                + "\r\na=ice-options:trickle\r\na=fingerprint:sha-256 " + String.format("%064X", new BigInteger(256, random)).replaceAll("(..)(?!$)", "$1:");
        StringBuilder sdp = new StringBuilder("v=0\r\no=- " + new BigInteger(62, random) + " 2 IN IP4 127.0.0.1\r\ns=-\r\nt=0 0\r\na=group:BUNDLE");
        for (RtpTransceiver t : transceivers) {
            sdp.append(' ').append(t.getMid());
        }
        sdp.append("\r\na=msid-semantic: WMS\r\n");
        for (RtpTransceiver t : transceivers) {
            boolean audio = t.getMediaType() == MediaStreamTrack.MediaType.MEDIA_TYPE_AUDIO;
            sdp.append(audio ? "m=audio 9 UDP/TLS/RTP/SAVPF 111" : "m=video 9 UDP/TLS/RTP/SAVPF 106")
                    .append("\r\nc=IN IP4 0.0.0.0\r\na=rtcp:9 IN IP4 0.0.0.0\r\n").append(ice)
                    .append("\r\na=setup:actpass\r\na=mid:").append(t.getMid())
                    .append("\r\na=").append(t.getDirection().name().toLowerCase(Locale.ROOT).replace("_", ""))
                    .append(audio ? "\r\na=rtcp-mux\r\na=rtpmap:111 opus/48000/2\r\na=fmtp:111 minptime=10;useinbandfec=1\r\n"
                            : "\r\na=rtcp-mux\r\na=rtcp-rsize\r\na=rtpmap:106 H264/90000\r\na=rtcp-fb:106 nack\r\na=rtcp-fb:106 nack pli\r\n"
                            + "a=fmtp:106 level-asymmetry-allowed=1;packetization-mode=1;profile-level-id=42e01f\r\n");
        }
        // The observer is called synchronously on the caller's thread here, while WebRTC calls
        // SdpObserver from its signaling thread.
        sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.OFFER, sdp.toString()));
    }

    public void setLocalDescription(SdpObserver sdpObserver, SessionDescription sdp) {
        if (signalingState != SignalingState.STABLE || sdp.type != SessionDescription.Type.OFFER) {
            sdpObserver.onSetFailure("Failed to set local " + sdp.type + " sdp: Called in wrong state: " + signalingState);
            return;
        }
        signalingState = SignalingState.HAVE_LOCAL_OFFER;
        sdpObserver.onSetSuccess();
    }

    public void setRemoteDescription(SdpObserver sdpObserver, SessionDescription sdp) {
        // Only a local offer followed by a remote answer is accepted here, unlike WebRTC, which
        // also takes a remote offer and then a local answer.
        if (signalingState != SignalingState.HAVE_LOCAL_OFFER || sdp.type != SessionDescription.Type.ANSWER) {
            sdpObserver.onSetFailure("Failed to set remote " + sdp.type + " sdp: Called in wrong state: " + signalingState);
            return;
        }
        String[] sections = sdp.description.split("\r?\nm=");
        boolean match = sections.length == transceivers.size() + 1;
        for (int i = 0; match && i < transceivers.size(); i++) {
            match = sections[i + 1].startsWith(transceivers.get(i).getMediaType() == MediaStreamTrack.MediaType.MEDIA_TYPE_AUDIO ? "audio " : "video ");
        }
        if (!match) {
            sdpObserver.onSetFailure("Failed to set remote answer sdp: The order of m-lines in answer doesn't match order in offer. Rejecting answer.");
            return;
        }
        signalingState = SignalingState.STABLE;
        for (int i = 0; i < transceivers.size(); i++) {
            String section = sections[i + 1];
            if (!section.contains("\na=recvonly") && !section.contains("\na=inactive")) {
                observer.onTrack(transceivers.get(i));
            }
        }
        sdpObserver.onSetSuccess();
    }

    public void close() {
        signalingState = SignalingState.CLOSED;
    }

    public void dispose() {
        close();
    }
}
