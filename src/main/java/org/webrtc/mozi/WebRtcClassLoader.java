/*
 * Returns the class loader that loaded this class, typed as a plain Object.
 */
package org.webrtc.mozi;

class WebRtcClassLoader {
    static Object getClassLoader() {
        return WebRtcClassLoader.class.getClassLoader();
    }
}
