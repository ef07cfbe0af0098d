// Stands in for the colorpicker library's listener: told of the colour being picked, confirmed or cancelled.
package com.dingmouren.colorpicker;

public interface OnColorPickerListener {

    void onColorChange(ColorPickerDialog dialog, int color);

    void onColorConfirm(ColorPickerDialog dialog, int color);

    void onColorCancel(ColorPickerDialog dialog);
}
