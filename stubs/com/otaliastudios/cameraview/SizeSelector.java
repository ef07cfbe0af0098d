// Stands in for CameraView 1.x SizeSelector: picks the acceptable sizes out of the ones a camera offers.
package com.otaliastudios.cameraview;

import java.util.List;

public interface SizeSelector {

    List<Size> select(List<Size> source);
}
