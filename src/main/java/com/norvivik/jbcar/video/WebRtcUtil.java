/*
 * Plays a remote stream over WebRTC in a single request and answer. create() builds a peer
 * connection and asks it for an offer, onCreateSuccess sets that offer locally and passes it to
 * play(), and play() posts it as JSON to playUrl. The answer in the reply is set as the remote
 * description on the main thread, and onSetSuccess reports success once signaling is stable again.
 * Any failed step goes through fail() and report(). destroy() clears the callback before releasing
 * the connection, the factory, the renderer and the EGL base, in that order.
 */
package com.norvivik.jbcar.video;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.norvivik.jbcar.beans.SdpBean;

import org.webrtc.EglBase;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStreamTrack;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.RtpTransceiver;
import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;
import org.webrtc.SurfaceViewRenderer;
import org.webrtc.VideoTrack;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 拉流播放：发 offer 到播放地址（SRS 的 /rtc/v1/play/），收到 answer 后设为远端描述。
 * 结果只回调一次，在主线程；destroy() 之后不再回调。
 */
public class WebRtcUtil implements PeerConnection.Observer, SdpObserver {
    /**
     * Shared by every instance; each play() request is enqueued on it, so its callbacks run on
     * OkHttp's threads and not on the main thread.
     */
    private static final OkHttpClient client = new OkHttpClient();
    /**
     * The play answer and every report() are posted through this main-looper handler, so the
     * callback and the remote description are only touched there.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;
    private EglBase eglBase;
    private SurfaceViewRenderer surfaceViewRenderer;
    private boolean isShowCamera;
    private String playUrl;
    private String streamUrl;
    private WebRtcCallBack callBack;
    private PeerConnectionFactory peerConnectionFactory;
    private PeerConnection peerConnection;
    /**
     * The pending play request, kept so destroy() can cancel it; each play() replaces it.
     */
    private Call call;

    public interface WebRtcCallBack {
        void onSuccess();

        void onFail();
    }

    public WebRtcUtil(Context context) {
        this.context = context;
    }

    /**
     * isPublish: only playing is supported (the app always passes false).
     * isShowCamera: whether the received video goes to surfaceViewRenderer.
     * The caller initialises the renderer; destroy() releases it and eglBase.
     */
    public void create(EglBase eglBase, SurfaceViewRenderer surfaceViewRenderer, boolean isPublish, boolean isShowCamera,
                       String playUrl, String streamUrl, WebRtcCallBack callBack) {
        this.eglBase = eglBase;
        this.surfaceViewRenderer = surfaceViewRenderer;
        this.isShowCamera = isShowCamera;
        this.playUrl = playUrl;
        this.streamUrl = streamUrl;
        this.callBack = callBack;
        PeerConnectionFactory.initialize(PeerConnectionFactory.InitializationOptions.builder(context.getApplicationContext()).createInitializationOptions());
        peerConnectionFactory = PeerConnectionFactory.builder().createPeerConnectionFactory();
        peerConnection = peerConnectionFactory.createPeerConnection(new PeerConnection.RTCConfiguration(new ArrayList<>()), this);
        // One receive-only init is shared by both transceivers, so the offer asks for audio and
        // video without sending any.
        RtpTransceiver.RtpTransceiverInit init = new RtpTransceiver.RtpTransceiverInit(RtpTransceiver.RtpTransceiverDirection.RECV_ONLY);
        peerConnection.addTransceiver(MediaStreamTrack.MediaType.MEDIA_TYPE_AUDIO, init);
        peerConnection.addTransceiver(MediaStreamTrack.MediaType.MEDIA_TYPE_VIDEO, init);
        // Because this object is also the SdpObserver, the offer comes back through
        // onCreateSuccess or onCreateFailure, and the first of these starts play().
        peerConnection.createOffer(this, new MediaConstraints());
    }

    public void destroy() {
        // Cleared first, so a report() already queued, or the one that cancelling the call below
        // causes through onFailure, finds null and delivers nothing.
        callBack = null;
        if (call != null) {
            call.cancel();
        }
        if (peerConnection != null) {
            peerConnection.dispose();
            peerConnection = null;
        }
        if (peerConnectionFactory != null) {
            peerConnectionFactory.dispose();
            peerConnectionFactory = null;
        }
        if (surfaceViewRenderer != null) {
            surfaceViewRenderer.release();
            surfaceViewRenderer = null;
        }
        if (eglBase != null) {
            eglBase.release();
            eglBase = null;
        }
    }

    /**
     * A transport error, a non-zero code, a missing sdp or an unparseable body each ends in
     * fail(); only a good answer reaches the peer connection.
     */
    private void play(String offer) {
        JsonObject json = new JsonObject();
        json.addProperty("api", playUrl);
        json.addProperty("streamurl", streamUrl);
        json.addProperty("sdp", offer);
        Request request = new Request.Builder().url(playUrl)
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString())).build();
        call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail("play request failed: " + e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // try-with-resources closes the body on every path. A null body, or an empty one
                // for which fromJson returns null, throws a NullPointerException, and the catch
                // below turns it into fail().
                try (ResponseBody body = response.body()) {
                    SdpBean bean = new Gson().fromJson(body.string(), SdpBean.class);
                    if (bean.getCode() != 0 || bean.getSdp() == null) {
                        fail("play refused, code " + bean.getCode());
                        return;
                    }
                    handler.post(() -> {
                        // destroy() may have disposed the connection between the post and this
                        // run; the answer is then dropped and no success follows.
                        if (peerConnection != null) {
                            peerConnection.setRemoteDescription(WebRtcUtil.this, new SessionDescription(SessionDescription.Type.ANSWER, bean.getSdp()));
                        }
                    });
                } catch (Exception e) {
                    fail("bad play answer: " + e);
                }
            }
        });
    }

    private void fail(String reason) {
        Log.e("WebRtcUtil", reason);
        report(false);
    }

    private void report(boolean success) {
        // The callback is read and cleared on the main thread, so only the first report reaches
        // it: a success followed by a late failure delivers onSuccess alone.
        handler.post(() -> {
            WebRtcCallBack cb = callBack;
            callBack = null;
            if (cb == null) {
                return;
            }
            if (success) {
                cb.onSuccess();
            } else {
                cb.onFail();
            }
        });
    }

    @Override
    public void onCreateSuccess(SessionDescription sdp) {
        // The offer goes to the server as soon as setLocalDescription is requested, without
        // waiting for its onSetSuccess.
        peerConnection.setLocalDescription(this, sdp);
        play(sdp.description);
    }

    @Override
    public void onSetSuccess() {
        // This runs once for the local offer and again for the remote answer. After the offer the
        // state is HAVE_LOCAL_OFFER, so only the answer, which returns it to STABLE, reports
        // success.
        PeerConnection pc = peerConnection;
        if (pc != null && pc.signalingState() == PeerConnection.SignalingState.STABLE) {
            report(true);
        }
    }

    @Override
    public void onCreateFailure(String error) {
        fail(error);
    }

    @Override
    public void onSetFailure(String error) {
        fail(error);
    }

    @Override
    public void onTrack(RtpTransceiver transceiver) {
        // Only a video track is attached, and only when isShowCamera was set; other tracks are
        // left alone.
        MediaStreamTrack track = transceiver.getReceiver().track();
        if (isShowCamera && track instanceof VideoTrack) {
            ((VideoTrack) track).addSink(surfaceViewRenderer);
        }
    }
}
