// Stands in for CameraView 1.x GestureAction: what a mapped gesture does.
package com.otaliastudios.cameraview;

public enum GestureAction {
    ZOOM, FOCUS_WITH_MARKER, CAPTURE
}
