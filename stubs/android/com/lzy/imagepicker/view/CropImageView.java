// Stand-in for lzy ImagePicker (not served by Maven Central): only the crop style the app sets.
package com.lzy.imagepicker.view;

public class CropImageView {
    public enum Style {
        RECTANGLE, CIRCLE
    }
}
