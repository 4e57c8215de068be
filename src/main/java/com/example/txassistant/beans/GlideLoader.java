package com.example.txassistant.beans;

import com.lcw.library.imagepicker.utils.ImageLoader;

public class GlideLoader implements ImageLoader {
}
