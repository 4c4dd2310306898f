// Stand-in for the maker's com.common.utils.CropImage: the intent that picks one image from the gallery.
package com.common.utils;

import android.content.Intent;
import android.provider.MediaStore;

public class CropImage {
    public static Intent getImageIntent() {
        return new Intent(Intent.ACTION_PICK).setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
    }
}
