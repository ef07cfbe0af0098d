// Stand-in for the ArcGIS 10.2 class com.esri.core.raster.FileRasterSource, with no real engine: a
// path to a raster file that must exist; the raster is not read.
package com.esri.core.raster;

import java.io.File;
import java.io.FileNotFoundException;

public class FileRasterSource {

    private final String path;

    public FileRasterSource(String path) throws FileNotFoundException {
        if (path == null || path.isEmpty()) {
            throw new IllegalArgumentException("path is null or empty");
        }
        if (!new File(path).isFile()) {
            throw new FileNotFoundException(path);
        }
        this.path = path;
    }
}
