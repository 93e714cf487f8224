// Stand-in for the image cropper's CropImageView options (library not served here): only the enums the app names.
package com.canhub.cropper;

public class CropImageView {

    public enum Guidelines { ON }

    public enum RequestSizeOptions { RESIZE_EXACT }
}
