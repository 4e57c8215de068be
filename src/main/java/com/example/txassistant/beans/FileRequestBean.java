/*
 * Fixed pair of an int type and a File, both set only in the constructor and never checked for
 * null or range.
 */
package com.example.txassistant.beans;

import java.io.File;

public class FileRequestBean {

    private int type;
    private File file;

    public FileRequestBean(int type, File file) {
        this.type = type;
        this.file = file;
    }

    public int getType() {
        return type;
    }

    public File getFile() {
        return file;
    }
}
