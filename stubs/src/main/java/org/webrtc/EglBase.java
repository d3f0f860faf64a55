// Stand-in for WebRTC (org.webrtc), which is served only as native code: no EGL, just a context object to share.
package org.webrtc;

public interface EglBase {
    interface Context {
    }

    static EglBase create() {
        return new EglBase() {
            private Context context = new Context() {
            };

            @Override
            public Context getEglBaseContext() {
                return context;
            }

            @Override
            public void release() {
                context = null;
            }
        };
    }

    Context getEglBaseContext();

    void release();
}
