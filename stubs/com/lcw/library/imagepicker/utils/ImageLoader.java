// Stands in for the image picker library's loader interface (com.lcw.library.imagepicker): the system picker shows the images, so nothing loads through it.
package com.lcw.library.imagepicker.utils;

public interface ImageLoader {
}
