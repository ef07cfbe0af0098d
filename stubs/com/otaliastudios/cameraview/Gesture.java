// Stands in for CameraView 1.x Gesture: the touch gestures a CameraView can map to actions.
package com.otaliastudios.cameraview;

public enum Gesture {
    PINCH, TAP, LONG_TAP
}
