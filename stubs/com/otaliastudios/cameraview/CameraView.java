// Stands in for CameraView 1.x CameraView, the camera device's preview view. There is no camera here: start /
// stop only track the state, gestures and picture sizes have nothing to act on, no preview size is known (null) and
// capturePicture delivers no picture to the listeners.
package com.otaliastudios.cameraview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class CameraView extends FrameLayout {

    private final List<CameraListener> listeners = new ArrayList<>();
    private boolean started;

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        started = true;
    }

    public void stop() {
        started = false;
    }

    public void destroy() {
        stop();
        listeners.clear();
    }

    public void mapGesture(Gesture gesture, GestureAction action) {
    }

    public void addCameraListener(CameraListener listener) {
        listeners.add(listener);
    }

    public Size getPreviewSize() {
        return null;
    }

    public void setPictureSize(SizeSelector selector) {
    }

    public void capturePicture() {
    }
}
