// Stands in for CameraView 1.x SizeSelectors: the size filters the app combines.
package com.otaliastudios.cameraview;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SizeSelectors {

    private interface Filter {
        boolean accepts(Size size);
    }

    private static SizeSelector withFilter(final Filter filter) {
        return new SizeSelector() {
            @Override
            public List<Size> select(List<Size> source) {
                List<Size> sizes = new ArrayList<>();
                for (Size size : source) {
                    if (filter.accepts(size)) {
                        sizes.add(size);
                    }
                }
                return sizes;
            }
        };
    }

    public static SizeSelector minWidth(final int width) {
        return withFilter(new Filter() {
            @Override
            public boolean accepts(Size size) {
                return size.getWidth() >= width;
            }
        });
    }

    public static SizeSelector maxWidth(final int width) {
        return withFilter(new Filter() {
            @Override
            public boolean accepts(Size size) {
                return size.getWidth() <= width;
            }
        });
    }

    public static SizeSelector minHeight(final int height) {
        return withFilter(new Filter() {
            @Override
            public boolean accepts(Size size) {
                return size.getHeight() >= height;
            }
        });
    }

    public static SizeSelector maxHeight(final int height) {
        return withFilter(new Filter() {
            @Override
            public boolean accepts(Size size) {
                return size.getHeight() <= height;
            }
        });
    }

    /** Sizes whose width / height is within delta of the ratio. */
    public static SizeSelector aspectRatio(final AspectRatio ratio, final float delta) {
        return withFilter(new Filter() {
            @Override
            public boolean accepts(Size size) {
                return Math.abs((float) size.getWidth() / size.getHeight() - ratio.toFloat()) <= delta;
            }
        });
    }

    /** The biggest size (by area) first. */
    public static SizeSelector biggest() {
        return new SizeSelector() {
            @Override
            public List<Size> select(List<Size> source) {
                // Sorts a copy, so the list passed in keeps its order; CameraView's own biggest()
                // sorts and reverses the list it is given in place.
                List<Size> sizes = new ArrayList<>(source);
                Collections.sort(sizes, new Comparator<Size>() {
                    @Override
                    public int compare(Size a, Size b) {
                        return Long.compare((long) b.getWidth() * b.getHeight(), (long) a.getWidth() * a.getHeight());
                    }
                });
                return sizes;
            }
        };
    }

    /** The sizes every selector accepts, each applied to the result of the one before. */
    public static SizeSelector and(final SizeSelector... selectors) {
        return new SizeSelector() {
            @Override
            public List<Size> select(List<Size> source) {
                List<Size> sizes = source;
                for (SizeSelector selector : selectors) {
                    sizes = selector.select(sizes);
                }
                return sizes;
            }
        };
    }
}
