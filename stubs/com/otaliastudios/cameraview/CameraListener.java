// Stands in for CameraView 1.x CameraListener: told of camera events (here only a taken picture).
package com.otaliastudios.cameraview;

public abstract class CameraListener {

    public void onPictureTaken(byte[] jpeg) {
    }
}
