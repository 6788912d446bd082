// Stand-in for lzy ImagePicker (not served by Maven Central): the picked image.
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {
    public String path;
}
